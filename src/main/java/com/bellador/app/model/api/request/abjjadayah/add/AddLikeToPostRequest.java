/*
 * Gson body for a like on an item, where the caller picks a LIKE_TYPE and the constructor stores
 * that constant's int code.
 */
package com.bellador.app.model.api.request.abjjadayah.add;

import com.google.gson.annotations.SerializedName;

public class AddLikeToPostRequest {

    public enum LIKE_TYPE {
        /**
         * The codes are not contiguous (QUOTE maps to 4), so ordinal() cannot stand in for
         * getType().
         */
        REVIEW(0), POST(1), QUOTE(4);

        private final int mType;

        LIKE_TYPE(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    @SerializedName(value = "ItemId")
    private final long ItemId;
    @SerializedName(value = "Type")
    private final int Type;

    public AddLikeToPostRequest(long itemId, LIKE_TYPE type) {
        ItemId = itemId;
        // A null type throws NullPointerException here.
        Type = type.getType();
    }
}
