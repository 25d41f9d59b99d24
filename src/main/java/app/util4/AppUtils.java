package app.util4;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.MainApplication;

import java.util.ArrayList;
import java.util.List;

import app.parcel.UtmParams;
import app.reader.settings2.ShareTarget;
import app.share.ShareRequestOptions;
import app.share.ShareType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's activity, display, share-link and campaign helpers, worked out from their callers.
 * "The current activity" is the one in front, which MainApplication.currentActivity holds.
 */
public final class AppUtils {
    private static final String TAG = "AppUtils";
    /** Where the campaign of the install or of the last campaign link is kept. */
    private static final String UTM_PREFS = "utm_params";
    /** Below this refresh rate a panel is taken for an e-ink one, which animations only smear. */
    private static final float SLOW_REFRESH_HZ = 30f;
    /** The most words a quote shared from the reader keeps; a longer one is cut, and the share screen says so. */
    public static long utmLifetime = 100;

    private AppUtils() {
    }

    /** The activity behind [context] (through its wrappers), or the current one when there is none. */
    public static Activity asActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return MainApplication.currentActivity;
    }

    /** The current activity. */
    public static Activity asActivity() {
        return MainApplication.currentActivity;
    }

    /** The current activity. */
    public static FragmentActivity asFragmentActivity() {
        return MainApplication.currentActivity;
    }

    /** [asActivity] when it is a FragmentActivity, else the current activity. */
    public static FragmentActivity asFragmentActivity(Context context) {
        Activity activity = asActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : MainApplication.currentActivity;
    }

    public static FragmentActivity getCurrentActivity(Context context) {
        return asFragmentActivity(context);
    }

    public static FragmentActivity getTopActivity(Context context) {
        return asFragmentActivity(context);
    }

    /** The activity itself while it is alive, else the current one. */
    public static FragmentActivity getUsableActivity(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        return MainApplication.currentActivity;
    }

    public static FragmentActivity findCurrentActivity() {
        return MainApplication.currentActivity;
    }

    /** Whether the screen refreshes so slowly (e-ink) that transitions are left out. */
    public static boolean isSlowRefreshDisplay(Context context) {
        Activity activity = asActivity(context);
        Display display = activity != null ? activity.getWindowManager().getDefaultDisplay() : null;
        return display != null && display.getRefreshRate() > 0f && display.getRefreshRate() < SLOW_REFRESH_HZ;
    }

    public static boolean isEInkSupported(Context context) {
        return isSlowRefreshDisplay(context);
    }

    public static boolean isAnimationDisabled(Context context) {
        return isSlowRefreshDisplay(context);
    }

    public static boolean areAnimationsDisabled(Context context) {
        return isSlowRefreshDisplay(context);
    }

    public static boolean shouldSkipAnimations(Context context) {
        return isSlowRefreshDisplay(context);
    }

    /** Shows only the title in the activity's action bar. */
    public static void setupTitleOnlyActionBar(Activity activity, ActionBar actionBar, CharSequence title) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
        actionBar.setTitle(title);
    }

    /** The text as one hashtag: '#' and its words joined by '_'. */
    public static StringBuilder toHashtag(String text, boolean keepCase) {
        String words = text == null ? "" : text.trim().replaceAll("\\s+", "_");
        return new StringBuilder("#").append(keepCase ? words : words.toLowerCase());
    }

    /** A share link that tells where it was shared from. */
    public static String buildUtmLink(String url, String campaign, String content) {
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("utm_source", "android_app")
                .appendQueryParameter("utm_medium", "share")
                .appendQueryParameter("utm_campaign", campaign);
        if (content != null && !content.isEmpty()) {
            builder.appendQueryParameter("utm_content", content);
        }
        return builder.build().toString();
    }

    public static String buildShareLink(String url, String campaign, String content) {
        return buildUtmLink(url, campaign, content);
    }

    /** The direct children of the group, in order. */
    public static List<View> createGroupHelper(ViewGroup group) {
        List<View> children = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
    }

    /** The campaign of a link or an install-referrer query (utm_source=...&utm_medium=...). */
    public static UtmParams parseUtmLink(String link) {
        String text = link == null ? "" : link;
        Uri uri = text.contains("://") ? Uri.parse(text) : Uri.parse("http://referrer/?" + text);
        return new UtmParams(param(uri, "utm_source"), param(uri, "utm_medium"), param(uri, "utm_term"),
                param(uri, "utm_content"), param(uri, "utm_campaign"));
    }

    public static void saveUtms(UtmParams utm) {
        prefs().edit()
                .putString("utm_source", utm.utmSource)
                .putString("utm_medium", utm.utmMedium)
                .putString("utm_term", utm.utmTerm)
                .putString("utm_content", utm.utmContent)
                .putString("utm_campaign", utm.utmCampaign)
                .apply();
    }

    /** The campaign saved last; empty values when there is none. */
    public static UtmParams getUtmParams() {
        SharedPreferences prefs = prefs();
        return new UtmParams(prefs.getString("utm_source", ""), prefs.getString("utm_medium", ""),
                prefs.getString("utm_term", ""), prefs.getString("utm_content", ""),
                prefs.getString("utm_campaign", ""));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    private static String param(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        return value == null ? "" : value;
    }

    private static SharedPreferences prefs() {
        return MainApplication.appContext.getSharedPreferences(UTM_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Shares a book or quote through the target of ShareTarget whose id is platformId: the link
     * (tagged with the target's key as utm source), after the quote's text for a quote. Copy puts
     * it on the clipboard; an app that is not installed, and "other", get the system chooser.
     * onDone runs once the share is handed on.
     */
    public static void shareToPlatform(int platformId, Activity activity, ShareRequestOptions request, Function0<Unit> onDone) {
        ShareTarget target = ShareTarget.other;
        for (ShareTarget candidate : ShareTarget.values()) {
            if (candidate.id == platformId) {
                target = candidate;
            }
        }
        String text = request.buildShareUrl(target.packageName);
        if (request.shareType == ShareType.quote && request.quote != null) {
            text = request.quote.text + "\n\n" + text;
        }
        if (target == ShareTarget.copy) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(request.shareBookDetails.bookName, text));
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            String appPackage = sharePackage(target);
            if (appPackage != null && send.setPackage(appPackage).resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(send);
            } else {
                activity.startActivity(Intent.createChooser(send.setPackage(null), null));
            }
        }
        onDone.invoke();
    }

    /** The app a share target opens, or null for the chooser. */
    private static String sharePackage(ShareTarget target) {
        switch (target) {
            case facebook:
                return "com.facebook.katana";
            case messanger:
                return "com.facebook.orca";
            case twitterFeed:
            case twitterChat:
                return "com.twitter.android";
            case whatsApp:
                return "com.whatsapp";
            default:
                return null;
        }
    }
}
