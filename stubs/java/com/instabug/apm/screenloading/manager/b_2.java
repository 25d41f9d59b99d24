// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.screenloading.manager;

/** Screen loading: the screen being measured and its end times. */
public class b_2 {
    public Class screen;
    public Object startMetric;
    public Long endTimeMicro;
    public Long endTimeNano;

    public static void h(b_2 manager, Class screen, Object startMetric) {
        manager.screen = screen;
        manager.startMetric = startMetric;
    }

    public static void f(b_2 manager, Long endTimeMicro, Long endTimeNano) {
        manager.endTimeMicro = endTimeMicro;
        manager.endTimeNano = endTimeNano;
    }
}
