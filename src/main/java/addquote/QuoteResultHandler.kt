/*
 * Turns the results of AddQuoteViewModel's requests into view states on owner.stateFlow, with kind
 * naming the request. Only a Success result emits anything; any other resource leaves the state,
 * including the loading flag, as it was.
 */
package addquote

import app.retry.Resource
import app.retry.Success
import com.bellador.app.model.api.response.book.BookInfoResponse

/**
 * Handles the result of a request made by [AddQuoteViewModel];
 * [kind] selects which request the result belongs to.
 */
internal class QuoteResultHandler(
    private val owner: AddQuoteViewModel,
    private val kind: Int,
) : (Resource) -> Unit {

    override fun invoke(resource: Resource) {
        when (kind) {
            0 -> {
                if (resource is Success) {
                    // Loading is turned off before the success state is set, so the success state
                    // is the last value left on the flow.
                    owner.stateFlow.value = OnToggleLoad(false)
                    owner.stateFlow.value = OnRequestSucceeded.INSTANCE
                }
            }
            1 -> {
                if (resource is Success) {
                    // A null flag counts as not following, so null becomes true.
                    owner.book.memberFollowsBook = !(owner.book.memberFollowsBook ?: false)
                    owner.stateFlow.value = OnToggleLoad(false)
                    owner.stateFlow.value = OnQuoteSubmitted.INSTANCE
                }
            }
            else -> {
                if (resource is Success) {
                    // A null body throws NullPointerException, and a body of another type throws
                    // ClassCastException.
                    owner.book = resource.response.body!! as BookInfoResponse
                    owner.stateFlow.value = OnToggleLoad(false)
                    val loaded = OnBookLoaded()
                    // The book is stored on owner first, so the emitted state carries the book
                    // just received.
                    loaded.book = owner.book
                    owner.stateFlow.value = loaded
                }
            }
        }
    }
}
