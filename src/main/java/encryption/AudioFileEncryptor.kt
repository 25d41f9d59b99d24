package encryption

import app.util6.ApiErrorHandler
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import logging.AppLogger

/**
 * Writes a chapter as the app's encrypted audio file, which EncryptedAudioDataSource plays: a
 * 64-byte header naming the user whose key encrypted it, then the audio under AES/CTR with the key
 * and IV that ApiErrorHandler.deriveKeyAndIv gives for the book and that user.
 */
object AudioFileEncryptor {
    const val HEADER_SIZE = 64
    private val MARKER = "AUDU".toByteArray(Charsets.US_ASCII)

    /**
     * Encrypts inputStream into outputFile for bookId and userId; onProgress gets the count of
     * audio bytes written so far. Returns false, after logging, when anything fails.
     */
    @JvmStatic
    @JvmOverloads
    fun encryptAndTag(
        inputStream: InputStream,
        outputFile: File,
        bookId: Long,
        userId: String,
        onProgress: ((Long) -> Unit)? = null,
    ): Boolean {
        return try {
            val keyIv = ApiErrorHandler.deriveKeyAndIv(bookId, userId)
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, keyIv.first as SecretKeySpec, keyIv.second as IvParameterSpec)
            FileOutputStream(outputFile).use { out ->
                out.write(buildHeader(userId))
                val buffer = ByteArray(8192)
                var written = 0L
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read < 0) break
                    if (read == 0) continue
                    cipher.update(buffer, 0, read)?.let { out.write(it) }
                    written += read
                    onProgress?.invoke(written)
                }
                cipher.doFinal()?.let { out.write(it) }
            }
            true
        } catch (e: Exception) {
            AppLogger.error("AudioFileEncryptor Failed to encrypt ${outputFile.name}", e)
            false
        }
    }

    /** The marker, the user id's length in one byte, the id in UTF-8, zeros to 64 bytes. */
    private fun buildHeader(userId: String): ByteArray {
        val id = userId.toByteArray(Charsets.UTF_8)
        require(id.size <= HEADER_SIZE - MARKER.size - 1) { "user id too long for the header" }
        val header = ByteArray(HEADER_SIZE)
        MARKER.copyInto(header)
        header[MARKER.size] = id.size.toByte()
        id.copyInto(header, MARKER.size + 1)
        return header
    }

    /** The user id written in a 64-byte header, or null when the header is not this format's. */
    @JvmStatic
    fun extractUserId(header: ByteArray): String? {
        if (header.size < HEADER_SIZE) return null
        for (i in MARKER.indices) if (header[i] != MARKER[i]) return null
        val length = header[MARKER.size].toInt() and 0xFF
        if (length == 0 || length > HEADER_SIZE - MARKER.size - 1) return null
        return String(header, MARKER.size + 1, length, Charsets.UTF_8)
    }
}
