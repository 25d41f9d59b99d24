/*
 * Keeps the onboarding page list behind a Lazy built from getOnboardingItems and starts an
 * OnboardingPrefetchCoroutine in viewModelScope at construction, so that coroutine is cancelled
 * when the ViewModel is cleared. getItemIds maps the pages to their videoDuration values in list
 * order.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.model2.OnboardingModel;

import java.util.ArrayList;
import java.util.List;

import sl.AdjustManager;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class OnboardingViewModel extends ViewModel {
    public final Lazy<List<OnboardingModel>> itemsState;

    public OnboardingViewModel() {
        new ArrayList();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingPrefetchCoroutine(2, null));
        this.itemsState = AdjustManager.P(OnboardingItemsKt::getOnboardingItems);
    }

    public final List<Long> getItemIds() {
        Iterable<OnboardingModel> items = this.itemsState.getValue();
        // collectionSizeOrDefault presizes the list with the item count, falling back to 10 only
        // when items is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (OnboardingModel onboardingModel : items) {
            arrayList.add(Long.valueOf(onboardingModel.videoDuration));
        }
        // Each call returns a new mutable list, so callers may change it without touching the page
        // list.
        return CollectionsKt.toMutableList(arrayList);
    }
}
