package app.ui.action;

/** The title a route is matched against. */
public class BookDetailsViewModel {
    public final String title;

    public BookDetailsViewModel(String title) {
        this.title = title;
    }
}
