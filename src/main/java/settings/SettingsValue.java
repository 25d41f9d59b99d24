package settings;

/** A settings value of three parts. */
public final class SettingsValue {
    public final int first;
    public final int second;
    public final int third;

    public SettingsValue(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
