package adconfig;

import android.util.SparseArray;

/**
 * Ad switches by number. A switch that was never set is off.
 */
public final class AdConfig {
    private static final AdConfig instance = new AdConfig();

    private final SparseArray<Switch> switches = new SparseArray<>();

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return instance;
    }

    public synchronized Switch getSwitch(int id) {
        Switch value = switches.get(id);
        if (value == null) {
            value = new Switch();
            switches.put(id, value);
        }
        return value;
    }

    public static final class Switch {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
