/*
 * The settings screen. onCreate binds the layout, loads the subscription card and builds a
 * SettingsAdapter whose option list ties fixed integer ids to a label, an icon, a toggle flag and
 * the toggle's current state. A tap comes back to onSettingOptionClicked, which branches on that
 * id. It can flip a stored preference, switch push notifications on the server and in OneSignal,
 * reset reader settings both locally and remotely, or open another screen. getBinding guards the
 * binding set in onCreate, and onResume posts a subscription-card reload on every resume after the
 * first.
 */
package com.bellador.app.ui.activities.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.view.View;
import app.network.ApiFactory;

import app.base.RtlBaseActivity;

import app.databinding2.NewSettingsBinding;
import app.databinding2.SettingsBinding;

import app.callback.DispatchingCallback;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.MemberPreference;
import com.bellador.app.model.common.SettingOption;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.reader.repo.database.WideReaderDatabase;
import com.google.gson.internal.f_2;
import com.onesignal.OneSignal;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.startup.AppInitializer;

import com.instabug.bug.BugReporting;
import app.errors.ErrorReporter;

import org.greenrobot.eventbus.EventBus;

import app.ui.util.BackActionListener;

import java.util.ArrayList;

import app.util6.ApiErrorHandler;

import app.book.navigation.AppNavigator;
import app.book.navigation.FontHelper;

import retrofit2.Call;

import notifications.NotificationToggleCallback;

import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;

import app.prefs.AppPreferences;

import app.reader.layout.ReaderResource;

import app.reader.data.WideDatabases;

import app.reader.settings.ReaderSettingsParams;

import w6.WideReaderDatabaseHolder;

import kotlin.collections.MapsKt;
import runtime.Intrinsics;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;

import settings.SettingOptionListener;

import settingsadapter.SettingsAdapter;

import app.aldarel.StartupHelper;

import app.util4.AppUtils;

import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

public final class NewSettingsActivity extends RtlBaseActivity implements BackActionListener, SettingOptionListener {
    /**
     * All three constants are set to 0 by the static initializer below.
     */
    public static final int stability;
    /** The same value under the names the settings openers read. */
    public static final int defaultOptionId;
    public static final int DEFAULT_ARG;
    public SettingsBinding binding;
    /**
     * Stays true until the first onResume ends, so the resume that follows onCreate, which has
     * just loaded the card, posts no reload.
     */
    public boolean isFirstResume = true;

    static {
        stability = 0;
        defaultOptionId = stability;
        DEFAULT_ARG = stability;
    }

    @Override
    public boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_new_settings);
        Intrinsics.checkExpressionValue(contentView, "setContentView(this, R.l…ut.activity_new_settings)");
        this.binding = (SettingsBinding) contentView;
        // getBinding returns the object just stored. The cast to NewSettingsBinding exposes
        // mActivity and mDirtyFlags, so the layout's activity variable can be set and a rebind
        // requested under the binding's lock.
        NewSettingsBinding newSettingsBinding = (NewSettingsBinding) getBinding();
        newSettingsBinding.mActivity = this;
        synchronized (newSettingsBinding) {
            newSettingsBinding.mDirtyFlags |= 1;
        }
        newSettingsBinding.notifyChange();
        newSettingsBinding.requestRebind();
        FontHelper.applyToActivity(this);
        // The card loads its details here once; later refreshes rely on the reloadSubCard event
        // that onResume posts.
        getBinding().subscriptionCard.loadSubscriptionDetails();
        getBinding().header.setOnHeaderBack(this);
        SettingsBinding settingsBinding = getBinding();
        SettingsAdapter adapter = new SettingsAdapter();
        // adapter.options is the same list object that is filled below, so the items added after
        // this assignment are the ones the adapter holds.
        adapter.listener = this;
        ArrayList arrayList = new ArrayList();
        adapter.options = arrayList;
        // The e-ink toggle, id -1, is added only on devices that AppUtils reports as slow-refresh
        // displays. Its state defaults to true when the preference was never stored.
        if (AppUtils.isSlowRefreshDisplay(this)) {
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            arrayList.add(new SettingOption(-1, R.string.e_ink_support, R.drawable.e_ink, true, appPreferences.getBoolean("e_ink_support", true, (Context) this)));
        }
        AppUser loadUser = UserSessionManager.instance.loadUser();
        // With no saved user, the notifications toggle shows as off.
        arrayList.add(new SettingOption(0, R.string.receive_notifications, R.drawable.notification, true, loadUser != null ? loadUser.getEnablePushNotifications() : false));
        AppPreferences appPreferences2 = AppPreferences.INSTANCE;
        // The vibrate toggle defaults to on when unset. Only the first rows pass true as the
        // fourth argument; every later entry passes false for both flags.
        arrayList.add(new SettingOption(10, R.string.vibrate_option, R.drawable.notification, true, appPreferences2.getBoolean("is_user_enabled_vibrate_report_issue", true, (Context) this)));
        arrayList.add(new SettingOption(7, R.string.reset_reader_settings, R.drawable.reset, false, false));
        arrayList.add(new SettingOption(1, R.string.edit_profile, R.drawable.edit_profile, false, false));
        arrayList.add(new SettingOption(2, R.string.edit_connectivity, R.drawable.edit_connection, false, false));
        arrayList.add(new SettingOption(11, R.string.unlink_devices, R.drawable.unlink_devices, false, false));
        arrayList.add(new SettingOption(3, R.string.edit_account, R.drawable.edit_account, false, false));
        arrayList.add(new SettingOption(4, R.string.report_bug, R.drawable.report_issue, false, false));
        arrayList.add(new SettingOption(5, R.string.terms_of_use_settings, R.drawable.terms_of_use, false, false));
        arrayList.add(new SettingOption(6, R.string.privacy_policy, R.drawable.privacy, false, false));
        settingsBinding.itemsList.setAdapter(adapter);
        getBinding().accountLayout.setVisibility(View.GONE);
        // When launched with openSubDetailsImmediateArg, the subscription is fetched at once and
        // DispatchingCallback mode 4 handles the reply; showLoading is passed false here.
        if (getIntent().getBooleanExtra("openSubDetailsImmediateArg", false)) {
            showLoading(false);
            ApiFactory.getDefaultApi(this).getSubscription().enqueue(new DispatchingCallback(this, 4));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, since onCreate has just loaded the card.
        if (!this.isFirstResume) {
            EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard));
        }
        this.isFirstResume = false;
    }

    /**
     * Never returns null: called before onCreate assigns binding, it throws through
     * throwUninitialized.
     */
    public final SettingsBinding getBinding() {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            return settingsBinding;
        }
        Intrinsics.throwUninitialized("bi");
        throw null;
    }

    /**
     * Dispatches on the option id. 2 opens social connections, 3 opens edit account, 7 resets
     * reader settings, 10 flips vibrate, 11 opens the device-limit screen, -1 flips e-ink, 0
     * switches notifications and 1 shows the default fragment. 4 opens bug reporting and 5 and 6
     * open web pages; any other id does nothing. checked is read only for id 0.
     */
    public final void onSettingOptionClicked(SettingOption settingOption, boolean checked) {
        Call<String> apiCall;
        int optionId = settingOption.getId();
        if (optionId == 2) {
            UserSessionManager userSessionManager = UserSessionManager.instance;
            ArrayList arrayList = OnboardingBlocks.blocks;
            // If f_2.w with code 12 returns true, the method returns and no screen opens. Ids 1
            // and 3 use the same gate with codes 10 and 11.
            if (f_2.w(12, false, this, null, null)) {
                return;
            }
            startActivity(new Intent(this, EditSocialConnectivityActivity.class));
        } else if (optionId != 3) {
            if (optionId != 7) {
                // newValue starts true, and both stored-preference toggles save the opposite of
                // the current stored value. For example, a stored true makes newValue false. A tap
                // therefore always inverts the stored flag, whatever checked says.
                boolean newValue = true;
                if (optionId != 10) {
                    if (optionId != 11) {
                        switch (optionId) {
                            case -1:
                                AppPreferences appPreferences = AppPreferences.INSTANCE;
                                if (appPreferences.getBoolean("e_ink_support", true, (Context) this)) {
                                    newValue = false;
                                }
                                appPreferences.edit(this).putBoolean("e_ink_support", newValue).commit();
                                return;
                            case 0:
                                // The server call follows checked: true enables notifications,
                                // false disables them.
                                if (checked) {
                                    apiCall = ApiFactory.getDefaultApi(this).enableNotifications("");
                                    Intrinsics.checkExpressionValue(apiCall, "{\n            RestClient…tifications(\"\")\n        }");
                                } else {
                                    apiCall = ApiFactory.getDefaultApi(this).disableNotifications("");
                                    Intrinsics.checkExpressionValue(apiCall, "{\n            RestClient…tifications(\"\")\n        }");
                                }
                                // This makes newValue equal to !checked. For example, turning
                                // notifications off calls disablePush(true), and turning them on
                                // calls disablePush(false).
                                if (checked) {
                                    newValue = false;
                                }
                                OneSignal.disablePush(newValue);
                                // The request is queued asynchronously; NotificationToggleCallback
                                // is given checked to handle the reply.
                                apiCall.enqueue(new NotificationToggleCallback(checked));
                                return;
                            case 1:
                                UserSessionManager userSessionManager2 = UserSessionManager.instance;
                                ArrayList arrayList2 = OnboardingBlocks.blocks;
                                if (f_2.w(10, false, this, null, null)) {
                                    return;
                                }
                                AppNavigator.showDefaultFragment();
                                return;
                            default:
                                switch (optionId) {
                                    case 4:
                                        BugReporting.show(0);
                                        return;
                                    case 5:
                                        String string = getResources().getString(R.string.terms_of_use);
                                        Intrinsics.checkExpressionValue(string, "resources.getString(R.string.terms_of_use)");
                                        WebViewActivity.start(this, "https://www.readerapp.example/static/terms", string);
                                        return;
                                    case 6:
                                        String string2 = getResources().getString(R.string.privacy_policy);
                                        Intrinsics.checkExpressionValue(string2, "resources.getString(R.string.privacy_policy)");
                                        WebViewActivity.start(this, "https://www.readerapp.example/static/privacy", string2);
                                        return;
                                    default:
                                        return;
                                }
                        }
                    } else {
                        AppNavigator.showDeviceLimit$default(0, true, 1);
                    }
                } else {
                    AppPreferences appPreferences2 = AppPreferences.INSTANCE;
                    if (appPreferences2.getBoolean("is_user_enabled_vibrate_report_issue", true, (Context) this)) {
                        newValue = false;
                    }
                    appPreferences2.edit(this).putBoolean("is_user_enabled_vibrate_report_issue", newValue).commit();
                }
            } else {
                UserSessionManager userSessionManager3 = UserSessionManager.instance;
                // The reset runs only when f_2.k() returns true. Otherwise the branch at the end
                // reports an exception that blames a null user and shows a generic error.
                if (f_2.k()) {
                    // Drop the local reader settings and ask the server to clear the saved ones
                    StartupHelper.readerSettings = null;
                    AppInitializer initializer = MainApplication.deviceIdProvider;
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    // loadUser must return a user here, or checkNotNull throws. The user id
                    // selects the per-user database whose reader-settings rows are all deleted.
                    AppUser loadUser = UserSessionManager.instance.loadUser();
                    Intrinsics.checkNotNull(loadUser);
                    String userId = String.valueOf(loadUser.getId());
                    // Both in-memory copies are cleared before the database:
                    // StartupHelper.readerSettings is set to null and ReaderResource.settings to
                    // fresh defaults.
                    ReaderResource.settings = new ReaderSettingsParams();
                    WideReaderDatabaseHolder holder = WideReaderDatabase.firstMigration;
                    WideDatabases.openDatabase(context, userId).getReaderSettingsDao().deleteAll();
                    Context context1 = MainApplication.appContext;
                    Intrinsics.checkNotNull(context1);
                    // Shows a fixed confirmation text once the local reset is done, before the
                    // server request is queued.
                    ApiErrorHandler.showMessage(context1, "تم إعادة ضبط القارئ على الوضع التلقائي", 1);
                    Context context2 = MainApplication.appContext;
                    Intrinsics.checkNotNull(context2);
                    // The device id, converted to a long and then to text, forms the preference
                    // key. For example, device id 42 gives the key readerpref_42, sent with an
                    // empty value.
                    String deviceId = String.valueOf(AppInitializer.deviceIdToLong(context2));
                    Intrinsics.checkParameter(deviceId, "deviceId");
                    MemberPreference memberPreference = new MemberPreference("readerpref_" + deviceId, "");
                    java.util.Map emptyMap = MapsKt.emptyMap();
                    PersistentNetworkDispatcher persistentNetworkDispatcher = PersistentNetworkDispatcher.INSTANCE;
                    // The request goes through PersistentNetworkDispatcher with an empty map and
                    // EmptySuccessCallback, so this method does nothing with the reply and does
                    // not wait for it.
                    PersistentNetworkDispatcher.sendRequest(new OfflineRequestDispatchModel("api/MemberPreference", 1, memberPreference, emptyMap), EmptySuccessCallback.INSTANCE);
                    return;
                }
                // Reached only when f_2.k() returns false; no local or remote settings are
                // changed.
                ErrorReporter.reportException(new Exception("User is null when resetting user reader settings"));
                ApiErrorHandler.showErrorMessage((Context) this, R.string.something_wrong_occured);
            }
        } else {
            UserSessionManager userSessionManager4 = UserSessionManager.instance;
            ArrayList arrayList3 = OnboardingBlocks.blocks;
            if (f_2.w(11, false, this, null, null)) {
                return;
            }
            startActivity(new Intent(this, EditAccountActivity.class));
        }
    }

    @Override
    public final void onBackRequested() {
        finish();
    }
}
