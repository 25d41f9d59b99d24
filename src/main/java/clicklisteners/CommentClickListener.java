package clicklisteners;

/** listeners.CommentClickListener (kind 7 and the others) under the name that ReviewCommentsListFragment_ViewBinding imports. */
public final class CommentClickListener extends listeners.CommentClickListener {
    public CommentClickListener(Object binding, Object target, int kind) {
        super(binding, target, kind);
    }
}
