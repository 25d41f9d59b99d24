package secureprefs;

import java.io.IOException;
import java.security.GeneralSecurityException;

import androidx.security.crypto.MasterKey;

import app.persistence.MasterKeyHandle;

/** Gets the keystore master key, creating it when the keystore does not hold it yet. */
public final class MasterKeys {
    private MasterKeys() {
    }

    public static MasterKeyHandle getOrCreate(MasterKeyBuilder masterKeyBuilder) throws GeneralSecurityException, IOException {
        MasterKey masterKey = masterKeyBuilder.builder.build();
        return new MasterKeyHandle(masterKeyBuilder.keyAlias, masterKey);
    }
}
