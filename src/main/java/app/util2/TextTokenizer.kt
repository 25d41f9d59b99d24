package app.util2

/**
 * Turns a text into the token ids the text model embeds: its UTF-8 bytes (0-255), cut or padded
 * with 0 to [MAX_TOKENS].
 */
class TextTokenizer {
    fun encode(text: String): IntArray {
        val ids = IntArray(MAX_TOKENS)
        val bytes = text.toByteArray(Charsets.UTF_8)
        for (i in 0 until minOf(bytes.size, MAX_TOKENS)) {
            ids[i] = bytes[i].toInt() and 0xff
        }
        return ids
    }

    companion object {
        const val MAX_TOKENS = 128

        @JvmField
        val instance = TextTokenizer()
    }
}
