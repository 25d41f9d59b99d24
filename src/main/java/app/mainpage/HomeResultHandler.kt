/*
 * Turns home-screen load results into state events. Each instance is bound to one kind, casts its
 * argument for that kind and emits the matching event onto the view model's stateFlow with
 * tryEmit. Kind 3 receives a banner model directly; every other kind receives a Resource and emits
 * only when it is a Success.
 */
package app.mainpage

import com.bellador.app.model.api.base.ApiResponse
import com.bellador.app.model.api.response.content.DailyPickResponse
import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse
import com.bellador.app.model.api.response.marketing.MainPageBannersResponseModel
import app.retry.Resource
import app.retry.Success
import app.campaign.CampaignFlags

class HomeResultHandler(
    private val viewModel: MainPageViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Kind 3 is checked before the cast to Resource, so banner models never reach
        // handleResult.
        if (kind == 3) {
            viewModel.stateFlow.tryEmit(UpdateBanner(p1 as MainPageBannersResponseModel))
        } else {
            handleResult(p1 as Resource)
        }
    }

    fun handleResult(resource: Resource) {
        when (kind) {
            0 -> {
                if (resource is Success) {
                    // The body is asserted non-null, so a successful response with no body throws
                    // here instead of emitting.
                    val data = (resource.response.body()!! as ApiResponse<*>).result as DailyPickResponse
                    viewModel.stateFlow.tryEmit(DailyBookLoaded(data))
                }
            }
            1 -> {
                // A donation banner needs both a successful response and the campaign flag; a null
                // body or an inactive campaign emits nothing.
                if (resource is Success && CampaignFlags.isDonationCampaignActive) {
                    val campaign = resource.response.body() as DonationCampaignResponse?
                    if (campaign?.isActive == true) {
                        viewModel.stateFlow.tryEmit(DonationCampaignBannerLoaded(campaign))
                    }
                }
            }
            2 -> {
                if (resource is Success) {
                    viewModel.stateFlow.tryEmit(MainBooksLoaded(resource.response.body()!! as ArrayList<*>))
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here and emits the body as a mini list.
                if (resource is Success) {
                    viewModel.stateFlow.tryEmit(MiniListLoaded(resource.response.body()!! as ArrayList<*>))
                }
            }
        }
    }
}
