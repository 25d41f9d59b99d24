/*
 * Routes list item clicks by switchKind. Kind 0 handles a click on a notification list, and any
 * other kind passes the click to CountryTextInputLayout.r with the stored target. For a
 * notification, the clicked NotificationsResponse is reported as read to the server in the
 * background and marked read locally. The adapter is then refreshed, and a details activity opens
 * with the item as its extra.
 */
package app.notifications

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import app.network.ApiFactory
import app.text.ResponseCallback
import com.bellador.app.MainApplication
import com.bellador.app.model.api.request.notification.MakeNotificationReadRequest
import com.bellador.app.model.api.response.notification.NotificationsResponse
import com.bellador.app.ui.activities.notifiation.NotificationDetailsActivity
import com.stripe.android.view.CountryTextInputLayout

internal class NotificationItemClickHandler(
    @JvmField val switchTarget: Any?,
    @JvmField val switchKind: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
        when (switchKind) {
            0 ->
                onNotificationItemClick(
                    switchTarget as NotificationListFragment,
                    adapterView,
                    view,
                    i,
                    j
                )
            else -> CountryTextInputLayout.r(switchTarget as CountryTextInputLayout, adapterView, view, i, j)
        }
    }
}

private fun onNotificationItemClick(
    notificationListFragment: NotificationListFragment,
    adapterView: AdapterView<*>?,
    view: View?,
    i: Int,
    j: Long,
) {
    // Position i indexes the adapter's data. The item needs a non-null id, or the !! below throws.
    val item = adapterView!!.getItemAtPosition(i) as NotificationsResponse
    val viewModel = notificationListFragment.getViewModel()
    val notificationId = item.id!!.toLong()

    // Tell the server the notification has been read
    val context2 = MainApplication.appContext!!
    val makeNotificationReadRequest = MakeNotificationReadRequest(notificationId)
    // enqueue runs asynchronously, so the details screen opens without waiting for the server's
    // reply.
    ApiFactory.getDefaultApi(context2).makeNotificationRead(makeNotificationReadRequest)
        .enqueue(ResponseCallback(2))

    // Marked read locally before the refresh so the row redraws as read at once.
    item.isRead = true
    notificationListFragment.adapter?.notifyDataSetChanged()
    val intent = Intent(notificationListFragment.getActivity(), NotificationDetailsActivity::class.java)
    intent.putExtra("EXTRA_ITEM", item)
    notificationListFragment.startActivity(intent)
}
