/*
 * Returns the session's current user when one is held; otherwise reads the "KEY_USER" preference
 * as an AppUser on the IO dispatcher, without putting it into the session.
 */
package app.account

import app.prefs.loadPref
import com.bellador.app.MainApplication
import com.bellador.app.model.common.AppUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachedUserLoader(private val sessionHolder: UserSessionManager) {

    suspend fun loadCachedUser(): AppUser? {
        sessionHolder.currentUser?.let { return it }

        val context = MainApplication.appContext!!
        return withContext(Dispatchers.IO) {
            loadPref(context, "KEY_USER", AppUser::class.java) as AppUser?
        }
    }
}
