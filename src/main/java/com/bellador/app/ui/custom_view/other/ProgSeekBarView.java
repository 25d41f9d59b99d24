/*
 * Compound view that inflates a seek bar, a percentage label and an edit button. The label shows
 * progress divided by max, as a whole percent, when the view is attached. Seek changes go to a
 * SeekBarListener built with this view, and the public setters pass values straight to the seek
 * bar and button.
 */
package com.bellador.app.ui.custom_view.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.bellador.app.R;

import app.ui.listeners3.SeekBarListener;

@SuppressLint("NewApi")
public class ProgSeekBarView extends LinearLayout {
    public final AppCompatSeekBar seekBar;
    public final TextView percentageText;
    public final ImageButton editButton;

    public ProgSeekBarView(Context context) {
        this(context, null, 0);
    }

    public ProgSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgSeekBarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The root is this view, so the inflated children are attached to it directly.
        LayoutInflater.from(context).inflate(R.layout.view_progress_seek_bar, this);

        seekBar = (AppCompatSeekBar) findViewById(android.R.id.progress);

        percentageText = (TextView) findViewById(android.R.id.text1);

        editButton = (ImageButton) findViewById(R.id.edit);

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

    }

    // Current progress of the given view as a percentage
    public static int percentageProgressOf(ProgSeekBarView view) {
        // Static accessor for the private percentage calculation.
        return view.getPercentageProgress();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The label is set here on attach, using the current progress and max.
        String progValue = getPercentageProgress() + "%";

        percentageText.setText(progValue);

    }

    private int getPercentageProgress() {

        ProgressBar progressBar = this.seekBar;
        // Float division, truncated by the cast: progress 37 with max 200 gives 0.185, so 18. With
        // max 0, the result is NaN for progress 0 (cast to 0) or infinity otherwise (cast to
        // Integer.MAX_VALUE).
        float size = (float) progressBar.getProgress() / progressBar.getMax();

        return (int) (size * 100);

    }

    public void setSeekProgress(final int progress) {
        this.seekBar.setProgress(progress);
    }

    public void setSeekMax(final int progress) {
        this.seekBar.setMax(progress);
    }

    public void setEditButtonEnabled(final boolean ab) {
        // GONE, so a hidden button takes no layout space.
        final int visibility = ab ? VISIBLE : GONE;
        this.editButton.setVisibility(visibility);
    }

}
