/*
 * Clickable span that, when tapped, posts event code 11 carrying its SpanInfo on the default
 * EventBus and leaves the handling to subscribers.
 */
package app.reader.text;

import android.text.style.ClickableSpan;
import android.view.View;

import app.event.Event;

import span.SpanInfo;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class ReferenceClickSpan extends ClickableSpan {
    public final SpanInfo reference;

    public ReferenceClickSpan(SpanInfo info) {
        this.reference = info;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // Subscribers read the SpanInfo back from the event's extra field.
        Event event = new Event(11);
        event.extra = this.reference;
        EventBus.getDefault().post(event);
    }
}
