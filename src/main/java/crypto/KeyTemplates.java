package crypto;

import com.google.crypto.tink.KeyTemplate;

import java.security.GeneralSecurityException;

/** Tink key templates by name, such as "AES256_SIV" and "AES256_GCM". */
public final class KeyTemplates {
    private KeyTemplates() {
    }

    public static KeyTemplate byName(String name) throws GeneralSecurityException {
        return com.google.crypto.tink.KeyTemplates.get(name);
    }
}
