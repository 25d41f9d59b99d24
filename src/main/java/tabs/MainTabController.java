package tabs;

/**
 * The main screen's tabs as a fragment sees them: switches the shown tab by position.
 */
public interface MainTabController {
    void selectTab(int position);
}
