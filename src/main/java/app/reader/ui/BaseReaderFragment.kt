package app.reader.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.reader.ReaderFragmentListener
import app.util5.AppUtils
import com.bellador.reader.ui.activity.ReaderActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseReaderFragment : Fragment(), ReaderFragmentListener{

    @JvmField
    var binding: ViewDataBinding? = null

    /** The screen's binding, null before onCreateView; a screen may narrow it to its own binding type. */
    open fun getBinding(): ViewDataBinding? = binding


   /**
    * Calls T() only while attached. Any exception is logged and not rethrown.
    */
   fun popBackStackSafely() {
        try {
            if (activity != null) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * called in onViewCreated once the activity and context are available
     */
    abstract fun initViews()

    /** The screen's title string; 0 when it has none. */
    open fun getTitleResId(): Int = 0

    /** Whether the screen shows a toolbar of its own. */
    open fun hasToolbar(): Boolean = false

    /** The options menu of the screen's own toolbar; 0 when it has none. */
    open fun getOptionsMenuId(): Int = 0

    /** The data-binding variable id of the screen's model; 0 when it has none. */
    open fun getViewModelId(): Int = 0

    /** Whether the screen covers the whole reader. */
    open fun isFullScreen(): Boolean = false


    /**
     * Throws ClassCastException unless the host is a ReaderActivity. onPause and onResume check
     * this first.
     */
    fun getReaderActivity(): ReaderActivity {
        return activity as ReaderActivity
    }


    /**
     * Final, so subclasses choose the layout only through getLayoutId. A layout id of 0 fails fast
     * here.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = getLayoutId()
        if (layoutId == 0) {
            throw IllegalStateException("layoutId == 0, set your right layout")
        }
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // A clickable root consumes touches, so they do not reach views behind this fragment.
        return binding!!.root.apply {
            isClickable = true
            isFocusable = true
        }

    }

    override fun onDestroyView(){
        super.onDestroyView()
        binding?.mLocalFieldObservers?.forEach {
        }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Give the reader controls back to accessibility services
        if (activity is ReaderActivity && getReaderActivity().binding != null) {
            getReaderActivity().binding!!.contentBinding.topBar.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES

            getReaderActivity().binding!!.contentBinding.bottomBar.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES

            getReaderActivity().binding!!.contentBinding.bottomBarSeekBar.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    final override fun onResume() {
        super.onResume()
        // Hide the reader controls from accessibility services while this fragment is shown
        if (activity is ReaderActivity) {
            // Without the activity binding nothing is hidden, and onPause then skips restoring
            // too.
            if (getReaderActivity().binding == null) return
            getReaderActivity().binding!!.contentBinding.topBar.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            getReaderActivity().binding!!.contentBinding.bottomBarSeekBar.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            getReaderActivity().binding!!.contentBinding.bottomBar.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }



    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews runs only with both activity and context present. Otherwise the inflated
        // layout stays without setup.
        if (activity != null && context != null) initViews()
    }



}
