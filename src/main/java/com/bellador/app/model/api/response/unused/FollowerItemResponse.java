/*
 * Describes one follower entry: a type, three counters and nested member info. Only the member
 * info has a getter, and the boxed counters stay null when their keys are absent.
 */
package com.bellador.app.model.api.response.unused;

import com.google.gson.annotations.SerializedName;

public class FollowerItemResponse {
    @SerializedName("Type")
    private Integer type;

    @SerializedName("FollowerCount")
    private Integer followerCount;

    @SerializedName("ReviewCount")
    private Integer reviewCount;

    @SerializedName("RatingCount")
    private Integer ratingCount;

    @SerializedName("MemberInfo")
    private MemberInfoResponse memberInfo;

    public MemberInfoResponse getMemberInfo() {
        return memberInfo;
    }
}
