/*
 * Holds one comment on a feed post, filled by Gson or built directly, and carried inside
 * SinglePostResponse's typed list when that post is parcelled. Its Parcel constructor and
 * writeToParcel handle id, text, date and commenter in the same order, and must stay in step.
 */
package com.bellador.app.model.api.response.abjjadyah.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentsResponseParcel implements Parcelable {


    @SerializedName("Id")
    private Long id;
    @SerializedName("CommentText")
    private String commentText;
    @SerializedName("CommentDate")
    private String commentDate;
    /**
     * Because it is written with writeSerializable, CommenterResponse must implement Serializable
     * and travels as Java-serialized bytes rather than through Parcelable.
     */
    @SerializedName("Commenter")
    private CommenterResponse commenter;

    public final static Parcelable.Creator<CommentsResponseParcel> CREATOR = new Creator<CommentsResponseParcel>() {


        public CommentsResponseParcel createFromParcel(Parcel in) {
            return new CommentsResponseParcel(in);
        }

        public CommentsResponseParcel[] newArray(int size) {
            return (new CommentsResponseParcel[size]);
        }

    };

    public CommentsResponseParcel() {
    }


    /**
     * Builds a comment from values already at hand, without going through JSON.
     */
    public CommentsResponseParcel(Long id, String commentText, String commentDate, CommenterResponse commenter) {
        this.id = id;
        this.commentText = commentText;
        this.commentDate = commentDate;
        this.commenter = commenter;
    }

    /**
     * Reads in the order writeToParcel writes. readSerializable returns a Serializable, hence the
     * cast to CommenterResponse.
     */
    private CommentsResponseParcel(Parcel in) {
        this.id = ((Long) in.readValue((Long.class.getClassLoader())));
        this.commentText = in.readString();
        this.commentDate = in.readString();
        this.commenter = ((CommenterResponse) in.readSerializable());

    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps a null id, and writeSerializable writes a null commenter as a null marker
     * that reads back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(commentText);
        dest.writeString(commentDate);
        dest.writeSerializable(commenter);

    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentText() {
        return commentText;
    }

    public CommenterResponse getCommenter() {
        return commenter;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setCommenter(CommenterResponse commenter) {
        this.commenter = commenter;
    }

    public void setId(Long id) {
        this.id = id;
    }


}
