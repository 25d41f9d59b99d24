/*
 * Measures frame drops for the current screen by registering itself as a per-frame callback while
 * tracking is active. start reads the thresholds from configuration, resets the drop calculator,
 * opens a fresh ScreenFrame and registers. Each doFrame hands the frame time and slow threshold to
 * the calculator, stores any non-null result on the current frame and closes the frame when that
 * result exceeds the threshold. stop only unregisters, leaving the frame readable through
 * getCurrentFrame until reset clears it.
 */
package com.instabug.apm.uitrace.uihangs;

import android.view.Choreographer;

import androidx.annotation.Nullable;

import com.instabug.apm.cache.model.ScreenFrame;
import com.instabug.apm.configuration.ApmConfigurations;

public final class ScreenFrameTracker implements FrameTracker, Choreographer.FrameCallback {

    private final ApmConfigurations configurationProvider;
    private final FrameCallbackRegistry choreographer;
    private final FrameDropsCalculator frameDropsCalculator;

    private float slowFrameThreshold;
    private float frozenFrameThreshold;

    private boolean isTracking;
    @Nullable
    private ScreenFrame currentFrame;

    public ScreenFrameTracker(
            ApmConfigurations configurationProvider,
            FrameCallbackRegistry choreographer,
            FrameDropsCalculator frameDropsCalculator
    ) {
        this.configurationProvider = configurationProvider;
        this.choreographer = choreographer;
        this.frameDropsCalculator = frameDropsCalculator;

        // Until start loads real values, no long can exceed Float.MAX_VALUE, so closeFrameAt never
        // closes a frame.
        slowFrameThreshold = Float.MAX_VALUE;
        frozenFrameThreshold = Float.MAX_VALUE;
    }

    private boolean canStart() {
        // Blocks a second start while tracking, so the callback is not registered twice and the
        // running frame is not replaced.
        return !isTracking && configurationProvider.isScreenFrameTrackingEnabled();
    }

    @Override
    public void start() {
        if (canStart()) {
            slowFrameThreshold = configurationProvider.getSlowFrameThreshold();
            frozenFrameThreshold = configurationProvider.getFrozenFrameThreshold();

            isTracking = true;
            frameDropsCalculator.reset();
            currentFrame = new ScreenFrame();
            choreographer.addCallback(this);
        }
    }

    @Override
    public void stop() {
        if (isTracking) {
            isTracking = false;
            choreographer.removeCallback(this);
        }
    }

    @Override
    public @Nullable
    ScreenFrame getCurrentFrame() {
        return currentFrame;
    }

    @Override
    public void reset() {
        currentFrame = null;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Long frameDrops = frameDropsCalculator.calculate(frameTimeNanos, slowFrameThreshold);
        if (frameDrops != null) {
            // frame drops is recorded if it is a slow or frozen frame
            if (currentFrame != null) {
                currentFrame.setFrameDrops(frameDrops);
            }
            closeFrameAt(frameDrops);
        }
    }

    // Private

    private @Nullable
    ScreenFrame closeFrameAt(long time) {
        // For example, with a slow threshold of 16.0, drops of 20 close the frame at 20, while 16
        // or less leave it open.
        if (currentFrame != null && time > slowFrameThreshold) {
            // When frame drops > threshold -> close frame with frame drops as end time.
            ScreenFrame currentFrameFound = currentFrame;
            currentFrameFound.close(time);
            return currentFrameFound;
        }
        return null;
    }
}
