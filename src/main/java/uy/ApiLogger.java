package uy;

/** Rethrows the errors a callback must never swallow (as retrofit does before reporting a failure). */
public final class ApiLogger {
    private ApiLogger() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
