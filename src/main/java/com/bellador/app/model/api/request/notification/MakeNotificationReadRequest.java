package com.bellador.app.model.api.request.notification;

import xr.c_2;

/**
 * Carries only the typed notification id, as a primitive long.
 */
public class MakeNotificationReadRequest {
    @c_2("TypedNotificationId")
    private final long TypedNotificationId;

    public MakeNotificationReadRequest(long typedNotificationId) {
        TypedNotificationId = typedNotificationId;
    }
}
