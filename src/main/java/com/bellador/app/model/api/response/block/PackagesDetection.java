/*
 * Carries four string lists from the response: one keyed "applicationIds" and three keyed with a
 * "ThatStartWith" suffix for application ids, intent activities and running services. With no
 * initializers, a key missing from the response leaves its list null, and each getter returns the
 * stored list itself.
 */
package com.bellador.app.model.api.response.block;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PackagesDetection {
    @SerializedName("applicationIds")
    ArrayList<String> applicationIds;
    @SerializedName("applicationIdsThatStartWith")
    ArrayList<String> applicationIdsThatStartWith;

    @SerializedName("intentActivitiesThatStartWith")
    ArrayList<String> intentActivitiesThatStartWith;
    @SerializedName("runningServicesThatStartWith")
    ArrayList<String> runningServicesThatStartWith;

    public ArrayList<String> getApplicationIds() {
        return applicationIds;
    }

    public ArrayList<String> getApplicationIdsThatStartWith() {
        return applicationIdsThatStartWith;
    }

    public ArrayList<String> getIntentActivitiesThatStartWith() {
        return intentActivitiesThatStartWith;
    }

    public ArrayList<String> getRunningServicesThatStartWith() {
        return runningServicesThatStartWith;
    }
}
