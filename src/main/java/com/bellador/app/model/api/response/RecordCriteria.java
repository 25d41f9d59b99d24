/*
 * Three public string-to-string maps read under the JSON keys "email", "device_id" and
 * "finger_print". None of them is initialized, so each stays null until it is set.
 */
package com.bellador.app.model.api.response;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class RecordCriteria {

    @SerializedName("email")
    public HashMap<String, String> emails;
    @SerializedName("device_id")
    public HashMap<String, String> deviceIds;
    @SerializedName("finger_print")
    public HashMap<String, String> finger_print;
}
