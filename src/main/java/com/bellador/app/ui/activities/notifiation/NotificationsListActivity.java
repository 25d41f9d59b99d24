/*
 * Hosts the notification list fragment under an action bar titled with the notifications string
 * and an up arrow, holding ButterKnife bindings from onCreate until onDestroy.
 */
package com.bellador.app.ui.activities.notifiation;

import android.os.Bundle;
import android.view.Menu;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.activities.base.BaseActivity;
import app.notifications.NotificationListFragment;

import unnamed.UiUtils;

public class NotificationsListActivity extends BaseActivity {
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_list);
        unbinder = ButterKnife.bind(this);

        if (getActionBar() != null) {
            UiUtils.setActionBarTitle(
                    this,
                    getActionBar(),
                    getString(R.string.notifications)
            );
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Adding the fragment only on a fresh start avoids stacking a second copy over the one
        // restored after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new NotificationListFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated shows an empty options menu.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
}
