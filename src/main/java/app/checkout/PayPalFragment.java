/*
 * Shows a web checkout page in a fragment. onCreate copies the url and title arguments into
 * fields. setupViews then binds the layout, enables JavaScript, DOM storage, form saving and
 * third-party cookies, installs a PayPalWebClient and loads the url, so onCreate must run first.
 * onResume registers the fragment on the default EventBus, and onDestroyView unregisters it. When
 * closeOnDestroy is set, onDestroyView also either layers a SemiTransInfoFragment over the content
 * or opens the library, depending on hasPendingDismiss.
 */
package app.checkout;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;

import org.greenrobot.eventbus.EventBus;

import app.account.UserSessionManager;
import app.basefragment.BaseFragment;
import app.book.navigation.AppNavigator;
import app.book.navigation.FontHelper;
import app.databinding2.FragmentPaypalBinding;
import app.databinding2.FragmentPaypalBindingImpl;
import app.errors.ErrorReporter;
import app.util4.AppUtils;
import app.webview.PayPalWebClient;
import cancellation.SemiTransInfoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PayPalFragment extends BaseFragment {
    /**
     * Returned by getViewType.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in setupViews; until then getBinding throws instead of returning null.
     */
    public FragmentPaypalBinding binding;
    public String url;
    /**
     * Read only in onDestroyView; while false, destroying the view does nothing beyond
     * unregistering from EventBus.
     */
    public boolean closeOnDestroy;
    /** Set once the web checkout reached its success page, so that page closes the fragment only once. */
    public boolean successHandled;
    /**
     * Set in onCreate from f_2.m(); in onDestroyView true means the overlay fragment is added,
     * false means the library is shown.
     */
    public boolean hasPendingDismiss;
    public boolean isUpgradeOrDowngrade;
    public String title;

    /**
     * Returns false, so this fragment never claims a back press.
     */
    public final boolean handleBack() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_paypal;
    }

    @Override
    public final void setupViews() {
        // Stored before anything else because every getBinding call below reads this field.
        this.binding = (FragmentPaypalBinding) requireBinding();
        FragmentPaypalBindingImpl localBinding = (FragmentPaypalBindingImpl) getBinding();
        localBinding.fragment = this;
        // The binding is given this fragment, its first dirty bit is raised under the binding's
        // own lock, and then notifyChange and requestRebind make the layout expressions
        // re-evaluate with the fragment set.
        synchronized (localBinding) {
            localBinding.dirtyFlags |= 1L;
        }
        localBinding.notifyChange();
        localBinding.requestRebind();
        // Applies the app font to every view under the root.
        FontHelper.applyToViewGroup((ViewGroup) getBinding().root);
        WebSettings webSettings = getBinding().webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "bi.webView.settings");
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        getBinding().webView.setThirdPartyCookiesEnabled(true);
        // The client is handed this fragment, so page events can act on it.
        getBinding().webView.setWebViewClient(new PayPalWebClient(this, 3));
        AdvancedWebView advancedWebView = getBinding().webView;
        String str = this.url;
        // url is null only when onCreate has not run; that case throws an
        // UninitializedPropertyAccessException naming url, and the same holds for title. An empty
        // url from a missing argument is still loaded.
        if (str != null) {
            advancedWebView.loadUrl(str);
            TextView textView = getBinding().titleText;
            String str2 = this.title;
            if (str2 != null) {
                textView.setText(str2);
                // Zero for all four sides removes any drawables beside the title.
                getBinding().titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    /**
     * Throws an UninitializedPropertyAccessException naming "bi" when called before setupViews.
     */
    public final FragmentPaypalBinding getBinding() {
        FragmentPaypalBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            return webViewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "" defaults mean url and title are never null after onCreate, even when the
        // arguments lack these keys.
        String string = requireArguments().getString("urlArg", "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(urlArg, \"\")");
        this.url = string;
        String string2 = requireArguments().getString("titleArg", "");
        Intrinsics.checkNotNullExpressionValue(string2, "requireArguments().getString(titleArg, \"\")");
        this.title = string2;
        requireArguments().getBoolean("isUpgradeOrDowngradeArg", false);
        requireArguments().getBoolean("isFreeTrialArg", false);
        String string3 = requireArguments().getString("productIdArg", "");
        Intrinsics.checkNotNullExpressionValue(string3, "requireArguments().getString(productIdArg,\"\")");
        UserSessionManager instance = UserSessionManager.instance;
        // Decides later which branch onDestroyView takes.
        this.hasPendingDismiss = com.google.gson.internal.f_2.m();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            // The whole block sits in a try, so a failure in unregistering or in navigation is
            // passed to ErrorReporter instead of escaping onDestroyView.
            EventBus.getDefault().unregister(this);
            if (this.closeOnDestroy) {
                boolean pendingDismiss = this.hasPendingDismiss;
                if (pendingDismiss) {
                    // When this yields null, no transaction is built and nothing is shown.
                    FragmentActivity activity = AppUtils.asFragmentActivity(null);
                    a_2 transaction;
                    if (activity == null) {
                        transaction = null;
                    } else {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        transaction = new a_2(supportFragmentManager);
                        // Animations are skipped when the activity asks for it; the overlay always
                        // goes on the back stack.
                        if (!AppUtils.shouldSkipAnimations(activity)) {
                            transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        transaction.addToBackStack(null);
                    }
                    if (transaction != null) {
                        int defaultValue = SemiTransInfoFragment.DEFAULT_VALUE;
                        // Operation 1 adds the fragment on top of the content view.
                        transaction.doAddOp(android.R.id.content,
                                cancellation.SemiTransInfoFragment.newInstance(false, false, true, false, false), null, 1);
                        transaction.commitInternal(true);
                    }
                } else {
                    // In this branch pendingDismiss is always false, so false is passed.
                    AppNavigator.showLibraryFragment(pendingDismiss);
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            // Resume can run more than once for one view, and EventBus throws when a subscriber
            // registers twice; the empty catch absorbs that and any other register failure.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    public final String getScreenName() {
        // No screen name is reported for this fragment.
        return null;
    }

    public final int getViewType() {
        return DEFAULT_VALUE;
    }
}
