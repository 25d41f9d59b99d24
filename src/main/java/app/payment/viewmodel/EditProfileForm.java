/*
 * A mutable profile draft shared by the edit-profile form's listeners and the save coroutine. Text
 * watchers, the date picker and the gender dialog write into it, and invalidFieldErrors decides
 * whether it may be sent. equals and hashCode compare every field by value, so two drafts with the
 * same content are equal. Because the fields are public and change as the user edits, a draft's
 * hash changes with them.
 */
package app.payment.viewmodel;

import java.io.File;
import java.util.ArrayList;

import com.bellador.app.R;

import a0.ComponentHelper;
import j3.BindingUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the draft data for editing the user profile.
 */
public final class EditProfileForm {
    public String username;
    public String email;
    public String contactCode;
    public String contactPhoneNumber;
    /**
     * Set to 0 or 1 by the gender dialog. It stays null until a choice is made, which
     * invalidFieldErrors reports.
     */
    public Integer gender;
    /**
     * Text in yyyy-MM-dd form, as written by the date picker listener.
     */
    public String birthDate;
    public Integer residentCountryId;
    public File chosenProfileFile;
    /**
     * Created empty in the constructor, and hashCode depends on it not being null.
     */
    public ArrayList<Long> selectedReceiversIDs;
    public String bio;
    public String websiteUrl;
    public String twitterUrl;
    public String facebookUrl;
    public String base64Image;

    public EditProfileForm() {
        selectedReceiversIDs = new ArrayList<>();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProfileForm)) {
            return false;
        }
        EditProfileForm form = (EditProfileForm) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. File therefore
        // compares by path, and the receiver id list compares element by element in order.
        if (!Intrinsics.areEqual(username, form.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, form.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(contactCode, form.contactCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(contactPhoneNumber, form.contactPhoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(gender, form.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(birthDate, form.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(residentCountryId, form.residentCountryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(chosenProfileFile, form.chosenProfileFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedReceiversIDs, form.selectedReceiversIDs)) {
            return false;
        }
        if (!Intrinsics.areEqual(bio, form.bio)) {
            return false;
        }
        if (!Intrinsics.areEqual(websiteUrl, form.websiteUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(twitterUrl, form.twitterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(facebookUrl, form.facebookUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(base64Image, form.base64Image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, with null
        // fields adding 0. The receiver list always adds its List hash, which is 1 for the empty
        // list a new draft starts with.
        int result = (username == null ? 0 : username.hashCode()) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        result = (result + (contactCode == null ? 0 : contactCode.hashCode())) * 31;
        result = (result + (contactPhoneNumber == null ? 0 : contactPhoneNumber.hashCode())) * 31;
        result = (result + (gender == null ? 0 : gender.hashCode())) * 31;
        result = (result + (birthDate == null ? 0 : birthDate.hashCode())) * 31;
        result = (result + (residentCountryId == null ? 0 : residentCountryId.hashCode())) * 31;
        result = (result + (chosenProfileFile == null ? 0 : chosenProfileFile.hashCode())) * 31;
        result = (selectedReceiversIDs.hashCode() + result) * 31;
        result = (result + (bio == null ? 0 : bio.hashCode())) * 31;
        result = (result + (websiteUrl == null ? 0 : websiteUrl.hashCode())) * 31;
        result = (result + (twitterUrl == null ? 0 : twitterUrl.hashCode())) * 31;
        result = (result + (facebookUrl == null ? 0 : facebookUrl.hashCode())) * 31;
        return result + (base64Image != null ? base64Image.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = BindingUtils.startBuilder("EditProfileForm(username=", username, ", email=", email, ", contactCode=");
        ComponentHelper.appendAll(builder, contactCode, ", contactPhoneNumber=", contactPhoneNumber, ", gender=");
        // The appends that follow add each remaining field after its label and end with
        // base64Image and a closing parenthesis. A picked image's full Base64 text can therefore
        // make the result long.
        builder.append(gender);
        builder.append(", birthDate=");
        builder.append(birthDate);
        builder.append(", residentCountryId=");
        builder.append(residentCountryId);
        builder.append(", chosenProfileFile=");
        builder.append(chosenProfileFile);
        builder.append(", selectedReceiversIDs=");
        builder.append(selectedReceiversIDs);
        builder.append(", bio=");
        builder.append(bio);
        builder.append(", websiteUrl=");
        ComponentHelper.appendAll(builder, websiteUrl, ", twitterUrl=", twitterUrl, ", facebookUrl=");
        return builder.append(facebookUrl).append(", base64Image=").append(base64Image).append(")").toString();
    }

    /**
     * The string ids of the errors of the fields that are not valid, in field order; empty when
     * the form can be sent. Name, phone, gender, birth date and country are required, and the
     * e-mail must look like an address.
     */
    public final ArrayList<Integer> invalidFieldErrors() {
        ArrayList<Integer> errors = new ArrayList<>();
        // trim() means a name made only of spaces is also rejected.
        if (username == null || username.trim().isEmpty()) {
            errors.add(R.string.user_name_not_valid);
        }
        // The e-mail check is left to this helper, and any false result adds the e-mail error.
        if (!com.bumptech.glide.g_2.h0(email)) {
            errors.add(R.string.error_email_invalid);
        }
        if (contactPhoneNumber == null || contactPhoneNumber.trim().isEmpty()) {
            errors.add(R.string.error_empty_wrong_phone_help_form);
        }
        // Gender and country are Integer, so null means never chosen, while 0 counts as set. For
        // example, a draft with only the name and e-mail filled returns the phone, gender, birth
        // date and country errors, in that order.
        if (gender == null) {
            errors.add(R.string.gender_invalid);
        }
        if (birthDate == null || birthDate.trim().isEmpty()) {
            errors.add(R.string.birth_date_invalide);
        }
        if (residentCountryId == null) {
            // contactCode, the picture, bio and the three link fields are not checked here.
            errors.add(R.string.country_invalid);
        }
        return errors;
    }
}
