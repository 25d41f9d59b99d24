/*
 * Opens asset files for a caller and reports back through an AssetOpenCallback. The constructor
 * keeps the executor, callback, file name and file. It picks a byte array from ActionPopup
 * according to the running SDK level and stores it as cipherKey. dispatchCallback wraps an event
 * in an ActionRunnable and runs it on the executor. openAssetStream opens an asset through its
 * file descriptor and returns null when the asset cannot be found.
 */
package app.cache2;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import app.dispatch4.ActionRunnable;

public final class AssetFileOpener {
    public final AssetOpenCallback callback;
    public final byte[] cipherKey;
    public final File file;
    public final String fileName;
    /**
     * usingFallback starts false, and the constructor leaves tables and header null.
     */
    public boolean usingFallback = false;
    public final Executor executor;
    public AssetTable[] tables;
    public byte[] header;

    public AssetFileOpener(AssetManager assetManager, Executor executor, AssetOpenCallback assetOpenCallback, String fileName, File bookFile) {
        byte[] cipherKeyFound;
        this.executor = executor;
        this.callback = assetOpenCallback;
        this.fileName = fileName;
        this.file = bookFile;
        // Below API 24, or on any level not listed (35 and later), cipherKey is null. For example,
        // level 33 picks forSdk31, level 29 picks forSdk28 and level 35 picks null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int sdkInt = Build.VERSION.SDK_INT;
            switch (sdkInt) {
                case Build.VERSION_CODES.S:
                case Build.VERSION_CODES.S_V2:
                case Build.VERSION_CODES.TIRAMISU:
                case Build.VERSION_CODES.UPSIDE_DOWN_CAKE:
                    cipherKeyFound = ActionPopup.forSdk31;
                    break;
                case Build.VERSION_CODES.P:
                case Build.VERSION_CODES.Q:
                case Build.VERSION_CODES.R:
                    cipherKeyFound = ActionPopup.forSdk28;
                    break;
                case Build.VERSION_CODES.O_MR1:
                    cipherKeyFound = ActionPopup.forSdk27;
                    break;
                case Build.VERSION_CODES.O:
                    cipherKeyFound = ActionPopup.forSdk26;
                    break;
                case Build.VERSION_CODES.N:
                case Build.VERSION_CODES.N_MR1:
                    cipherKeyFound = ActionPopup.forSdk24;
                    break;
                default:
                    cipherKeyFound = null;
                    break;
            }
        } else {
            cipherKeyFound = null;
        }
        this.cipherKey = cipherKeyFound;
    }

    public final void dispatchCallback(int eventType, Serializable serializable) {
        ActionRunnable runnable = new ActionRunnable(this, eventType, serializable, 5);
        // The executor decides the thread, so the callback does not run on the caller's thread
        // unless the executor runs tasks there.
        this.executor.execute(runnable);
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String fileName) throws IOException {
        FileInputStream fis;
        try {
            // openFd works only on assets stored uncompressed. A compressed asset fails with a
            // FileNotFoundException whose message mentions "compressed", and only that case calls
            // onAssetError. Any other not-found case returns null silently, and other IOExceptions
            // propagate.
            fis = assetManager.openFd(fileName).createInputStream();
        } catch (FileNotFoundException e) {
            fis = null;
            String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
                callback.onAssetError();
            }
        }
        return fis;
    }

}
