/*
 * One shared ReviewViewHolder instance with no fields; with no equals override, it matches only
 * itself.
 */
package addquote;

public final class BookLoadErrorState extends ReviewViewHolder {
    public static final BookLoadErrorState INSTANCE = new BookLoadErrorState();
}
