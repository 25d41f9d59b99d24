/*
 * Applies a result passed to invoke to RedeemOneMonthFragment, and kind, fixed at construction,
 * decides which type p1 is cast to. For details, loading is hidden before they are bound. For a
 * redeem result, a BelladorMessageEvent with the outcome is passed to my.d_2.b().e. On success the
 * fragment is removed and a result screen is added to its activity; on failure the fragment stays
 * and three reload events follow.
 */
package app.offer

import app.persistence.ReaderUtils
import app.util4.AppUtils
import com.bellador.app.R
import com.bellador.app.model.api.response.offer.OfferRedemptionDetails
import com.bellador.app.model.api.response.offer.RedeemOfferResponse
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent

/**
 * Handles the results delivered to [RedeemOneMonthFragment]:
 * kind 0    -> redemption details
 * otherwise -> redeem result
 */
class RedeemOfferCallback(
    private val fragment: RedeemOneMonthFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException when p1 is not the type that kind selects.
                val details = p1 as OfferRedemptionDetails
                fragment.hideLoading()
                fragment.bindRedemptionDetails(details)
            }

            else -> {
                val response = p1 as RedeemOfferResponse
                if (response.Success) {
                    val resultEvent = BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure)
                    // attachment holds the success flag and attachment2 the message: empty on
                    // success, the response's Description on failure.
                    resultEvent.attachment = true
                    resultEvent.attachment2 = ""
                    my.d_2.b().e(resultEvent)
                    // This fragment is removed before the result screen is added on top of the
                    // activity content; its activity is taken first, as the removal detaches it.
                    val host = fragment.requireActivity()
                    ReaderUtils.removeFragment(fragment)
                    my.d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.reloaduser))
                    // When asFragmentActivity gives null, no result screen is added, although the
                    // fragment has already been removed.
                    AppUtils.asFragmentActivity(host)
                        ?.let { activity ->
                            val transaction = activity.supportFragmentManager.beginTransaction()
                            // The four animations are enter and exit, then the same pair for
                            // popping the back stack; with animations disabled the screen appears
                            // without any.
                            if (!AppUtils.isAnimationDisabled(activity)) {
                                transaction.setCustomAnimations(
                                    R.anim.anim_in,
                                    R.anim.anim_out,
                                    R.anim.anim_in,
                                    R.anim.anim_out
                                )
                            }
                            // The back stack entry lets Back pop the result screen off
                            // android.R.id.content.
                            transaction.addToBackStack(null)
                            transaction.add(
                                android.R.id.content,
                                com.google.gson.internal.f_2.v(
                                    R.drawable.gift,
                                    response.Title,
                                    response.Description,
                                    activity.getString(R.string.go_to_main_page),
                                    activity.getString(R.string.empty)
                                )
                            )
                            // Allows the commit after the activity has saved its state, where
                            // commit() would throw; the addition may then be lost when the state
                            // is restored.
                            transaction.commitAllowingStateLoss()
                        }
                } else {
                    val resultEvent = BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure)
                    resultEvent.attachment = false
                    resultEvent.attachment2 = response.Description
                    my.d_2.b().e(resultEvent)
                    my.d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.reloaduser))
                    my.d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard))
                    my.d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen))
                }
            }
        }
    }
}
