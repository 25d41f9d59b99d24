/*
 * Text view that can report a touch as handled only when a link was hit, so other touches fall
 * through to parent views. linkHit is cleared at the start of each event and counts only if it is
 * set through setLinkHit during super.onTouchEvent.
 */
package com.bellador.app.ui.fragments.grouped_events;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public final class TextViewFixTouchConsume extends AppCompatTextView {
    public boolean dontConsumeNonUrlClicks = true;
    public boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
        Objects.requireNonNull(context);
    }

    public final boolean getDontConsumeNonUrlClicks() {
        return this.dontConsumeNonUrlClicks;
    }

    public final boolean getLinkHit() {
        return this.linkHit;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.linkHit = false;
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        // With dontConsumeNonUrlClicks true, the default, the result from super is dropped: a tap
        // off any link returns false even if super handled it. When the flag is false, super's
        // result is returned unchanged.
        return this.dontConsumeNonUrlClicks ? this.linkHit : onTouchEvent;
    }

    public final void setDontConsumeNonUrlClicks(boolean dontConsumeNonUrlClicks) {
        this.dontConsumeNonUrlClicks = dontConsumeNonUrlClicks;
    }

    public final void setLinkHit(boolean linkHit) {
        this.linkHit = linkHit;
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Objects.requireNonNull(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Objects.requireNonNull(context);
    }
}
