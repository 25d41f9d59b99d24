/*
 * Handles a tap on a payment option's pay button. Depending on the option id, it validates fields
 * of the holder's bound form, shows or clears errors on their layouts and returns early when a
 * check fails. It then hands the option id, price, selected package and prefill values read from
 * the form to SubscriptionFlow.subscribe. Option ids 2, 4, 5 and 6 have their own checks, and any
 * other id goes on to the subscribe call without validation.
 */
package app.payment.ui

import android.view.View
import app.payment.SubscriptionFlow
import app.util4.AppUtils
import com.bellador.app.R
import com.bellador.app.model.api.response.zaltevex.ZaltevexPrefillInfo
import com.bellador.app.model.common.subs.AllowedPaymentOption
import com.bellador.app.ui.custom_view.other.CustomTextInputLayout

class PayButtonClickListener(
    private val allowedPaymentOption: AllowedPaymentOption,
    private val holder: PaymentOptionViewHolder,
    private val price: Float
) : View.OnClickListener {
    override fun onClick(view: View) {
        val option = allowedPaymentOption
        val holder = holder
        val cardPaymentFormBinding = holder.bi
        // Returns early only when cardMultiline exists and fails validateAllFields. cardParams
        // then comes from cardMultiline, or is null when the form has none.
        if (option.id == 2) {
            if (cardPaymentFormBinding.cardMultiline != null && !cardPaymentFormBinding.cardMultiline.validateAllFields()) {
                return
            }
            SubscriptionFlow.cardParams = if (cardPaymentFormBinding.cardMultiline != null) cardPaymentFormBinding.cardMultiline.getCardParams() else null
        } else if (option.id == 4 || option.id == 6) {
            val phone: String = cardPaymentFormBinding.nameInput.text.toString()
            val email: String = cardPaymentFormBinding.cvcInput?.getText().toString()
            val phoneLayout: CustomTextInputLayout = cardPaymentFormBinding.cvcInputLayout
            val emailLayout: CustomTextInputLayout = cardPaymentFormBinding.nameInputLayout
            // Both checks must pass for the click to continue. If either fails, the nameInput
            // result sets or clears nameInputLayout's error, the cvcInput result does the same for
            // cvcInputLayout, and the click ends in both cases.
            if (!com.bumptech.glide.g_2.h0(phone) || !com.bumptech.glide.g_2.i0(email)) {
                if (!com.bumptech.glide.g_2.h0(cardPaymentFormBinding.nameInput.text.toString())) {
                    emailLayout.setError(holder.itemView.context.getString(R.string.error_email_invalid))
                } else {
                    emailLayout.setError("")
                }
                if (!com.bumptech.glide.g_2.i0(cardPaymentFormBinding.cvcInput.getText().toString())) {
                    phoneLayout.setError(holder.itemView.context.getString(R.string.error_empty_wrong_phone_help_form))
                    return
                } else {
                    phoneLayout.setError("")
                    return
                }
            }
            emailLayout.setError("")
            phoneLayout.setError("")
        } else if (option.id == 5) {
            // Id 5 checks only the cvcInput text, and a failure sets the cvcInputLayout error
            // without starting the subscription.
            val phone: String = cardPaymentFormBinding.cvcInput.getText().toString()
            val phoneLayout: CustomTextInputLayout = cardPaymentFormBinding.cvcInputLayout
            if (!com.bumptech.glide.g_2.i0(phone)) {
                phoneLayout.setError(holder.itemView.context.getString(R.string.error_empty_wrong_phone_help_form))
                return
            } else {
                phoneLayout.setError("")
            }
        }
        if (cardPaymentFormBinding.cardMultiline != null) {
            com.bumptech.glide.g_2.Z(cardPaymentFormBinding.cardMultiline)
        }
        // Requires the holder's context to resolve to a FragmentActivity and
        // SubscriptionFlow.selectedPackage to be set, because either being null throws. The
        // prefill values are read from cvcInput, nameInput and cardInput in that order.
        SubscriptionFlow.subscribe(
            activity = AppUtils.asFragmentActivity(holder.itemView.context)!!,
            chosenPackage = SubscriptionFlow.selectedPackage!!.identifier,
            currencyCode = SubscriptionFlow.currencyCode,
            amount = price,
            skuToUpgradeFrom = null,
            paymentId = option.id,
            emailData = ZaltevexPrefillInfo(
                com.bumptech.glide.f_2.Z0(cardPaymentFormBinding.cvcInput.getText()),
                com.bumptech.glide.f_2.Z0(cardPaymentFormBinding.nameInput.getText()),
                com.bumptech.glide.f_2.Z0(cardPaymentFormBinding.cardInput?.getText())
            ),
            actionSource = holder.callback,
            subscribeStage = 1,
        )
        // DEFAULT_FLAG is 0, so this runs only for ids 0, 1 and 2, after subscribe has been
        // called.
        if ( option.id == 1 || option.id == 2 || option.id == PaymentOptionViewHolder.DEFAULT_FLAG) {
            com.bumptech.glide.g_2.p(cardPaymentFormBinding.payButton)
        }
    }
}
