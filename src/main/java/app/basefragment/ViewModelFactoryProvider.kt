package app.basefragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the default ViewModelProvider.Factory by delegating to the
 * owner ViewModelStoreOwner's `defaultViewModelProviderFactory` when
 * available, otherwise falling back to the fragment's own factory.
 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryOwner = ownerProvider.value as? HasDefaultViewModelProviderFactory
        // The owner's factory wins even when the owner is another fragment or an activity; the
        // fragment's own factory is used only for owners that lack one.
        return factoryOwner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
