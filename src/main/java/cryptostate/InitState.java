package cryptostate;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the AEAD key types are already registered in this process. */
public final class InitState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private InitState() {
    }
}
