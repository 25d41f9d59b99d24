/*
 * Builds and shows the subscription alert. It returns true only when the application context
 * yields a FragmentActivity and isLoggedIn is true; in every other case nothing is shown and false
 * is returned. The source goes under the same key that SubscribeFragment reads in onCreate.
 */
package app.playlist;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.basefragment.AlertRequest;
import app.parcel.ActionSource;
import app.persistence.ReaderUtils;
import app.util4.AppUtils;

import bundles.BundleUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.R;

import kotlin.Pair;

public final class SubscribePrompt {

    public static boolean show(boolean isLoggedIn, ActionSource source) {
        boolean shown = false;

        String question = "اشترك الآن و استمتع بتجربة الكتب الصوتية كاملة على نبراس";
        // The alert's text and labels are fixed strings, with R.drawable.lock as its image.
        AlertRequest request = new AlertRequest(
                question,
                "",
                "اشترك الآن",
                "رجوع",
                R.drawable.lock
        );

        Context context = MainApplication.appContext;
        if (context != null) {
            FragmentActivity activity = AppUtils.asFragmentActivity(context);
            if (activity != null) {
                if (isLoggedIn) {
                    SubscribeFragment fragment = new SubscribeFragment();
                    // The request travels under the fragment's own alertRequestKey, next to the
                    // action source.
                    Bundle combined = BundleUtils.bundleOf(
                            new Pair("subscribeOpenSourceArg", source),
                            new Pair(fragment.alertRequestKey, request)
                    );
                    fragment.setArguments(combined);
                    // Hosted in android.R.id.content, the activity's root content view.
                    ReaderUtils.replaceFragment(activity, android.R.id.content, fragment, null);
                    shown = true;
                }
            }
        }

        return shown;
    }
}
