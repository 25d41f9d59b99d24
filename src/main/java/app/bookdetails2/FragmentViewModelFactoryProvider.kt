/*
 * Picks the ViewModel factory for a view model whose store owner is resolved lazily. It uses that
 * owner's own default factory when the owner offers one, and falls back to the fragment's default
 * factory otherwise.
 */
package app.bookdetails2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner on the first call. An activity owner then supplies
        // its own factory, while an owner lacking HasDefaultViewModelProviderFactory falls back to
        // the fragment's.
        val vmStoreOwner: ViewModelStoreOwner = this.ownerProvider.value
        return (vmStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
