/*
 * Feeds SuccessStatusFragment's view-model state into ViewStateCollector with code 12 while the
 * fragment is at least STARTED.
 */
package app.basefragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ViewStateCollector
import app.profile2.SearchViewModel
import com.bellador.app.ui.fragments.base.SuccessStatusFragment

/**
 * Throws ClassCastException if the fragment's viewModel isn't a SearchViewModel.
 */
internal suspend fun statusLifecycleCollector(fragment: SuccessStatusFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        (fragment.viewModel as SearchViewModel).state.collect(ViewStateCollector(fragment, 12))
    }
}
