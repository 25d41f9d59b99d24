/*
 * Social account link state for Google, Facebook and Twitter, with each profile picture URL and
 * two posting-permission flags, parsed by Gson.
 */
package com.bellador.app.model.api.response.setting;

import com.google.gson.annotations.SerializedName;

public class SocialConnectionsResponse {

    /**
     * Connection flags are boxed Boolean and may be null when absent; the Google key is
     * IsGoogleConnected while the other two use IsConnectedTo, so each annotation must match its
     * server key exactly.
     */
    @SerializedName("IsGoogleConnected")
    private Boolean isConnectedToGoogle;

    @SerializedName("IsConnectedToFacebook")
    private Boolean isConnectedToFacebook;

    @SerializedName("IsConnectedToTwitter")
    private Boolean isConnectedToTwitter;

    @SerializedName("GoogleProfilePictureUrl")
    private String googleProfileUrl;

    @SerializedName("FacebookProfilePictureUrl")
    private String facebookProfilePictureUrl;

    @SerializedName("TwitterProfilePictureUrl")
    private String twitterProfileUrl;

    /**
     * The posting permissions are primitive booleans, so an absent key reads as false rather than
     * null; the getter names follow the field names as spelled.
     */
    @SerializedName("IsAllowedToPostOnBehaveOfUserFb")
    private boolean ssAllowedToPostOnBehaveOfUserFb;

    @SerializedName("IsAllowedToPostOnBehaveOfUserTw")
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
