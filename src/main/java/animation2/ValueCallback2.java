package animation2;

/**
 * Supplies a value for the given frame info.
 */
public interface ValueCallback2<T> {
    T getValue(KeyframeSetter<T> setter);
}
