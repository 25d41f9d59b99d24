/*
 * For kind 0, adds one source's size and time into running totals on a listener request; every
 * other kind only checks that the listener is non-null.
 */
package app.instrument;

public final class ProgressCallback implements m3.p_2 {

    public final int kind;
    public final s3.g_2 source;

    public ProgressCallback(EmulatorCheckJob scoreJob, s3.g_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void invoke(Object o) {
        int kind = this.kind;
        AudioBookDao listener = (AudioBookDao) o;
        switch (kind) {
        case 0: {
            // Kind 0 requires an AldaRelRequest listener. With totalSize 100 and source.g 20, the
            // new totalSize is 120; totalTime grows by source.e_3 the same way.
            AldaRelRequest request = (AldaRelRequest) listener;
            int totalSize = request.totalSize;
            s3.g_2 source = this.source;
            request.totalSize = totalSize + source.g;
            request.totalTime += source.e_3;
            return;
        }
        case 1: {
            listener.getClass();
            return;
        }
        case 2: {
            listener.getClass();
            return;
        }
        default: {
            listener.getClass();
            return;
        }
        }
    }
}
