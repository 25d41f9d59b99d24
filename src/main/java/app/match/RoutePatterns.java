package app.match;

import app.ui.action.BookDetailsViewModel;

import java.util.regex.Pattern;

/** Path patterns of the routes. */
public final class RoutePatterns {
    public static final Pattern PATTERN = Pattern.compile("[^/]+");

    private RoutePatterns() {
    }

    public static String buildPath(BookDetailsViewModel model) {
        return "/" + model.title;
    }
}
