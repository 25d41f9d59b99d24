package instrument;

/** Owner of the instrument tasks, as the crash guard names it. */
public final class InstrumentHost {
    private InstrumentHost() {
    }
}
