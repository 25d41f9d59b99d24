/*
 * Runs the onboarding carousel. setupViews builds a dot indicator sized to the view model's items
 * and a pager adapter holding those items sorted by id. A page-change callback keeps the two in
 * step and fades the overlay. Auto-scrolling starts in setupViews and onResume only when
 * CpuInfo.hasAccessibilityServices is false and the display is not slow-refresh. onPause rewinds
 * the pager and cancels the shared autoScrollJob whatever those checks give. onResume also
 * disables the pager and shows loading when the activity's intent data contains "resetpassword".
 */
package com.bellador.app.ui.fragments.auth.presentation.onboarding

import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import autoscroll.autoScrollJob
import autoscroll.startAutoScroller
import app.basefragment.BaseFragment
import com.bellador.app.R
import com.bumptech.glide.g_2
import app.databinding2.BookPreviewBinding
import app.init.CpuInfo
import app.util4.AppUtils
import app.content.adapter.IndicatorAdapter
import app.onboarding.OnboardingAdapter
import app.onboarding.OnboardingViewModel
import app.onboarding.OnboardingClickListener
import app.model2.OnboardingModel
import pager.PageChangeListener

class OnboardingAuthFragment : BaseFragment() {

    fun getOptionsMenuRes() = 0

    fun hasToolbar() = false

    fun getToolbarTitle(): String? = null


    private val viewModel: OnboardingViewModel by viewModels()


    @JvmField
    var pageAdapter: OnboardingAdapter? = null
    var indicatorAdapter: IndicatorAdapter? = null
    override val layoutId = R.layout.fragment_onboarding_auth

    override val screenName: String? = null


    var bi: BookPreviewBinding? = null
    override fun setupViews() {
        val currentBinding = binding as BookPreviewBinding
        bi = currentBinding
        // Only the current value is read and no collector is set up, so later emissions of
        // itemsState do not reach the adapters built here.
        val itemList: List<OnboardingModel> = viewModel.itemsState.value
        currentBinding.videoView.prepareTextureView(R.raw.onboarding_1)
        // Redrawn once after the colours and again after the width, so the dots show every
        // setting.
        val indicatorAdapter1 = IndicatorAdapter(itemList.size).apply {
            activeColor = R.color.auxiliary_700
            inactiveColor = R.color.neutral_500
            notifyDataSetChanged()
            indicatorWidth = 18F
            notifyDataSetChanged()
        }
        indicatorAdapter = indicatorAdapter1
        currentBinding.relatedRv.adapter = indicatorAdapter1
        // Passed as showVideo, so the adapter gets true only on slow-refresh displays.
        val isRefreshDisplay = AppUtils.isSlowRefreshDisplay(requireContext())
        val adapter = OnboardingAdapter().apply {
            items = itemList
            showVideo = isRefreshDisplay
            // Only this last assignment reaches the pager: the items sorted by id, their display order.
            items = itemList.sortedBy { it.id }
        }
        pageAdapter = adapter
        currentBinding.previewPager.apply {
            this.adapter = adapter
            // Keeps three pages attached on each side of the current one, so nearby pages are
            // already laid out when reached.
            offscreenPageLimit = 3
            // A tap advances one page with a smooth scroll; on the last page the index is clamped,
            // so the pager stays where it is.
            setOnClickListener { setCurrentItem(currentItem + 1, true) }
            // The selected value is cast to Int; each change stores the index on the pager
            // adapter, highlights the matching dot and calls updateBackground(0, 1), which on a
            // normal display fades the overlay from transparent to opaque.
            registerOnPageChangeCallback(PageChangeListener(this) { selected -> val position = selected as Int; pageAdapter?.currentIndex = position; indicatorAdapter?.setSelectedPosition(position); updateBackground(0F, 1F) })

            // Auto-scroll only when the flag is off and the display does not refresh slowly
            if (!CpuInfo.hasAccessibilityServices() && !AppUtils.isSlowRefreshDisplay(requireContext())) {
                startAutoScroller(viewModel.itemIds)
            }
        }



        // All three buttons share one listener class and differ only by the index 0, 1 or 2.
        currentBinding.playButton.setOnClickListener(OnboardingClickListener(this, 0))
        currentBinding.shareButton.setOnClickListener(OnboardingClickListener(this, 1))
        currentBinding.saveButton.setOnClickListener(OnboardingClickListener(this, 2))
    }

    companion object {
        /** Read, unused, by OnboardingClickListener's branches. */
        const val defaultFlags = 0

        /**
         * On slow-refresh displays only the video view is updated; otherwise the background
         * is faded linearly and the video view is updated as well.
         *
         * @param from The starting alpha value (0.0f to 1.0f)
         * @param to The ending alpha value (0.0f to 1.0f)
         */
        fun OnboardingAuthFragment.updateBackground(
            from: Float,
            to: Float
        ) {
            // Returns quietly when the binding has not been set or the fragment has no context.
            val addressSpace = bi ?: return
            val ctx = context ?: return
            if (AppUtils.isSlowRefreshDisplay(ctx)) {
                g_2.Y(addressSpace.videoView)
            } else {
                // Example: from 0 and to 1 sets the overlay fully transparent, then animates it to
                // opaque over 500 ms with no start delay.
                addressSpace.overlayView.apply {
                    alpha = from
                    animate().setInterpolator(LinearInterpolator()).setDuration(500L)
                        .alpha(to).setStartDelay(0).start()
                }
                g_2.N0(addressSpace.videoView)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Jumping to page 0 without animation makes the carousel restart from its first page.
        // Clearing the shared autoScrollJob leaves onResume free to launch a new one.
        bi?.let {
            it.previewPager.let { virtualPager ->
                virtualPager.setCurrentItem(0, false)
                autoScrollJob?.cancel(null)
                autoScrollJob = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Same checks as in setupViews; because onPause cancelled the previous job, this starts a
        // fresh scroller.
        if (!CpuInfo.hasAccessibilityServices() && AppUtils.isSlowRefreshDisplay(requireContext()).not()) {
            bi?.let { it ->
                it.previewPager.let { virtualPager ->
                    virtualPager.startAutoScroller(viewModel.itemIds)

                }
            }
        }
        updateNavigationBarColor()

        bi?.previewPager?.let { g_2.n0(it) }
        // The intent's data is set to null after the match, so a later resume does not disable the
        // pager again.
        activity?.intent?.data?.toString()?.let { mData ->
            if (mData.contains("resetpassword")) {
                showLoading(true)
                bi?.previewPager?.isEnabled = false
                activity?.intent?.data = null
            }
        }
    }

    /** The system navigation bar takes the onboarding's dark background. */
    private fun updateNavigationBarColor() {
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
    }
}
