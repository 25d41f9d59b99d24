package p5;

import androidx.fragment.app.Fragment;

import app.support.FaqFragment;

/**
 * Screens' companion objects that share one class: kind picks the screen (28: the FAQ article
 * screen). It gives the screen's fragment tag and a new instance of the screen.
 */
public final class MergedCompanion {
    public final int kind;

    /** defaults is the compiler's default-argument mask and is unused. */
    public MergedCompanion(int kind, int defaults) {
        this.kind = kind;
    }

    /** The tag the screen is added under; null for a kind with no screen. */
    public String getTag() {
        return kind == 28 ? "FaqFragment" : null;
    }

    /** A new instance of the screen; null for a kind with no screen. */
    public Fragment createFragment() {
        return kind == 28 ? new FaqFragment() : null;
    }
}
