/*
 * Gson body with one boxed post id, serialized under the key spelled exactly "POstId".
 */
package com.bellador.app.model.api.request.abjjadayah.get;

import com.google.gson.annotations.SerializedName;

public class GetSinglePostRequest {

    @SerializedName(value = "POstId")
    private final Long POstId;

    public GetSinglePostRequest(Long postId) {
        this.POstId = postId;
    }
}
