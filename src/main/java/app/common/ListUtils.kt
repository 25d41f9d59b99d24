package app.common

import kotlinx.coroutines.Job

/** The job that slides a banner pager (PagerAutoSlider); cleared once the sliding stops. */
object ListUtils {
    @JvmField
    var pendingJob: Job? = null
}
