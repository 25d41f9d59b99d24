/*
 * Copies the held value's a field into an AldaRelRequest listener's result when invoked.
 */
package app.instrument;

import java.io.IOException;

public final class StateCallback implements m3.p_2 {
    public final z3.w_2 simInfo;

    public StateCallback(EmulatorCheckJob scoreJob, z3.r_2 errorHandler, z3.w_2 simInfo, IOException ex, boolean clock) {
        this.simInfo = simInfo;
    }

    @Override
    public final void invoke(Object obj) {
        // A listener of another type fails the cast, and a null listener fails at getClass.
        AldaRelRequest aldaRelRequest = (AldaRelRequest) ((AudioBookDao) obj);
        aldaRelRequest.getClass();
        aldaRelRequest.result = this.simInfo.a;
    }
}
