package addquote;

/** The add-quote screen's request (posting the quote) went through. */
public final class OnRequestSucceeded extends ReviewViewHolder {
    public static final OnRequestSucceeded INSTANCE = new OnRequestSucceeded();
}
