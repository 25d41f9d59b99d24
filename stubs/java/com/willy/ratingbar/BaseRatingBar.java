// Stand-in for com.willy.ratingbar.BaseRatingBar of the SimpleRatingBar library (com.github.ome450901,
// served on JitPack only): only the members the app calls. A row of five stars drawn as text; a tap
// on a star while the bar is enabled sets that many stars and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {

    /** Told of each change of the rating; fromUser is true when a tap made it. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = Color.rgb(0xF5, 0xA6, 0x23);
    private static final int EMPTY_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private final TextView[] stars = new TextView[NUM_STARS];
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(18);
            star.setOnClickListener(v -> {
                if (isEnabled()) {
                    updateRating(count, true);
                }
            });
            stars[i] = star;
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        updateRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void updateRating(float newRating, boolean fromUser) {
        rating = Math.max(0f, Math.min(NUM_STARS, newRating));
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    /** A star shows filled when the rating reaches at least half of it. */
    private void showRating() {
        for (int i = 0; i < NUM_STARS; i++) {
            boolean filled = rating >= i + 0.5f;
            stars[i].setText(filled ? "\u2605" : "\u2606");
            stars[i].setTextColor(filled ? FILLED_COLOR : EMPTY_COLOR);
        }
    }
}
