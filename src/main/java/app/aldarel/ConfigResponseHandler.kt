/*
 * Handles the responses to two startup requests, picking the branch by the mode fixed at
 * construction. Mode 0 caches the grouped-event status and announces it only when it is active.
 * Any other mode unpacks the general app configuration into shared preferences, StartupHelper's
 * sort groups and several global flags. It can also show the disclosure screen and start
 * background saves. It posts onGeneralConfigLoaded once every synchronous step has run, but
 * coroutines it launched may still be running.
 */
package app.aldarel

import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.GeneralAppConfiguration
import com.bellador.app.model.api.response.grouped_events.GetGroupedEventActiveStatusResponse
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import app.retry.Resource
import app.retry.Success
import app.util4.AppUtils as Util4AppUtils
import util.AppUtils as ZipReader
import app.campaign.CampaignFlags
import app.payment.viewmodel.AppDisclosureFragment
import app.core.CommonUtils
import app.prefs.AppPreferences
import startup.LoginActivityHolder
import app.logging.AppLogger
import app.init.BlockListChecker
import app.audio.cache.SaveFeatureReleasesCoroutine
import defaults.Defaults
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Implements the function type (Resource) -> Unit, so either companion instance can be passed
 * straight in as a request callback.
 */
internal class ConfigResponseHandler(private val mode: Int) : (Resource) -> Unit {
    override fun invoke(h: Resource): Unit = handle(h)

    fun handle(h: Resource) {
        when (mode) {
            0 -> if (h is Success) {
                val status = h.response.body() as GetGroupedEventActiveStatusResponse
                // The status is cached even when it is inactive, and before the post, so the
                // event's attachment is the object just stored.
                ZipReader.cachedActiveStatus = status
                if (status.isActive) {
                    EventBus.getDefault().post(
                        BelladorMessageEvent(BelladorGlobalEvents.onGroupedEventsLoaded)
                            .apply { attachment = ZipReader.cachedActiveStatus },
                    )
                }
            }
            else -> if (h is Success) {
                val apiResponse = h.response
                // A null body returns here, so no preference, flag or sort group is written and
                // onGeneralConfigLoaded is not posted.
                val body = apiResponse.body() as GeneralAppConfiguration? ?: return
                // Offline limit from the config, applied together with the response headers
                val countryLimits = body.app?.offlineLimit
                if (countryLimits != null) {
                    val headers = apiResponse.headers()
                    // The limit sync is launched on ioScope and not awaited, so the steps below
                    // run without waiting for it.
                    MainApplication.ioScope.launch {
                        CountryLimitSync(headers, countryLimits, null).invoke(this, null)
                    }
                }

                // Calculate time diff and store in shared preferences
                val timeDiff = apiResponse.headers()["server-time"]!!.toLong() - System.currentTimeMillis()
                val context = MainApplication.appContext!!
                AppPreferences
                    .editor(context)
                    .putLong("server_time_diff", timeDiff)
                    .apply()
                AppLogger.info("ReaderSessionX time diff : $timeDiff")

                // Reader session config
                AppPreferences.saveInt(
                    context,
                    "min_session_per_100_words",
                    body.reader.sessionConfigs.min_seconds_per_100_words,
                )
                AppPreferences.saveInt(
                    context,
                    "max_session_per_100_words",
                    body.reader.sessionConfigs.max_seconds_per_100_words,
                )

                // Version code currently in review
                AppPreferences.saveInt(
                    context,
                    "version_code_in_review",
                    body.app.reviewConfig.android,
                )

                // Show the disclosure screen if it has not been shown yet
                val loginHolder = CommonUtils.loginActivityHolder as LoginActivityHolder?
                if (loginHolder != null && CommonUtils.isPreReviewVersion()) {
                    // The fragment is added only while is_disclosure_shown is false or missing. A
                    // login holder must also exist and the version must count as pre-review.
                    if (!AppPreferences.getBoolean("is_disclosure_shown", false, context)) {
                        val fragmentManager = loginHolder.activity.supportFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()

                        // Devices that pass isEInkSupported get the fragment with no custom
                        // animations.
                        if (!Util4AppUtils.isEInkSupported(loginHolder.activity)) {
                            fragmentTransaction.setCustomAnimations(
                                R.anim.anim_in,
                                R.anim.anim_out,
                                R.anim.anim_in,
                                R.anim.anim_out,
                            )
                        }

                        // Putting the transaction on the back stack lets back navigation pop the
                        // disclosure fragment.
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.add(
                            android.R.id.content,
                            AppDisclosureFragment(),
                            null,
                        )
                        // commitAllowingStateLoss does not throw if the activity has already saved
                        // its instance state, though the change can be lost on restore.
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                }

                // Sort options configuration
                val sort = body.app.sort
                // Every id in each setup must exist in allSortTypes, because buildSortGroup looks
                // ids up with first.
                StartupHelper.searchSortOptions = StartupHelper.buildSortGroup(sort.allSortTypes, sort.searchSortOptions)
                StartupHelper.authorSortOptions = StartupHelper.buildSortGroup(sort.allSortTypes, sort.authorSortOptions)
                StartupHelper.publisherSortOptions = StartupHelper.buildSortGroup(sort.allSortTypes, sort.publisherSortOptions)
                StartupHelper.categorySortOptions = StartupHelper.buildSortGroup(sort.allSortTypes, sort.categoriesSortOptions)

                // Splash image
                val imageUrl = body.app?.splash?.imageURL
                // imageUrl may be null here; the same value goes to both the background save and
                // the Glide preload into its disk cache.
                MainApplication.ioScope.launch { SplashImageSaveCoroutine(imageUrl, null).invoke(this, null) }
                Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload()

                // Contest FAQ flag
                body.app?.contest?.showFAQ?.let {
                    // The flag is written on a GlobalScope IO coroutine, so it is not tied to
                    // ioScope.
                    GlobalScope.launch(Dispatchers.IO) {
                        AppPreferences.putBoolean(context, "SHOW_CONTEST_FAQ", it)
                    }
                }

                body.app?.onAndOff?.let { onAndOff ->
                    CampaignFlags.isDonationCampaignActive = onAndOff.isDonationCampaignActive ?: false
                    onAndOff.isContestActive
                }

                // Subscription method by country
                val blockListInfo = body.app?.subscriptionMethodByCountry
                // If the block is absent, both values are overwritten with defaults: false and an
                // empty list.
                BlockListChecker.forceEnabled = blockListInfo?.switchMethodToAllCountries ?: false
                BlockListChecker.blockedList = blockListInfo?.countries ?: emptyList()

                // App feature release dates
                body.app?.featureReleases?.let {
                    MainApplication.ioScope.launch { SaveFeatureReleasesCoroutine(it, null).invoke(this, null) }
                }
                // Screens allowed during recording
                Defaults.emptyList = body.app?.recordingConfigs?.globalAllowedScreens?.toList() ?: emptyList()

                // Sent last, so listeners see the synchronous writes above; launched coroutines
                // may not have finished yet.
                EventBus.getDefault().post(BelladorMessageEvent(BelladorGlobalEvents.onGeneralConfigLoaded))
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE_GROUPED_EVENTS = ConfigResponseHandler(0)

        @JvmField
        val INSTANCE_DEFAULT = ConfigResponseHandler(1)
    }
}
