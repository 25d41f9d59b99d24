package app.callbacks3

/** What composes a piece of content (the composer that a content function is handed). */
interface ItemBinding

/** A composer that can skip a group whose inputs did not change. */
interface SelectableItemBinding : ItemBinding {
    /** True while the current group may be skipped. */
    fun isSkipping(): Boolean

    /** Skips to the end of the current group. */
    fun skipToEnd()
}
