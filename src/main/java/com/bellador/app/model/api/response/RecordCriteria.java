package com.bellador.app.model.api.response;

import java.util.HashMap;

import xr.c_2;

/**
 * Groups three string-to-string maps for email, device id and fingerprint.
 */
public class RecordCriteria {

    @c_2("email")
    public HashMap<String, String> emails;
    @c_2("device_id")
    public HashMap<String, String> deviceIds;
    @c_2("finger_print")
    public HashMap<String, String> finger_print;
}
