package io;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

/** Makes sure Tink's AEAD key types are registered before keysets are read. */
public final class CryptoInit {
    private CryptoInit() {
    }

    public static void initialize() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
