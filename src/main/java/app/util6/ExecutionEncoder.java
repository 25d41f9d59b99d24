/*
 * Serializes an execution record into an mq.d_2 context: its five fields go out under the keys
 * threads, exception, appExitInfo, signal and binaries, using one shared instance and keys created
 * once in the static block.
 */
package app.util6;

import java.io.IOException;

import app.util6.o0_2;
import app.util6.t1_2;

public final class ExecutionEncoder implements mq.c_2 {
    public static final ExecutionEncoder INSTANCE = new ExecutionEncoder();
    public static final mq.b_2 threadsKey;
    public static final mq.b_2 exceptionKey;
    public static final mq.b_2 appExitInfoKey;
    public static final mq.b_2 signalKey;
    public static final mq.b_2 binariesKey;

    static {
        threadsKey = mq.b_2.b("threads");
        exceptionKey = mq.b_2.b("exception");
        appExitInfoKey = mq.b_2.b("appExitInfo");
        signalKey = mq.b_2.b("signal");
        binariesKey = mq.b_2.b("binaries");
    }

    @Override // mq.c_2
    public final void encode(Object value, Object encoderContext) throws IOException {
        t1_2 executionValue = (t1_2) value;
        mq.d_2 context = (mq.d_2) encoderContext;
        // The incoming value must be an o0_2; its fields a through e map to the keys in
        // declaration order.
        o0_2 execution = (o0_2) executionValue;
        context.add(threadsKey, execution.a);
        context.add(exceptionKey, execution.b);
        context.add(appExitInfoKey, execution.c);
        context.add(signalKey, execution.d);
        context.add(binariesKey, execution.e);
    }
}
