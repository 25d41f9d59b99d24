package app.audiobook.session

import app.audiobook3.AudioBookManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Follows the player's events while a media session lives; the sleep timer's end pauses playback. */
object SessionJob {
    @JvmStatic
    fun launch(): Job = CoroutineScope(Dispatchers.Main).launch {
        AudioBookManager.eventBus.collect(AudioBookEventCollector.INSTANCE)
    }
}
