package app.book.navigation;

/**
 * The action of a tapped link or item. The listeners implement onAction; ClickableLinkSpan calls
 * onLinkClicked on a click, which runs it.
 */
public interface ReviewActionListener {
    void onAction();

    default void onLinkClicked() {
        onAction();
    }
}
