package crypto;

import com.google.crypto.tink.DeterministicAead;

/** The deterministic AEAD primitive (Tink) that encrypts preference key names. */
public final class PrimitiveRegistry {
    public final DeterministicAead deterministicAead;

    public PrimitiveRegistry(DeterministicAead deterministicAead) {
        this.deterministicAead = deterministicAead;
    }
}
