/*
 * Holds a member's account and subscription data as parsed by Gson, with setters for most fields
 * so the object can also be changed locally. Wrapper types (Integer, Boolean) stay null when their
 * key is missing, while primitives fall back to 0 or false. The exceptions are
 * isDeviceLinkedWithMember and enablePushNotifications, which default to true. It implements
 * Parcelable, but the parcel holds only a fixed int, so an instance read back through CREATOR
 * carries constructor defaults rather than the written field values.
 */
package com.bellador.app.model.api.response.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SampleProfile implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<SampleProfile> CREATOR = new SampleProfile.Creator();

    @SerializedName("Id")
    private long id;

    @SerializedName("Username")
    private String username;

    @SerializedName("Email")
    private String email;

    @SerializedName("Gender")
    private Integer gender;

    @SerializedName("Age")
    private Integer age;

    @SerializedName("VerifiedRealUser")
    private Boolean verifiedRealUser;

    @SerializedName("PaymentTier")
    private Integer paymentTier;

    @SerializedName("PaymentMethod")
    private Integer PaymentMethod;

    @SerializedName("SubscriptionPackagePeriod")
    private Integer subscriptionPeriod;

    @SerializedName("JoinDate")
    private String joinDate;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("IsTestingUser")
    private boolean isTestingUser;

    @SerializedName("IsAnonymous")
    private Boolean isAnonymous;

    @SerializedName("IsDeviceLinkedWithMember")
    private boolean isDeviceLinkedWithMember = true;

    @SerializedName("ProfileImageUrl")
    private String ProfileImageUrl;

    @SerializedName("IsTrialing")
    private Boolean isTrialing;

    @SerializedName("SubscriptionEnds")
    private String subscriptionEnds;

    /**
     * A primitive int, so a missing key reads as 0, the same value as
     * SubscriptionStatus.NotSubscribed.
     */
    @SerializedName("SubscriptionStatus")
    private int subscriptionStatus;

    /**
     * Final with no setter. The constructor sets it to true, and only Gson, writing through
     * reflection, replaces it with a parsed value; a JSON null leaves true, because the field is
     * primitive.
     */
    @SerializedName("EnablePushNotifications")
    private final boolean enablePushNotifications;

    /**
     * Gson uses this no-argument constructor, so the true default holds whenever the
     * "EnablePushNotifications" key is absent.
     */
    public SampleProfile() {
        enablePushNotifications = true;
    }

    public final Integer getAge() {
        return age;
    }

    public final String getEmail() {
        return email;
    }

    public final boolean getEnablePushNotifications() {
        return this.enablePushNotifications;
    }

    public final Integer getGender() {
        return gender;
    }

    public final long getId() {
        return id;
    }

    /**
     * The getter's name differs from the field's. It reports isDeviceLinkedWithMember, which stays
     * true unless the parsed JSON says otherwise.
     */
    public final boolean getIsDeviceLinked() {
        return this.isDeviceLinkedWithMember;
    }

    public final String getJoinDate() {
        return joinDate;
    }

    public final Integer getPaymentMethod() {
        return this.PaymentMethod;
    }

    public final Integer getPaymentTier() {
        return paymentTier;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getProfileImageUrl() {
        return this.ProfileImageUrl;
    }

    public final String getSubscriptionEnds() {
        return subscriptionEnds;
    }

    public final Integer getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public final int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public final String getUsername() {
        return username;
    }

    public final Boolean getVerifiedRealUser() {
        return verifiedRealUser;
    }

    /**
     * Returns a Boolean that may be null when the key was absent, so unboxing it in a condition
     * would throw NullPointerException.
     */
    public final Boolean isAnonymous() {
        return this.isAnonymous;
    }

    public final boolean isTestingUser() {
        return this.isTestingUser;
    }

    public final Boolean isTrialing() {
        return this.isTrialing;
    }

    public final void setAnonymous(Boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setPaymentMethod(Integer paymentMethod) {
        this.PaymentMethod = paymentMethod;
    }

    public final void setPaymentTier(Integer paymentTier) {
        this.paymentTier = paymentTier;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setSubscriptionEnds(String subscriptionEnds) {
        this.subscriptionEnds = subscriptionEnds;
    }

    public final void setSubscriptionPeriod(Integer subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public final void setSubscriptionStatus(int subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public final void setTestingUser(boolean isTestingUser) {
        this.isTestingUser = isTestingUser;
    }

    public final void setTrialing(Boolean isTrialing) {
        this.isTrialing = isTrialing;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setVerifiedRealUser(Boolean verifiedRealUser) {
        this.verifiedRealUser = verifiedRealUser;
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes one constant int and no field values.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<SampleProfile> {
        @Override
        public final SampleProfile createFromParcel(Parcel in) {
            // Consumes the int that writeToParcel wrote, which keeps the read position in step
            // with the write side.
            in.readInt();
            return new SampleProfile();
        }

        @Override
        public final SampleProfile[] newArray(int size) {
            // Array factory required by Parcelable.Creator; every element starts as null.
            return new SampleProfile[size];
        }
    }
}
