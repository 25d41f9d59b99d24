/*
 * Stands in for a SharedPreferences file, storing every value as encrypted text under a hashed key
 * name. Writes go through Editor, which hashes the key with hashKey and encrypts the value's text
 * with encrypt; reads hash the same key, decrypt the stored text and parse it back to the
 * asked-for type. The AES key is derived once, in init, from the password and the file name, so
 * the same password and name must be given each time the file is opened. A value that cannot be
 * decrypted or parsed reads as the caller's default.
 */
package legacyprefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Preferences file [name] whose keys are stored hashed ([hashKey]) and whose values are stored as
 * text, AES-encrypted with a key derived from [password]. Every value reads back from its text, so
 * getAll() gives the hashed keys with the decrypted texts.
 */
class ObfuscatedSharedPreferences(ctx: Context, password: String?, name: String) : SharedPreferences {
    /**
     * The backing file holds only hashed key names and Base64 texts, one per key.
     */
    private val prefs: SharedPreferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val key: SecretKeySpec

    init {
        // The file name is the PBKDF2 salt, so the same password opening two differently named
        // files derives two different keys; 10000 iterations and a 256-bit output.
        val spec = PBEKeySpec((password ?: "").toCharArray(), name.toByteArray(Charsets.UTF_8), 10000, 256)
        val secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        key = SecretKeySpec(secret, "AES")
    }

    private fun encrypt(value: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        // Stored layout: the 16 random IV bytes followed by the ciphertext, Base64 without line
        // breaks. A fresh IV each write means storing the same value twice gives two different
        // texts.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** The stored text's plain value, or null when it cannot be read with this password. */
    private fun decrypt(stored: String?): String? {
        if (stored == null) return null
        return try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The IV is the first 16 bytes of the decoded text; bad Base64, a text shorter than 16
            // bytes or a padding failure throws and ends as null below.
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16))
            String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    private fun read(key: String): String? = decrypt(prefs.getString(hashKey(key), null))

    override fun getAll(): MutableMap<String, *> {
        val all = HashMap<String, Any?>()
        // Entries that are not strings, or do not decrypt, are left out; the keys stay hashed,
        // because a hash cannot be turned back into its name.
        for ((hashed, stored) in prefs.all) {
            decrypt(stored as? String)?.let { all[hashed] = it }
        }
        return all
    }

    override fun getString(key: String, defValue: String?): String? = read(key) ?: defValue

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        read(key)?.let { text -> if (text.isEmpty()) mutableSetOf() else text.split('\u0000').toMutableSet() } ?: defValues

    /**
     * A value stored as text that is not a number, such as "abc" written with putString, reads as
     * defValue.
     */
    override fun getInt(key: String, defValue: Int): Int = read(key)?.toIntOrNull() ?: defValue

    override fun getLong(key: String, defValue: Long): Long = read(key)?.toLongOrNull() ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = read(key)?.toFloatOrNull() ?: defValue

    /**
     * Only the exact texts "true" and "false", which putBoolean writes, parse; anything else gives
     * defValue.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean = read(key)?.toBooleanStrictOrNull() ?: defValue

    /**
     * Checks only that the hashed name is stored, without decrypting, so it is true even for a
     * value this password cannot read.
     */
    override fun contains(key: String): Boolean = prefs.contains(hashKey(key))

    override fun edit(): SharedPreferences.Editor = Editor(prefs.edit())

    /**
     * Registered on the backing file, so the listener is told the hashed key names.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        private fun put(key: String, value: String): SharedPreferences.Editor {
            editor.putString(hashKey(key), encrypt(value))
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor =
            if (value == null) remove(key) else put(key, value)

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor =
            if (values == null) remove(key) else put(key, values.joinToString("\u0000"))

        /**
         * Numbers and booleans are stored as their toString text, which the getters parse back.
         */
        override fun putInt(key: String, value: Int): SharedPreferences.Editor = put(key, value.toString())

        override fun putLong(key: String, value: Long): SharedPreferences.Editor = put(key, value.toString())

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor = put(key, value.toString())

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = put(key, value.toString())

        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(hashKey(key))
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean = editor.commit()

        override fun apply() = editor.apply()
    }

    companion object {
        /** The stored name of [key]: hex SHA-256 of its UTF-8 bytes. */
        @JvmStatic
        fun hashKey(key: String): String =
            MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
