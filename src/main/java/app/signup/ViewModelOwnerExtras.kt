/*
 * Resolves the lazy owner and returns its default creation extras if it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty. Reading owner.value forces
 * the lazy on the first call.
 */
package app.signup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelOwnerExtras(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val ownerValue = owner.value
        return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
