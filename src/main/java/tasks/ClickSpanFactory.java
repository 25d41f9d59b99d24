package tasks;

import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;

import listener.BookHeaderClick;

import spans2.SpanFactory;

/**
 * Builds the click span of a book header's authors line, a fresh one per applied range: kind 9 the
 * "others" link that shows every author of the book (target: the BookInfoResponse), kind 10 an
 * author's name that opens the writer's page (target: the AuthorResponse).
 */
public final class ClickSpanFactory implements SpanFactory {
    public final int kind;
    public final BookHeaderItemView headerView;
    public final Object target;

    public ClickSpanFactory(int kind, BookHeaderItemView headerView, Object target) {
        this.kind = kind;
        this.headerView = headerView;
        this.target = target;
    }

    @Override
    public Object build() {
        return new BookHeaderClick(headerView, target, kind == 9 ? 0 : 1);
    }
}
