/*
 * Gson target for an unnoticed-notification count; @Keep stops code shrinking from renaming the
 * field, and the count stays 0 when the JSON lacks the key.
 */
package com.bellador.app.model.api.response.notification;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UnNoticedNoticiationCount {

    @SerializedName("UnoticedNotificationsCount")
    int UnnoticedNotificationsCount = 0;

    public int getUnnoticedNotificationsCount() {
        return UnnoticedNotificationsCount;
    }
}
