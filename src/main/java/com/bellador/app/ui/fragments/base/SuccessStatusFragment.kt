package com.bellador.app.ui.fragments.base

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import app.databinding2.SuccessStatusBinding
import app.profile2.SearchViewModel
import com.bellador.app.R
import com.bumptech.glide.g_2
import app.basefragment.statusLifecycleCollector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * SuccessStatusFragment Class
 * this class shows a success status message
 **/

@AndroidEntryPoint
class SuccessStatusFragment : BaseFragment() {
    val viewModel by viewModels<SearchViewModel>()
    override val layoutId: Int
        get() = R.layout.fragment_success_status

    /**
     * Read lazily on first access, so arguments must be set before then; each is null if the
     * bundle or key is missing. The keys are SuccessStatusFragmentArgs' (the questionnaire and the
     * auth graph set them): the second body shows in messageText, the body in titleText.
     */
    val title by lazy { arguments?.getString("secondBody") }
    val subtitle by lazy { arguments?.getString("subtitle") }
    val description by lazy { arguments?.getString("description") }
    val extraLabel by lazy { arguments?.getString("body") }
    val actionText by lazy { arguments?.getString("buttonText") }

    lateinit var bi: SuccessStatusBinding

    override fun setupViews() {

        // bi must be assigned before any other member reads it, or lateinit access throws.
        bi = requireBinding() as SuccessStatusBinding
        bi.statusFragment = this
        viewLifecycleOwner.lifecycleScope.launch { statusLifecycleCollector(this@SuccessStatusFragment) }
        bi.messageText.text = title
        // Without these keys the layout's own text stays.
        extraLabel?.let {
            bi.titleText.text = it
            g_2.N0(bi.titleText)
        }
        actionText?.let {
            bi.actionButton.text = it
        }
    }

    val menuId: Int = 0

    override val screenName: String? = null

    val showBottomNav: Boolean = false

    companion object {
        const val INITIAL_STATE = 0
    }
}
