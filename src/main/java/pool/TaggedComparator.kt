package pool

import app.persistence.TaggedHolder
import nodes.NamedEntry
import nodes.NodeIndex
import querying.NodeChange

/** Orders the changes of one event run (kind 6) by the query's index over each change's child. */
class TaggedComparator(private val holder: TaggedHolder, private val kind: Int) : Comparator<NodeChange> {
    override fun compare(first: NodeChange, second: NodeChange): Int {
        val index = holder.opd as NodeIndex
        return index.compare(NamedEntry(first.childName, first.tree.node), NamedEntry(second.childName, second.tree.node))
    }
}
