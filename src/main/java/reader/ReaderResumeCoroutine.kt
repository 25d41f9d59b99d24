package reader

import com.bellador.reader.ui.activity.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that loads the book data of the [ReaderActivity],
 * then runs [ReaderActivitySetup] on the main dispatcher.
 *
 * Returns early if the resource instance has not yet been initialized.
 */
internal class ReaderResumeCoroutine(private val activity: ReaderActivity) {
    suspend fun run() {
        val viewModel = activity.viewModel
        // While the resource instance is null, no data is loaded and setup never runs.
        viewModel.resourceInstance ?: return // resource is not ready yet
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { ReaderActivity.loadBookData(activity, it) }
        // Setup works on views, so it is switched to the main dispatcher after loading.
        withContext(Dispatchers.Main) {
            ReaderActivitySetup(activity, null).invokeSuspend(Unit)
        }
    }
}
