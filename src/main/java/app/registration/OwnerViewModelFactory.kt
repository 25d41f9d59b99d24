/*
 * Chooses the factory for a ViewModel scoped to a lazily given owner; reading ownerLazy creates
 * that owner on first use.
 */
package app.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () ->  @JvmSuppressWildcards ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val value = ownerLazy.value
        val owner: ViewModelStoreOwner = value
        val hasDefaultProvider = owner as? HasDefaultViewModelProviderFactory
        val ownerFactory = hasDefaultProvider?.defaultViewModelProviderFactory
        // An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
        // fragment's own default factory.
        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }

}
