/*
 * Supplies a new GenericDetailsViewModel every time the factory invokes it.
 */
package app.genericpage

internal object ViewModelFactoryLambda : () -> GenericDetailsViewModel { override fun invoke(): GenericDetailsViewModel = GenericDetailsViewModel() }
