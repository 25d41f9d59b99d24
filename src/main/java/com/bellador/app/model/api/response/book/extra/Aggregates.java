/*
 * Carries a book's activity counters, filled from JSON by Gson and passed between Android
 * components as a Parcelable. Every counter is a boxed Long, so a missing key stays null. Each of
 * the three getters turns null into 0. The parcel constructor reads the counters back in exactly
 * the order writeToParcel writes them.
 */
package com.bellador.app.model.api.response.book.extra;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Aggregates implements Parcelable {


    /**
     * Rebuilds instances through the private parcel constructor, which the Android runtime
     * requires for any Parcelable.
     */
    public static final Parcelable.Creator<Aggregates> CREATOR = new Parcelable.Creator<Aggregates>() {

        @Override
        public Aggregates createFromParcel(Parcel source) {
            return new Aggregates(source);
        }

        @Override
        public Aggregates[] newArray(int size) {
            return new Aggregates[size];
        }
    };


    @SerializedName("AlreadyReadCount")
    private Long AlreadyReadCount;
    @SerializedName("FollowerCount")
    private Long FollowerCount;
    @SerializedName("ListCount")
    private Long ListCount;
    @SerializedName("PlanningToReadCount")
    private Long PlanningToReadCount;
    @SerializedName("QuoteCount")
    private Long QuoteCount;
    @SerializedName("RatingCount")
    private Long RatingCount;
    @SerializedName("ReadingCount")
    private Long ReadingCount;
    /**
     * This field has no annotation, so Gson matches it by its own name, "ReviewCount".
     */
    private Long ReviewCount;


    public Aggregates() {
    }

    /**
     * The reads must follow the same field order as writeToParcel, because a parcel holds values
     * by position and not by name. Swapping two lines would silently exchange their counts.
     */
    private Aggregates(Parcel in) {

        // readValue returns null for a value written as null, so a missing counter survives the
        // parcel round trip as null.
        ReviewCount = (Long) in.readValue(Long.class.getClassLoader());
        QuoteCount = (Long) in.readValue(Long.class.getClassLoader());
        RatingCount = (Long) in.readValue(Long.class.getClassLoader());
        ReadingCount = (Long) in.readValue(Long.class.getClassLoader());
        PlanningToReadCount = (Long) in.readValue(Long.class.getClassLoader());
        AlreadyReadCount = (Long) in.readValue(Long.class.getClassLoader());
        FollowerCount = (Long) in.readValue(Long.class.getClassLoader());
        ListCount = (Long) in.readValue(Long.class.getClassLoader());
    }


    /**
     * Returns 0 instead of null, so callers can do arithmetic on the result without a null check.
     */
    public Long getQuoteCount() {
        return QuoteCount == null ? 0 : QuoteCount;
    }

    public Long getReviewCount() {
        return ReviewCount == null ? 0 : ReviewCount;
    }

    public Long getRatingCount() {
        return RatingCount == null ? 0 : RatingCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.ReviewCount);
        dest.writeValue(this.QuoteCount);
        dest.writeValue(this.RatingCount);
        dest.writeValue(this.ReadingCount);
        dest.writeValue(this.PlanningToReadCount);
        dest.writeValue(this.AlreadyReadCount);
        dest.writeValue(this.FollowerCount);
        dest.writeValue(this.ListCount);
    }
}
