package q1;

import androidx.core.content.ContextCompat;

/** androidx.core's ContextCompat under another name: its static helpers are inherited unchanged. */
public final class i_2 extends ContextCompat {
    private i_2() {
    }
}
