package com.google.gson.internal

import android.app.Activity
import android.content.Intent
import app.account.UserSessionManager
import com.bellador.app.model.common.AppUser

/**
 * The app's session checks that the shrinker merged into one class under Gson's package. They read
 * the signed-in user that UserSessionManager keeps; the Kotlin files also call [k] as the
 * top-level function `com.google.gson.internal.k`.
 */
object f_2 {
    private const val LOGIN_ACTIVITY = "com.bellador.app.ui.activities.auth.LoginActivity"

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
     * anonymous. The other arguments name the screen that asked and are not needed to decide.
     */
    @JvmStatic
    fun w(step: Int, finishOnBlock: Boolean, activity: Activity?, fragment: Any?, callback: Any?): Boolean = isAnonymous()

    /**
     * Ends the session on this device and, when [openLogin], opens the sign-in screen on a new task.
     * [dialogResult] is what the asking dialog answered; it does not change the sign-out.
     */
    @JvmStatic
    fun p(activity: Activity?, openLogin: Boolean, dialogResult: Boolean) {
        activity ?: return
        UserSessionManager.instance.saveUser(null, activity)
        if (openLogin) {
            val intent = Intent().setClassName(activity, LOGIN_ACTIVITY)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }
}

/** [f_2.k] under the name the Kotlin files import. */
fun k(): Boolean = f_2.k()
