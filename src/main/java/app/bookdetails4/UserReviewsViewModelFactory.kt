/*
 * When invoked, supplies the host activity's default ViewModelProvider.Factory; requireActivity
 * throws if the fragment is detached.
 */
package app.bookdetails4

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class UserReviewsViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
