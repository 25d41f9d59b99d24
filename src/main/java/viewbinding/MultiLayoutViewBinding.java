package viewbinding;

/**
 * Common type of the generated view bindings of app.databinding2 (ContinueChatBinding, AboutBookBinding,
 * ...): each holds the views of one inflated layout.
 */
public interface MultiLayoutViewBinding {
}
