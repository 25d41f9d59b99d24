/*
 * Receives an asset failure signal and results tagged with an int code.
 */
package app.cache2;

public interface AssetOpenCallback {
    void onAssetError();

    void onAssetResult(int i, Object obj);
}
