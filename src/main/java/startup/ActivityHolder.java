package startup;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.base.RtlBaseActivity;

import com.bellador.app.ui.activities.auth.LoginActivity;

/**
 * Holds one LoginActivity reference, set once in the constructor. As the login graph's destination
 * listener it hides the activity's loading view once a destination is shown.
 */
public final class ActivityHolder implements NavController.OnDestinationChangedListener {

    public final LoginActivity activity;

    public ActivityHolder(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        RtlBaseActivity.updateLoading(activity, false);
    }
}
