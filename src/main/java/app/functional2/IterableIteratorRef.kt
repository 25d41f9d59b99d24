/*
 * Wraps Iterable.iterator() as a function object; ITERATOR_REF is one shared instance.
 */
package app.functional2

class IterableIteratorRef : (Iterable<Any?>) -> Iterator<Any?> {

    companion object {
        val ITERATOR_REF = IterableIteratorRef()
    }

    override fun invoke(iterable: Iterable<Any?>): Iterator<Any?> =
            iterable.iterator()
}
