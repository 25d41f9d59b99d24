/*
 * Wraps a Tink keyset handle and hands out its primitive inside one of two wrapper types, chosen
 * by the requested class.
 */
package crypto;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;

import java.security.GeneralSecurityException;

/** A Tink keyset handle; getPrimitive hands out the keyset's primitive as AeadPrimitive or PrimitiveRegistry. */
public final class KeysetHandle {
    public final com.google.crypto.tink.KeysetHandle handle;

    public KeysetHandle(com.google.crypto.tink.KeysetHandle handle) {
        this.handle = handle;
    }

    public Object getPrimitive(Class<?> cls) throws GeneralSecurityException {
        // Classes match by identity, so only these exact wrapper classes pass; anything else,
        // Aead.class included, ends in the exception below.
        if (cls == AeadPrimitive.class) {
            return new AeadPrimitive(handle.getPrimitive(Aead.class));
        }
        if (cls == PrimitiveRegistry.class) {
            return new PrimitiveRegistry(handle.getPrimitive(DeterministicAead.class));
        }
        throw new GeneralSecurityException("no primitive " + cls.getName());
    }
}
