/*
 * Immutable bundle of the email sign-up form: name, gender, birth date, email, phone, country code
 * and password. copy derives a variant by choosing, per field, between the old model and a new
 * value. equals and hashCode cover all seven fields, with null treated as an ordinary value.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class EmailSignupModel {

  public final String countryCode;
  public final String userName;
  public final String email;
  public final String phoneNumber;
  public final String password;
  public final String birthdate;
  public final int gender;

  public EmailSignupModel(String userName, int gender, String birthdate, String email,
      String phoneNumber, String countryCode, String password) {
    this.userName = userName;
    this.gender = gender;
    this.birthdate = birthdate;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.countryCode = countryCode;
    this.password = password;
  }

  /**
   * Each bit set in {@code mask} keeps the matching field of {@code model} instead of the given
   * value.
   */
  public static EmailSignupModel copy(
      EmailSignupModel model, String userName, int gender, String birthdate, String email,
      String phoneNumber, String countryCode, String password, int mask
  ) {
    // Bits: 1 userName, 2 gender, 4 birthdate, 8 email, 0x10 phoneNumber, 0x20 countryCode, 0x40
    // password. Example: mask 0x41 keeps the old userName and password and takes the other five
    // arguments; mask 0 takes every argument.
    String newUserName = (mask & 1) != 0 ? model.userName : userName;
    int newGender = (mask & 2) != 0 ? model.gender : gender;
    String newBirthdate = (mask & 4) != 0 ? model.birthdate : birthdate;
    String newEmail = (mask & 8) != 0 ? model.email : email;
    String newPhoneNumber = (mask & 0x10) != 0 ? model.phoneNumber : phoneNumber;
    String newCountryCode = (mask & 0x20) != 0 ? model.countryCode : countryCode;
    String newPassword = (mask & 0x40) != 0 ? model.password : password;
    return new EmailSignupModel(newUserName, newGender, newBirthdate, newEmail, newPhoneNumber,
        newCountryCode, newPassword);
  }

  /**
   * Fields are checked in the same order that hashCode mixes them. Strings go through
   * Intrinsics.areEqual, so two nulls match.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EmailSignupModel)) {
      return false;
    }
    EmailSignupModel emailRegisterModel = (EmailSignupModel) obj;
    if (!Intrinsics.areEqual(this.userName, emailRegisterModel.userName)) {
      return false;
    }
    if (this.gender != emailRegisterModel.gender) {
      return false;
    }
    if (!Intrinsics.areEqual(this.birthdate, emailRegisterModel.birthdate)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.email, emailRegisterModel.email)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phoneNumber, emailRegisterModel.phoneNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.countryCode, emailRegisterModel.countryCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.password, emailRegisterModel.password)) {
      return false;
    }
    return true;
  }

  /**
   * A 31-multiplier chain in which null strings count as 0 and int overflow wraps. Example: with
   * all strings null and gender 2, the steps give 62, then 1922, 59582, 1847042, and finally
   * 1847042 * 31 = 57258302.
   */
  public final int hashCode() {
    int i2 = 0;
    int hashCode = userName == null ? 0 : userName.hashCode();
    int i = this.gender;
    int hashCode2 = (i + (hashCode * 31)) * 31;
    if (this.birthdate == null) {
      hashCode2 += 0;
    } else {
      hashCode2 += this.birthdate.hashCode();
    }
    int hashCode3 = (hashCode2 * 31)
        + (this.email == null ? 0 : this.email.hashCode());
    hashCode2 = hashCode3 * 31;
    if (this.phoneNumber == null) {
      hashCode2 += 0;
    } else {
      hashCode2 += this.phoneNumber.hashCode();
    }
    hashCode3 = (hashCode2 * 31)
        + (this.countryCode == null ? 0 : this.countryCode.hashCode());
    hashCode2 = hashCode3 * 31;
    if (this.password != null) {
      i2 = this.password.hashCode();
    }
    return hashCode2 + i2;
  }

  public final String toString() {
    return "EmailSignupModel(userName=" + this.userName + ", gender=" + this.gender +
        ", birthdate=" + this.birthdate + ", email=" + this.email + ", phoneNumber=" +
        this.phoneNumber + ", countryCode=" + this.countryCode + ", password=" + this.password +
        ")";
  }
}
