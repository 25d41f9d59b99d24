package secureprefs

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedPreferencesAccess
import crypto.AeadPrimitive
import crypto.PrimitiveRegistry

/**
 * Preferences file [name] whose key names are encrypted deterministically with [keyAead] and whose
 * values are encrypted with [valueAead] (androidx security-crypto's EncryptedSharedPreferences).
 */
class EncryptedSharedPreferences(
    name: String,
    sharedPreferences: SharedPreferences,
    valueAead: AeadPrimitive,
    keyAead: PrimitiveRegistry,
) : SharedPreferences by EncryptedPreferencesAccess.open(
    name, name, sharedPreferences, valueAead.aead, keyAead.deterministicAead
)
