/*
 * Bundles the book's ReaderResource, the view model and one highlights or bookmarks action into a
 * value object; PaginationCallback posts one with each external highlights or bookmarks loading
 * event.
 */
package app.reader.layout;

import listeners.PageListener;

import reader.HighlightsAction;
import reader.ReaderViewModel;

public final class PageCallbacks {
    public final ReaderResource resource;
    public final ReaderViewModel viewModel;
    public final PageListener listener;

    /**
     * The HighlightsAction is stored under the PageListener type, so only that interface's members
     * are reachable through listener.
     */
    public PageCallbacks(ReaderResource resource, HighlightsAction listener, ReaderViewModel viewModel) {
        this.resource = resource;
        this.viewModel = viewModel;
        this.listener = listener;
    }
}
