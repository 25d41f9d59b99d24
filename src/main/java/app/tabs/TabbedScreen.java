package app.tabs;

/**
 * A screen made of tabs that a deep link can switch between by position.
 */
public interface TabbedScreen {
    void selectTab(int position);
}
