package markup

import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder

/** One node of a markup tree that can write itself as text: its opening part, then (after its children) its closing part. */
interface MarkupNode {
    fun nodeName(): String
    fun writeHead(out: Appendable, depth: Int, settings: MarkupSettings)
    fun writeTail(out: Appendable, depth: Int, settings: MarkupSettings)
}

/** How a markup tree is written out: its charset and whether it is indented. */
class MarkupSettings(val charset: Charset = Charsets.UTF_8, val prettyPrint: Boolean = true) {
    var encoder: CharsetEncoder? = null
        private set

    /** Makes the encoder that tells which characters the charset can write; done once before writing. */
    fun prepareEncoder(): CharsetEncoder = charset.newEncoder().also { encoder = it }
}
