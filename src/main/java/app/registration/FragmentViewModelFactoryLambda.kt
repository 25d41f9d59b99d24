/*
 * Returns the activity's default ViewModel factory when called, so the fragment must already be
 * attached to an activity.
 */
package app.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryLambda(
    private val fragment: Fragment
) : () -> @JvmSuppressWildcards ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
