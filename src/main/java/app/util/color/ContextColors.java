package app.util.color;

import androidx.core.content.ContextCompat;

/** androidx.core's ContextCompat under another name: its static helpers are inherited unchanged. */
public final class ContextColors extends ContextCompat {
    private ContextColors() {
    }
}
