/*
 * Carries a key string and an iv string, filled by Gson from JSON. As a Parcelable, it can be
 * passed between Android components.
 */
package com.bellador.app.model.api.response.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DecryptionKeyResponse implements Parcelable {
    @SerializedName("key")
    public String key;

    @SerializedName("iv")
    public String iv;

    /**
     * Reads key then iv, the same order writeToParcel writes them; changing the order on one side
     * alone would swap the two values.
     */
    public DecryptionKeyResponse(Parcel in) {
        key = in.readString();
        iv = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(iv);
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds only strings and no file descriptors.
        return 0;
    }

    public static final Creator<DecryptionKeyResponse> CREATOR = new Creator<DecryptionKeyResponse>() {
        @Override
        public DecryptionKeyResponse createFromParcel(Parcel in) {
            return new DecryptionKeyResponse(in);
        }

        @Override
        public DecryptionKeyResponse[] newArray(int size) {
            return new DecryptionKeyResponse[size];
        }
    };
}
