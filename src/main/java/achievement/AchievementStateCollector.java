/*
 * Updates the achievements screen for one state event per run. Each call to invoke makes a fresh
 * collector that holds the event in state, then runs invokeSuspend right away. invokeSuspend has
 * no suspension point and returns Unit. Both loaded event kinds go to
 * ReadingAchievementsFragment.renderData. The loading and empty singletons are matched by equality
 * and drive the fragment's views and empty-state texts directly. Every branch reads the fragment's
 * binding, so no event may arrive before setupViews has stored it.
 */
package achievement;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ProfileBinding;
import app.util2.AppHelpers;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.g_2;

import binding.BindingUtils;

import melralix.OnNewMelraLixDetailsLoaded;
import melralix.OnMelraLixDetailsLoaded;
import melralix.MelraLixEvent;
import melralix.MelraLixState;

import kotlin.Unit;

import stdlib.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Handles one MelraLixEvent per run for a ReadingAchievementsFragment. It switches the list,
 * the empty message and the loading animation, and fills the empty-state texts.
 */
public final class AchievementStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Owning fragment. Its binding, adapter and view model are read on every run, so getBinding
     * must already return a value.
     */
    public final ReadingAchievementsFragment fragment;
    /**
     * The event for this run. Only create writes it, and invokeSuspend casts it to MelraLixEvent.
     */
    public Object state;

    /**
     * Arity 2 matches Function2: the event plus the completion continuation.
     */
    public AchievementStateCollector(ReadingAchievementsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AchievementStateCollector collector = new AchievementStateCollector(fragment, completion);
        collector.state = value;
        return collector;
    }

    @Override
    public final Object invoke(Object event, Object completion) {
        AchievementStateCollector collector = (AchievementStateCollector) create((MelraLixEvent) event, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);

        MelraLixEvent state = (MelraLixEvent) this.state;

        // Both loaded kinds carry a model and take the same renderData path, so a first page and a
        // later page render the same way.
        if (state instanceof OnMelraLixDetailsLoaded) {
            ReadingAchievementsFragment.renderData(fragment, ((OnMelraLixDetailsLoaded) state).model);
        } else if (state instanceof OnNewMelraLixDetailsLoaded) {
            ReadingAchievementsFragment.renderData(fragment, ((OnNewMelraLixDetailsLoaded) state).model);
        } else if (Intrinsics.areEqual(state, MelraLixState.loadingState)) {
            int defaultIndex = ReadingAchievementsFragment.DEFAULT_INDEX;

            // Only show the loading bar while nothing has been rendered yet
            if (fragment.getAdapter().getItemCount() == 0) {
                // When items are already shown, this branch does nothing, so a reload keeps the
                // old list on screen until renderData replaces it.
                ProfileBinding profileBinding = fragment.getBinding();
                RecyclerView recyclerView = profileBinding.secondaryRv;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "bi.readingAchievementsRV");
                g_2.Y(recyclerView);

                profileBinding = fragment.getBinding();
                TextView subtitleText = profileBinding.subtitleText;
                Intrinsics.checkNotNullExpressionValue(subtitleText, "bi.noItemsText");
                g_2.Y(subtitleText);

                profileBinding = fragment.getBinding();
                LottieAnimationView loadingBar = profileBinding.loadingAnimation;
                Intrinsics.checkNotNullExpressionValue(loadingBar, "bi.loadingBar");
                g_2.N0(loadingBar);
            }
        } else if (Intrinsics.areEqual(state, MelraLixState.emptyState)) {
            int defaultIndex = ReadingAchievementsFragment.DEFAULT_INDEX;
            // Empty state: the list and the loading animation go to g_2.Y, the reverse of what
            // renderData does with them, and the footer count becomes the zero string.
            ProfileBinding profileBinding = fragment.getBinding();
            RecyclerView recyclerView = profileBinding.secondaryRv;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "readingAchievementsRV");
            g_2.Y(recyclerView);

            profileBinding = fragment.getBinding();
            LottieAnimationView loadingBar = profileBinding.loadingAnimation;
            Intrinsics.checkNotNullExpressionValue(loadingBar, "loadingBar");
            g_2.Y(loadingBar);

            profileBinding = fragment.getBinding();
            String zeroText = fragment.getString(R.string.zero);
            profileBinding.footerText.setText(zeroText);

            // Branches on the declaration position of AchievementType, not its code: 0 is BOOKS, 1
            // AUTHORS, 2 CATEGORIES, so reordering the constants changes which message appears.
            // isElectronic true picks the read wording, false the listened wording.
            switch (fragment.getViewModel().getAchievementType().ordinal()) {
                case 0 -> {
                    TextView booksText = profileBinding.subtitleText;
                    String booksMessage = fragment.getViewModel().isElectronic ? BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.no_read_books, "MainApplication.getAppCo\u2026etString(stringId, *args)") : BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.no_listened_books, "MainApplication.getAppCo\u2026etString(stringId, *args)");
                    booksText.setText(booksMessage);
                }
                case 1 -> {
                    TextView authorsText = profileBinding.subtitleText;
                    String authorsMessage = fragment.getViewModel().isElectronic ? BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.no_read_authors, "MainApplication.getAppCo\u2026etString(stringId, *args)") : BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.no_listened_authors, "MainApplication.getAppCo\u2026etString(stringId, *args)");
                    authorsText.setText(authorsMessage);
                }
                case 2 -> {
                    TextView categoriesText = profileBinding.subtitleText;
                    String categoriesMessage = fragment.getViewModel().isElectronic ? BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.no_read_categories, "MainApplication.getAppCo\u2026etString(stringId, *args)") : BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.no_listened_categories, "MainApplication.getAppCo\u2026etString(stringId, *args)");
                    categoriesText.setText(categoriesMessage);
                }
            }

            // The empty text goes to g_2.N0 only after its message is set. The loading branch
            // sends this same view to g_2.Y.
            TextView noItemsText = profileBinding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(noItemsText, "noItemsText");
            g_2.N0(noItemsText);
        }

        // Always Unit, never the suspended marker, since nothing here awaits.
        return Unit.INSTANCE;
    }
}
