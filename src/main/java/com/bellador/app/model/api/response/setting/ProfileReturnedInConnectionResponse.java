/*
 * Profile picture URLs returned after connecting a Google, Facebook or Twitter account, parsed by
 * Gson. Each field stays null when its key is absent, so callers should null-check before loading
 * an image.
 */
package com.bellador.app.model.api.response.setting;

import com.google.gson.annotations.SerializedName;

public class ProfileReturnedInConnectionResponse {

    @SerializedName("GoogleProfilePictureUrl")
    private String googleProfilePictureUrl ;
    @SerializedName("FacebookProfilePictureUrl")
    private String facebookProfilePictureUrl ;
    @SerializedName("TwitterProfilePictureUrl")
    private String twitterProfilePictureUrl;

    public String getFacebookProfilePictureUrl() {
        return facebookProfilePictureUrl;
    }

    public String getGoogleProfilePictureUrl() {
        return googleProfilePictureUrl;
    }

    public String getTwitterProfilePictureUrl() {
        return twitterProfilePictureUrl;
    }
}
