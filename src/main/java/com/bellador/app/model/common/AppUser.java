/*
 * Holds the signed-in user's profile, token and subscription state as sent by the backend, with
 * fields bound to JSON keys through Gson. Helper methods derive analytics-friendly names and
 * subscription checks from raw integers: subscriptionStatus drives isSubscribed,
 * hasSubscribedBefore and shouldReadSamples, and subscriptionPeriod is translated to a period
 * label. Several fields are public and are read or written directly as well as through accessors.
 */
package com.bellador.app.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the user data
 */
public class AppUser {

    @SerializedName("PaymentMethodResponseExtraInfo")
    private String PaymentMethodResponseExtraInfo;

    @SerializedName("JoinDate")
    private String joinDate;
    @SerializedName("PaymentMethod")
    public Integer paymentMethod;
    @SerializedName("SubscriptionPeriod")
    public Integer subscriptionPeriod;

    /**
     * Delegates the payment-method code, which may be null, to SubscriptionDetailsResponse's
     * companion, which produces the analytics name.
     */
    public String getUserPaymentChannelName() {
        return com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse.Companion.getAnalyticNameForPaymentMethod(paymentMethod);


    }

    @SerializedName("IsTrialing")
    public Boolean isTrialing;
    @SerializedName("ProfileImageOriginal")
    private String profileImageOriginal;
    @SerializedName("ProfileImageLarge")
    private String profileImageLarge;

    @SerializedName("SubscriptionEndsOn")
    private String subscriptionEndsOn;
    /**
     * Raw status code. Only 2 and 6 count as subscribed, and 0 is treated as never subscribed.
     */
    @SerializedName("SubscriptionStatus")

    public int subscriptionStatus;
    @SerializedName("PaymentTier")
    public Integer paymentTier;
    @SerializedName("Gender")
    private Integer Gender;
    /**
     * Unlike most keys here, this JSON key is lowercase.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("Age")
    private Integer age;
    @SerializedName("Biography")
    private String biography;
    @SerializedName("Id")
    private Long id;
    @SerializedName("Username")
    private String username;

    @SerializedName("IsAnonymous")
    public Boolean isAnonymous;
    @SerializedName("IsTestingUser")
    public Boolean isTestingUser;
    @SerializedName("Token")
    private String token;
    /**
     * A primitive, so it reads false when the key is absent.
     */
    @SerializedName("EnablePushNotifications")
    private boolean enablePushNotifications;

    public Long getId() {
        return id;
    }


    @SerializedName("IsDeviceLinkedWithMember")
    public boolean isDeviceLinkedWithMember = true;


    public String getJoinDate() {
        return joinDate;
    }


    @SerializedName("lastAldaRelTimeInMilliseconds")
    public Long lastAldaRelTimeInMilliseconds = null;
    @SerializedName("lastAudioAldaRelTimeInMilliseconds")
    public Long lastAudioAldaRelTimeInMilliseconds = null;


    /**
     * Builds a user that carries only its token, leaving every other field unset until filled in.
     */
    public AppUser(String Token) {
        this.token = Token;
    }

    public AppUser(String Token, Long id) {
        this.token = Token;
        this.id = id;
    }


    public Integer getAge() {
        return age;
    }

    public String getEmail() {
        return email;
    }

    public boolean getEnablePushNotifications() {
        return enablePushNotifications;
    }

    public Integer getGender() {
        return Gender;
    }


    public String getPaymentMethodResponseExtraInfo() {
        return PaymentMethodResponseExtraInfo;
    }

    public String getProfileImageOriginal() {
        return profileImageOriginal;
    }

    public String getSubscriptionEndsOn() {
        return subscriptionEndsOn;
    }


    /**
     * Maps the period in months to a label: 1 gives monthly, 3 gives quarterly, 6 gives
     * semi_annual and 12 gives annual. Code 100 marks a promo code. Any other value is returned as
     * its digits, for example 24 gives "24", and null gives null.
     */
    public String getSubscriptionPeriodAnalyticalName() {
        if (subscriptionPeriod == null) {
            return null;
        }
        switch (subscriptionPeriod) {
            case 1: {
                return "monthly";
            }
            case 3: {
                return "quarterly";
            }
            case 6:
                return "semi_annual";

            case 12:
                return "annual";

            case 100:
                return "promo_code";

            default:
                return "" + subscriptionPeriod;
        }
    }

    /**
     * Treats statuses 2 and 6 as subscribed. isSubscribedButNotCancelled narrows this to 2 alone,
     * so 6 is subscribed but excluded there.
     */
    public static boolean isSubscribed(int subStatus) {
        return subStatus == 2 || subStatus == 6;
    }

    public static boolean isSubscribedButNotCancelled(int subStatus) {
        return subStatus == 2;
    }


    /**
     * When getUserStatus finds no match and returns null, calling getAnalyticalName throws. The
     * catch then turns that into an empty string.
     */
    public String getSubscriptionStatus() {
        try {
            return getUserStatus().getAnalyticalName();
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * Linear scan of SubStatus for the constant whose id equals subscriptionStatus. Returns null
     * when none matches.
     */
    public SubStatus getUserStatus(){
        for (SubStatus subStatus: SubStatus.values()) {
            if (subStatus.getId()==subscriptionStatus)
                return subStatus;
        }
        return null;
    }

    /**
     * Any non-zero status, including 2 and 6, counts as having subscribed before.
     */
    public boolean hasSubscribedBefore() {
        return subscriptionStatus != 0;
    }

    /**
     * Samples are shown exactly when isSubscribed is false, for example for status 0 or any status
     * other than 2 and 6.
     */
    public boolean shouldReadSamples() {
        return !isSubscribed(subscriptionStatus);
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnablePushNotifications(boolean enablePushNotifications) {
        this.enablePushNotifications = enablePushNotifications;
    }

    public void setGender(Integer gender) {
        Gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setPaymentMethodResponseExtraInfo(String paymentMethodResponseExtraInfo) {
        PaymentMethodResponseExtraInfo = paymentMethodResponseExtraInfo;
    }

    public void setProfileImageLarge(String profileImageLarge) {
        this.profileImageLarge = profileImageLarge;
    }

    public void setProfileImageOriginal(String profileImageOriginal) {
        this.profileImageOriginal = profileImageOriginal;
    }

    public void setSubscriptionEndsOn(String subscriptionEndsOn) {
        this.subscriptionEndsOn = subscriptionEndsOn;
    }

    public boolean isSubscribed() {
        return isSubscribed(subscriptionStatus);
    }

    public boolean isSubscribedButNotCancelled()
    {
        return isSubscribedButNotCancelled(subscriptionStatus);
    }


    /**
     * Writes the raw code that every subscription check above reads.
     */
    public void setSubscriptionStatusInt(int i) {
        subscriptionStatus = i;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
