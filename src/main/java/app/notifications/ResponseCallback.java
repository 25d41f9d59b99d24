/*
 * Handles Retrofit replies for notification calls, with behaviour chosen by mode. In mode 0 a
 * successful body becomes the view model's notificationsData, and any failure is logged and clears
 * that data to null. In other modes success triggers the unread-count broadcast and failure is
 * only logged. Unsuccessful HTTP statuses are wrapped in ExceptionWithResponse and routed through
 * onFailure, so transport and HTTP errors share one path.
 */
package app.notifications;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.notification.NotificationsResponse;

import java.util.ArrayList;

import logging.EventLogger;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback {
    public final int mode;
    public final NotificationsViewModel viewModel;

    public ResponseCallback(NotificationsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Mode 0 delivers the notification list; any other mode resets the unread counter
        switch (mode) {

            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Success means a 2xx status; for example a 404 is wrapped and handed to
                // onFailure.
                if (response.raw().isSuccessful()) {
                    // The body is cast without a check, and a 2xx reply with no body stores null,
                    // which onResume treats as nothing cached.
                    viewModel.notificationsData.setValue((ArrayList<NotificationsResponse>) response.body());
                    return;
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                    return;
                }
            default:

                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.raw().isSuccessful()) {
                    NotificationsViewModel.broadcastUnreadCountChanged();
                    return;
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (mode) {
            case 0:
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                // Storing null makes the fragment's next onResume start a fresh load instead of
                // reusing stale data.
                viewModel.notificationsData.setValue(null);

                break;
            default:
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                break;
        }

    }
}
