/*
 * Handles selections on the two spinners of TextPropertiesFragment by writing the chosen index
 * into ReaderResource.settings and saving it. Each branch first checks the owner's matching
 * suppress flag, which starts true. So the first callback from each spinner only clears the flag
 * and does not save; later selections are handled in full.
 */
package app.reader.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.event.Event;

import app.reader.layout.LayoutHelper;
import app.reader.layout.ReaderResource;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    // 0 for the alignment spinner, anything else for the spacing-mode spinner.
    public final int selectorKind ;

    public final TextPropertiesFragment owner;
    public SpinnerSelectionListener( TextPropertiesFragment fragment,int selectorKind) {
        this.selectorKind = selectorKind;
        owner = fragment;

    }


    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (selectorKind) {
            case 0 -> {
                if (owner.suppressFontSpinnerEvent) {
                    owner.suppressFontSpinnerEvent = false;
                } else {
                    // The spinner position is stored as it is, so the stored value depends on the
                    // order of the owner's option array.
                    ReaderResource.settings.preferredAlignment = position;
                    owner.saveSettings();
                    EventBus.getDefault().post(new Event(1));
                }
            }
            default -> {
                if (owner.suppressPageSpinnerEvent) {
                    owner.suppressPageSpinnerEvent = false;
                } else {
                    // The new mode is stored before the margins are updated, the settings saved
                    // and the book reloaded. owner.readerActivity must already be set, or
                    // checkNotNull throws.
                    ReaderResource.settings.preferredEdgesMode = position;
                    Intrinsics.checkNotNull(owner.readerActivity);
                    LayoutHelper.updateMargins(owner.readerActivity);
                    owner.saveSettings();
                    Intrinsics.checkNotNull(owner.readerActivity);
                    owner.readerActivity.reloadBook();

                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
