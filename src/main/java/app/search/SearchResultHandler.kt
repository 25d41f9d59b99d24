/*
 * Routes one search callback value to the search fragment, with kind choosing how the value is
 * read. Kind 0 shows a string resource as a long toast. Kind 1 passes an empty result list with
 * the feedback words and shows the feedback message. Any other kind shows a result's list and
 * keywords.
 */
package app.search

import android.view.View
import android.widget.Toast
import com.bellador.app.R
import app.search.SearchFeedback
import app.search.SearchFragment
import app.search.SearchResult
import app.reader.databinding.SearchBindingBase

class SearchResultHandler(
    val searchFragment: SearchFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val resId = value as Int
                Toast.makeText(searchFragment.context, resId, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val feedback = value as SearchFeedback
                val q = feedback.words
                val msgRes = feedback.messageRes
                // The progress bar is visible only while the message is the search-started one;
                // any other message hides it.
                val isInProgress = msgRes == R.string.reader_search_started
                searchFragment.showResults(arrayListOf(), q)
                with(searchFragment.binding as SearchBindingBase) {
                    emptyLabel.setText(msgRes)
                    progressBar.visibility = if (isInProgress) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val result = value as SearchResult
                searchFragment.showResults(result.results, result.keywords)
            }
        }
    }
}
