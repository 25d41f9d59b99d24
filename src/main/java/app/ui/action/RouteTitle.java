package app.ui.action;

/** The title a route is matched against. */
public class RouteTitle {
    public final String title;

    public RouteTitle(String title) {
        this.title = title;
    }
}
