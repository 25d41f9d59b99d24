/*
 * Produces an object or a side effect chosen by an id fixed at construction. Id 0 gives a new
 * MyLibraryAdapter, 1 a new AudioBookLibraryViewModel and 2 just Unit. Any other id starts
 * AudioAldaRelTimeUpdater on the application IO scope and returns Unit. The companion holds one
 * shared instance for each of the ids 0 to 3.
 */
package app.audiobook.library

import app.library.ui.MyLibraryAdapter
import app.aldarel.AudioAldaRelTimeUpdater
import com.bellador.app.MainApplication
import kotlinx.coroutines.launch

class LibraryFactoryLambda(val id: Int) : () -> Any {

    override fun invoke(): Any {

        return when (id) {

            0 -> MyLibraryAdapter()

            1 -> AudioBookLibraryViewModel()

            2 -> Unit

            else -> {
                val context = MainApplication.appContext!!
                // launch returns at once, so the caller gets Unit before the updater has finished.
                MainApplication.ioScope.launch {
                    AudioAldaRelTimeUpdater(context).run()
                }
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER_FACTORY = LibraryFactoryLambda(0)
        @JvmField
        val VIEW_MODEL_FACTORY = LibraryFactoryLambda(1)
        @JvmField
        val APP_INIT_FACTORY = LibraryFactoryLambda(2)
        @JvmField
        val DEFAULT_FACTORY = LibraryFactoryLambda(3)
    }
}
