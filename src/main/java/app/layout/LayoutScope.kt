package app.layout

/** One item that a [LayoutScope] lays out. */
interface LayoutItem

/** Collects the items to lay out, in the order they are added. */
interface LayoutScope {
    fun addItem(item: LayoutItem)
}
