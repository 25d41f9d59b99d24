/*
 * One class serves as several callbacks, chosen by index: 0 refreshes progress scheduling and
 * state, 1 handles a playback error, and every other index formats a byte as two uppercase hex
 * digits.
 */
package app.audiobook3

import androidx.media3.common.PlaybackException
import app.util5.AppUtils

class HexByteFormatter(val index: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (index) {
            0 -> {
                AudioBookManager.scheduleProgressUpdate()
                AudioBookManager.updateState(false)
                Unit
            }
            1 -> {
                val e = p1 as PlaybackException
                // The next play press prepares the failed player again.
                AudioBookManager.pendingAutoPlay = true
                AppUtils.logException(e)
                Unit
            }
            else -> formatHexByte((p1 as Number).toByte())
        }
    }

    /**
     * Negative bytes print as their unsigned value: -1 gives "FF", and 10 gives "0A".
     */
    fun formatHexByte(b: Byte): String
        = String.format("%02X", b)

    companion object {
        @JvmField
        val ON_INDEX_CHANGED = HexByteFormatter(0)

        @JvmField
        val ON_PLAYER_ERROR = HexByteFormatter(1)

        // Indices 2, 3 and 4 all reach the formatting branch, so these three instances behave
        // alike.
        @JvmField
        val BYTE_TO_HEX = HexByteFormatter(2)

        @JvmField
        val BYTE_TO_HEX_2 = HexByteFormatter(3)

        @JvmField
        val BYTE_TO_HEX_3 = HexByteFormatter(4)
    }
}
