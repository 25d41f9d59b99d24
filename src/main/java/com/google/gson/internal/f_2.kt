package com.google.gson.internal

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.offer.YouGotFreeMonthFragment
import app.parcel.ActionSource
import app.payment.otherpayment.OtherPaymentMethodsFragment
import app.payment.otherpayment.OtherPaymentRequest
import cancellation.SemiTransInfoFragment
import com.bellador.app.R
import com.bellador.app.model.common.subs.SubscriptionPackage
import app.account.ExpiredSessionLogout
import app.account.UserSessionManager
import app.account.BlockInfo
import app.account.OnboardingBlocks
import app.basefragment.AlertRequest
import app.basefragment.AnonymousBlockDialog
import app.persistence.ReaderUtils
import com.bellador.app.MainApplication
import com.bellador.app.model.common.AppUser

/**
 * The app's session checks that the shrinker merged into one class under Gson's package. They read
 * the signed-in user that UserSessionManager keeps; the Kotlin files also call [k] as the
 * top-level function `com.google.gson.internal.k`.
 */
class f_2(@JvmField val kind: Int = 0, @JvmField val marker: Int = 0) {

    /** The tag of the screen whose companion this is (kind 11: OtherPaymentMethodsFragment). */
    fun getFragmentTag(): String = if (kind == 11) OtherPaymentMethodsFragment::class.java.name else javaClass.name

    companion object {

    /** Whether a user is signed in (an anonymous one too). */
    @JvmStatic
    fun k(): Boolean = UserSessionManager.instance.loadUser() != null

    /** Whether the signed-in user's subscription is active (status 2 or 6). */
    @JvmStatic
    fun m(): Boolean {
        val user = UserSessionManager.instance.loadUser() ?: return false
        return AppUser.isSubscribed(user.subscriptionStatus)
    }

    /** Whether the signed-in user is an anonymous (guest) one. */
    @JvmStatic
    fun isAnonymous(): Boolean = UserSessionManager.instance.loadUser()?.isAnonymous == true

    /**
     * The guest gate in front of action [step]: true (the action must not go on) when the user is
     * anonymous. Then the sign-in prompt of that step (OnboardingBlocks) shows as AnonymousBlockDialog
     * over the asking screen ([activity], [fragment]'s activity, or the current one); dismissing it
     * runs [callback], or finishes the screen when [finishOnBlock].
     */
    @JvmStatic
    fun w(step: Int, finishOnBlock: Boolean, activity: Activity?, fragment: Any?, callback: Any?): Boolean {
        if (!isAnonymous()) return false
        val host = (activity ?: (fragment as? Fragment)?.activity ?: MainApplication.currentActivity) as? FragmentActivity
            ?: return true
        val block = OnboardingBlocks.blocks[step] as BlockInfo
        val dialog = AnonymousBlockDialog()
        dialog.arguments = Bundle().apply {
            putParcelable(dialog.alertRequestKey, AlertRequest(block.title, block.message,
                host.getString(R.string.login_to_your_account), host.getString(R.string.dismiss)))
            putString("stepNameArg", block.stepName)
        }
        AnonymousBlockDialog.pendingAction = callback as? Function0<*> ?: if (finishOnBlock) ({ host.finish() }) else null
        ReaderUtils.replaceFragment(host, android.R.id.content, dialog, null)
        return true
    }

    /**
     * Signs the member out on this device with ExpiredSessionLogout on the main scope: a "session expired" toast
     * unless [userInitiated], the audiobook session ended, then the user forgotten and the sign-in screen opened.
     * [callbackFlag] is what the asking dialog answered; it does not change the sign-out.
     */
    @JvmStatic
    fun p(activity: Activity?, userInitiated: Boolean, callbackFlag: Boolean) {
        activity ?: return
        xw.f_2.h(MainApplication.mainScope, null, 0, ExpiredSessionLogout(userInitiated, activity, callbackFlag, null), 3)
    }

    /** The info screen before payment (SemiTransInfoFragment), with isEwallets and isChangeSub false. */
    @JvmStatic
    fun u(isUserEligibleForFreeTrial: Boolean, isChangeCard: Boolean, isZaltevex: Boolean): Fragment =
        SemiTransInfoFragment.newInstance(isUserEligibleForFreeTrial, isChangeCard, isZaltevex, false, false)

    /**
     * The gift result screen (YouGotFreeMonthFragment): its image, title, subtitle and the labels of
     * its two buttons, under the argument keys that the screen reads.
     */
    @JvmStatic
    fun v(imageRes: Int, title: String?, subTitle: String?, actionButtonText: String?, secondActionButtonText: String?): Fragment {
        val fragment = YouGotFreeMonthFragment()
        fragment.arguments = Bundle().apply {
            putInt("imageResArg", imageRes)
            putString("titleArg", title)
            putString("subTitleArg", subTitle)
            putString("actionButtonTextArg", actionButtonText)
            putString("secondActionButtonText", secondActionButtonText)
        }
        return fragment
    }

    /**
     * Opens the other-payment-methods screen over [activity]'s content, on the back stack, with the
     * arguments that OtherPaymentMethodsFragment.onCreate reads. [mask] is the default-argument mask
     * of the callers' form; every value it covers is passed explicitly here.
     */
    @JvmStatic
    fun x(
        request: OtherPaymentRequest, chosenProductIdentifier: String?, activity: FragmentActivity,
        shouldHidePromoCode: Boolean, currencyCode: String?, deservesFreeTrial: Boolean,
        subscriptionPackage: SubscriptionPackage?, isGoogleFailOver: Boolean, actionSource: ActionSource?,
        isDirectStripePayment: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int
    ) {
        val fragment = r(request, chosenProductIdentifier, shouldHidePromoCode, currencyCode, deservesFreeTrial,
            subscriptionPackage, isGoogleFailOver, actionSource, isDirectStripePayment)
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
            .addToBackStack(null)
            .add(android.R.id.content, fragment, OtherPaymentMethodsFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    /** The other-payment-methods screen with the arguments that OtherPaymentMethodsFragment.onCreate reads. */
    @JvmStatic
    fun r(
        request: OtherPaymentRequest, chosenProductIdentifier: String?, shouldHidePromoCode: Boolean,
        currencyCode: String?, deservesFreeTrial: Boolean, subscriptionPackage: SubscriptionPackage?,
        isGoogleFailOver: Boolean, actionSource: ActionSource?, isDirectStripePayment: Boolean
    ): Fragment {
        val fragment = OtherPaymentMethodsFragment()
        fragment.arguments = Bundle().apply {
            putString("currencyCodeArg", currencyCode)
            putBoolean("deservesFreeTrial", deservesFreeTrial)
            putParcelable("subscriptionPackageArg", subscriptionPackage)
            putBoolean("isGoogleFailOverArg", isGoogleFailOver)
            putParcelable("otherPaymentRequestArg", request)
            putBoolean("shouldHidePromoCodeArg", shouldHidePromoCode)
            putString("chosenProductIdentifierArg", chosenProductIdentifier)
            putParcelable("actionSourceArg", actionSource)
            putBoolean("isDirectStripePaymentArg", isDirectStripePayment)
        }
        return fragment
    }

    /**
     * The screen's own note for a declined card ([f]) and for a card to change ([h]): this version
     * carries no such text, so the screen keeps its standard description.
     */
    @JvmStatic
    fun f(): CharSequence? = null

    @JvmStatic
    fun h(): CharSequence? = null
    }
}

/** [f_2.k] under the name the Kotlin files import. */
fun k(): Boolean = f_2.k()
