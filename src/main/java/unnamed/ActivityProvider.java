package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.MainApplication;

/** The activity now in front, as MainApplication tracks it (null when none is). */
public final class ActivityProvider {
    private ActivityProvider() {
    }

    public static FragmentActivity getCurrentActivity() {
        return MainApplication.currentActivity;
    }
}
