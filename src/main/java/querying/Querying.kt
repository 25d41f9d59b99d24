package querying

import nodes.ChildName
import nodes.IndexedTree
import nodes.NodeIndex

/** One change of a watched location: its kind, the new tree, the child it concerns, the child before it, and the old tree. */
class NodeChange(
    @JvmField val eventType: Int,
    @JvmField val tree: IndexedTree,
    @JvmField val childName: ChildName?,
    @JvmField val prevName: ChildName?,
    @JvmField val oldTree: IndexedTree?,
)

/** How a query reads its location: the order of the children. */
class QueryParams(@JvmField val index: NodeIndex)

/** A watched location and how it is read. */
class QueryTarget(@JvmField val path: String, @JvmField val params: QueryParams)
