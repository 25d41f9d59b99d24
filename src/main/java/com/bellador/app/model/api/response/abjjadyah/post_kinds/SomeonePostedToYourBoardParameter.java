/*
 * Gson model of a board-post notification's params: the post text, the poster's id, name and
 * image, and the item id. NewsFeedParamsUtils.getTypeId returns -1 for template 9.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import com.google.gson.annotations.SerializedName;

public class SomeonePostedToYourBoardParameter {
    public static final int NOTIFICATION_TEMPLATE_ID = 9;
    @SerializedName("PostText")
    public String PostText;
    @SerializedName("PosterId")
    public long PosterId;
    @SerializedName("ItemId")
    public long ItemId;
    @SerializedName("PosterName")
    public String PosterName;
    @SerializedName("PosterImageUrl")
    public String PosterImageUrl;
}
