/*
 * Turns a profile request Resource into the stored current user. On a 2xx Success it caches the
 * verified flag and resolves the token: the constructor token first, then the .ASPXAUTH cookie,
 * then the stored user's token when f_2.k() returns true. It then copies the profile onto the
 * stored or a new AppUser, saves it, reports onResponse and launches syncVotedBooks. Non-2xx
 * responses, missing tokens and CompleteFailure go to callback.onFailure.
 */
package app.ui.common

import android.content.Context
import app.analytics.AnalyticsUtils
import app.http.AppCookieStore
import app.logging.AppLogger
import app.core.CommonUtils
import app.errors.reportException as logException
import app.retry.CompleteFailure
import app.retry.Resource
import app.retry.Success
import app.account.UserSessionManager
import com.bellador.app.MainApplication
import com.bellador.app.model.api.base.ExceptionWithResponse
import com.bellador.app.model.api.response.profile.SampleProfile
import com.bellador.app.model.common.AppUser
import com.bumptech.glide.g_2
import com.google.gson.internal.f_2
import com.instabug.library.Instabug
import java.net.HttpCookie
import java.net.URI
import kotlinx.coroutines.launch
import retrofit2.Callback

/**
 * Handles the result of the profile request: stores the returned profile as the current user
 * and reports the outcome to the callback.
 */
class UserProfileHandler(private val context: Context,
                         private val token: String?,
                         private val callback: Callback<SampleProfile>,
                         private val persist: Boolean) :
        (Resource) -> Unit {
    override fun invoke(resource: Resource) {
        when (resource) {
            is Success -> {
                val response = resource.response
                val call = resource.call as retrofit2.Call<SampleProfile>
                // isSuccessful covers only status codes 200 to 299; other codes take the else
                // branch.
                if (response.isSuccessful) {
                    val profile = response.body() as SampleProfile?
                    val verifiedRealUser = profile?.verifiedRealUser
                    // Overwritten on every successful response, even with null, so an earlier
                    // value is not kept.
                    CommonUtils.cachedReviewFlag = verifiedRealUser

                    if (verifiedRealUser != null) {
                        Instabug.setUserAttribute(
                            "is_verified",
                            AnalyticsUtils.toBoolString(CommonUtils.cachedReviewFlag!!)
                        )
                    }

                    AppLogger.debug("USERX   isVerifiedUser: ${CommonUtils.cachedReviewFlag}")

                    // A non-null constructor token skips the cookie lookup entirely.
                    var currentToken = token
                    if (currentToken == null) {
                        // Creates the shared cookie store on first use, so the lookup below always
                        // has an instance.
                        if (AppCookieStore.instance == null) {
                            AppCookieStore.instance = AppCookieStore()
                        }
                        val cookieStore = AppCookieStore.instance!!
                        val cookies = cookieStore.get(URI.create(response.response.raw().request.url.toString())) as ArrayList<HttpCookie>
                        // Takes the first cookie with that name; with no such cookie the token is
                        // null.
                        currentToken = cookies.filter { it.name == ".ASPXAUTH" }.firstOrNull()?.value

                        // loadUser()!! throws if no user is stored at this point.
                        if (f_2.k() && (currentToken == null || currentToken.isEmpty())) {
                            currentToken = UserSessionManager.instance.loadUser()!!.token
                        }

                        // For example, with no token passed, no matching cookie and f_2.k() false,
                        // the callback gets "Token is empty" and no user is saved.
                        if (currentToken == null || currentToken.isEmpty()) {
                            callback.onFailure(call, Exception("Token is empty"))
                            return
                        }
                    }

                    // This also covers an empty constructor token: with token "" and f_2.k() true,
                    // the stored user's token is used instead.
                    val finalToken = if (f_2.k() && currentToken.isEmpty())
                        UserSessionManager.instance.loadUser()!!.token
                    else
                        currentToken

                    // With token "" and f_2.k() false, the request ends here and onFailure gets a
                    // null throwable.
                    if (finalToken.isNullOrEmpty()) {
                        callback.onFailure(call, null)
                        return
                    }

                    val manager = UserSessionManager.instance
                    profile!!
                    // The stored user is updated in place, so fields not set below keep their
                    // values; a new AppUser is built only when none is stored.
                    val user = manager.loadUser() ?: AppUser(finalToken, profile.id)
                    user.id = profile.id
                    user.isAnonymous = profile.isAnonymous
                    user.username = profile.username
                    user.token = finalToken
                    user.subscriptionStatus = profile.subscriptionStatus
                    user.setSubscriptionEndsOn(profile.subscriptionEnds)
                    user.email = profile.email
                    user.setPaymentMethodResponseExtraInfo(profile.productId)
                    user.paymentMethod = profile.paymentMethod
                    user.isDeviceLinkedWithMember = profile.isDeviceLinked
                    user.isTestingUser = profile.isTestingUser
                    user.paymentTier = profile.paymentTier
                    user.setEnablePushNotifications(profile.enablePushNotifications)
                    user.joinDate = profile.joinDate
                    user.setProfileImageOriginal(profile.profileImageUrl)
                    user.subscriptionPeriod = profile.subscriptionPeriod
                    user.age = profile.age
                    user.gender = profile.gender
                    user.isTrialing = profile.isTrialing

                    // Saved before the callback, so code run from onResponse sees the new user.
                    manager.saveUser(user, context)
                    callback.onResponse(call, response.response as retrofit2.Response<SampleProfile>)

                    // The user goes to g_2.s0 only when persist is true.
                    if (persist) g_2.s0(user, true)
                    // Runs in the application's main scope, not tied to this handler, after
                    // onResponse has already been delivered.
                    MainApplication.mainScope.launch {
                        syncVotedBooks(context, resource, callback)
                    }
                } else {
                    callback.onFailure(call, ExceptionWithResponse(response))
                }
            }
            is CompleteFailure -> {
                val call = resource.call as retrofit2.Call<SampleProfile>
                val exception = resource.exception
                // The failure is reported to the callback before the exception is logged.
                callback.onFailure(call, exception)
                exception.logException()
            }
        }
    }
}
