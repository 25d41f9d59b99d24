/*
 * Holds the achievements screen's settings and load state, and reaches the pager through a lazy
 * value. The fragment fills achievementType, isElectronic and progressPeriods in its onCreate.
 * loadAchievements resets the state flow to loading and launches SearchCoroutineKt.search with
 * this view model.
 */
package achievement;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.MelraLixPager;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import melralix.MelraLixState;


import kotlin.Lazy;
import kotlin.LazyKt;

import stdlib.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class ReadingAchievementsViewModel extends ViewModel {
    public AchievementType achievementType;
    public boolean isElectronic;
    public List progressPeriods;
    public final Lazy repository;
    /**
     * Same object as mutableState, exposed for collection. It starts at loadingState.
     */
    public final MutableStateFlow state;

    public final MutableStateFlow mutableState;

    public ReadingAchievementsViewModel() {
        // The pager is created on the first getRepository call, not with the view model.
        this.repository = LazyKt.lazy(ProgressFactory.STATE_FACTORY);
        MutableStateFlow state = StateFlowKt.MutableStateFlow(MelraLixState.loadingState);
        this.mutableState = state;
        this.state = this.mutableState;
        this.isElectronic = true;
    }

    /**
     * Static accessor for the lazy pager, which is created on the first call.
     */
    public static final MelraLixPager getRepository(ReadingAchievementsViewModel viewModel) {
        return (MelraLixPager) viewModel.repository.getValue();
    }

    public final void loadAchievements(String typeForAchievement, String periodId) {
        Intrinsics.checkNotNullParameter(periodId, "periodId");
        // Set before the launch, so collectors see loading again even after an earlier load has
        // finished. The job runs in viewModelScope and is cancelled when the view model is
        // cleared. Only periodId is null-checked.
        this.mutableState.setValue(MelraLixState.loadingState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SearchCoroutineKt.search(this, typeForAchievement, periodId, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Returns the list, or calls throwUninitializedPropertyAccessException when the fragment's
     * onCreate has not yet assigned it.
     */
    public final List getProgressPeriods() {
        List periods = this.progressPeriods;
        if (periods != null) {
            return periods;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressPeriod");
            return null;
        }
    }

    /**
     * Same guard for the type, which is assigned in the fragment's onCreate.
     */
    public final AchievementType getAchievementType() {
        AchievementType type = this.achievementType;
        if (type != null) {
            return type;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("readingAchievementType");
            return null;
        }
    }
}
