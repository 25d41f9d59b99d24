package com.bellador.app.model.api.response.setting;

import xr.c_2;

public class SocialConnectionsResponse {

    /**
     * The connection flags are Boolean and may be null. The two posting flags are primitive and
     * default to false.
     */
    @c_2("IsGoogleConnected")
    private Boolean isConnectedToGoogle;

    @c_2("IsConnectedToFacebook")
    private Boolean isConnectedToFacebook;

    @c_2("IsConnectedToTwitter")
    private Boolean isConnectedToTwitter;

    /**
     * The Google and Twitter getters drop "Picture" from their names but return these picture URL
     * fields.
     */
    @c_2("GoogleProfilePictureUrl")
    private String googleProfileUrl;

    @c_2("FacebookProfilePictureUrl")
    private String facebookProfilePictureUrl;

    @c_2("TwitterProfilePictureUrl")
    private String twitterProfileUrl;

    /**
     * The field name starts with "ss", and its getter isSsAllowedToPostOnBehaveOfUserFb follows
     * that spelling. Renaming one means renaming the other.
     */
    @c_2("IsAllowedToPostOnBehaveOfUserFb")
    private boolean ssAllowedToPostOnBehaveOfUserFb;

    @c_2("IsAllowedToPostOnBehaveOfUserTw")
    private boolean isAllowedToPostOnBehaveOfUserTw;

    public String getFacebookProfilePictureUrl() {
        return facebookProfilePictureUrl;
    }

    public String getGoogleProfileUrl() {
        return googleProfileUrl;
    }

    public String getTwitterProfileUrl() {
        return twitterProfileUrl;
    }

    public boolean isAllowedToPostOnBehaveOfUserTw() {
        return isAllowedToPostOnBehaveOfUserTw;
    }

    public Boolean isConnectedToFacebook() {
        return isConnectedToFacebook;
    }

    public Boolean isConnectedToGoogle() {
        return isConnectedToGoogle;
    }

    public Boolean isConnectedToTwitter() {
        return isConnectedToTwitter;
    }

    public boolean isSsAllowedToPostOnBehaveOfUserFb() {
        return ssAllowedToPostOnBehaveOfUserFb;
    }
}
