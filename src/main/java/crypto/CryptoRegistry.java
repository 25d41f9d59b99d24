package crypto;

import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;

import java.security.GeneralSecurityException;

import cryptostate.InitState;
import io.CryptoConfigCode;

/** Registers Tink's key types with its registry (each registration may be repeated). */
public final class CryptoRegistry {
    private CryptoRegistry() {
    }

    /** Registers the deterministic AEAD key types (AES-SIV). */
    public static void register(int flags) throws GeneralSecurityException {
        DeterministicAeadConfig.register();
    }

    /** Registers the AEAD key types once per process. */
    public static void registerConfig(CryptoConfigCode code, boolean newKeyAllowed) throws GeneralSecurityException {
        AeadConfig.register();
        InitState.initialized.set(true);
    }
}
