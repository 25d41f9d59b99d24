package view.pump;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The activity's base context wrapped by ViewPump (io.github.inflationx:viewpump), so that layouts
 * inflated through it pass ViewPump's interceptors.
 */
public class i_2 extends ContextWrapper {

    public i_2(Context base) {
        super(ViewPumpContextWrapper.wrap(base));
    }
}
