package nodes

import java.util.TreeMap
import java.util.TreeSet

/** The key of one child of a data node; children are ordered by key. */
data class ChildName(val key: String) : Comparable<ChildName> {
    override fun compareTo(other: ChildName): Int = key.compareTo(other.key)
}

/** A value in a data tree with its children by key. */
class DataNode(val value: Any?, val children: TreeMap<ChildName, DataNode> = TreeMap()) {
    /** The key of the child just before [child] in key order, or null for the first child. */
    fun predecessorChildName(child: ChildName?): ChildName? = if (child == null) null else children.lowerKey(child)
}

/** A child together with its key. */
data class NamedEntry(val name: ChildName?, val node: DataNode)

/** An order of a node's children; the base order is by key. */
open class NodeIndex : Comparator<NamedEntry> {
    override fun compare(first: NamedEntry, second: NamedEntry): Int = compareValues(first.name, second.name)
}

/** The default order of children (children carry no priority here, so it is the key order). */
class PriorityOrder : NodeIndex() {
    override fun equals(other: Any?): Boolean = other is PriorityOrder
    override fun hashCode(): Int = 1

    companion object {
        @JvmField val INSTANCE = PriorityOrder()
    }
}

/** Children of a node sorted by an index, to find the one before a given child. */
class OrderedKeys(private val entries: TreeSet<NamedEntry>) {
    fun previousKey(key: NamedEntry): NamedEntry? = entries.lower(key)
}

class IndexedEntries(entries: TreeSet<NamedEntry>) {
    val backingMap = OrderedKeys(entries)
}

/** A data node with the order its children are read in; [indexed] is built on first need. */
class IndexedTree(val node: DataNode, val index: NodeIndex) {
    lateinit var indexed: IndexedEntries
        private set

    /** The key order needs no separate index: the node's own children map is used ([FALLBACK]). */
    fun ensureIndexed() {
        if (!::indexed.isInitialized) {
            indexed = if (index == PriorityOrder.INSTANCE) {
                FALLBACK
            } else {
                val entries = TreeSet<NamedEntry>(index)
                for ((name, child) in node.children) entries.add(NamedEntry(name, child))
                IndexedEntries(entries)
            }
        }
    }

    companion object {
        @JvmField val FALLBACK = IndexedEntries(TreeSet())
    }
}
