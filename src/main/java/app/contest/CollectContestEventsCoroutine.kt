package app.contest

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The contest screen's event collection, launched from
 * ContestAboutFragment.setupViews: while the screen is STARTED it shows what its view model
 * emits — the loading state, an error or the enrollment message as a toast — and recomputes the
 * buttons once the user has enrolled.
 */
class CollectContestEventsCoroutine(
    private val fragment: ContestAboutFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            (fragment.getViewModel().state as Flow<Any?>).collect { event ->
                when (event) {
                    is ToggleLoadingEvent -> if (event.isShow) fragment.showLoading(false) else fragment.hideLoading()
                    is ShowErrorEvent -> toast(event.message)
                    is ShowUserSubscribedEvent -> {
                        toast(event.message)
                        if (fragment.bi != null) fragment.updateButtons()
                    }
                }
            }
        }
    }

    private fun toast(message: String?) {
        val context = fragment.context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
