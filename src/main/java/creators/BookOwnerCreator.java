package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.genericpage.GenericPageKind;
import app.model.Child;
import app.model.HighestDownloadedCategoryItem;
import app.model.chapter.ChapterDetail;

import java.util.ArrayList;

/**
 * The CREATOR of the parcelables that name it, one kind each: 15 CountDownSavedState, 17 ChapterDetail,
 * 18 BookOwner (by the constant's name), 22 GenericPageKind
 * (by the constant's name), 23 Child, 24 HighestDownloadedCategoryItem. Each reads the fields back
 * in the order its writeToParcel writes them. The callers name it also as t4.BookOwnerCreator,
 * app.book.BookOwnerCreator and app.parcel.BookOwnerCreator, which hand on to this one. Kinds 9, 16, 19-21 and 25-28
 * (ParcelableValue, AlertRequest, the contest challenges, the share models)
 * are not read here yet.
 */
public class BookOwnerCreator implements Parcelable.Creator {
    public final int kind;

    public BookOwnerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 15:
                return new countdown.CountDownSavedState(parcel);
            case 17:
                return new ChapterDetail(parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readDouble(),
                        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
            case 18:
                return app.books.BookOwner.valueOf(parcel.readString());
            case 22:
                return GenericPageKind.valueOf(parcel.readString());
            case 23:
                return new Child(parcel.readInt() == 0 ? null : parcel.readLong(), parcel.readString());
            case 24: {
                ArrayList<Child> childs = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    childs = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        childs.add(parcel.readInt() == 0 ? null : Child.CREATOR.createFromParcel(parcel));
                    }
                }
                Long id = parcel.readInt() == 0 ? null : parcel.readLong();
                return new HighestDownloadedCategoryItem(childs, id, parcel.readString());
            }
            default:
                throw new IllegalStateException("No parcel reader for kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new countdown.CountDownSavedState[size];
            case 17:
                return new ChapterDetail[size];
            case 18:
                return new app.books.BookOwner[size];
            case 22:
                return new GenericPageKind[size];
            case 23:
                return new Child[size];
            case 24:
                return new HighestDownloadedCategoryItem[size];
            default:
                return new Object[size];
        }
    }
}
