package app.parcel;

/** creators.BookOwnerCreator (kind 18 BookOwner and the others) under the name that BookOwner imports. */
public final class BookOwnerCreator extends creators.BookOwnerCreator {
    public BookOwnerCreator(int kind) {
        super(kind);
    }
}
