/*
 * Creates a new EditProfileViewModel on every call, for use as a view-model factory.
 */
package app.payment.viewmodel

object ViewModelFactory : () -> EditProfileViewModel {
    override fun invoke(): EditProfileViewModel {
        return EditProfileViewModel()
    }
}
