/*
 * Requests the voting-books list only while the "has_added_voted_books" preference reads false,
 * and passes the same Resource and profile callback to the TaskCallback that handles the response.
 */
package app.ui.common

import android.content.Context
import app.prefs.PreferenceReader
import app.billing3.TaskCallback
import app.network.getDefaultApi
import app.retry.Resource
import com.bellador.app.model.api.response.book_repo.VotingBookResponse
import com.bellador.app.model.api.response.profile.SampleProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Callback

internal suspend fun syncVotedBooks(context: Context, handler: Resource, callback: Callback<SampleProfile>) {
    // The preference is read on the IO dispatcher, so the lookup stays off the caller's thread.
    val hasAddedVotedBooks = withContext(Dispatchers.IO) {
        PreferenceReader(context, "has_added_voted_books", false)
    }
    if (!hasAddedVotedBooks) {
        // The request is asynchronous, so this function returns before the response arrives.
        context.getDefaultApi().getVotingBooks().enqueue(TaskCallback(handler, context, callback, 2) as Callback<ArrayList<VotingBookResponse>>)
    }
}
