/*
 * Holds one entry of a notification list as Gson maps it from JSON, and passes it between Android
 * components as a Parcelable. Gson fills the capitalized fields by their serialized names, while
 * the parcel constructor and writeToParcel must keep the same field order. Params is a free-form
 * JSON object that crosses the parcel as JSON text and is parsed back on read.
 */
package com.bellador.app.model.api.response.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import com.google.gson.JsonParser;

import com.google.gson.annotations.SerializedName;

public class NotificationsResponse implements Parcelable {

    @SerializedName("EntryDate")
    private String EntryDate;

    @SerializedName("Id")
    private Long Id;

    @SerializedName("IsNoticed")
    private Boolean IsNoticed;

    @SerializedName("IsRead")
    private Boolean IsRead;

    @SerializedName("Params")
    private JsonObject Params;

    @SerializedName("TemplateId")
    private Integer TemplateId;

    /**
     * No-argument constructor that Gson can use to create the object before it sets the fields.
     */
    public NotificationsResponse() {
    }

    /**
     * Public entry point for CREATOR; it ignores the int argument and hands everything to the
     * private parcel reader.
     */
    public NotificationsResponse(Parcel in, int i) {
        this(in);
    }

    private NotificationsResponse(Parcel in) {
        EntryDate = in.readString();
        // readValue pairs with the writeValue calls, which tag the type and accept null, so a
        // missing Id or flag comes back as null.
        Id = (Long) in.readValue(Long.class.getClassLoader());
        IsNoticed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        IsRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Reads back the JSON text that writeToParcel produced with toString and parses it into a
        // new JsonObject; the cast expects that text to be a JSON object.
        String param = in.readString();
        Params = (JsonObject) JsonParser.parseString(param);
        TemplateId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public Long getId() {
        return Id;
    }

    public Boolean getIsRead() {
        return IsRead;
    }

    public void setIsRead(Boolean isRead) {
        IsRead = isRead;
    }

    public Boolean getNoticed() {
        return IsNoticed;
    }

    public JsonObject getParams() {
        return Params;
    }

    public Integer getTemplateId() {
        return TemplateId;
    }

    @Override
    public String toString() {
        return "NotificationsResponse{" +
                "EntryDate='" + EntryDate + '\'' +
                ", Id=" + Id +
                ", IsNoticed=" + IsNoticed +
                ", IsRead=" + IsRead +
                ", Params=" + Params +
                ", TemplateId=" + TemplateId +
                '}';
    }

    public static final Creator<NotificationsResponse> CREATOR = new Creator<NotificationsResponse>() {
        @Override
        public NotificationsResponse createFromParcel(Parcel in) {
            return new NotificationsResponse(in, 0);
        }

        @Override
        public NotificationsResponse[] newArray(int size) {
            return new NotificationsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntryDate);
        dest.writeValue(Id);
        dest.writeValue(IsNoticed);
        dest.writeValue(IsRead);
        dest.writeString(Params.toString());
        dest.writeValue(TemplateId);
    }
}
