/*
 * Shows one web page inside the app. start or an incoming link supplies the URL and title,
 * onCreate checks them, and a WebViewFragment added to the container loads the page. The fragment
 * binds its views and shows a progress bar while pages load. It also sets a marked user agent,
 * forwards pause and resume to the web view, and passes file-chooser results back to it. Its web
 * view is torn down in onDestroyView before unbind clears the bound fields, which is why the later
 * lifecycle calls check for null.
 */
package com.bellador.app.ui.activities.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.ui.activities.setting.PrivacyPolicyActivity;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;
import com.instabug.all.R;

import text.StringUtils;
import unnamed.ErrorLogger;
import logging.AppLogger;
import com.bellador.app.ui.activities.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.deeplink.DeepLinkRouter;

public class WebViewActivity extends BaseActivity {
    public String url;
    public String title;

    public boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * The privacy address opens PrivacyPolicyActivity instead of loading here. url must not be
     * null, since equals is called on it.
     */
    public static void start(Context context, String url, String title) {
        if (url.equals("https://www.reader.example/static/privacy")) {
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));

            return;
        }

        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("EXTRA_TITLE", title);
        starter.putExtra("EXTRA_URL", url);
        context.startActivity(starter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558445);
        url = getIntent().getStringExtra("EXTRA_URL");
        title = getIntent().getExtras() != null ? getIntent().getExtras().getString("EXTRA_TITLE", "") : "";

        // No URL extra means the screen was opened from a link. The lower-case names extra_url and
        // extra_title are then read as query parameters of the intent data.
        if(url == null){
            url = getIntent().getData().getQueryParameter("EXTRA_URL".toLowerCase());
            title = getIntent().getData().getQueryParameter("EXTRA_TITLE".toLowerCase());
            // A page named by an incoming link opens only when it is one of the app's own.
            if (url != null && !isOwnPage(Uri.parse(url))) {
                url = null;
            }
        }

        // There is nothing to show here, whether the URL was missing, empty or refused by
        // isOwnPage, so the screen closes without adding a fragment.
        if (url == null || url.equals("")) {
            finish();
            return;
        }

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setTitle(title);
        }


        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            WebViewFragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_URL", url);
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }

    /** https on the hosts of the pages this screen shows (terms, privacy) or on the app's link host. */
    private static boolean isOwnPage(Uri page) {
        // A null host becomes empty, so it matches nothing. Lowercasing with Locale.ROOT keeps the
        // comparison the same on every device locale, so an upper-case host still matches.
        String host = page.getHost() == null ? "" : page.getHost().toLowerCase(Locale.ROOT);
        // The scheme must be https, in any letter case, so an http link to an allowed host is
        // refused.
        return "https".equalsIgnoreCase(page.getScheme()) && (host.equals("www.reader.example")
                || host.equals("www.app.example") || DeepLinkRouter.isAppHost(page));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's home item closes this screen instead of navigating to a parent.
        if (id == R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public static class WebViewFragment extends Fragment implements AdvancedWebView.Callbacks {

        public String url;
        public Unbinder unbinder;
        @BindView(com.stripe.android.payments.R.id.web_view)
        public AdvancedWebView mWebView;
        @BindView(R.id.progressBar)
        public ProgressBar mProgressBar;

        public WebViewFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (getArguments() != null) {
                url = getArguments().getString("EXTRA_URL");
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(2131558561, container, false);
            this.unbinder = ButterKnife.bind(this, rootView);


            // A weak reference lets the web view reach the fragment without keeping it alive after
            // it is destroyed.
            mWebView.fragmentReference = new WeakReference<>(this);
            mWebView.callbacks = this;
            // onActivityResult compares incoming request codes against this value to recognise
            // file-chooser results.
            mWebView.filePickerRequestCode = 51426;


            return rootView;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The null checks cover callbacks that arrive after unbind has cleared the
                    // view fields.
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }

                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                    super.onPageStarted(view, url, facIcon);
                    AppLogger.instance.debug(StringUtils.concat("Asdasdasd  ", url), new Object[0]);
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The default result lets the web view load each link itself, rather than
                    // handing it to another app.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            // load your url
            mWebView.loadUrl(url);

            // configure it
            WebSettings settings = mWebView.getSettings();
            // Uses the platform's default user agent. If that call throws, the error is logged and
            // the JVM's http.agent property is used instead.
            String userAgentString = null;
            try {
                userAgentString = WebSettings.getDefaultUserAgent(getActivity());
            } catch (RuntimeException error) {
                ErrorLogger.logError(error);
                userAgentString = System.getProperty("http.agent");
            }
            // The " EmbeddedInApp" suffix lets loaded pages tell that they are running inside the
            // app.
            settings.setUserAgentString(userAgentString + " EmbeddedInApp");
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
        }


        @SuppressLint("NewApi")
        @Override
        public void onResume() {
            super.onResume();
            // mWebView is null once unbind has run, so resume and pause then skip the web view.
            if (mWebView != null) {
                mWebView.onResume();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onPause() {
            if (mWebView != null) {
                mWebView.onPause();
            }
            super.onPause();
        }

        @Override
        public void onDestroy() {
            // When onDestroyView has already run, unbind has nulled mWebView and this call does
            // nothing.
            destroyWebView();
            super.onDestroy();
        }

        /**
         * Removes the web view from its parent and drops its children before destroying it. Each
         * step's exception is logged and skipped, so a web view with no parent, where the
         * removeView call throws, is still destroyed.
         */
        private void destroyWebView() {
            if (mWebView != null) {
                // detach the web view from its parent before destroying it
                try {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                } catch (Exception error) {
                    ErrorLogger.logError(error);
                }
                try {
                    mWebView.removeAllViews();
                } catch (Exception error) {
                    ErrorLogger.logError(error);
                }
                mWebView.destroy();
            }
        }

        @Override
        public void onDestroyView() {
            // This must run before unbind, which sets mWebView to null and would make
            // destroyWebView skip the web view.
            destroyWebView();
            super.onDestroyView();
            unbinder.unbind();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            // hand the picked file(s) back to the web view's file chooser
            if (mWebView != null && requestCode == mWebView.filePickerRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        // The single-file callback is served first, and the multi-file callback is
                        // used only when it is absent. Each is nulled after delivery, so it
                        // receives one value.
                        if (mWebView.fileUploadCallback != null) {
                            mWebView.fileUploadCallback.onReceiveValue(intent.getData());
                            mWebView.fileUploadCallback = null;
                        } else if (mWebView.multiFileUploadCallback != null) {
                            Uri[] uris = null;
                            try {
                                // A single data string wins over clip data; with several picks,
                                // the clip items fill the array in order. If reading them throws,
                                // the error is logged and whatever array was built, possibly null,
                                // is still delivered.
                                if (intent.getDataString() != null) {
                                    uris = new Uri[]{Uri.parse(intent.getDataString())};
                                } else if (intent.getClipData() != null) {
                                    int itemCount = intent.getClipData().getItemCount();
                                    uris = new Uri[itemCount];
                                    for (int i = 0; i < itemCount; i++) {
                                        uris[i] = intent.getClipData().getItemAt(i).getUri();
                                    }
                                }
                            } catch (Exception error) {
                                ErrorLogger.logError(error);
                            }
                            mWebView.multiFileUploadCallback.onReceiveValue(uris);
                            mWebView.multiFileUploadCallback = null;
                        }
                    }
                } else {
                    // Any result other than OK, such as a cancel, answers the waiting callback
                    // with null so the chooser is released.
                    if (mWebView.fileUploadCallback != null) {
                        mWebView.fileUploadCallback.onReceiveValue(null);
                        mWebView.fileUploadCallback = null;
                    } else if (mWebView.multiFileUploadCallback != null) {
                        mWebView.multiFileUploadCallback.onReceiveValue(null);
                        mWebView.multiFileUploadCallback = null;
                    }
                }
            }
        }


    }
}
