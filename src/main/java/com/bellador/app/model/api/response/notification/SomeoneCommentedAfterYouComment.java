/*
 * Gson-mapped fields that describe an item, its original poster and a poster. getType turns the
 * numeric Type code into a SomeoneCommentedOnYourStuffParameter.StuffType.
 */
package com.bellador.app.model.api.response.notification;

import com.bellador.app.model.api.response.abjjadyah.post_kinds.SomeoneCommentedOnYourStuffParameter;

import com.google.gson.annotations.SerializedName;

public class SomeoneCommentedAfterYouComment {
    public static final int TEMPLATE_ID = 13;

    @SerializedName("ItemId")
    public Long ItemId;

    @SerializedName("OriginalPosterId")
    public Long OriginalPosterId;

    @SerializedName("OriginalPosterName")
    public String OriginalPosterName;

    @SerializedName("PosterId")
    public Long PosterId;

    @SerializedName("PosterImageUrl")
    public String PosterImageUrl;

    @SerializedName("PosterName")
    public String PosterName;

    @SerializedName("Type")
    public Integer Type;

    /**
     * Codes 0 to 3 map in order to BoardPost, BookReview, AuthorNote and Article. Any other code,
     * for example 4, returns null, so callers must handle a null result.
     */
    public SomeoneCommentedOnYourStuffParameter.StuffType getType() {
        switch (Type) {
            case 0:
                return SomeoneCommentedOnYourStuffParameter.StuffType.BoardPost;
            case 1:
                return SomeoneCommentedOnYourStuffParameter.StuffType.BookReview;
            case 2:
                return SomeoneCommentedOnYourStuffParameter.StuffType.AuthorNote;
            case 3:
                return SomeoneCommentedOnYourStuffParameter.StuffType.Article;
        }
        return null;
    }
}
