/*
 * One seek-bar listener class serves two screens, chosen by kind. Kind 0 updates a
 * ProgSeekBarView's percentage label as the bar moves, and any other kind drives reader screen
 * brightness from a TextPropertiesFragment. For the brightness kind, progress is applied live
 * during the drag, while the settings are saved only in onStopTrackingTouch. target must match
 * kind, since each branch casts it and a mismatch throws ClassCastException.
 */
package app.ui.listeners3;

import android.widget.SeekBar;

import com.bellador.app.ui.custom_view.other.ProgSeekBarView;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.fragment.TextPropertiesFragment;

import app.reader.layout.ReaderResource;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    // ======================================================
    // Implementation: OnSeekBarChangeListener
    // ======================================================

    public SeekBarListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                ProgSeekBarView progSeekBarView = (ProgSeekBarView) target;
                progSeekBarView.percentageText.setText(ProgSeekBarView.percentageProgressOf(progSeekBarView) + "%");
                return;

            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ReaderActivity readerActivity = ((TextPropertiesFragment) target).readerActivity;
                // The fragment must still hold its reader activity; a null one throws here.
                Intrinsics.checkNotNull(readerActivity);
                // Progress is divided by 100 to get the brightness fraction; for example, progress
                // 40 gives 0.4f.
                readerActivity.setScreenBrightness(progress / 100.0f);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                break;

            default:
                // Touch start needs no work for either kind; the brightness kind only checks that
                // the seek bar is non-null.
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                break;

            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // The brightness is marked changed and the settings saved only when the drag ends,
                // not on every progress step.
                ReaderResource.settings.isBrightnessChanged = true;
                TextPropertiesFragment fragment = (TextPropertiesFragment) target;
                int defaultFontScale = TextPropertiesFragment.defaultFontScale;
                fragment.saveSettings();
                break;
        }
    }
}
