/*
 * Passes each event from the fragment's viewModel.events to a ViewStateCollector built for that
 * fragment.
 */
package app.bookdetails3

import app.flow.ViewStateCollector

class TypeFlowCollector(
    private val fragment: NewBookLibraryTypeFragment
) {

    suspend fun collectState() {
        fragment.viewModel.events.collect(ViewStateCollector(fragment, 14))
    }
}
