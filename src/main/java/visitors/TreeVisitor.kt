package visitors

import markup.MarkupNode

/** Walks a markup tree depth first: [head] on entering a node, [tail] on leaving it. */
interface TreeVisitor {
    fun head(node: MarkupNode, depth: Int)
    fun tail(node: MarkupNode, depth: Int)
}
