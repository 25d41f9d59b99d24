package app.network;

/** Told when the device's network type changes. */
public interface NetworkTypeCallback {
    void onNetworkTypeChanged(int networkType);
}
