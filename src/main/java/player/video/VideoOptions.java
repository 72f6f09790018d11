/*
 * Mutable settings for one playback source; string fields start non-null, cacheLevel starts at 1
 * and autoPlay at false.
 */
package player.video;

public class VideoOptions {
    public String url = "";
    public String userAgent = "";
    public String referer = "";
    public String cookie = "";
    public int cacheLevel = 1;
    public String token = "";
    public String mimeType = "";
    public String codec = "";
    public boolean autoPlay;
}
