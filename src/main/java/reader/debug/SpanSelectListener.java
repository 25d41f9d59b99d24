/*
 * Callback receiving the span a user picked from a debug span list.
 */
package reader.debug;

import span.SpanInfo;

public interface SpanSelectListener {
    void onSpanSelected(SpanInfo span);
}
