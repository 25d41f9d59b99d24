/*
 * Lets the user pick sub-categories under main categories in the first list and shows the picks as
 * removable chips in the second, keeping its state in the activity-scoped
 * CategorySelectionViewModel. A selection change in the first adapter refills the chip adapter.
 * Removing a chip clears the matching sub-category's isSelected flag and redraws its main row.
 * onResume rebuilds both lists from the view model, and onPause writes the chosen ids back. Back
 * presses step selectedCount down through OnPageChanged events, and pop the back stack once it
 * reaches zero.
 */
package app.questionnaire2

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.RtlBaseActivity
import app.basefragment.BaseFragment
import app.bookdetails2.ViewClickDispatcher
import app.databinding2.DualListBindingBase
import app.questionnaire.QuestionnaireCategoryModel
import app.questionnaire.QuestionnaireMainCategoryModel
import app.tasks.CharClass
import com.bellador.app.R
import com.bellador.app.ui.activities.auth.LoginActivity
import com.bumptech.glide.e_2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import event.OnPageChanged
import kotlinx.coroutines.launch
import questionnaire.CategoryAdapter
import questionnaire.SubCategoryAdapter

/**
 * Third questionnaire screen. The first list shows main categories with selectable
 * sub-categories, and the second list shows the current selection as chips.
 */
class ThirdQuestionnaireFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the same instance outlives this fragment and is shared with any
     * fragment of that activity that asks for it.
     */
    private val viewModel: CategorySelectionViewModel by activityViewModels()
    private var bi: DualListBindingBase? = null
    private val categoryAdapter by lazy { SubCategoryAdapter() }
    private val chipAdapter by lazy { CategoryAdapter(true) }

    /** The main-category list's adapter, its chip list's adapter and the view model, for ActionLambda kind 18. */
    val categoriesAdapter: SubCategoryAdapter get() = categoryAdapter
    val subCategoriesAdapter: CategoryAdapter get() = chipAdapter
    val selectionViewModel: CategorySelectionViewModel get() = viewModel

    override val layoutId: Int
        get() = R.layout.fragment_third_questionnaire

    override val screenName: String?
        get() = null
    fun getMenuResId(): Int {
        return 0
    }

    fun hasToolbar(): Boolean {
        return false
    }

    override fun setupViews() {
        val binding = requireBinding() as DualListBindingBase
        this.bi = binding
        binding.firstList.adapter = categoryAdapter
        // Runs when the first list's selection changes. The chips are refilled only if secondList
        // already has an adapter, and each refill passes a new empty id list.
        categoryAdapter.onSubCategoriesChanged = { categories ->
            binding.secondList.adapter?.let {
                chipAdapter.setCategories(categories as List<*>, mutableListOf<Long>())
            }
        }

        this.bi?.let { currentBinding ->
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            with(currentBinding.secondList) {
                this.layoutManager = layoutManager
                adapter = chipAdapter
            }
            val adapter = chipAdapter
            // Every main category is searched because indexOf compares by equals. Each main
            // category that holds the removed chip has that entry deselected, and only its own row
            // is redrawn.
            adapter.onRemoveClick = { category ->
                val subAdapter = categoryAdapter
                subAdapter.subCategories.forEachIndexed { mainIndex, item ->
                    val mainItem = item as QuestionnaireMainCategoryModel
                    val target = mainItem.subCategories.indexOf(category)
                    if (target >= 0) {
                        ((subAdapter.subCategories[mainIndex] as QuestionnaireMainCategoryModel).subCategories[target] as QuestionnaireCategoryModel).isSelected = false
                        subAdapter.notifyItemChanged(mainIndex)
                    }
                }
            }
        }
        binding.actionButton.setOnClickListener(ViewClickDispatcher(this, 14))
        viewLifecycleOwner.lifecycleScope.launch { 
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so this block collects nothing while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(ProfileEventCollector(this@ThirdQuestionnaireFragment, 3))
            }
        }
        // The callback is bound to viewLifecycleOwner, so it goes away with the view. The loading
        // indicator is turned off only when the host is a LoginActivity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            (activity as? LoginActivity)?.let { RtlBaseActivity.updateLoading(it, false) }
            if (viewModel.selectedCount > 0) {
                // The count is decremented before the event is built: with selectedCount at 2 it
                // becomes 1, and OnPageChanged(1) is emitted.
                viewModel.events.tryEmit(OnPageChanged(--viewModel.selectedCount))
            } else {
                e_2.D(this@ThirdQuestionnaireFragment).popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the first list from the view model's categories and stored sub-category ids,
        // using an empty list when none are stored, then copies its selection into the chips.
        categoryAdapter.updateCategoryList(viewModel.selectedCategories, ArrayList(viewModel.subCategories.orEmpty()))
        val adapter = chipAdapter
        adapter.setCategories(categoryAdapter.getSelectedCategories(), mutableListOf<Long>())
    }

    override fun onPause() {
        super.onPause()
        // Only the ids of the selected sub-categories are kept. The cast throws if the adapter
        // returns anything other than QuestionnaireCategoryModel.
        viewModel.subCategories = categoryAdapter.getSelectedCategories().map { (it as QuestionnaireCategoryModel).id }
    }
}
