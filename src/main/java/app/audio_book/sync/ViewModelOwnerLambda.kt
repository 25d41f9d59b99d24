package app.audio_book.sync

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras of a view model kept in the host activity's store (the playlist sheet,
 * the book reviews screen and the rating sheet all share the activity's view model); kind names
 * the caller and does not change the result.
 */
class ViewModelOwnerLambda(
    private val fragment: Fragment,
    private val kind: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
