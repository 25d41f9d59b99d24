package app.basefragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the default CreationExtras of the owner when it implements
 * HasDefaultViewModelProviderFactory, otherwise empty extras.
 */
internal class ViewModelExtrasProvider(
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner is resolved lazily on the first call. Owners without a default factory get
        // empty extras instead of failing.
        val factoryOwner = ownerProvider.value as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
