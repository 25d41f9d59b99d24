/*
 * Marks a range of text on a JustifiedTextView page as a clickable span drawn in the span's own
 * text and background colors, without an underline. A click acts only when the view has a
 * selection controller with an action popup. It then posts event type 12 on the EventBus and marks
 * the controller pending. It also places the popup over the link's range and fills in the popup's
 * range and color adapter. Finally it updates the selection's end and line and rebuilds the
 * popup's action list for this page's text.
 */
package app.reader.text2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.view.JustifiedTextView;

import app.reader.adapter.HighlightColorAdapter;
import span.SpanInfo;
import app.selection2.SelectionController;
import app.reader.selection.SelectionInfo;
import app.selection2.SelectionPopup;
import app.event.Event;
import org.greenrobot.eventbus.EventBus;

public final class PageLinkSpan extends ClickableSpan {
    public final int backgroundColor;
    public final SpanInfo link;
    public final int lineIndex;
    public final int start;
    public final BookPage page;
    public final String text;
    public final int textColor;
    public final JustifiedTextView view;
    public final int end;

    public PageLinkSpan(JustifiedTextView view, SpanInfo link, int start, int end, int lineIndex, BookPage page, String text, int backgroundColor, int textColor) {
        this.view = view;
        this.link = link;
        this.start = start;
        this.end = end;
        this.lineIndex = lineIndex;
        this.page = page;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    /**
     * ClickableSpan's default styling runs first, then its color, background and underline are
     * overridden, so only those three differ from the default look.
     */
    public final void stylePaint(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(this.textColor);
        paint.bgColor = this.backgroundColor;
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        JustifiedTextView view = this.view;
        // This runs before any controller check, even when the click then does nothing else.
        view.refreshSelection();
        SelectionController selectionController = view.selectionController;
        // Without both a controller and an action popup, the click stops here. Later steps re-read
        // view.selectionController and actionPopup each time and skip the popup steps if the popup
        // is null.
        if (selectionController != null && selectionController.actionPopup != null) {
            // Event type 12 is posted before the controller or popup is changed.
            EventBus.getDefault().post(new Event(12));

            SelectionController selectionController2 = view.selectionController;
            selectionController2.pending = true;
            SelectionController selectionController3 = view.selectionController;
            SelectionPopup popup2 = selectionController3.actionPopup;
            SpanInfo link = this.link;
            if (popup2 != null) {
                // The popup is positioned from the link's own start and end, which are separate
                // values from this span's start and end fields.
                popup2.showAt(link.start, link.end);
            }
            SelectionController selectionController4 = view.selectionController;
            SelectionPopup popup3 = selectionController4.actionPopup;
            if (popup3 != null) {
                popup3.textRange = link;
            }

            SelectionController selectionController5 = view.selectionController;
            SelectionPopup popup4 = selectionController5.actionPopup;
            int start = this.start;
            if (popup4 != null) {
                HighlightColorAdapter highlightColorAdapter = popup4.adapter;
                highlightColorAdapter.selectedColorIndex = start;
                highlightColorAdapter.notifyDataSetChanged();
            }

            SelectionController selectionController6 = view.selectionController;
            SelectionInfo selectionInfo = selectionController6.selection;
            // The controller's selection must be non-null here. Only end and lineIndex are
            // updated; start keeps its previous value.
            selectionInfo.end = this.end;
            selectionInfo.lineIndex = this.lineIndex;

            SelectionController selectionController7 = view.selectionController;
            SelectionPopup popup5 = selectionController7.actionPopup;
            if (popup5 != null) {
                View contentView = popup5.contentView;
                if (contentView != null) {
                    // The action list is rebuilt only when the popup has a content view. It uses
                    // this span's page, its text and its start value.
                    view.setupActionList(this.page, contentView, this.text, start);
                }
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Routes drawing through stylePaint, so the span always gets the styling defined there.
        stylePaint(paint);
    }
}
