/*
 * Hosts the paged questionnaire. onCreate seeds the shared view model with the category ids from
 * the arguments, and setupViews starts loading categories and collects events while STARTED. The
 * pager follows selectedCount, close() notifies the GestureListener host before popping, and the
 * screen stays portrait only while resumed. showSuccessScreen closes the questionnaire and adds a
 * success screen over the activity content.
 */
package app.questionnaire2

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.basefragment.BaseFragment
import app.gesture.GestureListener
import app.databinding2.WelcomeBinding
import app.util4.AppUtils
import com.bellador.app.R
import com.bellador.app.ui.fragments.base.SuccessStatusFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QuestionnaireFragment : BaseFragment() {
    override fun setupViews() {
        viewBinding = requireBinding() as WelcomeBinding

        val viewModel = viewModel
        // Launched in viewModelScope, so the load belongs to the activity-scoped view model rather
        // than to this view; results arrive through the event stream.
        viewModel.viewModelScope.launch {
            (LoadCategoriesCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?)(this)
        }

        viewLifecycleOwner.lifecycleScope.launch { QuestionnaireCollectOnStart(this@QuestionnaireFragment).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments

        // With no arguments or no key, the selection is empty rather than null.
        val longArray = bundle?.getLongArray("chosenCategoriesArgs")

        viewModel.selectedCategoryIds = ArrayList(longArray?.toList() ?: listOf())
        com.bumptech.glide.f_2.j(R.color.white, this, true)
    }

    override fun onPause() {
        super.onPause()
        // Releases the orientation lock set in onResume, so other screens can rotate.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onAttach(context: Context) {
        // Only a host that implements GestureListener becomes the callback; otherwise any callback
        // already set stays in place.
        context.let { if (it is GestureListener) callback = it }
        super.onAttach(context)
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override val layoutId: Int = R.layout.fragment_questionnaire

    override val screenName: String? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sets the pager again after a configuration change, without animation: first to the page
        // before selectedCount, then to selectedCount. With a count of 3 that is page 2, then page
        // 3.
        setPage(viewModel.selectedCount - 1, false)
        setPage(null, false)
    }

    fun close() {
        // The host is notified first, and then this fragment leaves the back stack.
        callback?.onGestureDetected()
        popBackStackSafely()
    }

    fun getTitleResId(): Int = DEFAULT

    fun showToolbar(): Boolean = false

    fun setPage(num: Int?, flag: Boolean) {
        try {
            // A null page means the current selectedCount; errors from the pager are logged, not
            // thrown.
            viewBinding?.pager?.setCurrentItem(num ?: viewModel.selectedCount, flag)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    companion object {
        const val DEFAULT = 0
        @JvmStatic
        fun showSuccessScreen(questionnaireFragment: QuestionnaireFragment) {
            questionnaireFragment.activity?.let {
                val mActivity = it
                // The transaction is opened before close() and committed after it, on the
                // activity's fragment manager.
                val mFragmentTransaction: FragmentTransaction = mActivity.supportFragmentManager.beginTransaction()
                questionnaireFragment.close()

                mFragmentTransaction.run {
                    // E-ink displays get no custom animations.
                    if (!AppUtils.isEInkSupported(mActivity))
                        setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
                    addToBackStack(null)
                    val successFragment = SuccessStatusFragment()
                    successFragment.arguments = Bundle().apply {
                        putString("body", mActivity.getString(R.string.questionnaire_success_header))
                        putString("secondBody", mActivity.getString(R.string.questionnaire_success_body))
                        putString("buttonText", mActivity.getString(R.string.start_reading_now))
                        putString("type", "QUESTIONNAIRE")
                        putParcelable("successAuthRequestModel", null)
                    }
                    add(
                        android.R.id.content, successFragment, null
                    )
                    // Commits even after the state is saved, so the transaction can be lost if the
                    // activity is restored.
                    commitAllowingStateLoss()
                }
            }
        }
    }

    private var viewBinding: WelcomeBinding? = null

    @JvmField
    var callback: GestureListener? = null

    /** Sets what close() notifies, for a host that hands in its own action (edit profile reloads). */
    fun setCloseCallback(listener: GestureListener?) {
        callback = listener
    }

    val viewModel: CategorySelectionViewModel by activityViewModels()
}
