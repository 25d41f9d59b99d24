package app.profile

import app.audio.cache.AudioBookFeatureGate
import com.bellador.app.MainApplication
import app.network.getApi
import utils.enqueueLogRequest

/** Fetches the listening states for the given user id when the audiobook feature check passes. */
suspend fun ProfileViewModel.fetchMelraLix() {
    if (!AudioBookFeatureGate.checkAudioBookFeature()) {
        return
    }
    // Case 0 makes the handler treat the reply as listening states; a null application context
    // throws here.
    getApi(MainApplication.appContext!!)
        .getListeningStats(userId.toString())
        .enqueueLogRequest(
            10,
            requestKey,
            ProfileResultHandler(this, 0),
        )
}
