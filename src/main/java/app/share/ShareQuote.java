/*
 * Parcelable selected quote: its text plus start and end offsets. Only the text can change after
 * construction, and the share fragment rewrites it when it shortens a quote. writeToParcel writes
 * the text, the start offset and the end offset in that order, and the creator has to read them in
 * the same order.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import creators.BookOwnerCreator;

public final class ShareQuote implements Parcelable {

    public static final Parcelable.Creator<ShareQuote> CREATOR = new BookOwnerCreator(26);

    public String text;

    public final int startOffset;

    public final int endOffset;

    public ShareQuote(String str, int start, int end) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
        this.startOffset = start;
        this.endOffset = end;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.text);
        parcel.writeInt(this.startOffset);
        parcel.writeInt(this.endOffset);
    }
}
