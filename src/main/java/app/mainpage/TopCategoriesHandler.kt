/*
 * Handles the top-level categories response. On Success it unwraps the ApiResponse result, adds a
 * free-books category through InstrumentUtils and publishes the result in
 * MainPageViewModel.topCategories, which belongs to the class and not to any one instance.
 */
package app.mainpage

import app.retry.Resource
import app.retry.Success
import app.util.InstrumentUtils
import com.bellador.app.model.api.base.ApiResponse
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse

object TopCategoriesHandler : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val resource = p1 as Resource
        if (resource is Success) {
            val result = (resource.response.body() as ApiResponse<*>?)?.result as TopLevelCategoriesResponse?
            if (result != null) {
                InstrumentUtils.addFreeBooksCategory(result, 0)
                MainPageViewModel.topCategories.value = result
            }
        }
    }
}
