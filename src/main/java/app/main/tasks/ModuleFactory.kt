/*
 * Acts as a factory keyed by an integer. Key 0 builds a RecordingPrompt and key 1 builds a
 * SampleProfileViewModel. Any other key starts AudioAldaRelTimeUpdater on the application's IO
 * scope without waiting for it and returns Unit. The companion holds one shared instance for each
 * key.
 */
package app.main.tasks

import app.audiobook2.RecordingPrompt
import app.aldarel.AudioAldaRelTimeUpdater
import com.bellador.app.MainApplication
import kotlinx.coroutines.launch

internal class ModuleFactory(private val key: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (key) {
            0 -> RecordingPrompt()
            1 -> SampleProfileViewModel()
            else -> {
                val context = MainApplication.appContext!!
                MainApplication.ioScope.launch { AudioAldaRelTimeUpdater(context).run() }
                Unit
            }
        }
    }

    companion object {
        @JvmField val defaultFactory: () -> Any? = ModuleFactory(0)
        val viewModelFactory: () -> Any? = ModuleFactory(1)
        @JvmField val appStartup: () -> Any? = ModuleFactory(2)
    }
}
