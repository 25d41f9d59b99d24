/*
 * Holds the list of country strings from a response and reduces it to a single code.
 */
package com.bellador.app.model.api.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class CountryIpResponse {

    @SerializedName("country")
    private ArrayList<String> country;

    public final ArrayList<String> getCountry() {
        return country;
    }

    /**
     * Returns the first entry of the list, or an empty string when the list is null, is empty, or
     * starts with null. For ["A","B"] it returns "A", and the later entries are ignored.
     */
    public final String getCountryCode() {
        ArrayList<String> countries = country;
        if (!(countries == null || countries.isEmpty())) {
            String countryCode = country.get(0);
            if (countryCode == null) {
                return "";
            }
            return countryCode;
        }
        return "";
    }

    public final void setCountry(ArrayList<String> country) {
        this.country = country;
    }
}
