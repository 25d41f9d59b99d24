/*
 * Builds encrypted preferences from caller-made Tink primitives: keyAead encrypts preference names
 * deterministically so lookups still match, and valueAead encrypts values.
 */
package androidx.security.crypto;

import android.content.SharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;

/** Opens the library's EncryptedSharedPreferences over keysets the caller has already built. */
public final class EncryptedPreferencesAccess {
    private EncryptedPreferencesAccess() {
    }

    public static SharedPreferences open(String name, String masterKeyAlias, SharedPreferences sharedPreferences, Aead valueAead, DeterministicAead keyAead) {
        return new EncryptedSharedPreferences(name, masterKeyAlias, sharedPreferences, valueAead, keyAead);
    }
}
