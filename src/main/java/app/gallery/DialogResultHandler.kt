/*
 * Passes the activity, a fixed true and the dialog's boolean result to f_2.p, but only when
 * f_2.k() returns true; INSTANCE is one shared, stateless instance.
 */
package app.gallery

import androidx.fragment.app.FragmentActivity
import app.account.UserSessionManager
import com.google.gson.internal.f_2

class DialogResultHandler : (FragmentActivity, Boolean) -> Unit {
    override fun invoke(manager: FragmentActivity, result: Boolean) {
        val userSessionManager = UserSessionManager.instance
        if (f_2.k()) {
            f_2.p(
                manager,
                true,
                result
            )
        }
    }

    companion object {
        val INSTANCE = DialogResultHandler()
    }
}
