/*
 * Opens a local book once OfflineBlockManager allows it. A device linked with a member goes
 * straight to BookOpenHandler with result -1. An unlinked device first asks the API whether the
 * book may be accessed, and AldaRelCallback passes that answer on.
 */
package app.aldarel

import com.bellador.app.MainApplication
import com.bellador.app.repo.local_db.room.model.LocalBook
import app.network.ApiFactory
import app.notifications3.OfflineBlockManager
import app.account.UserSessionManager

class AldaRelTask(
    private val book: LocalBook,
    private val forceSync: Boolean,
    private val fragmentHost: androidx.fragment.app.FragmentActivity
) {
    suspend fun run() {
        // When handleOfflineBlock returns false nothing else runs: no handler is built and no
        // request is sent.
        val okToOpen = OfflineBlockManager.handleOfflineBlock()
        if (okToOpen) {
            val bookId = book.id
            val handler = BookOpenHandler(forceSync, fragmentHost, book)
            val user = UserSessionManager.instance.loadUser()!!
            val isLinked = user.isDeviceLinkedWithMember
            if (isLinked) {
                // The -1 result is given directly because no access request is made on this path.
                handler.handleOpenResult(-1, isLinked)
            } else {
                val api = ApiFactory.getDefaultApi(MainApplication.appContext!!)
                val call = api.checkBookAccess(bookId.toLong(), true, true)
                // Kind 0 selects the book-open path of AldaRelCallback, which passes the access
                // result to the handler.
                call.enqueue(AldaRelCallback(0, handler, isLinked))
            }
        }
    }
}
