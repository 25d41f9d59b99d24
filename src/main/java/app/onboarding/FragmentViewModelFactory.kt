/*
 * Chooses a view-model factory: the lazily resolved owner's default factory if it has one, else
 * the fragment's.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactory(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
    override
    fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // let maps owners without a default factory to null, so the elvis falls back to the
        // fragment's factory.
        return owner.let { if(it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
            ?: fragment.defaultViewModelProviderFactory
    }
}
