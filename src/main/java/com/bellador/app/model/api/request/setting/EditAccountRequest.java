package com.bellador.app.model.api.request.setting;

import xr.c_2;

public class EditAccountRequest {
    @c_2("Id")
    private final Long Id;
    @c_2("Username")
    private final String Username;
    @c_2("Email")
    private final String Email;
    @c_2("MailOnComments")
    private final Boolean MailOnComments;
    @c_2("MailOnFollow")
    private final Boolean MailOnFollow;
    @c_2("MailOnReviewLike")
    private final Boolean MailOnReviewLike;
    @c_2("MailOnBoardPost")
    private final Boolean MailOnBoardPost;
    @c_2("MailOnPostShare")
    private final Boolean MailOnPostShare;
    @c_2("OldPassword")
    private final String OldPassword;
    @c_2("NewPassword")
    private final String NewPassword;
    @c_2("NewPasswordConfirm")
    private final String NewPasswordConfirm;

    /**
     * Every field is boxed or a String, so any may be null; the confirmation is stored without
     * being compared to newPassword.
     */
    public EditAccountRequest(Long id, String username, String email, Boolean mailOnComments, Boolean mailOnFollow, Boolean mailOnReviewLike, Boolean mailOnBoardPost, Boolean mailOnPostShare, String oldPassword, String newPassword, String newPasswordConfirm) {
        Id = id;
        Username = username;
        Email = email;
        MailOnComments = mailOnComments;
        MailOnFollow = mailOnFollow;
        MailOnReviewLike = mailOnReviewLike;
        MailOnBoardPost = mailOnBoardPost;
        MailOnPostShare = mailOnPostShare;
        OldPassword = oldPassword;
        NewPassword = newPassword;
        NewPasswordConfirm = newPasswordConfirm;
    }

    /**
     * Getters cover only the identity and password fields; the mail flags and confirmation have
     * none.
     */
    public String getEmail() {
        return Email;
    }

    public Long getId() {
        return Id;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public String getUsername() {
        return Username;
    }
}
