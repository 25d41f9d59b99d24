/*
 * First questionnaire screen: shows the shared view model's categories as chips, with earlier
 * picks preselected. The action button is enabled only while at least one chip is selected, and a
 * tap asks for sub-categories of the selected ids. The view model is activity-scoped, so the other
 * questionnaire screens see the same data, and replies arrive as events through
 * CollectEventsOnStart.
 */
package app.questionnaire2

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import app.util6.ApiErrorHandler
import app.databinding2.ButtonListBaseBinding
import questionnaire.CategoryAdapter
import app.questionnaire.QuestionnaireCategoryModel
import com.bellador.app.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.launch

class FirstQuestionnaireFragment : BaseFragment() {
    override fun setupViews() {
        val binding = requireBinding() as ButtonListBaseBinding
        viewBinding = binding
        // Copies each category into a display model; with no categories loaded the list is empty
        // rather than null.
        val questionnaireCategoryModels = viewModel.categories?.map {
            QuestionnaireCategoryModel(
                it.text,
                it.id,
                it.isSelected
            )
        }
            ?: listOf()

        // Lays the chips out in rows from the start edge.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        with(binding.itemsRecyclerView) {
            this.layoutManager = layoutManager
            this.adapter = this@FirstQuestionnaireFragment.adapter
        }

        with(adapter) {
            // Selected ids fall back to an empty list, so nothing is preselected on a first visit.
            setCategories(
                questionnaireCategoryModels,
                viewModel.selectedCategoryIds?.toList() ?: listOf<Long>()
            )
            // callback when a category is selected: it is handed the adapter's whole list
            onSelectionChanged = { categories ->
                binding.actionButton.isEnabled = (categories as List<*>).any { (it as QuestionnaireCategoryModel).isSelected }
            }
        }

        // The loading toast shows first; the reply comes back as an event, not as a return value.
        binding.actionButton.setOnClickListener {
            ApiErrorHandler.showToast(requireContext(), R.string.loading)
            viewModel.getSubCategories(adapter.getSelectedIds())
        }

        // Launched in the view's lifecycleScope; collection itself pauses whenever the
        // fragment drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launch { CollectEventsOnStart(this@FirstQuestionnaireFragment).run() }

        with(activity) {
            this?.onBackPressedDispatcher?.let {
                // Back pops this screen; the callback is removed when the view lifecycle is
                // destroyed.
                it.addCallback(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_first_questionnaire

    override val screenName: String? = null

    /**
     * Created on first use, so categoryAdapter and this field share one instance.
     */
    private val adapter: CategoryAdapter by lazy { CategoryAdapter(false) }

    /** The same adapter, under the name the Java click handler (ViewClickDispatcher kind 12) reads. */
    @JvmField
    val categoryAdapter: Lazy<CategoryAdapter> = lazy { adapter }

    fun getTitleResId(): Int = DEFAULT

    fun showToolbar(): Boolean = false

    private var viewBinding: ButtonListBaseBinding? = null

    val viewModel: CategorySelectionViewModel by activityViewModels()

    companion object {
        private const val DEFAULT = 0
    }
}
