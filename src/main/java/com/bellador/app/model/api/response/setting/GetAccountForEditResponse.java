/*
 * Account settings loaded for editing: id, email, username and five email-notification switches,
 * all parsed by Gson and exposed through getters.
 */
package com.bellador.app.model.api.response.setting;

import com.google.gson.annotations.SerializedName;

public class GetAccountForEditResponse {


    @SerializedName("Id")
    private Long id;

    @SerializedName("Email")
    private String email;

    /**
     * Read from the JSON "Username" key; getName returns it.
     */
    @SerializedName("Username")
    private String name;

    /**
     * The mail switches are boxed Boolean, so each is null when the payload leaves it out and must
     * be checked before unboxing into a toggle.
     */
    @SerializedName("MailOnComments")
    private Boolean mailOnComments;

    @SerializedName("MailOnFollow")
    private Boolean mailOnFollow;

    @SerializedName("MailOnBoardPost")
    private Boolean mailOnBoardPost;

    @SerializedName("MailOnPostShare")
    private Boolean mailOnPostShare;

    @SerializedName("MailOnReviewLike")
    private Boolean mailOnReviewLike;

    public String getEmail() {
        return email;
    }

    public Boolean getMailOnBoardPost() {
        return mailOnBoardPost;
    }

    public Boolean getMailOnComments() {
        return mailOnComments;
    }

    public Boolean getMailOnFollow() {
        return mailOnFollow;
    }

    public Boolean getMailOnPostShare() {
        return mailOnPostShare;
    }

    public Boolean getMailOnReviewLike() {
        return mailOnReviewLike;
    }

    public String getName() {
        return name;
    }
}
