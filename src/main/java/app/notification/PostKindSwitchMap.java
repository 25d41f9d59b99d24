/*
 * Holds two lookup tables used by enum switches. Each table turns a constant's ordinal into a case
 * number starting at 1, and any constant not listed keeps 0, which selects the default branch.
 * Both tables are filled once, in the static initializer, when the class is first used.
 */
package app.notification;

import com.bellador.app.model.api.response.abjjadyah.post_kinds.SomeoneCommentedOnYourStuffParameter;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.SomeoneLikedMyContribution;

public abstract class PostKindSwitchMap {
    /**
     * Indexed by LikeableItemType ordinal. Article gives 1 and Review gives 6, so the index at
     * Review.ordinal() holds 6.
     */
    public static final int[] $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneLikedMyContribution$LikeableItemType;
    /**
     * Indexed by StuffType ordinal. Article gives 1 and BookReview gives 4.
     */
    public static final int[] $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneCommentedOnYourStuffParameter$StuffType;
    
    static {
        // Sizing the array to values().length makes every ordinal a valid index, even when the
        // enum has constants that are not mapped here.
        $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneLikedMyContribution$LikeableItemType = new int[SomeoneLikedMyContribution.LikeableItemType.values().length];
        // Each entry gets its own try block. If a constant is missing at run time,
        // NoSuchFieldError skips only that entry, the initializer continues, and the missing
        // constant's slot stays 0.
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneLikedMyContribution$LikeableItemType[SomeoneLikedMyContribution.LikeableItemType.Article.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneLikedMyContribution$LikeableItemType[SomeoneLikedMyContribution.LikeableItemType.ArticleComment.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {
        }
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneLikedMyContribution$LikeableItemType[SomeoneLikedMyContribution.LikeableItemType.AuthorNote.ordinal()] = 3;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneLikedMyContribution$LikeableItemType[SomeoneLikedMyContribution.LikeableItemType.Post.ordinal()] = 4;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneLikedMyContribution$LikeableItemType[SomeoneLikedMyContribution.LikeableItemType.Quote.ordinal()] = 5;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneLikedMyContribution$LikeableItemType[SomeoneLikedMyContribution.LikeableItemType.Review.ordinal()] = 6;
        } catch (NoSuchFieldError e5) {
        }
        // The second table is built the same way. BoardPost maps to 3.
        $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneCommentedOnYourStuffParameter$StuffType = new int[SomeoneCommentedOnYourStuffParameter.StuffType.values().length];
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneCommentedOnYourStuffParameter$StuffType[SomeoneCommentedOnYourStuffParameter.StuffType.Article.ordinal()] = 1;
        } catch (NoSuchFieldError e6) {
        }
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneCommentedOnYourStuffParameter$StuffType[SomeoneCommentedOnYourStuffParameter.StuffType.AuthorNote.ordinal()] = 2;
        } catch (NoSuchFieldError e7) {
        }
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneCommentedOnYourStuffParameter$StuffType[SomeoneCommentedOnYourStuffParameter.StuffType.BoardPost.ordinal()] = 3;
        } catch (NoSuchFieldError e8) {
        }
        try {
            $SwitchMap$com$bellador$app$model$api$response$abjjadyah$post_kinds$SomeoneCommentedOnYourStuffParameter$StuffType[SomeoneCommentedOnYourStuffParameter.StuffType.BookReview.ordinal()] = 4;
        } catch (NoSuchFieldError e9) {
        }
    }
}
