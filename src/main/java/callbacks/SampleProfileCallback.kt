package callbacks

import app.retry.Resource
import app.ui.common.UserProfileHandler
import cancellation.SubscribeResultFragment
import com.bellador.app.model.api.response.profile.SampleProfile
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The profile reload of the subscription result screen: once the fragment can still update its UI,
 * the returned profile (with its new subscription state) becomes the saved user through
 * UserProfileHandler, which takes the session token from the request's cookie.
 */
class SampleProfileCallback(private val fragment: SubscribeResultFragment) : (Resource) -> Unit {
    override fun invoke(resource: Resource) {
        if (!fragment.canUpdateUi()) return
        val context = fragment.context ?: return
        UserProfileHandler(context, null, object : Callback<SampleProfile> {
            override fun onResponse(call: Call<SampleProfile>, response: Response<SampleProfile>) {}
            override fun onFailure(call: Call<SampleProfile>, t: Throwable?) {}
        }, false).invoke(resource)
    }
}
