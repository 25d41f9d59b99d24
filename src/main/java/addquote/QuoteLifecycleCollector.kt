package addquote

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ViewStateCollector
import com.bellador.app.ui.fragments.add.quote.AddQuotePostFragment

/**
 * Collects the fragment's view model state while the fragment is at
 * least STARTED.
 */
internal suspend fun quoteLifecycleCollector(fragment: AddQuotePostFragment) {
    // Collection is cancelled whenever the fragment drops below STARTED and restarted from scratch
    // each time it returns to STARTED.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.state.collect(ViewStateCollector(fragment, 1))
    }
}
