/*
 * Hands a loaded details result to GenericDetailsViewModel.onDetailsLoaded after turning its body
 * into a generic page: kind 0 reads the body as GroupedEventDetails, any other kind as
 * ContentPageDetails. Results that are not Success are ignored.
 */
package app.genericpage

import app.retry.Resource
import app.retry.Success
import com.bellador.app.model.api.response.content_page.ContentPageDetails
import com.bellador.app.model.api.response.grouped_events.GroupedEventDetails

/** Handles a loaded details result; kind 0 for grouped events, any other kind for content pages. */
internal class ResultHandlerLambda(
    private val viewModel: GenericDetailsViewModel,
    private val kind: Int,
) : (Resource) -> Unit {
    fun handleResult(result: Resource) { when (kind) {
        0 -> if (result is Success) {
            // A null body or a body of the other details type throws here rather than being
            // skipped.
            val details = result.response.body!! as GroupedEventDetails
            GenericDetailsViewModel.onDetailsLoaded(viewModel, details.toGenericPage())
        }

        else -> if (result is Success) {
            val details = result.response.body!! as ContentPageDetails
            GenericDetailsViewModel.onDetailsLoaded(viewModel, details.toGenericPage())
        }
    } }

    override fun invoke(result: Resource) = handleResult(result)
}
