/*
 * A single instance that hands out one shared Switch for every id; since nothing writes enabled,
 * isEnabled is always false.
 */
package adconfig;

/**
 * Ad switches by number. Nothing sets a switch, so every one is off.
 */
public final class AdConfig {
    private static final AdConfig instance = new AdConfig();

    private final Switch off = new Switch();

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return instance;
    }

    /**
     * The id is ignored, so every id gets the same object.
     */
    public Switch getSwitch(int id) {
        return off;
    }

    public static final class Switch {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
