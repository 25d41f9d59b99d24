/*
 * Binds a theme selection cell. The constructor maps three views, clears the tags on the root and
 * the icon, and creates a SwitchingClickListener that calls Switching. executeBindings sets that
 * listener on selectIcon when the 0b0010 bit from invalidateAll is present. Switching applies the
 * viewModel's theme to the shared ReaderResource.settings, then refreshes the activity style and
 * saves the settings. It also posts Event(1) on the default EventBus, redraws the spacing list,
 * reapplies immersive mode and passes a message built from the theme's label to tw.m_2.a.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callback.SwitchingCallback;
import com.bellador.app.R;
import app.event.Event;
import app.reader.fragment.TextPropertiesFragment;
import app.reader.layout.ReaderResource;
import app.databinding.listeners.SwitchingClickListener;
import app.persistence.ReaderUtils;
import app.reader.settings.ReaderSettingsParams;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class ReaderThemeItemBinding extends SelectViewItemBase implements SwitchingCallback {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final SwitchingClickListener clickListener;

    public long dirtyFlags = -1L;

    public ReaderThemeItemBinding(View root) {
        // Three slots: slot 0 is the root FrameLayout, slot 1 the select icon, and slot 2 the
        // container found by id.
        this(root, mapBindings(root, 3, null, viewIdMap));
    }

    private ReaderThemeItemBinding(View root, Object[] bindings) {
        super(null, root,
                (ImageView) bindings[1],
                (FrameLayout) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);

        selectIcon.setTag(null);

        setRootTag(root);
        // Switching ignores its index argument, so the numbers given here do not change what a
        // click does.
        clickListener = new SwitchingClickListener(this, 1, 1);
        invalidateAll();
    }
    static {
        viewIdMap.put(R.id.select_view, 2);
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
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
        if ((dirtyFlags & 0b0010 ) != 0L)  selectIcon.setOnClickListener(clickListener);
    }

    @Override
    public final void Switching(int index) {
        var vm = viewModel;
        if (vm != null) {
            var theme = vm.theme;
            TextPropertiesFragment fragment = (TextPropertiesFragment) vm.fragment;
            fragment.getClass();
            // Throws if the viewModel's theme is null, before any setting is changed.
            Intrinsics.checkNotNullParameter(theme, "readerTheme");
            ReaderSettingsParams settings = ReaderResource.settings;
            settings.getClass();
            // Unlike the font row, the theme is applied even when it equals the current one, so
            // every tap restyles the reader and saves.
            settings.readerTheme = theme;
            fragment.readerActivity.refreshStyle();
            fragment.saveSettings();
            EventBus.getDefault().post(new Event(1));

            // Only the spacing list is redrawn here, and only when it has an adapter.
            if(fragment.bi.spacingRecycler.getAdapter() != null) fragment.bi.spacingRecycler.getAdapter().notifyDataSetChanged();
            ReaderUtils.setImmersiveMode(fragment.readerActivity);
            tw.m_2.a(fragment.getContext(), "تم تغيير الخلفية للخلفية ال" + fragment.getString(theme.labelRes));
        }
    }
}
