/*
 * Holds a country parsed from JSON: a numeric id plus its plain and Arabic names. Each is exposed
 * read-only through a getter.
 */
package com.bellador.app.model.api.response.author;

import com.google.gson.annotations.SerializedName;

public class CountryInfo {

    @SerializedName("Id") private int Id;
    @SerializedName("CountryName") private String CountryName;
    @SerializedName("CountryArabicName") private String CountryArabicName;
    @SerializedName("IconName") private String IconName;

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
