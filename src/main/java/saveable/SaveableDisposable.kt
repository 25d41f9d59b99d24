/*
 * Acts as a one-argument callback whose branch is chosen by kind, and each branch casts the four
 * generic fields differently. Kind 0 checks the value a StateValueGetter produces against the
 * captured registry object. It throws IllegalArgumentException if that value cannot be stored, and
 * otherwise registers the getter under the key. Kind 1 flags a shared BooleanRef and forwards the
 * entry with an empty list. Kind 2 reacts to an article request's Resource by caching and opening
 * the article or reporting failure.
 */
package saveable

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.alerts.ErrorNotifier
import app.base.RtlBaseActivity
import app.faq.FaqArgs
import app.network.ApiResponse2
import app.persistence.ReaderUtils
import app.prefs.AppPreferences
import app.retry.CompleteFailure
import app.retry.Offline
import app.retry.Resource
import app.retry.RetryRequests
import app.retry.Success
import app.support.FaqFragment
import app.util4.AppUtils
import saveable.a_2
import saveable.e_2
import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.article.ArticleResponse
import app.runtime.q_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import n5.a0_2
import n5.f0_2
import n5.n_2
import app.callbacks3.d1_2
import app.callbacks3.e2_2
import app.callbacks3.l2_2
import app.callbacks3.w1_2

/** SaveableDisposable: kind 0 -> registers the value provider and returns its dispose handle; kind 1 -> adds the
 *  entry to the back stack; any other kind -> handles the FAQ article result (cache and open it, or show an error). */
class SaveableDisposable(
    @JvmField val owner: Any?,
    @JvmField val key: Any?,
    @JvmField val registry: Any?,
    @JvmField val stateBundle: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Sets up the FAQ case: the key becomes the preference key "last_faq", the activity goes into
     * registry for hiding the loader, langCode goes into stateBundle for clearing retries, and
     * kind 2 selects the else branch.
     */
    constructor(owner: String, target: FragmentActivity, langCode: String) :
        this(owner, "last_faq", target, langCode, 2)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = registry as q_2
                val saveRegistry = owner as e_2
                // The getter reads the saver held by holder when it is called and applies it to
                // stateBundle, so calling it once here checks what it produces now.
                val getter = StateValueGetter(holder, stateBundle, saveRegistry)
                // The current value must be storable by the registry before it is registered.
                val value0 = getter.invoke()
                // A null result skips the check; only a non-null value that saveRegistry.a rejects
                // leads to the exception.
                if (value0 != null && !saveRegistry.a(value0)) {
                    val message = if (value0 is q_2) run {
                        val state = value0 as e2_2
                        val policy = state.b
                        // Policies are matched by identity to three singletons. Any other policy
                        // on a q_2 value gets the custom-saver hint, and a value that is not q_2
                        // gets the generic message that prints the value.
                        if (policy === d1_2.a || policy === l2_2.a || policy === w1_2.a) run {
                            // one of the built-in mutation policies
                            "MutableState containing ${state.value} cannot be saved using the current " +
                                "SaveableStateRegistry. The default implementation only supports types which " +
                                "can be stored inside the Bundle. Please consider implementing a custom Saver " +
                                "for this class and pass it as a stateSaver parameter to rememberSaveable()."
                        } else run {
                            // a custom mutation policy
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        }
                    } else "$value0 cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    throw IllegalArgumentException(message)
                }
                // Registration happens only after the check passes, so a rejected value leaves
                // nothing registered under the key; the result is returned wrapped in a_2.
                val entry = saveRegistry.d(key as String, getter)
                return a_2(entry)
            }
            1 -> {
                val entry = input as n_2
                // Setting the shared BooleanRef lets whoever holds the same ref see that this
                // callback ran for an entry.
                val found = owner as Ref.BooleanRef
                found.element = true
                (key as f0_2).a(
                    registry as a0_2,
                    stateBundle as Bundle,
                    entry,
                    emptyList<n_2>(),
                )
                return Unit
            }
            else -> {
                // Success: cache the body, hide loading and open the article;
                // Failure: hide loading and show an error;
                // Offline: hide loading and open the cached article if there is one.
                val resource = input as Resource
                // Resource subtypes other than these three match no branch, and the callback just
                // returns Unit.
                when (resource) {
                    is Success -> {
                        // The body is cached under key before the fragment opens, and the Offline
                        // branch reads this cache back; a null application context or body throws
                        // NullPointerException here.
                        AppPreferences.put(MainApplication.appContext!!, (resource.response as ApiResponse2).body!!, key as String)
                        (AppUtils.asActivity(null) as? RtlBaseActivity)?.hideLoading()
                        ReaderUtils.replaceFragment(
                            AppUtils.asFragmentActivity(null),
                            android.R.id.content,
                            FaqArgs.of(((resource.response as ApiResponse2).body as ArticleResponse), owner as String, false),
                            FaqFragment.COMPANION.createFragment(),
                        )
                    }
                    is CompleteFailure -> {
                        (registry as? RtlBaseActivity)?.hideLoading()
                        ErrorNotifier.show()
                    }
                    is Offline -> {
                        (registry as? RtlBaseActivity)?.hideLoading()
                        // Pending retries for the stateBundle string are cleared before the code
                        // falls back to the cache.
                        RetryRequests.removeRetryRequests(stateBundle as String, null, 1)
                        val cached = AppPreferences.get(MainApplication.appContext!!, ArticleResponse::class.java, key as String)
                        // With no cached article there is nothing to show offline, so the user
                        // gets the same error as for a complete failure.
                        if (cached != null) {
                            ReaderUtils.replaceFragment(
                                AppUtils.asFragmentActivity(null),
                                android.R.id.content,
                                FaqArgs.of(cached, owner as String, false),
                                FaqFragment.COMPANION.createFragment(),
                            )
                        } else {
                            ErrorNotifier.show()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
