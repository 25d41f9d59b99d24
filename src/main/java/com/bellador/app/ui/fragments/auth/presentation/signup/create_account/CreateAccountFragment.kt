/*
 * Hosts a three-step account creation flow in a ViewPager2 whose position follows the
 * activity-scoped SearchViewModel.page rather than swipes. setupViews sends both the header back
 * button and the system back press to goBack, registers a page callback, starts a coroutine on the
 * view lifecycle and listens for fragment results under "resultKey". goBack lowers page and
 * publishes it as OnErrorCode through mutableState, or pops the back stack from the first step.
 * Because the view model belongs to the activity, the current step outlives the view and is
 * reapplied after configuration changes.
 */
package com.bellador.app.ui.fragments.auth.presentation.signup.create_account

import android.content.res.Configuration
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import callbacks.PageChangeAction
import com.bellador.app.R
import com.bumptech.glide.e_2
import com.bumptech.glide.g_2
import app.base.RtlBaseActivity
import com.bellador.app.ui.activities.auth.LoginActivity
import app.init.CallbackAdapter
import app.registration.CreateAccountLambda
import app.registration.CreatingAccountFirstStepFragment
import app.registration.CreatingAccountThirdStepFragment
import app.registration.RepeatOnStartedCoroutine
import app.registration.SecondStepFragment
import app.databinding2.FragmentCreateAccountBinding
import app.auth.state.OnErrorCode
import kotlinx.coroutines.launch
import layoutparams.ViewLayoutAction
import app.pager.FragmentListAdapter
import app.tasks.CharClass
import app.util5.AppUtils
import app.profile2.SearchViewModel
import pager.PageChangeListener

class CreateAccountFragment : BaseFragment() {
    override val layoutId: Int get() = R.layout.fragment_create_account
    val isCollapsible: Boolean get() = false
    override val screenName: String? get() = null
    val contentFlags: Int get() = 0

    /**
     * Obtained with activityViewModels, so SelectPhoneNumberFragmentDialog, which asks for the
     * same type the same way, gets this same instance.
     */
    val viewModel: SearchViewModel by activityViewModels()
    lateinit var bi: FragmentCreateAccountBinding

    override fun setupViews() {
        val binding = requireBinding() as FragmentCreateAccountBinding
        bi = binding

        binding.welcomeHeader.apply {
            titleView?.let { g_2.a1(it, ViewLayoutAction(it)) }
            skipButton?.let { g_2.c0(it) }
            setListeners(
                backListener = { goBack(this@CreateAccountFragment) },
                text = getString(R.string.lets_create_account)
            )
        }

        getActivity()?.let { activity ->
            binding.welcomePager.apply {
                adapter = FragmentListAdapter(
                    activity,
                    listOf(
                        CreatingAccountFirstStepFragment(),
                        SecondStepFragment(),
                        CreatingAccountThirdStepFragment()
                    )
                )
                setPageTransformer(null)
                // With three pages and a limit of 2, all three step fragments stay created from
                // any position, so their state persists between steps.
                offscreenPageLimit = 2
                // Swiping is off, so step changes come from code, not from the user dragging the
                // pager.
                isUserInputEnabled = false
                registerOnPageChangeCallback(PageChangeListener(this, PageChangeAction(12, this@CreateAccountFragment, binding)))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { RepeatOnStartedCoroutine(this@CreateAccountFragment).invoke() }

        val resultCallback = CreateAccountLambda(1, this)
        try {
            // Tied to viewLifecycleOwner, so results are delivered only while the view is at least
            // started and the listener is dropped with the view; a failure is logged without
            // stopping setup.
            parentFragmentManager.setFragmentResultListener("resultKey", viewLifecycleOwner, CallbackAdapter(2, resultCallback))
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        activity?.onBackPressedDispatcher?.let {
            // The enabled callback intercepts the system back press for as long as the view
            // lifecycle lasts.
            it.addCallback(viewLifecycleOwner, true, CreateAccountLambda(0, this))
        }
    }

    fun setCurrentPage(currentTab: Int?, smoothScroll: Boolean) {
        try {
            // A null tab falls back to viewModel.page; any exception, such as bi not yet being
            // initialized, is logged and swallowed.
            bi.welcomePager.setCurrentItem(currentTab ?: viewModel.page, smoothScroll)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Moves to the page before the stored one and then back to it, both without animation; at
        // page 0 the first call asks for -1, which ViewPager2 clamps to 0.
        setCurrentPage(viewModel.page - 1, false)
        setCurrentPage(null, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        (getActivity() as? ViewModelStoreOwner)?.viewModelStore?.clear()
    }

    companion object {
        // Steps back one page, or leaves the flow from the first page
        @JvmStatic
        fun goBack(fragment: CreateAccountFragment) = with(fragment) {
            (activity as? LoginActivity)?.let { RtlBaseActivity.updateLoading(it, false) }
            // Example: page 2 becomes 1 and OnErrorCode(1) is posted; at page 0 nothing is
            // decremented and the fragment is popped.
            if (viewModel.page > 0) {
                viewModel.page--
                viewModel.mutableState.value = OnErrorCode(viewModel.page)
            } else {
                e_2.D(this).popBackStack()
            }
        }
    }
}
