/*
 * Supplies the ViewModel factory for a lazily resolved owner, which is the owner's own default
 * factory when it has one and otherwise the fragment's. Reading ownerProducer.value forces that
 * lazy owner.
 */
package app.bookdetails3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
