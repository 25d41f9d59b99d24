/*
 * Supplies the host activity's default ViewModel factory, and requireActivity throws if the
 * fragment is not attached when this is invoked.
 */
package app.bookdetails3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityFactoryLambda(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
