package com.bellador.app.model.api.response.setting;

import xr.c_2;

/**
 * CountryId is a primitive, so it reads 0 when never set.
 */
public class CountryResponse {

    @c_2("ArabicName")
    private String arabicName;

    /**
     * No getter exposes this field.
     */
    @c_2("Name")
    private String name ;

    @c_2("CountryId")
    private int CountryId;

    public String getArabicName() {
        return arabicName;
    }

    public int getCountryId() {
        return CountryId;
    }
}
