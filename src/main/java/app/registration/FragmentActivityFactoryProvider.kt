/*
 * Like ActivityFactoryProvider, returns the hosting activity's default ViewModel factory on each
 * call, so the fragment must be attached.
 */
package app.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
