package app.reader.adapter;

/**
 * The screen that lists the bookmarks (BookmarksFragment): a tapped row's binding takes it as the
 * row's host, jumps to the bookmark and closes it.
 */
public interface BookmarkClickListener {
}
