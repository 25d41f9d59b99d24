package com.bellador.app.model.api.response.setting;

import java.util.ArrayList;

import xr.c_2;

/**
 * Every field is a reference type, so any getter may return null.
 */
public final class GetProfileForEditResponse {
    @c_2("Biography")
    private String biography;
    @c_2("BirthDate")
    private String birthDate;
    /**
     * categories holds Integer but likedCategories holds Long. likedCategories.contains(3) is
     * false even when 3L is present, because 3 boxes to Integer and Integer never equals Long.
     */
    @c_2("Categories")
    private ArrayList<Integer> categories;
    @c_2("CountryId")
    private Integer countryId;
    @c_2("CountryName")
    private String countryName;
    @c_2("Email")
    private String email;
    @c_2("FacebookUrl")
    private String facebookUrl;
    @c_2("Gender")
    private Integer gender;
    @c_2("LikedCategories")
    private ArrayList<Long> likedCategories;
    @c_2("PhoneNumber")
    private String phoneNumber;
    @c_2("PhoneNumberCountryCode")
    private String phoneNumberCountryCode;
    @c_2("PhotoUrl")
    private String photoUrl;
    @c_2("TwitterUrl")
    private String twitterUrl;
    @c_2("Username")
    private String userName;
    @c_2("WebsiteUrl")
    private String websiteUrl;

    public final String getBiography() {
        return this.biography;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    /**
     * Returns the list itself, not a copy, so changes made by callers alter this object.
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

    /**
     * Returns the list itself, not a copy, so changes made by callers alter this object.
     */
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
