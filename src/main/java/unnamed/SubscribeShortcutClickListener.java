package unnamed;

import android.view.View;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import subscription.SubscribeLauncher;

/** The subscribe banner's tap: opens the subscribe screen, as the settings page's subscribe button does. */
public final class SubscribeShortcutClickListener implements View.OnClickListener {
    public final View view;

    public SubscribeShortcutClickListener(View view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SubscribeLauncher.open(view.getContext(), new ActionSource(ActionSourceScreen.settings_page), false, null, false, 28);
    }
}
