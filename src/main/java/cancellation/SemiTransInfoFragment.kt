/*
 * Shows a semi-transparent progress screen while a payment step runs, then reacts to the outcome
 * posted on the default EventBus. onCreate copies seven boolean flags from the bundle written by
 * newInstance, and setupViews picks the title from those flags. The fragment registers with
 * EventBus in onResume and unregisters in onDestroyView. A success event pops the screen and, in
 * the e-wallet flow, adds a payment-success details screen over the content; a failure event turns
 * the same views into an error message with the return button. With the Zaltevex flag set, tearing
 * down the view posts closeZaltevexPeningFragment.
 */
package cancellation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import app.basefragment.BaseFragment
import com.bellador.app.R
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bumptech.glide.g_2
import app.databinding2.LottieDialogBinding
import app.genericpage.BookDetailsFragmentFactory
import logging.AppLogger
import app.book.navigation.FontHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.persistence.ReaderUtils
import app.util4.AppUtils

class SemiTransInfoFragment : BaseFragment() {
    /**
     * These flags are set only in onCreate from the "…Arg" keys. A key missing from the bundle
     * reads as false, so the five-argument newInstance leaves isOffer and isAddCard false.
     */
    var isUserEligibleForFreeTrial = false
    var isChangeCard = false
    var isZaltevex = false
    var isEwallets = false
    var isChangeSub = false
    var isOffer = false
    var isAddCard = false

    val flags: Int
        get() {
            return 0
        }
    val isCancelable: Boolean
        get() = true
    override val layoutId: Int
        get() = R.layout.fragment_semi_trans_info
    override val screenName: String?
        get() = null

    /**
     * Assigned in setupViews; onMessageEvent writes to these views, so reading it before
     * setupViews throws UninitializedPropertyAccessException.
     */
    lateinit var bi: LottieDialogBinding

    override fun setupViews() {
        bi = requireBinding() as LottieDialogBinding

        // Hands this fragment to the binding so the layout's data-binding expressions can reach
        // it.
        bi.fragment = this@SemiTransInfoFragment

        val returnButton = bi.returnButton
        g_2.o0(returnButton)

        FontHelper.applyToViewGroup(bi.root as ViewGroup)

        // The title is chosen in this order: add card, offer, change subscription, then the
        // remaining cases. In the last branch the Zaltevex text is set after the change-card text, so
        // Zaltevex wins when both are set.
        if (isAddCard){
            bi.cTitle.setText(R.string.add_card_ongoing)
        }else if (isOffer){
            bi.cTitle.setText(R.string.applying_offer)
        }
        else if (isChangeSub){
            bi.cTitle.setText(R.string.change_sub_ongoing)
        }else{
            // For example, a free-trial user who is not changing a card gets cTitle and cScale
            // hidden. If isZaltevex is also true, the checking text is set but the title stays
            // GONE.
            if (isUserEligibleForFreeTrial && !isChangeCard) {
                bi.cTitle.setVisibility(View.GONE)
                bi.cScale.setVisibility(View.GONE)
            }
            if (isChangeCard) {
                bi.cTitle.setText(R.string.change_card_ongoing)
            }
            if (isZaltevex) {
                bi.cTitle.setText(R.string.checking)
            }

        }

    }

    /**
     * requireArguments throws IllegalStateException when no bundle was set, so instances must come
     * from newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isUserEligibleForFreeTrial =
            requireArguments().getBoolean("isUserEligibleForFreeTrialArg")
        isChangeCard =
            requireArguments().getBoolean("isChangeCardArg")
        isZaltevex =
            requireArguments().getBoolean("isZaltevexArg")
        isEwallets =
            requireArguments().getBoolean("isEwalletsArg")
        isChangeSub =
            requireArguments().getBoolean("isChangeSubArg")
        isOffer =
            requireArguments().getBoolean("isOfferArg")
        isAddCard =
            requireArguments().getBoolean("isAddCardArg")
    }

    /**
     * Any exception from unregistering is swallowed so teardown continues. The close event is
     * posted after unregistering, so this instance no longer receives events.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
        }
        if (isZaltevex) {
            EventBus.getDefault()
                .post(BelladorMessageEvent(BelladorGlobalEvents.closeZaltevexPeningFragment))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(appMessage: BelladorMessageEvent) {
        when (appMessage.getEvent()) {
            BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure -> {

                // The attachment must be a non-null Boolean, or the cast throws.
                val isSuccess: Boolean = appMessage.attachment as Boolean

                if (isSuccess) {
                    // The screen is popped first; in the e-wallet flow a new screen is then added
                    // on top of the content.
                    popBackStackSafely()
                    if (isEwallets) {
                        var transaction: FragmentTransaction? = null
                        // If no FragmentActivity is found, transaction stays null and no success
                        // screen is added.
                        val act: FragmentActivity? = AppUtils.asFragmentActivity(null)
                        if (act != null) {

                            val supportFragmentManager = act.supportFragmentManager
                            transaction = supportFragmentManager.beginTransaction()

                            // Custom animations are skipped on e-ink devices; elsewhere the same
                            // in/out pair serves push and pop.
                            if (!AppUtils.isEInkSupported(act)) {
                                transaction.setCustomAnimations(
                                    R.anim.anim_in,
                                    R.anim.anim_out,
                                    R.anim.anim_in,
                                    R.anim.anim_out
                                )
                            }

                            // Put on the back stack so that back removes the success screen.
                            transaction.addToBackStack(null)
                        }
                        if (transaction != null) {
                            transaction.add(
                                android.R.id.content,
                                BookDetailsFragmentFactory.newInstance(
                                    R.string.payment_success,
                                    R.string.empty,
                                    true
                                ),
                                null
                            )
                            // Allowing state loss keeps the commit from throwing if the activity
                            // has already saved its state.
                            transaction.commitAllowingStateLoss()
                        }
                    }

                } else {
                    // On failure, attachment2 must be a non-null String.
                    val error: String = appMessage.attachment2 as String
                    // Title and scale are shown again because setupViews may have hidden them in
                    // the free-trial flow.
                    bi.cButtonSize.setVisibility(View.GONE)
                    bi.returnButton.setVisibility(View.VISIBLE)
                    bi.cTitle.setVisibility(View.VISIBLE)
                    bi.cScale.setVisibility(View.VISIBLE)

                    // Zaltevex shows the error as the title and clears the scale text. Other flows
                    // show a generic title with the error underneath.
                    if (isZaltevex) {
                        bi.cTitle.setText(error)
                        bi.cScale.setText("")
                    } else {
                        bi.cTitle.setText(R.string.sorry_error_happend)
                        bi.cScale.setText(error)
                    }

                }

            }

            BelladorGlobalEvents.onSeminTransparentLoadingHideToggle -> {

                val isHide: Boolean = appMessage.attachment as Boolean

                // Hides or shows the whole screen without removing the fragment, so later events
                // still reach it.
                bi.root.setVisibility(if (isHide) View.GONE else View.VISIBLE)
            }

            BelladorGlobalEvents.onSeminTransparentSilentDismiss -> {
                AppLogger.debug("EgyptianScenario onSeminTransparentSilentDismiss")
                // Removes the fragment through ReaderUtils without running the success or failure
                // handling.
                ReaderUtils.removeFragment(this)
            }

            else -> {}
        }
    }

    override fun onResume() {
        try {
            // Registers before super.onResume. EventBus throws if the subscriber is already
            // registered, and that exception is swallowed.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
        super.onResume()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The info screen before payment; isOffer and isAddCard stay false when made here. */
        @JvmStatic
        fun newInstance(isUserEligibleForFreeTrial: Boolean, isChangeCard: Boolean, isZaltevex: Boolean, isEwallets: Boolean, isChangeSub: Boolean) =
            SemiTransInfoFragment().apply {
                // Keys must match the ones onCreate reads exactly, or the flag silently reads as
                // false.
                arguments = Bundle().apply {
                    putBoolean("isUserEligibleForFreeTrialArg", isUserEligibleForFreeTrial)
                    putBoolean("isChangeCardArg", isChangeCard)
                    putBoolean("isZaltevexArg", isZaltevex)
                    putBoolean("isEwalletsArg", isEwallets)
                    putBoolean("isChangeSubArg", isChangeSub)
                }
            }

        /** The same screen with the offer and add-card flags as well (the card form's loading step). */
        @JvmStatic
        fun newInstance(isUserEligibleForFreeTrial: Boolean, isChangeCard: Boolean, isZaltevex: Boolean, isEwallets: Boolean, isChangeSub: Boolean, isOffer: Boolean, isAddCard: Boolean) =
            newInstance(isUserEligibleForFreeTrial, isChangeCard, isZaltevex, isEwallets, isChangeSub).apply {
                // Writes into the bundle that the five-argument overload just created, so
                // requireArguments is non-null here.
                requireArguments().putBoolean("isOfferArg", isOffer)
                requireArguments().putBoolean("isAddCardArg", isAddCard)
            }
    }
}
