/*
 * Shows grouped events. setupViews starts state collection, marks the screen as loading and
 * enqueues the active grouped events request with a ResponseHandler built around the view model.
 * Clicking an event adds a details fragment over the content root. Choosing a filter scrolls the
 * chapters list and marks the matching filter row. Orientation changes reload the banner for the
 * new orientation, and phones are kept in portrait on resume and on pause.
 */
package app.ui.groupedevents

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.lifecycle.lifecycleScope
import app.pagination2.ListScrollListener
import app.analytics.AnalyticsTracker
import app.logging.EventLogger
import app.basefragment.BaseFragment
import app.databinding2.HomeScreenBinding
import app.gallery.SnapPreferenceScroller
import app.genericpage.BookDetailsFragmentFactory
import app.genericpage.GenericPageKind
import app.network.getLongTimeOutApi
import app.callbacks.DispatchLambda as ResponseHandler
import app.persistence.enqueueRetryRequest as enqueueRequest
import app.text2.ItemSpacing
import app.ui.util.BackActionListener
import app.util4.AppUtils
import app.contest.ViewModelInitializer
import com.bellador.app.MainApplication
import com.bellador.app.R
import app.ui.events.EventsFilterCallbacks
import app.ui.events.FiltrationAdapter as FiltrationGroupedEventsAdapter
import app.ui.events.GroupedEventsAdapter
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

class GroupedEventsFragment :
    BaseFragment(),
    BackActionListener,
    OnEventClickListener,
    EventsFilterCallbacks {
    internal val viewModel: GroupedEventsViewModel by lazy(ViewModelInitializer(this, 8))
    private var _bi: HomeScreenBinding? = null
    /**
     * Reading this throws until setupViews assigns _bi.
     */
    private val bi get() = _bi!!

    fun getMenuId(): Int = 0

    fun hasToolbar(): Boolean = false

    override val layoutId = R.layout.fragment_grouped_events

    override fun setupViews() {
        _bi = requireBinding() as HomeScreenBinding
        // The coroutine runs in the view lifecycle scope, so collection is cancelled when the view
        // is destroyed, and it starts only after _bi is set.
        viewLifecycleOwner.lifecycleScope.launch {
            collectWhenStarted()
        }
        val groupedEventsViewModel = viewModel
        EventLogger.logEvent("grouped_events_page_entered", HashMap<String, Any?>())
        // Loading is flagged before the request is enqueued, so the loading state is set before
        // any response can be handled.
        groupedEventsViewModel.state.value = LoadingState(true)
        val groupedEventsCall = getLongTimeOutApi(MainApplication.appContext!!).activeGroupedEvents
        enqueueRequest(groupedEventsCall, 7, "grouped_events_activities", ResponseHandler(groupedEventsViewModel, 4))

        // The header's back action is delivered to this fragment as a BackActionListener.
        bi.headerView.onHeaderBack = this

        val spacing = ItemSpacing(12, true, false)
        bi.chaptersList.addItemDecoration(spacing)
        ListScrollListener(this, 3)
            .let(bi.chaptersList::addOnScrollListener)
    }

    override val screenName: String? = null

    fun onEventClicked(id: String, type: String) {
        val activity = requireActivity()
        // commitAllowingStateLoss lets the transaction commit even after the activity has saved
        // its state, but the change can then be lost on restore.
        activity
            .supportFragmentManager
            .beginTransaction()
            .apply {
                // Transition animations are skipped on e-ink devices.
                if (!AppUtils.isEInkSupported(activity)) {
                    setCustomAnimations(
                        R.anim.anim_in,
                        R.anim.anim_out,
                        R.anim.anim_in,
                        R.anim.anim_out
                    )
                }
                // Adding to the back stack lets back pop the details page, and add keeps this
                // fragment alive underneath it.
                addToBackStack(null)
                add(
                    android.R.id.content,
                    BookDetailsFragmentFactory.newInstance(
                        id,
                        type,
                        GenericPageKind.activity
                    )
                )
            }
            .commitAllowingStateLoss()
    }

    fun highlightFilter(filterTitle: String, scroll: Boolean) {
        if (scroll) {
            val groupedEventsAdapter =
                bi.chaptersList.adapter as GroupedEventsAdapter
            groupedEventsAdapter.run {
                // For example, with groups A, B and C, filterTitle B and scroll true, the chapters
                // list smooth-scrolls to index 1. Each matching group starts its own scroll.
                // Afterward, every filter row is rechecked, so only rows titled B stay selected.
                structuredEvents.forEachIndexed { index, item ->
                    if (item.groupName == filterTitle) {
                        bi.chaptersList.run {
                            SnapPreferenceScroller(context).apply {
                                targetPosition = index
                            }.let { layoutManager?.startSmoothScroll(it) }
                        }
                    }
                }
            }
        }
        // highlight-selected-filter
        val filtrationAdapter =
            bi.booksList.adapter as FiltrationGroupedEventsAdapter
        filtrationAdapter.apply {
            items.forEachIndexed { index, filtrationItem ->
                filtrationItem.selected = filtrationItem.title == filterTitle
                // Every row is notified, not only the old and new selection, so each index is
                // rebound.
                bi.booksList.adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The banner URL is chosen by orientation. When groupedEvents is not loaded yet, the URL
        // passed to Glide is null.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Glide.with(requireContext())
                .load(viewModel.groupedEvents?.detailsPageBannerImageURL)
                .into(bi.iconImage)
        } else {
            Glide.with(requireContext())
                .load(viewModel.groupedEvents?.detailsPageBannerImageLandscapeURL)
                .into(bi.iconImage)
        }
    }

    override fun onPause() {
        super.onPause()
        // Phones, where isTablet is false, are locked to portrait on both pause and resume, and
        // tablets keep whatever orientation is requested.
        if (resources.getBoolean(R.bool.isTablet).not())
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        if (resources.getBoolean(R.bool.isTablet).not())
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    companion object {
        const val DEFAULT_FILTER_ID = 0
    }


}
