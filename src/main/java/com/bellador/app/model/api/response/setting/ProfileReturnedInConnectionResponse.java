package com.bellador.app.model.api.response.setting;

import xr.c_2;

/**
 * Has no setters or constructor. Each URL stays null unless the field is filled in.
 */
public class ProfileReturnedInConnectionResponse {

    @c_2("GoogleProfilePictureUrl")
    private String googleProfilePictureUrl ;
    @c_2("FacebookProfilePictureUrl")
    private String facebookProfilePictureUrl ;
    @c_2("TwitterProfilePictureUrl")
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
