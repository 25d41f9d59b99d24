/*
 * Keeps the choices made in a category questionnaire and reports every change to the screens as
 * events on one MutableStateFlow. getSubCategories records the chosen main category ids and tells
 * the next page which subcategories to show. isSelectionValid checks a picked count against a
 * minimum and emits an error when it falls short. createEditUserData merges the main and sub
 * category ids and starts LoadLikedCategoriesCoroutine, which reports back through the same flow.
 * A StateFlow keeps only its latest value, so when two events are set back to back a collector may
 * see only the second.
 */
package app.questionnaire2;

import androidx.lifecycle.ViewModel;

import com.bellador.app.MainApplication;
import com.bellador.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.questionnaire.QuestionnaireMainCategoryModel;

import event.OnBack;
import event.OnError;
import event.OnItemsUpdated;
import event.OnPageChanged;
import event.OnToggleLoading;

import binding.BindingUtils;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class CategorySelectionViewModel extends ViewModel {
    /**
     * Starts as "not loading", so a new collector first receives OnToggleLoading(false).
     * eventsFlow refers to this same flow object.
     */
    public final MutableStateFlow events = StateFlowKt.MutableStateFlow(new OnToggleLoading(false));
    public final MutableStateFlow eventsFlow = events;
    public List pendingCategories;
    public List subCategories;
    public List<QuestionnaireMainCategoryModel> categories;
    public List selectedCategories;
    public ArrayList<Long> selectedCategoryIds;
    public List donationCampaigns;
    public int selectedCount;
    /** Questionnaire page shown now; each accepted page advances it and emits OnPageChanged. */
    public int step;
    public List selectedMainCategoryIds;
    public List allSubCategories;
    public List selectedSubCategories;
    public Collection likedCategories;

    public CategorySelectionViewModel() {
        // Starting with an empty list lets isSelectionValid iterate without a null check. With no
        // selected categories the minimum is 0 and any count passes.
        this.selectedCategories = EmptyList.INSTANCE;
    }

    /**
     * The main categories chosen on the first page: their ids are kept, the next page shows their
     * subcategories (OnItemsUpdated) and the questionnaire moves on to it.
     */
    public final void getSubCategories(List<Long> ids) {
        // The ids are copied, so later changes to the caller's list do not reach
        // selectedCategoryIds or the event.
        this.selectedCategoryIds = new ArrayList<>(ids);
        this.events.setValue(new OnItemsUpdated(new ArrayList<>(ids)));
        // The counter is incremented before it is sent, so the first call emits page 1.
        this.events.setValue(new OnPageChanged(++this.selectedCount));
    }

    /**
     * Sends the chosen main categories and subcategories as the member's liked categories (see
     * LoadLikedCategoriesCoroutine); the first time, when none were liked before, counts as the
     * first selection.
     */
    public final void createEditUserData() {
        ArrayList ids = new ArrayList();
        if (this.selectedCategoryIds != null) {
            ids.addAll(this.selectedCategoryIds);
        }
        if (this.subCategories != null) {
            ids.addAll(this.subCategories);
        }
        // A null or empty likedCategories counts as the first selection. This flag becomes the
        // coroutine's fromActivity argument.
        boolean firstSelection = this.likedCategories == null || this.likedCategories.isEmpty();
        xw.f_2.h(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0,
                new LoadLikedCategoriesCoroutine(this, ids, firstSelection, null), 3);
    }

    public final boolean isSelectionValid(int count) {
        Iterable<QuestionnaireMainCategoryModel> iterable = this.selectedCategories;
        ArrayList arrayList = new ArrayList();
        for (QuestionnaireMainCategoryModel elements : iterable) {
            CollectionsKt.addAll(arrayList, (Iterable) elements.subCategories);
        }

        int selected = count;
        // The minimum is 5 or the total number of subcategories under the selected categories,
        // whichever is smaller. For example, two categories with 2 and 1 subcategories need 3, so
        // a count of 2 fails.
        int required = Math.min(arrayList.size(), 5);
        if (selected < required) {
            MutableStateFlow stateFlow = this.events;
            String string = BindingUtils.getString(MainApplication.appContext, new Object[0], 0,R.string.please_select_at_least_5_sub_categories,"MainApplication.getAppCo\u2026etString(stringId, *args)");

            // The error is set first and OnBack second. Because the flow keeps only the latest
            // value, a collector that lags may observe only OnBack.
            stateFlow.setValue(new OnError(string));
            stateFlow.setValue(OnBack.INSTANCE);
            return false;
        }
        return true;
    }
}
