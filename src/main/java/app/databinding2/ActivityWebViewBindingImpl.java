/*
 * Binds the web view screen's layout: it maps the views into an array, attaches four click
 * listeners to the image buttons through the dirty-flag cycle, and turns each click id into back,
 * forward, reload or opening the page outside the app. The constructor calls invalidateAll, which
 * sets bit 2 and requests a rebind; executeBindings then takes and clears the flags under the lock
 * and attaches the listeners. Clicks act on the inherited webViewActivity field and do nothing
 * while it is null.
 */
package app.databinding2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.bellador.app.R;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;

public final class ActivityWebViewBindingImpl extends ActivityWebViewBinding
        implements ClickHandler {

    /**
     * Maps the header, progress bar, web view and button container ids to slots 5 to 8; slots 0 to
     * 4, the root and the four image buttons, are not listed here.
     */
    public static final SparseIntArray VIEW_IDS;

    public final SwitchingClickListener backListener;

    public final SwitchingClickListener forwardListener;

    public final SwitchingClickListener openInBrowserListener;

    public final SwitchingClickListener reloadListener;

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 2; executeBindings resets it
     * to 0, and hasPendingBindings reports any non-zero value.
     */
    public long dirtyFlags = -1;

    static
    {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header, 5);
        VIEW_IDS.put(R.id.progress, 6);
        VIEW_IDS.put(R.id.web_view, 7);
        VIEW_IDS.put(R.id.buttons_container, 8);
    }

    public ActivityWebViewBindingImpl(View root) {
        // Nine slots, as the highest index used is 8; the private constructor casts each slot by
        // index, so a view of another type at that index throws ClassCastException.
        this(root, mapBindings(root, 9, null, VIEW_IDS));
    }

    private ActivityWebViewBindingImpl(View root, Object[] bindings) {
        super(null, root, ((ImageView)bindings[1]), ((ImageView)bindings[4]), ((ConstraintLayout)bindings[0]), ((ImageView)bindings[2]), ((HeaderView)bindings[5]), ((ProgressBar)bindings[6]), ((ImageView)bindings[3]), ((AdvancedWebView)bindings[7]));
        ImageView backImage = (ImageView)bindings[1];
        LinearLayout buttonsContainer = (LinearLayout)bindings[8];
        ImageView openInBrowserImage = (ImageView)bindings[4];
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        ImageView forwardImage = (ImageView)bindings[2];
        HeaderView header = (HeaderView)bindings[5];
        ProgressBar progress = (ProgressBar)bindings[6];
        ImageView reloadImage = (ImageView)bindings[3];
        AdvancedWebView webView = (AdvancedWebView)bindings[7];
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.setRootTag(root);
        // The ids 1 to 4 are the values onClick branches on: 1 goes back, 2 forward, 3 reloads and
        // 4 opens the browser; executeBindings puts back, open, forward and reload on firstImage,
        // secondImage, thirdImage and fourthImage in that order.
        reloadListener = new SwitchingClickListener(this, 3, 0);
        openInBrowserListener = new SwitchingClickListener(this, 4, 0);
        backListener = new SwitchingClickListener(this, 1, 0);
        forwardListener = new SwitchingClickListener(this, 2, 0);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        // Reading and resetting in one locked step means an invalidateAll from another thread is
        // either seen in this pass or left set for the next one.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: after construction flags is 2 and 2 & 2 is 2, so the listeners are set; a later
        // pass with no new invalidateAll reads 0 and sets nothing.
        boolean listenersChanged = (flags & 2L) != 0L;
        if (listenersChanged)
        {
            this.firstImage.setOnClickListener(backListener);
            this.secondImage.setOnClickListener(openInBrowserListener);
            this.thirdImage.setOnClickListener(forwardListener);
            this.fourthImage.setOnClickListener(reloadListener);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            long flags = dirtyFlags;
            return flags != 0;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n)
    {
        // Read once into a local, then null-checked separately in each branch.
        WebViewActivity webViewActivity = this.webViewActivity;

        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) return;

                    /**
                     * open url in browser
                     */
                    if (webViewActivity != null) {

                        // A null url fails through Intrinsics before any intent is built.
                        String mUrl = webViewActivity.url;
                        if (mUrl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mUrl");
                            throw null;
                        }
                        Uri uri = Uri.parse(mUrl);

                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // Tries a fixed series of browser packages with one ACTION_VIEW intent
                            // carrying NEW_TASK; each setPackage replaces the previous target, and
                            // an ActivityNotFoundException moves on to the next package.
                            intent.setPackage("com.android.chrome");
                            try {
                                webViewActivity.startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {

                                intent.setPackage("com.amazon.cloud9");
                                try {

                                    webViewActivity.startActivity(intent);
                                } catch (ActivityNotFoundException ignored2) {

                                    intent.setPackage("org.mozilla.firefox");
                                    try {

                                        webViewActivity.startActivity(intent);
                                    } catch (ActivityNotFoundException ignored3) {

                                        // From this step on the catches take any Exception, not
                                        // just ActivityNotFoundException, before falling through
                                        // to the next attempt.
                                        try {

                                            intent.setPackage("com.opera.browser");
                                            webViewActivity.startActivity(intent);

                                        } catch (Exception e2) {

                                            try {
                                                intent.setPackage("com.huawei.browser");
                                                webViewActivity.startActivity(intent);

                                            } catch (Exception e3) {


                                                // After every listed package fails, the url is read
                                                // and checked again and a fresh intent with no
                                                // package and no NEW_TASK flag is started, so the
                                                // system picks the handler; an exception from this
                                                // call propagates out of onClick.
                                                mUrl = webViewActivity.url;
                                                if (mUrl == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mUrl");
                                                    throw null;
                                                }
                                                uri = Uri.parse(mUrl);
                                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                                webViewActivity.startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            }
                    }
                    return;
                }

                /**
                 * refresh the page
                 */
                if(webViewActivity != null)
                    webViewActivity.getBinding().webView.reload();
                return;
            }
            /**
             * go forward
             */
            if(webViewActivity != null && webViewActivity.getBinding().webView.canGoForward())
            webViewActivity.getBinding().webView.goForward();

            return;
        }

        /**
         * go back
         */
        if(webViewActivity != null && webViewActivity.getBinding().webView.canGoBack())
        webViewActivity.getBinding().webView.goBack();
    }
}
