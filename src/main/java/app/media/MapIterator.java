/*
 * Iterates a flat array holding keys and values in alternating slots, moving index two slots per
 * step: kind 0 yields each key and value as a LoadProgressCoroutine, kind 1 only keys, and any
 * other kind only values.
 */
package app.media;

public final class MapIterator extends ReadOnlyIterator
{
    public final int kind;
    
    public MapIterator(final int n) {
        this.kind = n;
    }
    
    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                final int index = this.index;
                this.index = index + 2;
                return new LoadProgressCoroutine(this.array[index], this.array[index + 1]);
            }
            case 1: {
                final int index2 = this.index;
                this.index = index2 + 2;
                return this.array[index2];
            }
            default: {
                final int index3 = this.index;
                this.index = index3 + 2;
                return this.array[index3 + 1];
            }
        }
    }
}
