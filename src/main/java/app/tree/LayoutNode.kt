package app.tree

/**
 * A node of a layout tree. Each node knows its depth; [previousDepth] keeps the depth from before
 * the owner's last flush, so a caller can tell which children moved.
 */
class LayoutNode(@JvmField val owner: NodeOwner) {
    private val childList = NodeList()

    @JvmField
    var previousDepth = 0

    @JvmField
    var currentDepth = 0

    @JvmField
    val flags = NodeFlags()

    fun children(): NodeList = childList

    fun addChild(child: LayoutNode) {
        child.currentDepth = currentDepth + 1
        childList.add(child)
    }

    fun markDirty() {
        flags.dirty = true
    }

    /** Tells the owner that this node changed. */
    fun notifyChange() = owner.onNodeChanged(this)

    /** Back to the state of a node that no flush has reached. */
    fun resetState() {
        previousDepth = 0
        currentDepth = 0
        flags.dirty = false
        flags.pending = false
    }
}

/** The children of a node: the first [size] slots of [items]. */
class NodeList {
    @JvmField
    var items: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    fun add(item: Any?) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = item
    }
}

class NodeFlags {
    @JvmField
    var dirty = false

    @JvmField
    var pending = false
}

/** What holds a tree: it lays the nodes out through its coordinator and hears of changed nodes. */
interface NodeOwner {
    fun coordinator(): NodeCoordinator

    fun onNodeChanged(node: LayoutNode)
}

interface NodeCoordinator {
    /** Lays out every node that waits for it, assigning depths anew. */
    fun flush()
}

/** A slot in a tree of nested contexts; releasing one releases what it holds. */
class SlotContext(@JvmField val parent: SlotContext?) {
    @JvmField
    var released = false

    fun release() {
        released = true
    }

    companion object {
        /** The context with no parent, given to a block that runs outside every slot. */
        @JvmField
        val EMPTY = SlotContext(null)
    }
}

/** Size limits of a layout. */
object Limits {
    /** No limit. */
    @JvmField
    val defaultValue = Int.MAX_VALUE
}

/** A state holder of one view. */
class ViewState(@JvmField var value: Any?)
