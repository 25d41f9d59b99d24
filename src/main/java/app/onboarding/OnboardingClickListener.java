/*
 * Handles clicks on three controls of the onboarding auth fragment, with index choosing the
 * action: 0 opens login with no email filled in, 1 opens signup, and any other index logs an
 * onboarding_skipped event for the page on screen and then opens signup the same way. Signup
 * navigation runs only when the current back stack destination defines the signup action, and its
 * animations are dropped when AppUtils.isSlowRefreshDisplay reports a slow display. Page data
 * comes from the fragment's pageAdapter, whose items and currentIndex are read but never changed.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.model2.OnboardingModel;
import app.tasks.CharClass;
import app.util4.AppUtils;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.auth.presentation.onboarding.OnboardingAuthFragment;
import com.bumptech.glide.e_2;

import java.util.HashMap;
import java.util.List;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import pt.EventLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int index;
    public final OnboardingAuthFragment fragment;

    public OnboardingClickListener(OnboardingAuthFragment onboardingAuthFragment, int i) {
        this.index = i;
        this.fragment = onboardingAuthFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavOptions navOptions;
        int index = this.index;
        OnboardingAuthFragment onboardingAuthFragment = this.fragment;
        switch (index) {
            case 0:
                int loginFlags = OnboardingAuthFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(onboardingAuthFragment, "this$0");
                // A null email builds a login action whose bundle holds a null "email" string, so
                // login opens without a prefilled address.
                CharClass.v0(e_2.D(onboardingAuthFragment), new LoginNavAction(null));
                return;
            case 1:
                int signupFlags = OnboardingAuthFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(onboardingAuthFragment, "this$0");
                NavController navController = e_2.D(onboardingAuthFragment);
                Bundle bundle = new Bundle();
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                // When the current destination lacks the signup action, for example after a quick
                // second tap has already navigated away, the click does nothing; navigate with an
                // action id the destination does not define would throw.
                if (entry != null && entry.getDestination().getAction(R.id.action_onboardingAuthFragment_to_signupFragment) != null) {
                    Context context = onboardingAuthFragment.requireContext();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Animations are set only for displays that are not slow; null options make
                    // navigate use no custom transitions.
                    if (!AppUtils.isSlowRefreshDisplay(context)) {
                        // The same anim_in and anim_out resources serve both the forward and the
                        // back transitions.
                        navOptions = new NavOptions(false, false, -1, false, false, R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    } else {
                        navOptions = null;
                    }
                    navController.navigate(R.id.action_onboardingAuthFragment_to_signupFragment, bundle, navOptions);
                    return;
                }
                return;
            default:
                int skipFlags = OnboardingAuthFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(onboardingAuthFragment, "this$0");
                // A null pageAdapter skips only the analytics event; navigation to signup still
                // follows.
                OnboardingAdapter onboardingAdapter = onboardingAuthFragment.pageAdapter;
                if (onboardingAdapter != null) {
                    int currentIndex = onboardingAdapter.currentIndex;
                    List<OnboardingModel> list = onboardingAdapter.items;
                    // getOrNull yields null for an out-of-range index, for example 5 with three
                    // items, and then the first item's page name is used instead; first throws if
                    // items is empty.
                    OnboardingModel onboardingModel = CollectionsKt.getOrNull(list, currentIndex);
                    String str = onboardingModel != null ? onboardingModel.analyticalPageName : null;
                    if (str == null) {
                        str = CollectionsKt.first(list).analyticalPageName;
                    }
                    // The event is sent only when one of the two lookups produced a page name.
                    if (str != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("current_step_name", str);
                        EventLogger.t("onboarding_skipped", hashMap, null, 1020);
                    }
                }
                // Skipping ends on the signup screen with the same destination guard and animation
                // choice as index 1.
                NavController navController2 = e_2.D(onboardingAuthFragment);
                Bundle bundle2 = new Bundle();
                NavBackStackEntry entry2 = navController2.getCurrentBackStackEntry();
                if (entry2 != null && entry2.getDestination().getAction(R.id.action_onboardingAuthFragment_to_signupFragment) != null) {
                    Context context2 = onboardingAuthFragment.requireContext();
                    Intrinsics.checkNotNullParameter(context2, "context");
                    if (!AppUtils.isSlowRefreshDisplay(context2)) {
                        navOptions = new NavOptions(false, false, -1, false, false, R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    } else {
                        navOptions = null;
                    }
                    navController2.navigate(R.id.action_onboardingAuthFragment_to_signupFragment, bundle2, navOptions);
                    return;
                }
                return;
        }
    }
}
