package com.bellador.app.model.api.response.setting;

import xr.c_2;

/**
 * id has no getter.
 */
public class GetAccountForEditResponse {


    @c_2("Id")
    private Long id;

    @c_2("Email")
    private String email;

    @c_2("Username")
    private String name;

    /**
     * The mail preferences are Boolean, so each may be null, meaning unknown, which is distinct
     * from false. Using one directly in a condition unboxes it and throws NullPointerException on
     * null.
     */
    @c_2("MailOnComments")
    private Boolean mailOnComments;

    @c_2("MailOnFollow")
    private Boolean mailOnFollow;

    @c_2("MailOnBoardPost")
    private Boolean mailOnBoardPost;

    @c_2("MailOnPostShare")
    private Boolean mailOnPostShare;

    @c_2("MailOnReviewLike")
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
