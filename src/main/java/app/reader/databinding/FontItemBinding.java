/*
 * Binds a font list row and handles its click. The constructor maps two views from the inflated
 * layout, clears their tags and creates one SwitchingClickListener that calls back into Switching.
 * executeBindings attaches that listener to the name view whenever the 0b0010 bit set by
 * invalidateAll is present. On click, Switching reads the row's viewModel. If its font differs
 * from the shared ReaderResource.settings, it stores the font, saves the settings, reloads the
 * book, refreshes the font list and passes a message with the font's arabicName to tw.m_2.a.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.SwitchingCallback;
import app.reader.fragment.TextPropertiesFragment;
import app.reader.layout.ReaderResource;
import app.databinding.listeners.SwitchingClickListener;
import app.reader.settings.ReaderSettingsParams;
import app.reader.settings2.ArabicFont;
import kotlin.jvm.internal.Intrinsics;

public final class FontItemBinding extends FontItemBase implements SwitchingCallback{
    public final SwitchingClickListener clickListener;

    /**
     * Starts at -1, so every bit is set until invalidateAll replaces it with the single bit that
     * executeBindings tests.
     */
    public long dirtyFlags = -1L;

    public FontItemBinding(View root) {
        // The array has 2 slots: slot 0 is the root LinearLayout and slot 1 the name TextView.
        this(root, mapBindings(root, 2, null, null));
    }

    private FontItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        nameView.setTag(null);

        setRootTag(root);
        clickListener = new SwitchingClickListener(this, 1, 1);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0L) return true; } return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized (this) { dirtyFlags = 0b0010; }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a rebind requested while this runs
        // keeps its own flags.
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
        if ((dirtyFlags & 0b0010 ) != 0L)  nameView.setOnClickListener(clickListener);
    }

    @Override
    public final void Switching(int index){
        var vm = viewModel;
        if (vm != null) {
            ArabicFont fontFamily = vm.fontFamily;
            // Fails with an uninitialized-property exception before any setting changes if the row
            // has no font assigned.
            if (fontFamily == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontFamily");
                throw null;
            }
            TextPropertiesFragment fragment = (TextPropertiesFragment) vm.fragment;
            fragment.getClass();
            ReaderSettingsParams settings = ReaderResource.settings;
            // Picking the font that is already active does nothing, so a repeated tap does not
            // reload the book.
            if (settings.fontFamily != fontFamily) {
                settings.fontFamily = fontFamily;
                fragment.saveSettings();
                fragment.readerActivity.reloadBook();

                // The font list is redrawn so each row can reflect the new choice, but only when
                // the list has an adapter.
                if(fragment.bi.fontRecycler.getAdapter() != null) fragment.bi.fontRecycler.getAdapter().notifyDataSetChanged();
                tw.m_2.a(fragment.getContext(), "تم تغيير الخط لخط " + fontFamily.arabicName);
            }
        }
    }
}
