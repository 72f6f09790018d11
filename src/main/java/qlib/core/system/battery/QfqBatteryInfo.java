/*
 * One battery reading, built once by QfqSystemManager.readBattery from a battery intent and
 * BatteryManager properties. It has only getters, so a reading does not change after it is built.
 */
package qlib.core.system.battery;

/**
 * One battery reading, as given by the ACTION_BATTERY_CHANGED broadcast and BatteryManager.
 */
public class QfqBatteryInfo {
    /**
     * One of BatteryManager's BATTERY_HEALTH codes, or 0 when the extra was missing.
     */
    private int health;
    // In tenths of a degree Celsius.
    private int temperature;
    // In millivolts.
    private int voltage;
    // Charge level, 0 to 100.
    private float percent;
    /**
     * One of BatteryManager's BATTERY_STATUS codes, or 0 when the extra was missing.
     */
    private int status;
    /**
     * The battery chemistry name from EXTRA_TECHNOLOGY; it may be null.
     */
    private String technology;
    // Remaining charge in mAh.
    private int capacity;
    // Current in mA, negative while discharging.
    private float electric;

    /**
     * Values are stored as given, with no range checks. readBattery has already turned unsupported
     * property values into 0.
     */
    public QfqBatteryInfo(int health, int temperature, int voltage, float percent, int status,
                          String technology, int capacity, float electric) {
        this.health = health;
        this.temperature = temperature;
        this.voltage = voltage;
        this.percent = percent;
        this.status = status;
        this.technology = technology;
        this.capacity = capacity;
        this.electric = electric;
    }

    public int getHealth() {
        return health;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getVoltage() {
        return voltage;
    }

    public float getPercent() {
        return percent;
    }

    public int getStatus() {
        return status;
    }

    public String getTechnology() {
        return technology;
    }

    public int getCapacity() {
        return capacity;
    }

    public float getElectric() {
        return electric;
    }
}
