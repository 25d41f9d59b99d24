/*
 * A plain mutable holder of four strings, filled at once by the four-argument constructor or field
 * by field after the empty one.
 */
package devices;

/** A device's manufacturer, market name, codename and model. */
public final class DeviceInfo {
    public String manufacturer;
    public String marketName;
    public String codename;
    public String model;

    /**
     * Leaves all four fields null.
     */
    public DeviceInfo() {
    }

    public DeviceInfo(String manufacturer, String marketName, String codename, String model) {
        this.manufacturer = manufacturer;
        this.marketName = marketName;
        this.codename = codename;
        this.model = model;
    }
}
