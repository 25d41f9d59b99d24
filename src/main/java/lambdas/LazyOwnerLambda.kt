package lambdas

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner whose store keeps a view model: [producer] gives it (a fragment or its
 * activity). kind names the caller and does not change the result.
 */
class LazyOwnerLambda(private val kind: Int, private val producer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
