/*
 * Marks one notification read by sending its typed notification id as a long under
 * TypedNotificationId.
 */
package com.bellador.app.model.api.request.notification;

import com.google.gson.annotations.SerializedName;

public class MakeNotificationReadRequest {
    @SerializedName("TypedNotificationId")
    private final long TypedNotificationId;

    public MakeNotificationReadRequest(long typedNotificationId) {
        TypedNotificationId = typedNotificationId;
    }
}
