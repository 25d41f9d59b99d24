package app.match;

import app.ui.action.RouteTitle;

/** A stored route: its path and whether it applies to a model. */
public class RouteMatch {
    public final String path;
    public final boolean anyModel;

    public RouteMatch(String path, boolean anyModel) {
        this.path = path;
        this.anyModel = anyModel;
    }

    public boolean matches(RouteTitle model, boolean strict) {
        if (model == null) {
            return false;
        }
        return anyModel || !strict || RoutePatterns.buildPath(model).equals(path);
    }
}
