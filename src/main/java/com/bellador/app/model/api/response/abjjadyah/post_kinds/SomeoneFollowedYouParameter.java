/*
 * Gson model of a follow notification's params: the follower's id, name and image URL, plus the
 * member id, all as boxed or String fields.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import com.google.gson.annotations.SerializedName;

public class SomeoneFollowedYouParameter {
    public static final int TEMPLATE_ID = 12;
    @SerializedName("PosterId")
    public Long PosterId;
    @SerializedName("PosterImageUrl")
    public String PosterImageUrl;
    @SerializedName("PosterName")
    public String PosterName;
    @SerializedName("MemberId")
    public Long MemberId;
}
