/*
 * Base for activities that force an Arabic locale with a left-to-right layout onto the context
 * they attach. Each subclass chooses, through wrapContextEnabled, whether that context is also
 * wrapped by ViewPump. Subclasses share a single tracked loading view and bind a mini player view
 * to the lazily obtained MiniPlayerManager. Every activity result goes to Stripe's setup handler
 * and then, if unclaimed, to its payment handler. On e-ink devices the status bar is painted
 * black, and screen transitions are forced to none.
 */
package app.base;

import activity.BaseActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.audiobook3.MiniPlayerManager;
import app.audiobook3.ViewLifecycleCoroutine;
import app.genericpage.BookDetailsFragmentFactory;
import app.util4.AppUtils;

import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.reader.ui.view.loading.LoadingView;
import com.stripe.android.Stripe;

import java.util.Locale;

import payment.StripeResultCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;

import xw.f_2;

public abstract class RtlBaseActivity extends BaseActivity {

    public AlertDialog dialog;
    public static final int defaultFlag;
    public LoadingView loadingView;
    /**
     * Resolved on the first getValue call, so the manager is only obtained when the mini player is
     * first used.
     */
    private final Lazy miniPlayerViewModel = sl.a_2.P(SettingsViewModelFactoryProvider.INSTANCE);

    static {
        defaultFlag = 0;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // Only API 25 and lower get the Arabic locale here, since newer versions get it from
        // withArabicLocale in attachBaseContext. A null configuration passes through untouched.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && configuration != null) {
            configuration.setLocale(new Locale("ar"));
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        BookDetailsFragmentFactory.init(null);
        // Both paths apply the Arabic locale. Subclasses only choose whether the result is also
        // wrapped by ViewPump.
        if (wrapContextEnabled()) {
            Context context = withArabicLocale(newBase);
            super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
            return;
        }
        super.attachBaseContext(withArabicLocale(newBase));
    }

    public final MiniPlayerManager getMiniPlayerViewModel() {
        return (MiniPlayerManager) this.miniPlayerViewModel.getValue();
    }

    public final void hideLoading() {
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    public final void observeMiniPlayerStates(View miniPlayerView) {
        MiniPlayerManager miniPlayerViewModel = getMiniPlayerViewModel();
        // Releasing the old view first keeps the manager bound to at most one view when this
        // method is called again.
        miniPlayerViewModel.releaseView();
        miniPlayerViewModel.setMiniPlayerView(miniPlayerView);
        // The coroutine is tied to this activity's lifecycle scope, which is cancelled when the
        // activity is destroyed.
        f_2.h(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ViewLifecycleCoroutine(miniPlayerView, this, miniPlayerViewModel, null), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A Stripe client is built for each result. When the setup handler claims the request
        // code, the payment handler is never tried.
        Stripe market = new Stripe(this, getString(R.string.stripe_publishable_key));
        if (market.onSetupResult(requestCode, data, new StripeResultCallback(1))) {
            return;
        }
        market.onPaymentResult(requestCode, data, new StripeResultCallback(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.isEInkSupported(this)) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.reader_black));
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before dropping the reference keeps a showing loading view from outliving the
        // activity.
        hideLoading();
        this.loadingView = null;
        super.onDestroy();
    }

    // The delete key coming from device 0 acts as back navigation.
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Null events and events from any other device fall through to the default handling
        // untouched.
        if (event == null || event.getDeviceId() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this activity rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AppUtils.isEInkSupported(this)) {
            super.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainTabbedActivity is skipped here, while every other subclass asks the manager to show
        // the mini player on each resume.
        if (!(this instanceof MainTabbedActivity)) {
            getMiniPlayerViewModel().showMiniPlayer(null, this, false);
        }
    }

    // Screen transitions are always disabled.
    @Override
    public final void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }

    /**
     * At most one loading view is tracked: an existing one is dismissed before its replacement is
     * created, and the new one starts with empty progress text.
     */
    public final void showLoading(boolean value) {
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.dismiss();
        }
        LoadingView current = new LoadingView(this, value);
        this.loadingView = current;
        current.setDownloadProgress("");
    }

    public final void showToast(String message) {
        // Null or empty messages are ignored instead of showing a blank toast.
        if (message == null || message.length() == 0) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Read in attachBaseContext, which runs before onCreate, so implementations must not depend on
     * anything set up there.
     */
    public abstract boolean wrapContextEnabled();

    /**
     * True shows a loading view built with false, and false dismisses the current one. For
     * example, updateLoading(a, true) followed by updateLoading(a, false) leaves no loading view
     * on screen.
     */
    public static void updateLoading(RtlBaseActivity rtlBaseActivity, boolean z) {
        if (z) {
            rtlBaseActivity.showLoading(false);
        } else {
            rtlBaseActivity.hideLoading();
        }
    }

    // Applies the Arabic locale while keeping a left-to-right layout direction.
    public static Context withArabicLocale(Context context) {
        // From API 24, a new context is created from the configuration and returned. Below that,
        // the passed context's own resources are updated in place and that same context is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(new Locale("ar"));
            // An English layout locale gives a left-to-right direction even though text resources
            // resolve to Arabic.
            configuration.setLayoutDirection(new Locale("en"));
            context = context.createConfigurationContext(configuration);
        } else {
            Resources resources = context.getResources();
            Configuration configuration2 = new Configuration(resources.getConfiguration());
            configuration2.setLocale(new Locale("ar"));
            configuration2.setLayoutDirection(new Locale("en"));
            resources.updateConfiguration(configuration2, resources.getDisplayMetrics());
        }
        return context;
    }
}
