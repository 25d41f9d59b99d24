package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import xr.c_2;

/**
 * Template 12 parameters. NewsFeedParamsUtils has no view or type for this id.
 */
public class SomeoneFollowedYouParameter {
    public static final int TEMPLATE_ID = 12;
    @c_2("PosterId")
    public Long PosterId;
    @c_2("PosterImageUrl")
    public String PosterImageUrl;
    @c_2("PosterName")
    public String PosterName;
    @c_2("MemberId")
    public Long MemberId;
}
