/*
 * Marks clickable text that, when clicked, posts event type 10 on the EventBus carrying the host's
 * padding and the clicked slice of the text. It keeps ClickableSpan's default color but draws
 * without underline, fake bold or skew.
 */
package app.reader.text2;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import app.event.Event;
import spans.StyledTextSpan;

public final class TextSelectionSpan extends ClickableSpan {
    public final StyledTextSpan host;
    public final SpannableString text;
    public final int start;
    public final int end;

    public TextSelectionSpan(StyledTextSpan host, SpannableString text, int start, int end) {
        this.host = host;
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public final void stylePaint(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(false);
        ds.setTextSkewX(0.0f);
    }

    @Override
    public void onClick(View v) {
        Event event = new Event(10);
        event.extra = this.host.padding;
        // subSequence takes start inclusive and end exclusive; for example, start 4 and end 9
        // sends five characters. Bounds outside the text throw IndexOutOfBoundsException.
        event.extra2 = this.text.subSequence(this.start, this.end);
        EventBus.getDefault().post(event);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        stylePaint(paint);
    }
}
