package app.instrument;

public final class IndexedCallback implements m3.p_2 {

    public final int kind;

    /**
     * Only kind is kept; the other arguments are not stored.
     */
    public IndexedCallback(EmulatorCheckJob listener, z3.r_2 errorHandler, z3.w_2 simInfo, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object o) {
        // All kinds only null-check the listener.
        int kind = this.kind;
        AudioBookDao listener = (AudioBookDao) o;
        switch (kind) {
        case 0: {
            listener.getClass();
            return;
        }
        case 1: {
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
