/*
 * Draws a red, rounded count on top of another view. Construction styles the text and hides it;
 * when a target is given, it moves the target into a new frame with the badge. applyPosition turns
 * badgePosition into the badge's FrameLayout gravity, so it only has an effect once the badge sits
 * in that frame. show and hide keep the shown flag in step with the visibility.
 */
package com.bellador.app.ui.custom_view.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small rounded count shown over a target view. The constructor puts the target in a new
 * FrameLayout at the target's place in its parent (the frame takes over the target's layout
 * params) and adds the badge to that frame, hidden until show() is called.
 */
public class BadgeView extends AppCompatTextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    public final View target;
    public int badgePosition = POSITION_TOP_RIGHT;
    public boolean shown;
    private final GradientDrawable badgeBackground = new GradientDrawable();

    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target) {
        super(context, attrs, defStyle);
        this.target = target;
        // Sizes are given in dp. With a density of 2.0, the corner radius is 16 px and the side
        // padding is 10 px.
        float density = getResources().getDisplayMetrics().density;
        badgeBackground.setCornerRadius(8 * density);
        badgeBackground.setColor(Color.RED);
        setBackground(badgeBackground);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = (int) (5 * density);
        setPadding(padding, 0, padding, 0);
        // GONE rather than INVISIBLE, so a hidden badge takes no room in the frame.
        setVisibility(View.GONE);
        if (target != null) {
            wrap(target);
        }
    }

    private void wrap(View target) {
        FrameLayout container = new FrameLayout(getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // The frame takes the target's index and layout params, so the siblings keep their
            // order and the slot keeps its size rules. A target without a parent is wrapped
            // anyway, and the frame is then attached to nothing.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, params);
        }
        // The target is added first, so the badge, added after it, is drawn on top of it.
        container.addView(target);
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyPosition();
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
        applyPosition();
    }

    private void applyPosition() {
        // Without a target the badge has no FrameLayout params and nothing is set here.
        // setBadgePosition still stores the value.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.START | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            // Any value not listed, POSITION_TOP_RIGHT included, ends at top end. START and END
            // follow layout direction, so in a right-to-left layout the "left" positions appear on
            // the right.
            default:
                params.gravity = Gravity.END | Gravity.TOP;
                break;
        }
        // Setting the same params object again makes the changed gravity take effect in a new
        // layout pass.
        setLayoutParams(params);
    }

    public void setBadgeBackgroundColor(int color) {
        // Only the fill changes; the corner radius set at construction stays.
        badgeBackground.setColor(color);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        shown = true;
    }

    public void hide() {
        setVisibility(View.GONE);
        shown = false;
    }
}
