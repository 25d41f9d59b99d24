/*
 * One shared ReviewViewHolder instance with no fields, which AddQuoteViewModel uses as its state
 * flow's first value.
 */
package addquote;

public final class InitialState extends ReviewViewHolder {
    public static final InitialState INSTANCE = new InitialState();
}
