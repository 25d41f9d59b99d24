/*
 * One shared ReviewViewHolder instance with no fields; with no equals override, it matches only
 * itself.
 */
package addquote;

public final class OnQuoteSubmitted extends ReviewViewHolder {
    public static final OnQuoteSubmitted INSTANCE = new OnQuoteSubmitted();
}
