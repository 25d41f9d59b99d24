package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import xr.c_2;

/**
 * Template 9 parameters. NewsFeedParamsUtils has no view or type for this id.
 */
public class SomeonePostedToYourBoardParameter {
    public static final int NOTIFICATION_TEMPLATE_ID = 9;
    @c_2("PostText")
    public String PostText;
    @c_2("PosterId")
    public long PosterId;
    @c_2("ItemId")
    public long ItemId;
    @c_2("PosterName")
    public String PosterName;
    @c_2("PosterImageUrl")
    public String PosterImageUrl;
}
