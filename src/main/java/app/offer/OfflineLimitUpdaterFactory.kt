package app.offer

/** Creates a new [RedeemOfferViewModel] on each call. */
object OfflineLimitUpdaterFactory : () -> RedeemOfferViewModel {
    override fun invoke(): RedeemOfferViewModel = RedeemOfferViewModel()
}
