/*
 * Profile data loaded into an edit form, parsed by Gson from capitalized keys and exposed through
 * getters only. Numeric values such as the country id and gender are boxed Integer, and the list
 * fields are ArrayList, so any of them can be null when the payload omits them.
 */
package com.bellador.app.model.api.response.setting;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class GetProfileForEditResponse {
    @SerializedName("Biography")
    private String biography;
    /**
     * Birth date is kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("BirthDate")
    private String birthDate;
    /**
     * Category ids are Integer, whereas likedCategories holds Long ids; the two lists come from
     * separate JSON keys and use different element types.
     */
    @SerializedName("Categories")
    private ArrayList<Integer> categories;
    @SerializedName("CountryId")
    private Integer countryId;
    @SerializedName("CountryName")
    private String countryName;
    @SerializedName("Email")
    private String email;
    @SerializedName("FacebookUrl")
    private String facebookUrl;
    /**
     * Gender arrives as a boxed integer code; its meaning is not defined in this class.
     */
    @SerializedName("Gender")
    private Integer gender;
    @SerializedName("LikedCategories")
    private ArrayList<Long> likedCategories;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    /**
     * Stored apart from PhoneNumber, each from its own JSON key, so callers combine the two when
     * they need a full number.
     */
    @SerializedName("PhoneNumberCountryCode")
    private String phoneNumberCountryCode;
    @SerializedName("PhotoUrl")
    private String photoUrl;
    @SerializedName("TwitterUrl")
    private String twitterUrl;
    @SerializedName("Username")
    private String userName;
    @SerializedName("WebsiteUrl")
    private String websiteUrl;

    public final String getBiography() {
        return this.biography;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    /**
     * Returns the list held by this object, so changes made by the caller affect it.
     */
    public final ArrayList<Integer> getCategories() {
        return this.categories;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final String getWebsiteUrl() {
        return this.websiteUrl;
    }

    public final Integer getCountryId() {
        return this.countryId;
    }

    public final String getFacebookUrl() {
        return this.facebookUrl;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final String getPhoneNumberCountryCode() {
        return this.phoneNumberCountryCode;
    }

    public final ArrayList<Long> getLikedCategories() {
        return this.likedCategories;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getTwitterUrl() {
        return this.twitterUrl;
    }
}
