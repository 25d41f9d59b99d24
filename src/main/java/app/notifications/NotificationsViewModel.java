/*
 * Keeps the notification request and its result. loadNotifications enqueues a call through the
 * default API. The mode-0 ResponseCallback then writes the returned list, or null on failure, into
 * notificationsData. broadcastUnreadCountChanged saves a zero unread count and posts an
 * onUpdatedNotificationCount event that carries 0.
 */
package app.notifications;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.network.ApiFactory;

import app.livedata.SingleLiveEvent;

import prefs.SavePreferenceTask;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class NotificationsViewModel extends ViewModel {
    /**
     * Replaced on each load and cancelled by the fragment's onDestroyView; only the latest request
     * can be cancelled through this field.
     */
    public Call<?> request;

    public final SingleLiveEvent notificationsData = new SingleLiveEvent();

    public final void loadNotifications() {
        Context context = MainApplication.appContext;
        // The application context must already be set, otherwise checkNotNull throws before any
        // request is built.
        Intrinsics.checkNotNull(context);
        request = ApiFactory.getDefaultApi(context).getNotifications();
        if (request != null) {
            request.enqueue(new ResponseCallback(this, 0));


        }
    }

    public static void broadcastUnreadCountChanged() {
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        // Store a zero unread count in the background
        xw.f_2.h(MainApplication.ioScope, null, 0, new SavePreferenceTask(context, "unnoticed_notifications_number_v2", 0, null), 3);


        BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.onUpdatedNotificationCount);
        // The attachment matches the zero that was just saved, so listeners see the same count as
        // the stored preference.
        event.attachment = 0;
        EventBus.getDefault().post(event);
    }
}
