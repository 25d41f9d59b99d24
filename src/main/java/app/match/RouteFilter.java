package app.match;

/** Scores how well an entry matches: 0 for no match. */
public interface RouteFilter {
    int score(Object obj);
}
