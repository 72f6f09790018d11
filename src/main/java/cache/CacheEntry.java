/*
 * Mutable record; every field starts null until its creator sets it.
 */
package cache;

/**
 * A downloaded app that is not installed yet: its name, the path of its file and its package.
 */
public class CacheEntry {
    public String name;
    public String path;
    public String extra;
}
