package crypto;

import com.google.crypto.tink.Aead;

/** The AEAD primitive (Tink) that encrypts preference values. */
public final class AeadPrimitive {
    public final Aead aead;

    public AeadPrimitive(Aead aead) {
        this.aead = aead;
    }
}
