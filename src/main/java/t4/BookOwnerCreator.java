package t4;

/** creators.BookOwnerCreator (kind 17 ChapterDetail and the others) under the name that ChapterDetail and ParcelableValue import. */
public final class BookOwnerCreator extends creators.BookOwnerCreator {
    public BookOwnerCreator(int kind) {
        super(kind);
    }
}
