/*
 * Runs one promo-code screen action chosen by an integer, or assembles the PromoCodeHandler out of
 * sibling actions. Types 0 to 2 act on the view or the current activity and return Unit. Any other
 * type returns a new handler whose six callbacks are PromoCodeAction and PromoCodeResultAction
 * instances bound to the same view.
 */
package app.subscribe.promo

import androidx.core.content.ContextCompat
import app.base.RtlBaseActivity
import com.bellador.app.R
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView
import com.bumptech.glide.g_2
import app.util4.AppUtils

/**
 * Type picks the action: 0 shows loading, 1 shows the success state, 2 hides loading; any other
 * type builds the PromoCodeHandler with these actions instead.
 */
class PromoCodeAction(
    private val view: PromoCodeView,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> showLoading()
            1 -> showSuccessState()
            2 -> hideLoading()
            else -> return PromoCodeHandler(
                PromoCodeAction(view, 0),
                PromoCodeResultAction(view, 0),
                PromoCodeAction(view, 1),
                PromoCodeAction(view, 2),
                PromoCodeResultAction(view, 1),
                PromoCodeResultAction(view, 2),
            )
        }
        return Unit
    }

    /**
     * Does nothing when the activity lookup yields null or something other than an
     * RtlBaseActivity.
     */
    private fun showLoading() {
        (AppUtils.asActivity(null) as? RtlBaseActivity)
            ?.showLoading(true)
    }

    private fun hideLoading() {
        (AppUtils.asActivity(null) as? RtlBaseActivity)
            ?.hideLoading()
    }

    /**
     * Each step is skipped when its view is null. The status message takes its success text and
     * colour from its own context.
     */
    private fun showSuccessState() {
        view.promoCodeEditText?.setBackgroundResource(
            R.drawable.promo_code_edit_text_success_background
        )

        view.promoCodeStatusMessage?.let { statusMessage ->
            statusMessage.text = statusMessage.context?.getString(R.string.correct_promo_code)
            statusMessage.setTextColor(
                ContextCompat.getColor(
                    statusMessage.context,
                    R.color.success_color
                )
            )
            g_2.N0(statusMessage)
        }
    }
}
