package app.book.navigation;

/**
 * A link's action written as perform (the signup screens' handlers); as a ReviewActionListener it
 * runs perform when the link is tapped.
 */
public interface ClickAction extends ReviewActionListener {
    void perform();

    @Override
    default void onAction() {
        perform();
    }
}
