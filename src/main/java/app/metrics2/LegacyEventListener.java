/*
 * A single-method callback taking a flag, a float and a string.
 */
package app.metrics2;

/**
 * 已废弃。
 */
@Deprecated
public interface LegacyEventListener {

    void onEvent(boolean mode, float offsetX, String offsetY);
}
