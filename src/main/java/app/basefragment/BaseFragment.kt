/*
 * Base screen that inflates layoutId through data binding, calls setupViews once the view exists
 * and drops the binding when the view is destroyed. It also provides back navigation, a single
 * loading overlay, error toasts and a check for whether the UI may be touched. On pause and resume
 * it inspects the host RtlBaseActivity's fragment stack and, depending on the concrete screen
 * type, releases or updates the activity's miniPlayerViewModel. A subclass supplies layoutId,
 * screenName and setupViews.
 */
package app.basefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import app.audiobook.library.AudioBookLibraryFragment
import app.audiobook3.MiniPlayerManager
import app.base.RtlBaseActivity
import app.bookdetails2.BookDetailsFragment
import app.bookdetails2.ZoomableImageFragment
import app.books.library.ParentBooksLibraryFragment
import app.zaltevex.pending.ChangePackageFragment
import app.renlatix.PaymentReminderFragment
import app.library.LibraryFragment
import app.library.MyLibraryFragment
import wall.BelladorListFragment
import app.reader.ReaderFragmentListener
import com.bellador.reader.ui.view.loading.LoadingView
import com.bumptech.glide.g_2
import defaults.Defaults
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseFragment : Fragment(), ReaderFragmentListener {

    /**
     * The JvmName annotations keep the Java accessor names getViewDataBinding and
     * setViewDataBinding. The value is null before onCreateView, after onDestroyView and when
     * data-binding inflation fails.
     */
    @get:JvmName("getViewDataBinding") @set:JvmName("setViewDataBinding")
    var binding: ViewDataBinding? = null
    /**
     * Once popBackStackSafely sets this, canUpdateUi returns false.
     */
    var mPopping = false
    /**
     * hideLoading dismisses this overlay but keeps the reference.
     */
    var loadingView: LoadingView? = null

    val items = arrayListOf<Any>()

    /**
     * Must not be 0, because onCreateView throws IllegalStateException for 0.
     */
    abstract val layoutId: Int

    /**
     * When this is null, onResume uses the class's simple name.
     */
    abstract val screenName: String?

    /** The options menu of the screen; 0 for none. */
    open fun getMenuRes(): Int = 0

    open fun shouldShowMenu(): Boolean = false

    open fun onBackRequested() {
        popBackStackSafely()
    }

    /**
     * The pop happens only while the fragment has an activity, but the binding step below still
     * runs.
     */
    fun popBackStackSafely() {
        if (activity != null) {
            // The flag is raised before popping so canUpdateUi already reports false during the
            // pop.
            mPopping = true
            try {
                requireActivity()
                    .supportFragmentManager
                    .popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A local copy is needed because a mutable property can't be smart-cast after its null
        // check.
        val currentBinding = binding
        if (currentBinding != null) {
            val root = currentBinding.root
            if (root != null) {
                g_2.Z(root)
            }
        }
    }

    /**
     * If a fragment with this tag exists, the transaction is applied to it with false. Otherwise
     * it is applied to this fragment with true, and the back stack is popped. Any exception is
     * swallowed.
     */
    fun showFragmentByTag(tag: String) {
        try {
            val fm = requireActivity().supportFragmentManager
            val transaction = a_2(fm)
            val fragment = fm.findFragmentByTag(tag)
            if (fragment != null) {
                transaction.l(fragment)
                transaction.j(false)
            } else {
                transaction.l(this)
                transaction.j(true)
                fm.popBackStack()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Throws ClassCastException when the host activity isn't an RtlBaseActivity.
     */
    fun requireBaseActivity(): RtlBaseActivity =
        requireActivity() as RtlBaseActivity

    /**
     * Returns the current binding, requiring it to have been initialized
     * in onCreateView before being accessed.
     */
    fun requireBinding(): ViewDataBinding = binding!!

    abstract fun setupViews()

    /**
     * The previous overlay is dismissed first, so repeated calls don't stack overlays. absolute is
     * stored as the overlay's normal flag. If anything fails, such as a null binding or a root
     * that isn't a ViewGroup, the exception is swallowed and no overlay appears.
     */
    fun showLoading(absolute: Boolean) {
        if (loadingView != null)
            loadingView!!.dismiss()
        try {
            val context = context
            val viewGroup = requireBinding().root as ViewGroup
            val loadingView = LoadingView(context)
            loadingView.normal = absolute
            loadingView.inflateView(viewGroup)
            this.loadingView = loadingView
            this.loadingView?.setDownloadProgress("")
        } catch (e: Exception) {
        }
    }

    fun hideLoading() {
        loadingView?.dismiss()
    }

    /**
     * A null or empty message only hides the loading overlay.
     */
    fun showError(message: String?) {
        hideLoading()
        if (!message.isNullOrEmpty())
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns true only if every check passes: the activity is alive, the fragment is added,
     * visible and not detached, its state isn't saved, it isn't being removed, and no pop has
     * started.
     */
    fun canUpdateUi(): Boolean {
        val activity = activity
        return activity != null && !activity.isFinishing && !activity.isDestroyed &&
                isAdded && !isStateSaved && !isRemoving && isVisible && !isDetached && !mPopping
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val layout = layoutId
        if (layout == 0) {
            throw IllegalStateException("layoutId == 0, set your right layout")
        }
        // If data-binding inflation throws, the plain inflated view is returned and binding is
        // left unset, so requireBinding would fail.
        return try {
            binding = DataBindingUtil.inflate(inflater, layout, container, false)
            // A clickable root consumes touches on empty areas, so they don't reach views
            // underneath.
            binding!!.root.isClickable = true
            binding!!.root.isFocusable = true
            binding!!.root.isFocusableInTouchMode = true
            binding!!.root
        } catch (ex: Exception) {
            inflater.inflate(layout, container, false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        var currentBaseFragment: BaseFragment? = null
        val currentActivity = activity
        val sourceIsRtl =
            currentActivity is RtlBaseActivity

        val baseActivity = if (sourceIsRtl) currentActivity as RtlBaseActivity else null

        baseActivity?.let { base ->
            val miniPlayerViewModel = base.miniPlayerViewModel
            val fm = base.supportFragmentManager
            fm?.let {
                // Takes the topmost BaseFragment in the host's manager, which is the last one in
                // the fragments list.
                currentBaseFragment = it.fragments
                    .lastOrNull { fragment -> fragment is BaseFragment } as? BaseFragment
            }
            if (this is ParentBooksLibraryFragment) {
                miniPlayerViewModel.releaseView()
            }
            // Details screens release the player only when MiniPlayerManager says the top fragment
            // should hide it.
            if (this is BookDetailsFragment && MiniPlayerManager.shouldHideMiniPlayer(
                    currentBaseFragment
                )
            ) {
                miniPlayerViewModel.releaseView()
            }
            // For most screens, the top fragment's onResume is run again if it is one of the
            // listed types or should hide the player, so its own player handling runs once more.
            // ChangePackageFragment and ZoomableImageFragment instead update the player for
            // themselves.
            if (this !is ChangePackageFragment && this !is ZoomableImageFragment) {
                val current = currentBaseFragment
                if ((MiniPlayerManager.shouldHideMiniPlayer(current) ||
                            current is BelladorListFragment ||
                            current is LibraryFragment ||
                            current is AudioBookLibraryFragment) && current != null
                ) {
                    current.onResume()
                }
            } else {
                miniPlayerViewModel.updateForFragment(
                    base,
                    this
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        var mCurrentFragment: Fragment? = null
        val currentActivity = activity
        val sourceIsRtl =
            currentActivity is RtlBaseActivity

        val baseActivity = if (sourceIsRtl) currentActivity as RtlBaseActivity else null

        baseActivity?.let {
            val miniPlayerViewModel = it.miniPlayerViewModel

            // The listed screens leave the mini player untouched when resumed.
            when (this) {
                is PaymentReminderFragment,
                is AudioBookLibraryFragment,
                is MyLibraryFragment,
                is BelladorAlertDialog -> {
                    // ignored
                }
                is ChangePackageFragment, is ZoomableImageFragment -> {
                    miniPlayerViewModel.releaseView()
                }
                else -> {
                    miniPlayerViewModel.releaseView()
                    val fm = it.supportFragmentManager
                    if (fm != null) {
                        val fragments = fm.fragments
                        if (fragments != null) {
                            // This takes the last fragment of any type, unlike onPause, which
                            // looks only for a BaseFragment.
                            mCurrentFragment = fragments.lastOrNull() as Fragment?
                        }
                    }
                    miniPlayerViewModel.updateForFragment(it, this)
                    // When another fragment sits on top, its onResume runs so its own player
                    // handling wins. When it runs, that fragment finds itself last and doesn't go
                    // further.
                    if (mCurrentFragment != this && mCurrentFragment != null)
                        mCurrentFragment!!.onResume()
                }
            }
        }

        val screenToBeResumed = screenName ?: javaClass.simpleName
        for (screen in Defaults.emptyList) {
            if (screen.android == screenToBeResumed || screen.globalName == screenToBeResumed) {
                return
            }
        }

    }

    /**
     * This method is final, so subclasses customize through setupViews, which is skipped if no
     * activity or context is attached.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null && context != null)
            setupViews()
    }
}
