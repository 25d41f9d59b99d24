/*
 * Acts as a no-argument factory that returns a new ReferralViewModel on every call.
 */
package app.payment.flow

object ObjectFactory : () -> ReferralViewModel {
    override fun invoke(): ReferralViewModel {
        return ReferralViewModel()
    }
}
