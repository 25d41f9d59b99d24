package spans;

/** A span that LinkTextBuilder.appendLink sets over the link's text. */
public final class LinkSpan {
    public final Object span;

    public LinkSpan(Object span) {
        this.span = span;
    }
}
