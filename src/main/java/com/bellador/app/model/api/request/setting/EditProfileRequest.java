/*
 * Builds the profile-update JSON body either from an EditProfileForm or from separate legacy
 * fields. The form constructor requires phone code, phone number, birth date, gender and country
 * and throws on a null one, while email and user name fall back to empty strings. Identity,
 * contact and demographic fields are final once built; biography, links, categories and photo keep
 * setters so a caller can adjust them before Gson serializes the object.
 */
package com.bellador.app.model.api.request.setting;

import app.payment.viewmodel.EditProfileForm;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.session.StringUtils;

import com.google.gson.annotations.SerializedName;

public final class EditProfileRequest {
    @SerializedName("Email")
    private final String email;
    @SerializedName("Username")
    private final String username;

    @SerializedName("PhoneNumberCountryCode")
    private final String phoneNumberCountryCode;

    @SerializedName("PhoneNumber")
    private final String phoneNumber;

    @SerializedName("BirthDate")
    private final String birthDate;

    @SerializedName("Gender")
    private final int gender;

    @SerializedName("CountryId")
    private final int countryId;

    @SerializedName("Biography")
    private String biography;

    @SerializedName("WebsiteUrl")
    private String websiteUrl;

    @SerializedName("FacebookUrl")
    private String facebookUrl;

    @SerializedName("TwitterUrl")
    private String twitterUrl;

    /**
     * Interest category ids; the form constructor stores the form's own list object, not a copy,
     * so later changes to that list show up here.
     */
    @SerializedName("Categories")
    private ArrayList<Integer> categories;

    /**
     * Photo as a data URI, or null when none was chosen.
     */
    @SerializedName("B64_Photo")
    private String b64_Photo;

    /**
     * A null email or username becomes an empty string; phone, birth date, gender and country pass
     * through Intrinsics.checkNotNull before use.
     */
    public EditProfileRequest(EditProfileForm editProfileForm) {
        // Any check below that fails throws and stops construction, so no partly filled request is
        // returned.
        Intrinsics.checkNotNullParameter(editProfileForm, "editProfileForm");
        this.email = editProfileForm.email != null ? editProfileForm.email : "";
        this.username = editProfileForm.username != null ? editProfileForm.username : "";
        this.phoneNumberCountryCode = editProfileForm.contactCode;
        Intrinsics.checkNotNull(this.phoneNumberCountryCode);
        this.phoneNumber = editProfileForm.contactPhoneNumber;
        Intrinsics.checkNotNull(this.phoneNumber);
        this.birthDate = editProfileForm.birthDate;
        Intrinsics.checkNotNull(this.birthDate);
        // Gender and country arrive as Integer and are checked before unboxing into the int
        // fields, so a null fails at the check rather than during unboxing.
        Integer gender = editProfileForm.gender;
        Intrinsics.checkNotNull(gender);
        this.gender = gender;
        Integer countryId = editProfileForm.residentCountryId;
        Intrinsics.checkNotNull(countryId);
        this.countryId = countryId;
        this.biography = editProfileForm.bio;
        this.websiteUrl = editProfileForm.websiteUrl;
        this.facebookUrl = editProfileForm.facebookUrl;
        this.twitterUrl = editProfileForm.twitterUrl;
        this.categories = (ArrayList) editProfileForm.selectedReceiversIDs;
        // The photo is set only when base64Image is non-null and non-empty, joined to the
        // data:image/png;base64, prefix by StringUtils.concat; otherwise b64_Photo stays null.
        if (!(editProfileForm.base64Image == null || editProfileForm.base64Image.length() == 0)) {
            // For example, a base64Image of abc yields data:image/png;base64,abc.
            this.b64_Photo = StringUtils.concat("data:image/png;base64,", editProfileForm.base64Image);
        }
    }

    /**
     * The legacy edit-profile screen's form: first and last name joined make the user name; profileId is not
     * sent. As with the form above, gender is required (Intrinsics.checkNotNull) and no country, birth date or country code is set.
     */
    public EditProfileRequest(String firstName, String lastName, Integer gender, int profileId, String phoneNumber,
            String email, String biography, ArrayList<Integer> categories) {
        // A null phone number is stored as is here, with no check.
        this.email = email != null ? email : "";
        // For example, Ann with an empty last name gives Ann plus a trailing space, which trim
        // turns into Ann.
        this.username = (firstName + " " + lastName).trim();
        this.phoneNumberCountryCode = null;
        this.phoneNumber = phoneNumber;
        this.birthDate = null;
        Intrinsics.checkNotNull(gender);
        this.gender = gender;
        // Country falls back to 0 because the int field cannot hold null, and websiteUrl,
        // facebookUrl, twitterUrl and b64_Photo stay null unless set through the setters.
        this.countryId = 0;
        this.biography = biography;
        this.categories = categories;
    }

    public final String getB64_Photo() {
        return this.b64_Photo;
    }

    public final String getBiography() {
        return this.biography;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final ArrayList<Integer> getCategories() {
        return this.categories;
    }

    public final int getCountryId() {
        return this.countryId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFacebookUrl() {
        return this.facebookUrl;
    }

    public final int getGender() {
        return this.gender;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPhoneNumberCountryCode() {
        return this.phoneNumberCountryCode;
    }

    public final String getTwitterUrl() {
        return this.twitterUrl;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getWebsiteUrl() {
        return this.websiteUrl;
    }

    /**
     * Stores the string as given; unlike the form constructor, no data URI prefix is added, so
     * callers pass the full string.
     */
    public final void setB64_Photo(String str) {
        this.b64_Photo = str;
    }

    public final void setBiography(String str) {
        this.biography = str;
    }

    public final void setCategories(ArrayList<Integer> arrayList) {
        this.categories = arrayList;
    }

    public final void setFacebookUrl(String str) {
        this.facebookUrl = str;
    }

    public final void setTwitterUrl(String str) {
        this.twitterUrl = str;
    }

    public final void setWebsiteUrl(String str) {
        this.websiteUrl = str;
    }
}
