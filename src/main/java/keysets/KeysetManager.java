package keysets;

import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.security.GeneralSecurityException;

import crypto.KeysetHandle;

/** A keyset kept in a preferences file and wrapped by a keystore master key (Tink's AndroidKeysetManager). */
public final class KeysetManager {
    public final AndroidKeysetManager manager;

    public KeysetManager(AndroidKeysetManager manager) {
        this.manager = manager;
    }

    public synchronized KeysetHandle getKeysetHandle() throws GeneralSecurityException {
        return new KeysetHandle(manager.getKeysetHandle());
    }
}
