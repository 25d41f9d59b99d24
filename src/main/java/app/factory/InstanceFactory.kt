/*
 * Shared function object; each invoke builds a new SocialChallengeViewModel.
 */
package app.factory

class InstanceFactory : () -> SocialChallengeViewModel {
    override fun invoke(): SocialChallengeViewModel = SocialChallengeViewModel()

    companion object {
        val instance = InstanceFactory()
    }
}
