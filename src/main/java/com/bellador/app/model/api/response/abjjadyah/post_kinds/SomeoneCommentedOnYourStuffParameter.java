/*
 * Gson model of a comment notification's params, whose Type code getType turns into a StuffType.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import com.google.gson.annotations.SerializedName;

public class SomeoneCommentedOnYourStuffParameter {
    public static final int TEMPLATE_ID = 10;
    @SerializedName("PosterName")
    public String PosterName;
    @SerializedName("ItemId")
    public Long ItemId;
    @SerializedName("PosterImageUrl")
    public String PosterImageUrl;
    @SerializedName("Type")
    private Integer Type;

    /**
     * Maps codes 0 to 3 in enum declaration order, so 2 gives AuthorNote, and any other code gives
     * null. A missing Type leaves a null Integer, and intValue then throws NullPointerException.
     */
    public StuffType getType() {
        int n = this.Type.intValue();
        switch (n) {
        case 0:
            return StuffType.BoardPost;
        case 1:
            return StuffType.BookReview;
        case 2:
            return StuffType.AuthorNote;
        case 3:
            return StuffType.Article;
        }
        return null;
    }

    public enum StuffType
    {
        BoardPost,
        BookReview,
        AuthorNote,
        Article;

        private StuffType() {}
    }
}
