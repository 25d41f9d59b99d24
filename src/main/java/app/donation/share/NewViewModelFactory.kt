/*
 * Supplies a new ProfileViewModel on every call; FACTORY is one shared instance of it.
 */
package app.donation.share

import app.profile.ProfileViewModel

class NewViewModelFactory : Function0<ProfileViewModel> {
    companion object {
        val FACTORY = NewViewModelFactory()
    }

    override fun invoke(): ProfileViewModel {
        return ProfileViewModel()
    }

}
