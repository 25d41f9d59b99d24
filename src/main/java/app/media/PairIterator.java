/*
 * Walks alternating key and value slots two at a time, wrapping each pair together with the parent
 * HandlePopup into an AldaRelRequest.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;


public final class PairIterator extends ReadOnlyIterator
{
    public final HandlePopup parent;
    
    public PairIterator(final HandlePopup parent) {
        Intrinsics.checkNotNullParameter(parent, "parentIterator");
        this.parent = parent;
    }
    
    @Override
    public final Object next() {
        final int index = this.index;
        this.index = index + 2;
        return new AldaRelRequest(this.parent, this.array[index], this.array[index + 1]);
    }
}
