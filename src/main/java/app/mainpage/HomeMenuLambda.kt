/*
 * One click callback that dispatches on kind to three home-screen handlers. Kind 0 stores
 * top-level categories on the fragment's adapter and refreshes its items, kind 1 formats a message
 * from a book name and passes it to the activity, and any other kind saves a screenshot of a view
 * and routes the file to saveHomeFile. The argument is cast to the type its kind expects without a
 * check, so a mismatched value throws ClassCastException.
 */
package app.mainpage

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.ScreenshotSaver
import kotlinx.coroutines.launch
import com.bellador.app.R
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse
import com.bumptech.glide.P0

class HomeMenuLambda(
    private val fragment: MainFragment,
    private val kind: Int
) : ClickCallback {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as TopLevelCategoriesResponse
                val adapter = fragment.adapter
                adapter?.topLevelCategories = response
                // The refreshes come after the assignment so the refreshed items read the new
                // response; a null adapter skips all three steps.
                adapter?.refreshItemByValue(0)
                adapter?.refreshItemByValue(300)
            }
            1 -> {
                val bookName = p1 as String
                fragment.activity?.let { activity ->
                    val message = fragment.getString(R.string.read_this_book, bookName)
                    activity.P0(message = message)
                }
            }
            else -> {
                val view = p1 as View
                // Launched in the fragment's lifecycle scope, so the save is cancelled once that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch { ScreenshotSaver(fragment, view) { file -> fragment.saveHomeFile(file) }.save() }
            }
        }
    }
}
