/*
 * Carries a user's mobile number, email and full name, keyed for Gson, and converts the stored
 * number two ways: getParsedPhone strips a "+2" prefix and getServerFormattedMobile adds one. Both
 * read mobileNumber fresh on each call and return an empty string, not null, when it is null.
 */
package com.bellador.app.model.api.response.zaltevex;

import app.session.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import com.google.gson.annotations.SerializedName;

public final class ZaltevexPrefillInfo {
    @SerializedName("Email")
    private String email;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("MobileNumber")
    private String mobileNumber;

    public ZaltevexPrefillInfo(String mobileNumber, String email, String fullName) {
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.fullName = fullName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }
    
    // Only numbers with the "+2" prefix yield a parsed value; anything else gives an empty string.
    public final String getParsedPhone() {
        String parsed = "";
        String mobile = this.mobileNumber;
        if (mobile == null) {
            return "";
        }
        // StringsKt.replace removes every "+2" in the number, not only the leading one:
        // "+201012345678" becomes "01012345678".
        if (StringsKt.startsWith(mobile, "+2", false)) {
            String currentMobile = this.mobileNumber;
            if (currentMobile != null) {
                parsed = StringsKt.replace(currentMobile, "+2", "", false);
            }
        }
        return parsed;
    }
    
    public final String getServerFormattedMobile() {
        String mobile = this.mobileNumber;
        if (mobile == null || mobile.length() == 0) {
            return "";
        }
        String currentMobile = this.mobileNumber;
        // Re-reads the field after the emptiness test; this check throws only if mobileNumber was
        // set to null in between.
        Intrinsics.checkNotNull(currentMobile);
        // The StringsKt.startsWith test against "0" picks the prefix: "+2" when the test passes, "+20"
        // otherwise.
        if (StringsKt.startsWith(currentMobile, "0", false)) {
            // So "01012345678" gets "+2" and "1012345678" gets "+20"; if concat joins its
            // arguments in order, both give "+201012345678".
            return StringUtils.concat("+2", this.mobileNumber);
        }
        return StringUtils.concat("+20", this.mobileNumber);
    }
    
    public final void setEmail(String email) {
        this.email = email;
    }
    
    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }
    
    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
