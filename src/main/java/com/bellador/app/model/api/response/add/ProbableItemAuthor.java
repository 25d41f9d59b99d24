/*
 * Holds one author entry of a book (id, name and a main-author flag) and lets Android pass it
 * between components as a Parcelable. writeToParcel and the private Parcel constructor must handle
 * the same three fields in the same order, id then name then flag. Android rebuilds instances
 * through CREATOR, which calls that constructor.
 */
package com.bellador.app.model.api.response.add;

import android.os.Parcel;
import android.os.Parcelable;

public class ProbableItemAuthor implements Parcelable {

    private Long AuthorId;
    private String Name;
    private boolean IsMainAuthor;

    public Long getAuthorId() {
        return AuthorId;
    }

    public String getName() {
        return Name;
    }

    public boolean isMainAuthor() { return IsMainAuthor; }

    public void setAuthorId(Long authorId) {
        AuthorId = authorId;
    }

    public void setIsMainAuthor(boolean isMainAuthor) {
        IsMainAuthor = isMainAuthor;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type along with it, so a null id survives the round trip.
        // readValue returns it as null.
        dest.writeValue(this.AuthorId);
        dest.writeString(this.Name);
        // The flag is stored as a byte, 1 for true and 0 for false. Reading treats any nonzero
        // byte as true.
        dest.writeByte(this.IsMainAuthor ? (byte) 1 : (byte) 0);
    }

    public ProbableItemAuthor() {
    }

    private ProbableItemAuthor(Parcel in) {
        this.AuthorId = (Long) in.readValue(Long.class.getClassLoader());
        this.Name = in.readString();
        this.IsMainAuthor = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProbableItemAuthor> CREATOR = new Parcelable.Creator<ProbableItemAuthor>() {
        @Override
        public ProbableItemAuthor createFromParcel(Parcel source) {
            return new ProbableItemAuthor(source);
        }

        @Override
        public ProbableItemAuthor[] newArray(int size) {
            return new ProbableItemAuthor[size];
        }
    };

}
