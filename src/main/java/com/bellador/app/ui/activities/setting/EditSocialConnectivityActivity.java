/*
 * Lists the user's social connections in a RecyclerView. onCreate sets the layout, applies fonts,
 * sets up the action bar, shows loading and requests the connections. DispatchingCallback, created
 * with mode 3, handles the reply. Activity results are passed both to the Facebook SDK callback
 * manager and to the Google sign-in helper. updateConnection writes a new connected state and
 * profile URL into one SocialConnection and redraws its row, so the adapter field has to be set
 * before it is called.
 */
package com.bellador.app.ui.activities.setting;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiViewTypeAdapter;

import app.network.ApiFactory;

import app.base.RtlBaseActivity;

import app.databinding2.RecyclerBinding;

import app.callback.DispatchingCallback;

import com.bellador.app.R;
import com.bellador.app.model.common.SocialConnection;

import connectivity.SocialConnectionHost;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.book.navigation.FontHelper;

import permissions.PermissionHelper;

import runtime.Intrinsics;

import app.init.GoogleSignInHelper;

import com.facebook.internal.CallbackManagerImpl;

import app.util4.AppUtils;

public final class EditSocialConnectivityActivity extends RtlBaseActivity implements SocialConnectionHost {
    public MultiViewTypeAdapter adapter;

    public RecyclerBinding binding;
    /**
     * The three helpers are created with the activity, so every result or permission request goes
     * through these single instances for the activity's lifetime.
     */
    public final CallbackManagerImpl activityResultHelper = new CallbackManagerImpl();
    public final PermissionHelper permissionHelper = new PermissionHelper(this);
    public final GoogleSignInHelper resultHandler = new GoogleSignInHelper(null, this);

    @Override
    public boolean wrapContextEnabled() {
        return true;
    }

    /**
     * getClass() makes a null activity fail at once with a NullPointerException. The model is
     * changed before the adapter is told, so the redrawn row reads the new values. Only the row at
     * position is redrawn, so position must match where socialConnection sits in the adapter. If
     * adapter is still null, throwUninitialized throws and no row is notified.
     */
    public static final void updateConnection(EditSocialConnectivityActivity editSocialConnectivityActivity, SocialConnection socialConnection, boolean connected, String profileUrl, int position) {
        editSocialConnectivityActivity.getClass();
        socialConnection.setConnected(connected);
        socialConnection.setProfileUrl(profileUrl);
        RecyclerView.Adapter connectionsAdapter = editSocialConnectivityActivity.adapter;
        if (connectionsAdapter == null) {
            Intrinsics.throwUninitialized("adapter");
            throw null;
        }
        connectionsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.activityResultHelper.onActivityResult(requestCode, resultCode, intent);
        this.resultHandler.handleSignInResult(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_edit_connectivity);
        Intrinsics.checkExpressionValue(contentView, "setContentView(this, R.l…tivity_edit_connectivity)");
        this.binding = (RecyclerBinding) contentView;
        FontHelper.applyToActivity(this);
        if (getActionBar() != null) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            AppUtils.setupTitleOnlyActionBar(this, getActionBar(), getString(R.string.edit_connectivity));
        }
        showLoading(true);
        ApiFactory.getDefaultApi(this).getSocialConnections().enqueue(new DispatchingCallback(this, 3));
    }
}
