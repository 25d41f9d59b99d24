package app.callbacks3

import app.model.audiobook.AudioBookItem

/**
 * The audiobook library's sort orders (SubmitBooksContinuation): kind 8 puts the most recently
 * listened book first, kind 9 the most recently downloaded one, any other kind (7) sorts by title.
 */
class SortComparator(val kind: Int) : Comparator<AudioBookItem> {
    override fun compare(a: AudioBookItem, b: AudioBookItem): Int = when (kind) {
        8 -> compareValues(b.progress?.updatedAt, a.progress?.updatedAt)
        9 -> compareValues(b.entity.downloadTimeMillis, a.entity.downloadTimeMillis)
        else -> compareValues(a.entity.title, b.entity.title)
    }
}
