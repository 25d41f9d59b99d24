/*
 * Continuation object for EmulatorBuildChecker.checkProperty. Its public fields keep the values
 * that method needs across a suspension. On resume it saves the result and calls checkProperty
 * again with null, false and 0 arguments plus itself, so that call's state comes from this object
 * rather than from its parameters.
 */
package app.emulator;

public final class ThreatScanContinuation extends xw.c_2 {
    public EmulatorBuildChecker currentScanner;
    public String firstPart;
    public StringBuilder builder;
    public String secondPart;
    public String thirdPart;
    public int step;
    public boolean ready;
    public int flags;
    public final EmulatorBuildChecker owner;
    public Object result;

    public ThreatScanContinuation(EmulatorBuildChecker owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed for the checker's state machine
        this.flags |= Integer.MIN_VALUE;
        return this.owner.checkProperty(null, null, null, false, 0, null, this);
    }
}
