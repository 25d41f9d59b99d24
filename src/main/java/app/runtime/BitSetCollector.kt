package app.runtime

import app.functional2.IndexCollector

// Emits the explicitly listed ids first, then every set bit of the low word
// and of the high word, each shifted by the set's offset.
suspend fun IndexCollector.collectBits(source: ViewInflater) {
    // Listed ids are emitted as they are, without the offset.
    source.pendingIndices?.forEach { emit(it) }
    // A zero word is skipped without scanning its 64 bits.
    if (source.lowBits != 0L) {
        for (i in 0 until 64) {
            val mask = 1L shl i
            if ((source.lowBits and mask) != 0L) emit(i + source.offset)
        }
    }
    if (source.highBits != 0L) {
        for (i in 0 until 64) {
            val mask = 1L shl i
            // For example, bit 3 of the high word with offset 10 emits 77.
            if ((source.highBits and mask) != 0L) emit(i + 64 + source.offset)
        }
    }
}
