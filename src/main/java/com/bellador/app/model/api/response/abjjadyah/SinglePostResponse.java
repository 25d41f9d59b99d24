/*
 * Represents one feed post, read from JSON by Gson and passed between Android components as a
 * Parcelable. templateId gives the post kind, and the kind-specific data stays as a raw JsonObject
 * in params, exposed as JSON text. writeToParcel and the private Parcel constructor must handle
 * fields in the same order with matching calls, or every later field reads the wrong bytes.
 */
package com.bellador.app.model.api.response.abjjadyah;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import com.google.gson.annotations.SerializedName;

public class SinglePostResponse implements Parcelable {

    @SerializedName("Id")
    private Long id;
    @SerializedName("TemplateId")
    private Integer templateId;
    /**
     * Kept as an untyped JsonObject, it crosses a Parcel as its JSON string and is parsed back on
     * the other side.
     */
    @SerializedName("Params")
    private JsonObject params;
    @SerializedName("EntryDate")
    private String entryDate;
    @SerializedName("SpecificToMemberInfo")
    private Object specificToMemberInfo;
    @SerializedName("Name")
    private String name;
    @SerializedName("Biography")
    private String biography;
    @SerializedName("SmallImageUrl")
    private String smallImageUrl;
    /**
     * Starts empty, so a response without a Comments key still yields a list.
     */
    @SerializedName("Comments")
    private List<CommentsResponseParcel> comments = new ArrayList<>();
    @SerializedName("PublisherType")
    private Long publisherType;
    @SerializedName("PublisherId")
    private Long publisherId;

    @SerializedName("RootEntityId")
    private Long rootEntityId;

    @SerializedName("RootEntitySlug")
    private Object rootEntitySlug;
    @SerializedName("LikeCount")
    private Integer likeCount;
    @SerializedName("CommentCount")
    private Integer commentCount;
    @SerializedName("MemberLikesPost")
    private Boolean memberLikesPost;

    /**
     * Android uses this to rebuild posts from a Parcel, one at a time or as a typed array.
     */
    public final static Parcelable.Creator<SinglePostResponse> CREATOR = new Creator<SinglePostResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SinglePostResponse createFromParcel(Parcel in) {
            return new SinglePostResponse(in);
        }

        public SinglePostResponse[] newArray(int size) {
            return (new SinglePostResponse[size]);
        }

    };

    public SinglePostResponse() {
    }

    /**
     * Reads in the exact order writeToParcel writes. readValue with a class loader restores boxed
     * numbers and booleans, including null.
     */
    private SinglePostResponse(Parcel in) {
        this.id = ((Long) in.readValue((Long.class.getClassLoader())));
        this.templateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The string holds params as JSON, and parsing it yields a JsonElement that is cast back
        // to JsonObject.
        this.params = (JsonObject) JsonParser.parseString(in.readString());
        this.entryDate = in.readString();
        this.specificToMemberInfo = in.readValue((Object.class.getClassLoader()));
        this.name = in.readString();
        this.biography = in.readString();
        this.smallImageUrl = in.readString();
        // Assigns a fresh list before filling it, so the restored comments hold only what the
        // Parcel carried.
        in.readTypedList(comments = new ArrayList<>(), CommentsResponseParcel.CREATOR);

        this.publisherType = ((Long) in.readValue((Long.class.getClassLoader())));
        this.publisherId = ((Long) in.readValue((Long.class.getClassLoader())));

        this.rootEntityId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.rootEntitySlug = in.readValue((Object.class.getClassLoader()));


        this.likeCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.memberLikesPost = ((Boolean) in.readValue((Boolean.class.getClassLoader())));


    }

    public List<CommentsResponseParcel> getComments() {
        return comments;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public Long getId() {
        return id;
    }


    public Integer getLikeCount() {
        return likeCount;
    }

    public Boolean getMemberLikesPost() {
        return memberLikesPost;
    }

    public String getName() {
        return name;
    }

    /**
     * Serializes params again on every call and returns a JSON string rather than the shared
     * object.
     */
    public String getParams() {
        return params.toString();
    }

    public Long getPublisherId() {
        return publisherId;
    }


    public Long getRootEntityId() {
        return rootEntityId;
    }

    public Object getRootEntitySlug() {
        return rootEntitySlug;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    /**
     * This and setMemberLikesPost are the only setters; other fields change only through Gson or a
     * Parcel.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }


    public void setMemberLikesPost(Boolean memberLikesPost) {
        this.memberLikesPost = memberLikesPost;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Boxed fields go through writeValue so nulls survive, Strings use writeString, and comments
     * use writeTypedList, which calls each comment's own writeToParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(templateId);
        dest.writeString(params.toString());
        dest.writeString(entryDate);
        dest.writeValue(specificToMemberInfo);
        dest.writeString(name);
        dest.writeString(biography);
        dest.writeString(smallImageUrl);
        dest.writeTypedList(comments);
        dest.writeValue(publisherType);
        dest.writeValue(publisherId);
        dest.writeValue(rootEntityId);
        dest.writeValue(rootEntitySlug);
        dest.writeValue(likeCount);
        dest.writeValue(memberLikesPost);

    }


}
