package popup;

import app.tabs.TabbedScreen;

import tabs.MainTabController;

/**
 * The host of the main tabs: deep links and fragments switch its tab by position.
 */
public interface ActionPopup extends TabbedScreen, MainTabController {
    @Override
    void selectTab(int position);
}
