package inflation;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.List;

/**
 * ViewPump's process-wide setup under the name the start code uses: building one installs its
 * interceptors (the font interceptor) for every layout inflated after it.
 */
public final class InflationPump {
    /** The pump in use, set by the Application. */
    public static InflationPump instance;

    public final ViewPump pump;

    public InflationPump(List<? extends Interceptor> interceptors, boolean reflection, boolean customViewCreation) {
        ViewPump.Builder builder = ViewPump.builder()
                .setPrivateFactoryInjectionEnabled(reflection)
                .setCustomViewInflationEnabled(customViewCreation);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        pump = builder.build();
        ViewPump.init(pump);
    }
}
