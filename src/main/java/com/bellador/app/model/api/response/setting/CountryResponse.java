/*
 * Country entry with an Arabic name, a name and a numeric id, parsed by Gson; getters exist only
 * for the Arabic name and the id.
 */
package com.bellador.app.model.api.response.setting;

import com.google.gson.annotations.SerializedName;

public class CountryResponse {

    @SerializedName("ArabicName")
    private String arabicName;

    @SerializedName("Name")
    private String name ;

    @SerializedName("CountryId")
    private int CountryId;

    public String getArabicName() {
        return arabicName;
    }

    public int getCountryId() {
        return CountryId;
    }
}
