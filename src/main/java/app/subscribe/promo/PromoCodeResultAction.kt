/*
 * Acts on a promo-code outcome that arrives as a string. Type 0 treats it as an error message,
 * type 1 as a success message shown in a dialog, and any other type as a code to put in the edit
 * text. PromoCodeAction passes these as the handler's result callbacks.
 */
package app.subscribe.promo

import androidx.appcompat.app.AlertDialog
import app.base.RtlBaseActivity
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView
import app.ui.subscribe.PromoCodeDismissListener
import app.util4.AppUtils

class PromoCodeResultAction(
    private val view: PromoCodeView,
    private val type: Int,
) : (String) -> Unit {

    override fun invoke(message: String) {
        when (type) {
            0 -> handleFailure(message)
            1 -> handleSuccess(message)
            else -> setPromoCode(message)
        }
    }

    private fun handleFailure(message: String) {
        (AppUtils.asActivity(null) as? RtlBaseActivity)
            ?.hideLoading()
        view.setPromoCodeContainerFailure(message)
    }

    private fun handleSuccess(message: String) {
        // With no activity, no dialog is shown. Dismissing the dialog passes that activity and 1
        // to PromoCodeDismissListener.
        val activity = AppUtils.asActivity(null) ?: return

        AlertDialog.Builder(activity)
            .setTitle("مبروك !")
            .setMessage(message)
            .setPositiveButton("موافق", null)
            .setOnDismissListener(PromoCodeDismissListener(activity, 1))
            .setIcon(android.R.drawable.ic_dialog_alert)
            .create()
            .show()
    }

    private fun setPromoCode(code: String) {
        view.promoCodeEditText?.setText(code)
    }
}
