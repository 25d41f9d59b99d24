package com.bellador.app.model.api.response.author;

import xr.c_2;

public class CountryInfo {

    /**
     * Id is primitive, so an unset id reads 0 rather than null.
     */
    @c_2("Id") private int Id;
    /**
     * The English and Arabic country names are kept as separate fields.
     */
    @c_2("CountryName") private String CountryName;
    @c_2("CountryArabicName") private String CountryArabicName;
    @c_2("IconName") private String IconName;

    public int getId() {
        return Id;
    }

    public String getCountryArabicName() {
        return CountryArabicName;
    }

    public String getCountryName() {
        return CountryName;
    }
}
