package app.ui.common

import android.app.Activity
import android.content.Intent
import com.bellador.app.model.api.response.profile.SampleProfile
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the profile that UserProfileHandler has just stored after a profile edit. On success it
 * runs onLoaded, tells the screens that the user changed, and then closes the caller or opens the
 * main tabs as the flags say. A failure leaves the screen as it is.
 */
class MainTabNavigationCallback(
    private val activity: Activity?,
    private val onLoaded: Runnable?,
    private val finishActivity: Boolean,
    private val openMainTab: Boolean,
    private val clearTask: Boolean,
    private val notifyUserChanged: Boolean
) : Callback<SampleProfile> {

    override fun onResponse(call: Call<SampleProfile>, response: Response<SampleProfile>) {
        if (!response.isSuccessful) return
        onLoaded?.run()
        if (notifyUserChanged) {
            EventBus.getDefault().post(BelladorMessageEvent(BelladorGlobalEvents.onUserChanged))
        }
        val current = activity ?: return
        if (openMainTab) {
            val intent = Intent(current, MainTabbedActivity::class.java)
            if (clearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            current.startActivity(intent)
        }
        if (finishActivity) {
            current.finish()
        }
    }

    override fun onFailure(call: Call<SampleProfile>, t: Throwable?) {
    }
}
