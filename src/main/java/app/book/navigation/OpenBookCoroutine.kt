package app.book.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.audio.cache.AudioBookFeatureGate
import app.parcel.ActionSource
import com.bellador.app.ui.activities.book.BookActivity
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity

/**
 * Opens the book details screen or the book screen, depending on
 * [AudioBookFeatureGate.checkAudioBookFeature].
 *
 * @param context Context used to start the appropriate activity.
 * @param bookId Book identifier to open.
 * @param actionSource Source of the open action, passed to either screen.
 * @param shouldShowMiniPlayer Whether the details screen should show the mini player.
 */
class OpenBookCoroutine(
    private val context: Context,
    private val bookId: String,
    private val actionSource: ActionSource,
    private val shouldShowMiniPlayer: Boolean
) {

    suspend operator fun invoke() {
        // The gate picks the target screen, and the two screens read different extra keys, so each
        // key must stay in its own branch.
        val audio = AudioBookFeatureGate.checkAudioBookFeature()
        if (audio) {
            val intent = Intent(context, BookInfoDetailsActivity::class.java)
            intent
                .putExtra("book_id", bookId)
                .putExtra("bookActionSource", actionSource)
                .putExtra("shouldShowMiniPlayer", shouldShowMiniPlayer)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, BookActivity::class.java)
            intent.putExtra("EXTRA_BOOK_ID", bookId)
            intent.putExtra("bookOpenArg", actionSource)
            // Only an Activity can receive a result here, using request code 1. Any Activity
            // context must be a FragmentActivity, or the cast throws. Other contexts start the
            // screen without a result.
            if (context is Activity) {
                (context as FragmentActivity).startActivityForResult(intent, 1)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

}
