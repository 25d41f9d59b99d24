/*
 * Row holder for one social connection on the connectivity settings screen. Its fields are set
 * after construction, and activity must be an EditSocialConnectivityActivity. onClick disconnects
 * a linked account through the API, or, when the account is not linked, starts the sign-in flow
 * that matches the connection id. onCheckedChanged flips the share-on-behalf flag in the model
 * and, for ids 1 and 2, sends the new value to the server.
 */
package app.ui.settings;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.g4_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.FacebookLoginCallback;
import app.auth.provider.ProviderAuthClient;
import app.callbacks2.SocialSignInPromise;
import app.databinding2.ListItemBinding;
import app.network.ApiFactory;
import app.network.callbacks.ShareSettingCallback;
import app.session.ConsumptionTracker;
import app.ui.social.SocialConnectionHost;

import com.bellador.app.model.common.SocialConnection;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;

public final class SocialConnectionHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

    public ListItemBinding presenter;
    public SocialConnectionHost activity;
    public SocialConnection socialConnection;

    public SocialConnectionHolder(View view) {
        super(view);
    }

    public final void onClick() {
        EditSocialConnectivityActivity host = (EditSocialConnectivityActivity) this.activity;
        SocialConnection connection = this.socialConnection;
        // The blocking loader is shown before any request or sign-in starts; the callbacks of the
        // request or sign-in hide it.
        host.showLoading(true);
        if (connection.isConnected()) {
            // The index is the id minus one, so id 2 gives 1; it is passed to ConsumptionTracker
            // together with the host and the connection.
            int index = connection.getId() - 1;
            ApiFactory.getService(host).disconnectSocialAccount(connection.getId()).enqueue((retrofit2.Callback) new ConsumptionTracker(host, connection, index));
        } else {
            // Connection ids 1, 2 and 3 each use their own sign-in flow
            int id = connection.getId();
            if (id == 1) {
                FacebookLoginCallback loginCallback = new FacebookLoginCallback(0, host, connection);
                g4_2.m(host.activityResultHelper, null, host, loginCallback);
            } else if (id == 2) {
                SocialSignInPromise signInCallback = new SocialSignInPromise(0, host, connection);
                new ProviderAuthClient(host).signIn(signInCallback);
            } else if (id == 3) {
                SocialSignInPromise signInCallback = new SocialSignInPromise(1, host, connection);
                host.resultHandler.startSignIn(signInCallback);
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SocialConnection toggled = this.socialConnection;
        // The flag is inverted rather than taken from isChecked, so each call toggles the model
        // once whatever isChecked holds.
        toggled.setAllowedToShareOnBehaveOfUser(!toggled.isAllowedToShareOnBehaveOfUser());
        EditSocialConnectivityActivity host = (EditSocialConnectivityActivity) this.activity;
        SocialConnection connection = this.socialConnection;
        int id = connection.getId();
        // Ids 1 and 2 each have their own endpoint and callback kind (0 and 1); for any other id
        // only the local model changes.
        if (id == 1) {
            ApiFactory.getService(host).updatePrimaryShareOnBehalf(connection.isAllowedToShareOnBehaveOfUser()).enqueue(new ShareSettingCallback(0));
        } else if (id == 2) {
            ApiFactory.getService(host).updateSecondaryShareOnBehalf(connection.isAllowedToShareOnBehaveOfUser()).enqueue(new ShareSettingCallback(1));
        }
    }
}
