/*
 * Carries account edits: an id, user name, email, five mail-notification switches and an old, new
 * and confirmed password. Every field is boxed, so a caller can pass null for any of them, and
 * under Gson's default settings null fields are left out of the JSON. The constructor stores its
 * eleven arguments unchanged.
 */
package com.bellador.app.model.api.request.setting;

import com.google.gson.annotations.SerializedName;

public class EditAccountRequest {
    @SerializedName("Id")
    private final Long Id;
    @SerializedName("Username")
    private final String Username;
    @SerializedName("Email")
    private final String Email;
    @SerializedName("MailOnComments")
    private final Boolean MailOnComments;
    @SerializedName("MailOnFollow")
    private final Boolean MailOnFollow;
    @SerializedName("MailOnReviewLike")
    private final Boolean MailOnReviewLike;
    @SerializedName("MailOnBoardPost")
    private final Boolean MailOnBoardPost;
    @SerializedName("MailOnPostShare")
    private final Boolean MailOnPostShare;
    @SerializedName("OldPassword")
    private final String OldPassword;
    @SerializedName("NewPassword")
    private final String NewPassword;
    @SerializedName("NewPasswordConfirm")
    private final String NewPasswordConfirm;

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
     * Only email, id, user name and the old and new passwords have getters; the mail switches and
     * the password confirmation leave this object only through serialization.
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
