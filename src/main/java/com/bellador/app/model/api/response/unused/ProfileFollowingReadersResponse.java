/*
 * Describes one followed reader, with a type, three long counters and nested member info, and
 * serves as the element type in ProfileFollowingReadersResponse2. Only the member info has a
 * getter.
 */
package com.bellador.app.model.api.response.unused;

import com.google.gson.annotations.SerializedName;

public class ProfileFollowingReadersResponse {
    @SerializedName("Type")
    private Long type;

    @SerializedName("FollowerCount")
    private Long followerCount;

    @SerializedName("ReviewCount")
    private Long reviewCount;

    @SerializedName("RatingCount")
    private Long ratingCount;

    @SerializedName("MemberInfo")
    private MemberInfoResponse memberInfo;

    public MemberInfoResponse getMemberInfo() {
        return memberInfo;
    }
}
