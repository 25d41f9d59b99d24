/*
 * Sets up the views of a card entry form and runs the card-payment flow. styleInputs walks a view
 * tree recursively and restyles each TextInputLayout hint and each EditText it finds.
 * addCvcInfoIcon places a clickable icon inside a ConstraintLayout. launchCardPayment sets up the
 * Stripe configuration once per process, shows a loading fragment and requests a card token, which
 * StripeTokenCallback receives. handlePaymentOutcome either sends certain EGP results to other
 * payment methods or posts a failure event. Both payment methods read SubscriptionFlow state,
 * which must be filled before they run.
 */
package app.aldarel

import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import app.parcel.ActionSource
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.input.InputTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.internal.e_2
import com.google.gson.internal.f_2
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.view.CardMultilineWidget
import app.util2.AppHelpers
import app.errors.ErrorReporter
import app.logging.AppLogger
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.util.ImageClickListener
import lx.q_2
import my.d_2
import app.payment.otherpayment.OtherPaymentRequest
import app.payment.SubscriptionFlow
import app.util4.AppUtils

object CardFormHelper {
    /**
     * Set before the Stripe configuration call, so that call runs at most once per process even if
     * it throws; a failure is reported and never retried.
     */
    private var initialized = false

    /**
     * Null or childless groups are left unchanged. Each child is handled by its type: a
     * TextInputLayout is styled and then searched, an EditText is styled directly, and any other
     * ViewGroup is searched recursively, so fields nested at any depth are reached.
     */
    @JvmStatic
    fun styleInputs(viewGroup: ViewGroup?) {
        if (viewGroup != null) {
            if (viewGroup.childCount == 0) {
                return
            }
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val childAt = viewGroup.getChildAt(i)
                if (childAt is TextInputLayout) {
                    // Both state entries map to the same #666666, so the hint color stays the same
                    // in either state.
                    val colorList = ColorStateList(arrayOf(intArrayOf(-16842908), intArrayOf(16842908)), intArrayOf(Color.parseColor("#666666"), Color.parseColor("#666666")))
                    val textInputLayout = childAt as TextInputLayout
                    textInputLayout.hintTextColor = colorList
                    textInputLayout.defaultHintTextColor = colorList
                    textInputLayout.isHintAnimationEnabled = true
                    textInputLayout.isHintEnabled = true
                    // Together with the inner test, this resizes only when the parent is not a
                    // CardMultilineWidget and the child is not at index 0. For example, index 0 is
                    // never resized, while index 2 under a LinearLayout gets a 105dp parent
                    // height.
                    if ((textInputLayout.parent is CardMultilineWidget) || i != 0) {
                        if (textInputLayout.parent !is CardMultilineWidget && i > 0) {
                            val parent = textInputLayout.parent as LinearLayout
                            parent.layoutParams.height = AppHelpers.dpToPx(105.0f, viewGroup.context)
                        }
                    }
                    textInputLayout.layoutDirection = 1
                    // Recursing here reaches the EditText inside the TextInputLayout, which the
                    // EditText branch then styles.
                    styleInputs(childAt as ViewGroup)
                } else if (childAt is EditText) {
                    val editText = childAt as EditText
                    // Both state entries are 0 (transparent), and the background is then removed,
                    // so no field underline is drawn.
                    editText.backgroundTintList = ColorStateList(arrayOf(intArrayOf(-16842919), intArrayOf(16842919)), intArrayOf(0, 0))
                    editText.background = null
                    val hint = editText.hint
                    // The verification-code field gets a left margin instead of cleared horizontal padding.
                    if (q_2.f0(hint, "\u0627\ufedf\ufe98\ufea4\ufed8\ufed6", false)) {
                        val layoutParams = editText.layoutParams as FrameLayout.LayoutParams
                        layoutParams.leftMargin = AppHelpers.dpToPx(10.0f, viewGroup.context)
                    } else {
                        // Only left and right padding are cleared; top and bottom padding are
                        // kept.
                        childAt.setPadding(0, editText.paddingTop, 0, editText.paddingBottom)
                    }
                    // Every EditText reached is switched to numeric input, left gravity and 12sp
                    // text, whatever its hint.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER)
                    editText.gravity = Gravity.LEFT
                    editText.includeFontPadding = false
                    editText.setTypeface(null)
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                    // A new watcher is added on each call, so styling the same tree twice attaches
                    // two watchers to each field.
                    editText.addTextChangedListener(InputTextWatcher(childAt, 4))
                } else if (childAt is ViewGroup) {
                    styleInputs(childAt as ViewGroup?)
                }
            }
        }
    }

    /**
     * The generated id is assigned before the view is added because ConstraintSet connections are
     * keyed by view id. The 18dp size is set after addView so it applies to the layout params the
     * view holds inside the parent.
     */
    @JvmStatic
    fun addCvcInfoIcon(cvcInfo: ImageView, constraintLayout: ConstraintLayout) {
        cvcInfo.visibility = View.VISIBLE
        val id: Int = View.generateViewId()
        cvcInfo.id = id
        cvcInfo.setImageResource(R.drawable.info_icon)
        constraintLayout.addView(cvcInfo)
        cvcInfo.layoutParams.height = AppHelpers.dpToPx(18.0f, cvcInfo.context)
        cvcInfo.layoutParams.width = AppHelpers.dpToPx(18.0f, cvcInfo.context)
        // Cloning copies the layout's existing constraints, so applyTo keeps them and adds only
        // the two new connections. Each connection pins one side of the icon to the same side of
        // the parent, one with a 60dp margin and one with 8dp.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(cvcInfo.id, 4, constraintLayout.id, 4, AppHelpers.dpToPx(60.0f, cvcInfo.context))
        constraintSet.connect(cvcInfo.id, 2, constraintLayout.id, 2, AppHelpers.dpToPx(8.0f, cvcInfo.context))
        constraintSet.applyTo(constraintLayout)
        cvcInfo.setOnClickListener(ImageClickListener(cvcInfo, 1))
    }

    /**
     * For EGP with one of the listed codes, offers the other payment methods when that flow
     * is not already active; otherwise reports a failed result.
     */
    @JvmStatic
    fun handlePaymentOutcome(productId: String?, currency: String?, code: Int?, attachment2: String?, source: ActionSource?) {
        // Several cases fall through to the failure event below: a null currency, a missing or
        // unsupported startup response, or a currency other than EGP (case-insensitive, so "EGP"
        // matches). So do a code outside 40, 60, 61, 62, 70 and 71 (null included) and f_2.m()
        // returning true.
        if (currency != null) {
            val payloadObject = StartupHelper.naguibActivatedResponse
            if (payloadObject != null && payloadObject.isNoteTypeOfNaguibSupported()) {
                val lowerCase = currency.lowercase()
                if (lowerCase == "egp") {
                    if ((((code == 40 || code == 60) || code == 61) || code == 62) || code == 70 || code == 71) {
                        if (!f_2.m()) {
                            val paymentMethods = arrayListOf(6, 5, 4)
                            val otherPaymentRequest = OtherPaymentRequest(true, false, paymentMethods, null, null, f_2.f())
                            d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentSilentDismiss))
                            // Both !! operators throw unless asFragmentActivity returns an
                            // activity and SubscriptionFlow.selectedPackage is set.
                            val asFragmentActivity = AppUtils.asFragmentActivity(null)!!
                            val currencyCode = SubscriptionFlow.currencyCode
                            f_2.x(otherPaymentRequest, productId, asFragmentActivity, false, currencyCode, false, SubscriptionFlow.selectedPackage!!, true, source, false, 512)
                            // Returning here means no failure event is posted when the alternative
                            // payment flow opens.
                            return
                        }
                    }
                }
            }
        }
        val belladorMessageEvent = BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure)
        // Marked false for the failure case.
        belladorMessageEvent.attachment = false
        belladorMessageEvent.attachment2 = attachment2
        d_2.b().e(belladorMessageEvent)
    }

    /**
     * Showing the loading fragment and requesting the token are independent: if no
     * FragmentActivity is resolved, no fragment appears but the token request still runs.
     * SubscriptionFlow.cardParams must be set first. callbackFlag and extraFlag go to both the
     * fragment and the callback.
     */
    fun launchCardPayment(activity: FragmentActivity, countryCurrency: String, productId: String, amount: Float, loadingFlag: Boolean, callbackFlag: Boolean, extraFlag: Boolean, source: ActionSource?) {
        if (!initialized) {
            initialized = true
            try {
                PaymentConfiguration.init(MainApplication.appContext!!, MainApplication.appContext!!.getString(R.string.stripe_publishable_key))
            } catch (e: Exception) {
                ErrorReporter.reportException(e)
            }
        }
        val newCardFragment = cancellation.SemiTransInfoFragment.newInstance(loadingFlag, callbackFlag, false, false, false, false, extraFlag)
        AppLogger.log("opening loadingFragment")
        val fragmentActivity = AppUtils.asFragmentActivity(activity)
        if (fragmentActivity != null) {
            val supportFragmentManager = fragmentActivity.supportFragmentManager
            val fragmentTransactionBeginTransaction = supportFragmentManager.beginTransaction()
            if (!AppUtils.isEInkSupported(fragmentActivity)) {
                // Animations are skipped when AppUtils.isEInkSupported is true. Otherwise the same
                // in/out pair serves for enter, exit, pop-enter and pop-exit.
                fragmentTransactionBeginTransaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
            }
            // The fragment is placed over android.R.id.content on the back stack, so Back removes
            // it. commitAllowingStateLoss does not throw after the activity state is saved, but
            // the transaction may then be lost on restore.
            fragmentTransactionBeginTransaction.addToBackStack(null)
            fragmentTransactionBeginTransaction.add(android.R.id.content, newCardFragment, null)
            fragmentTransactionBeginTransaction.commitAllowingStateLoss()
        }
        // A new Stripe client is built on each call with the same publishable key, and
        // StripeTokenCallback also receives this client.
        val stripe = Stripe(activity, activity.getString(R.string.stripe_publishable_key))
        stripe.createCardToken(
                SubscriptionFlow.cardParams!!,
                null,
                null,
                StripeTokenCallback(callbackFlag, stripe, activity, countryCurrency, productId, amount, extraFlag, source))
    }
}
