/*
 * TextureView that sizes itself to a MediaPlayer's video dimensions, using a scale mode read from
 * XML attributes. The constructor maps the integer attribute onto one of the values from
 * FragmentTransactions.allModes(2), keeping 2 when none matches. updateVideoSize copies the
 * player's video size into the view and requests a layout; onMeasure then fits or fills the
 * measured bounds by the video's aspect ratio. mediaPlayer must be assigned before updateVideoSize
 * has any effect, and prepareTextureView installs a VideoSurfaceListener with the given mode.
 */
package com.bellador.app.ui.custom_view.bellador.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import app.startup2.AttrIds;
import app.dialog.VideoSurfaceListener;
import app.callbacks3.FragmentTransactions;

public final class BelladorVideoView extends TextureView {

    /**
     * The ordinal of this mode picks the measuring rule in onMeasure (0 fits, 1 fills), while
     * updateVideoSize compares the raw value with 1.
     */
    public int scaleMode;
    public MediaPlayer mediaPlayer;
    public int videoWidth;
    public int videoHeight;

    public static final int UNSET_MODE = 0;

    public BelladorVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        int[] modes = FragmentTransactions.allModes(2);
        this.scaleMode = 2;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.belladorVideoView);
        int mode = 0;
        int attrValue = obtainStyledAttributes.getInt(0, 0);
        int count = modes.length;
        int index = 0;
        // Linear search for the mode whose ordinal equals the attribute value. If nothing matches,
        // mode stays 0 and the default of 2 is kept; for example, an attribute of 1 selects the
        // candidate with ordinal 1.
        while (true) {
            if (index < count) {
                int candidate = modes[index];
                if (FragmentTransactions.ordinal(candidate) == attrValue) {
                    mode = candidate;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        if (mode != 0) {
            this.scaleMode = mode;
        }
        // The TypedArray is recycled only after the attribute has been read, because it must not
        // be used once recycled.
        obtainStyledAttributes.recycle();
    }

    /**
     * Keeps the current width and sets the height to width divided by the video ratio. Example: a
     * 1920x1080 video in a 1080 px wide view gives a ratio of about 1.778 and a height of 607.
     */
    private void setVideoRatio(MediaPlayer mediaPlayer) {
        float videoWidth = (float) mediaPlayer.getVideoWidth();
        float videoHeight = (float) mediaPlayer.getVideoHeight();

        final float videoRatio = videoWidth / videoHeight;
        final int i = (int) (((float) getWidth()) / videoRatio);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = getWidth();
        layoutParams.height = i;
        setLayoutParams(layoutParams);

    }

    private void setupTextureView(int mode) {
        setSurfaceTextureListener(new VideoSurfaceListener(this, mode));
    }

    public final void prepareTextureView(int scaleMode) {
        setupTextureView(scaleMode);
    }

    public final void updateVideoSize() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            this.videoWidth = mediaPlayer.getVideoWidth();
            this.videoHeight = mediaPlayer.getVideoHeight();

            // Uses the raw mode value, not its ordinal as onMeasure does, to decide whether the
            // layout height is reset to the video ratio.
            if (this.scaleMode == 1) setVideoRatio(mediaPlayer);
            requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Until a video size is known, the view measures like a plain TextureView.
        if (this.videoWidth <= 0 || this.videoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int modeIndex = FragmentTransactions.ordinal(this.scaleMode);
        if (modeIndex != 0) {
            if (modeIndex != 1) return;
            // Fill the bounds, letting the video overflow one side
            float videoRatio = (float) this.videoWidth / this.videoHeight;
            float viewWidth = (float) width;
            float viewHeight = (float) height;
            // Example: a 16:9 video (ratio about 1.778) in a 1000x1000 area is wider than the
            // area, so it measures 1777x1000 and overflows horizontally.
            if (videoRatio > viewWidth / viewHeight) setMeasuredDimension((int) (viewHeight * videoRatio), height);
            else setMeasuredDimension(width, (int) (viewWidth / videoRatio));
            return;
        }
        // Fit the video inside the bounds, keeping its aspect ratio
        float videoRatio = (float) this.videoWidth / this.videoHeight;
        float viewWidth = (float) width;
        float viewHeight = (float) height;
        // Example: the same 16:9 video in a 1000x1000 area keeps width 1000, and the height
        // shrinks to 562.
        if (videoRatio > viewWidth / viewHeight) height = (int) (viewWidth / videoRatio);
        else width = (int) (viewHeight * videoRatio);
        setMeasuredDimension(width, height);
    }
}
