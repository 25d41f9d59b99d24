/*
 * Gson model of a like notification's params. getType turns the LikeableItemType code into an enum
 * constant whose own getType gives the same code back.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import com.google.gson.annotations.SerializedName;

public class SomeoneLikedMyContribution {
    public static final int TEMPLATE_ID = 11;
    @SerializedName("PosterName")
    public String PosterName;
    @SerializedName("ItemId")
    public Long ItemId;
    @SerializedName("PosterImageUrl")
    public String PosterImageUrl;
    @SerializedName("LikeableItemType")
    private int likeableItemTypeId;

    /**
     * Codes 0 to 5 map to constants, so 4 gives Quote, and any other code gives null. The field is
     * a primitive int, so a missing key leaves 0 and gives Review.
     */
    public LikeableItemType getType() {
        int n = this.likeableItemTypeId;
        switch (n) {
        case 0:
            return LikeableItemType.Review;
        case 1:
            return LikeableItemType.Post;
        case 2:
            return LikeableItemType.AuthorNote;
        case 3:
            return LikeableItemType.Article;
        case 4:
            return LikeableItemType.Quote;
        case 5:
            return LikeableItemType.ArticleComment;
        }
        return null;
    }

    public enum LikeableItemType
    {
        Review(0),
        Post(1),
        AuthorNote(2),
        Article(3),
        Quote(4),
        ArticleComment(5);
        /**
         * Holds the wire code, which equals each constant's ordinal in declaration order.
         */
        private final int type;

        private LikeableItemType(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }
}
