package clicks;

/** listeners.CommentClickListener (kind 4 and the others) under the name that BelladorAddGenericFragment_ViewBinding imports. */
public final class CommentClickListener extends listeners.CommentClickListener {
    public CommentClickListener(Object binding, Object target, int kind) {
        super(binding, target, kind);
    }
}
