/*
 * Builds a route's path from a model's title, so title "news" gives "/news"; PATTERN matches one
 * path segment.
 */
package app.match;

import app.ui.action.RouteTitle;

import java.util.regex.Pattern;

/** Path patterns of the routes. */
public final class RoutePatterns {
    public static final Pattern PATTERN = Pattern.compile("[^/]+");

    private RoutePatterns() {
    }

    public static String buildPath(RouteTitle model) {
        return "/" + model.title;
    }
}
