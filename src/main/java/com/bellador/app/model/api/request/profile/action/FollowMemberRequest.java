/*
 * Follows a member by id; the boxed Long lets a null id through.
 */
package com.bellador.app.model.api.request.profile.action;

import com.google.gson.annotations.SerializedName;

public class FollowMemberRequest {
    @SerializedName("MemberId")
    private final Long MemberId;

    public FollowMemberRequest(Long memberId) {
        MemberId = memberId;
    }
}
