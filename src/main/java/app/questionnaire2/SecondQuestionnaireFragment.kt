/*
 * Sub-category screen that shares the activity-level view model. The action button stores the
 * adapter's selected ids as subCategories and asks the view model to save the user data, and
 * SecondCollectOnStart handles the replies. onResume puts the stored picks back into the adapter,
 * and Back finishes the whole activity.
 */
package app.questionnaire2

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import app.databinding2.SingleListBindingBase
import questionnaire.SubCategoryAdapter
import com.bellador.app.R
import kotlinx.coroutines.launch

class SecondQuestionnaireFragment : BaseFragment() {
    override fun setupViews() {
        val binding = requireBinding() as SingleListBindingBase
        this.viewBinding = binding
        binding.actionButton.setOnClickListener {
            // The picks go with the main categories (as ThirdQuestionnaireFragment.onPause keeps them).
            viewModel.subCategories = adapter.getSelectedCategoryIds()
            viewModel.createEditUserData()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            SecondCollectOnStart(this@SecondQuestionnaireFragment).run()
        }
        activity?.let {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                activity?.finish()
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_second_questionnaire

    override val screenName: String? = null

    val adapter: SubCategoryAdapter by lazy { SubCategoryAdapter() }

    private var viewBinding: SingleListBindingBase? = null

    val viewModel: CategorySelectionViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Replaces the picks and then redraws the whole list, so coming back shows the last stored
        // selection; when none is stored, nothing changes.
        viewModel.subCategories?.let { adapter.apply { chosenCategoryIds = ArrayList(it); notifyDataSetChanged() } }
    }

    fun getTitleResId(): Int = DEFAULT

    fun showToolbar(): Boolean = false

    companion object {
        const val DEFAULT = 0
    }
}
