/*
 * Opens a share page for a social challenge inside an embedded web view. onCreate copies the
 * challenge from the fragment arguments into the view model, and setupViews must run after that
 * because it reads the challenge back with a null check. setupViews configures the web view,
 * builds a share URL for the challenge's platform and loads it. The binding field is valid from
 * setupViews until onDestroyView clears it.
 */
package app.factory;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import app.basefragment.BaseFragment;

import app.callbacks3.FragmentTransactions;

import app.book.navigation.FontHelper;

import app.contest.ViewModelInitializer;

import app.databinding2.WebContentBinding;
import app.databinding2.WebViewBinding;

import app.contest.challenges.SocialChallenge;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;


import java.net.URLEncoder;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import text.StringUtils;

import app.web.SocialWebViewClient;


import kotlin.Lazy;

import stdlib.Intrinsics;

public final class SocialChallengeWebFragment extends BaseFragment {
    /**
     * The view model is created on the first getViewModel call, so onCreate and setupViews reach
     * the same instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, 2));
    public boolean isSettingsLoaded;
    public boolean isPageLoaded;
    public WebContentBinding binding;
    public static final int DEFAULT_TAB = 0;

    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final int getMenuRes() {
        return 0;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_social_challenge_web;
    }

    @Override
    public final void setupViews() {
        WebContentBinding webContentBinding = (WebContentBinding) requireBinding();
        this.binding = webContentBinding;

        WebViewBinding webViewBinding = (WebViewBinding) webContentBinding;

        // Bind this fragment to the layout and schedule a rebind
        webViewBinding.fragment = this;
        // Generated binding classes guard dirtyFlags with the binding's own lock, so the flag is
        // set inside the same monitor. Bit 1 marks the fragment variable as changed for the
        // following rebind.
        synchronized (webViewBinding) {
            webViewBinding.dirtyFlags |= 1L;
        }
        webViewBinding.notifyChange();
        webViewBinding.requestRebind();
        FontHelper.applyToViewGroup((ViewGroup) this.binding.root);

        // The share pages load with JavaScript, DOM storage, saved form data and third-party
        // cookies enabled, and SocialWebViewClient handles the navigation.
        WebSettings settings = this.binding.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "bi.webView.settings");
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        this.binding.webView.setThirdPartyCookiesEnabled(true);
        this.binding.webView.setWebViewClient(new SocialWebViewClient(this, 2));
        AdvancedWebView advancedWebView = this.binding.webView;

        SocialChallenge challenge = getViewModel().challenge;
        Intrinsics.checkNotNull(challenge);
        // Platform value 0 builds the Facebook share-dialog URL in the else branch and 1 builds
        // the tweet-intent URL. Any other value throws NoWhenBranchMatchedException.
        int platform = FragmentTransactions.ordinal(challenge.platform);
        String hashtag = challenge.hashtag;
        String sharingUrl = challenge.sharingUrl;
        String facebookShareUrl = "";

        if (platform != 0) {
            if (platform != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // On this path hashtag must be non-null, and its '#' is stripped rather than encoded,
            // so "#read" becomes "read". The sharing URL is percent-encoded before it goes into
            // the url parameter.
            String encodedUrl = URLEncoder.encode(sharingUrl);
            Intrinsics.checkNotNull(hashtag);
            String replaceString = hashtag.replace("#", "");
            String quote = challenge.quote;
            facebookShareUrl = BookResponseUtils.concatThree(new StringBuilder("https://twitter.com/intent/tweet?url=").append(encodedUrl).append("&text="),quote, "&hashtags=",replaceString);
        } else {
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            String string = context.getString(R.string.facebook_app_id);

            // A missing hashtag becomes an empty parameter. A present one is encoded with its '#'
            // kept, so "#read" is sent as "%23read".
            if (hashtag == null) {
                hashtag = "";
            } else {
                hashtag = URLEncoder.encode(hashtag);
            }
            String encodedSharingUrl = URLEncoder.encode(sharingUrl);
            // The app id comes from resources through the application context. The redirect URL is
            // appended as it is, after the encoded share link.
            facebookShareUrl = new StringBuilder("https://www.facebook.com/dialog/share?app_id=").append(string).append("&display=popup&hashtag=").append(hashtag).append("&href=").append(encodedSharingUrl).append("&redirect_uri=").append(challenge.redirectSuccessUrl).toString();
        }
        // facebookShareUrl holds whichever URL the branch built, including the tweet-intent one.
        advancedWebView.loadUrl(facebookShareUrl);
        this.binding.title.setText("شارك المنافسة");
    }
    public final SocialChallengeViewModel getViewModel() {
        return (SocialChallengeViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SocialChallengeViewModel viewModel = getViewModel();
        // requireArguments throws when the fragment has no arguments. A missing
        // "socialChallengeArg" key leaves challenge null, and setupViews then fails its null
        // check.
        viewModel.challenge = (SocialChallenge) requireArguments().getParcelable("socialChallengeArg");

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no views after they are destroyed. setupViews
        // assigns it again when the view is recreated.
        this.binding = null;
    }
}
