package com.bellador.app.ui.fragments.auth.presentation.onboarding

import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import autoscroll.autoScrollJob
import autoscroll.startAutoScroller
import app.basefragment.BaseFragment
import com.bellador.app.R
import com.bumptech.glide.g_2
import app.databinding2.BookPreviewBinding
import app.init.CpuInfo
import display.AppUtils
import app.content.adapter.IndicatorAdapter
import app.onboarding.OnboardingAdapter
import app.onboarding.OnboardingViewModel
import pager.PageChangeCallback

class OnboardingAuthFragment : BaseFragment() {

    override fun getOptionsMenuRes() = 0

    override fun hasToolbar() = false

    override fun getToolbarTitle(): String? = null


    private val viewModel: OnboardingViewModel by viewModels()


    private var pageAdapter: OnboardingAdapter? = null
    private var indicatorAdapter: IndicatorAdapter? = null
    override fun getLayoutId(): Int = R.layout.fragment_onboarding_auth


    private var binding: BookPreviewBinding? = null
    override fun setupUI() {
        val currentBinding = getBinding() as BookPreviewBinding
        binding = currentBinding
        val itemList = viewModel.itemsState.value
        currentBinding.fullyVideoView.prepareTextureView(R.raw.onboarding_1)
        // The indicator count is taken once from the current itemsState value, so it matches the
        // page count only as read here.
        val indicatorAdapter1 = IndicatorAdapter(initialCount = itemList.size).apply {
            activeColor = R.color.auxiliary_700
            inactiveColor = R.color.neutral_500
            notifyDataSetChanged()
            inactiveIndicatorWidth = 18F
            notifyDataSetChanged()
        }
        indicatorAdapter = indicatorAdapter1
        currentBinding.relatedRv.adapter = indicatorAdapter1
        val isRefreshDisplay = AppUtils.isSlowRefreshDisplay(requireContext())
        val adapter = OnboardingAdapter().apply {
            items = itemList
            showVideo = isRefreshDisplay
            // Only this last assignment reaches the pager: the items sorted by their order field.
            items = itemList.sortedBy { it.order }
        }
        pageAdapter = adapter
        currentBinding.previewPager.apply {
            this.adapter = adapter
            offscreenPageLimit = 3
            setOnClickListener { setCurrentItem(currentItem + 1, true) }
            // Every page change fades the background from fully transparent to fully opaque.
            registerOnPageChangeCallback(PageChangeCallback(this) { updateBackground(0F, 1F) })

            // Auto-scroll only when the flag is off and the display does not refresh slowly
            if (!CpuInfo.isFlagEnabled() && !AppUtils.isSlowRefreshDisplay(requireContext())) {
                startAutoScroller(viewModel.autoScrollDelay())
            }
        }



        currentBinding.playButton.setOnClickListener { viewModel.onPlayButtonClicked() }
        currentBinding.shareButton.setOnClickListener { viewModel.onShareButtonClicked() }
        currentBinding.saveButton.setOnClickListener { viewModel.onSaveButtonClicked() }
    }

    companion object {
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
            // Pager callbacks may fire after the view or context is gone; either being null makes
            // the call a no-op.
            val addressSpace = binding ?: return
            val ctx = context ?: return
            if (AppUtils.isSlowRefreshDisplay(ctx)) {
                g_2.Y(addressSpace.fullyVideoView)
            } else {
                // Linear 500 ms fade with no delay, e.g. from 0 to 1 the alpha is 0.5 after 250
                // ms.
                addressSpace.background.apply {
                    alpha = from
                    animate().setInterpolator(LinearInterpolator()).setDuration(500L)
                        .alpha(to).setStartDelay(0).start()
                }
                g_2.N0(addressSpace.fullyVideoView)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        binding?.let {
            // The pager returns to the first page without animation, and the shared job is
            // cancelled and cleared so onResume starts from a clean state.
            it.previewPager.let { virtualPager ->
                virtualPager.setCurrentItem(0, false)
                autoScrollJob?.cancel(null)
                autoScrollJob = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!CpuInfo.isFlagEnabled() && AppUtils.isSlowRefreshDisplay(requireContext()).not()) {
            binding?.let { it ->
                it.previewPager.let { virtualPager ->
                    virtualPager.startAutoScroller(viewModel.autoScrollDelay())

                }
            }
        }
        updateNavigationBarColor()

        binding?.previewPager?.let { g_2.n0(it) }
        // A reset-password link is handled once: loading is shown, the pager is locked, and the
        // intent data is cleared so a later resume does not repeat this.
        activity?.intent?.data?.toString()?.let { mData ->
            if (mData.contains("resetpassword")) {
                showLoading(true)
                binding?.previewPager?.isEnabled = false
                activity?.intent?.data = null
            }
        }
    }


}
