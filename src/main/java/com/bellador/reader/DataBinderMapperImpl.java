/*
 * Builds data-binding objects for the reader's inflated layouts, one binding class per layout
 * resource. The static table converts a layout resource id into a small internal number from 1 to
 * 30, and getDataBinder() switches on that number. It then checks the root view's tag string,
 * which names the layout and its resource folder, before wrapping the view. Some cases call a
 * binding class's view-only constructor. Others map the child views themselves, set every
 * dirty-flag bit, clear the tags they consumed, store the binding on the root view and call
 * invalidateAll(). getLayoutId() goes the other way, from a tag string to a layout id through
 * LayoutIdMap, and collectDependencies() adds the library's base-adapter mapper.
 */
package com.bellador.reader;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIdMap;

import com.bellador.app.R;
import com.bellador.reader.ui.view.JustifiedTextView;
import com.bellador.reader.ui.view.TouchOneClickConstraintView;
import com.google.android.material.navigation.NavigationView;

import app.reader.databinding.ReaderDrawerCellBinding;
import app.reader.databinding.BottomSheetCellBinding;
import app.reader.databinding.SingleTextCellBinding;
import app.reader.databinding.ReaderTextPropertiesLayoutBindingImpl;
import app.reader.databinding.ChooseOptionBinding;
import app.reader.databinding.ReaderDrawerBookBinding;
import app.reader.databinding.JustifiedTextBinding;
import app.reader.databinding.TranslateChooseBinding;
import app.reader.databinding.ReaderBookmarkBinding;
import app.reader.databinding.RateBookBinding;
import app.reader.databinding.ReaderDebuggerBinding;
import app.reader.databinding.ReaderViewRateBookCellBindingLandImpl;
import app.reader.databinding.ReaderMainBinding;
import app.reader.databinding.ReaderActivityBindingBase;
import app.reader.databinding.BookmarkFragmentBinding;
import app.reader.databinding.PageImageBinding;
import app.reader.databinding.ReaderViewBinding;
import app.reader.databinding.ReaderSearchFragmentBinding;
import app.reader.databinding.TranslateLanguageBinding;
import app.reader.databinding.DebugSpanListBinding;
import app.reader.databinding.HighlightItemBinding;
import app.reader.databinding.SearchResultItemBinding;
import app.reader.databinding.NoteFragmentBinding;
import app.reader.databinding.ReaderThemeItemBinding;
import app.reader.databinding.FontItemBinding;
import app.reader.databinding.ShareOptionBinding;
import app.reader.databinding.BookmarkItemBinding;
import app.reader.databinding.HighlightColorBinding;
import app.reader.databinding.DebugBulkDetailsBinding;
import app.reader.databinding.DebugBulkSpanBinding;
import app.reader.databinding.ReaderDebuggerCellBinding;
import app.reader.databinding.SpanFinderBinding;

import util.BindingUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;


/**
 * Every method is final and the only state is the static layoutIds table, which is filled once
 * when the class loads and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal numbers switched on in getDataBinder()
    public static final SparseIntArray layoutIds = new SparseIntArray(30);

    static {
        // The internal numbers run from 1 to 30 with no gaps or repeats, so the table's initial
        // capacity of 30 fits it exactly. Zero is never used as a value because
        // SparseIntArray.get() returns 0 for a missing key. The `> 0` test in getDataBinder()
        // depends on that to tell unmapped layouts apart.
        layoutIds.put(R.layout.bottom_sheet_cell, 1);
        layoutIds.put(R.layout.choose_item, 2);
        layoutIds.put(R.layout.fragment_choose_from, 3);
        layoutIds.put(R.layout.item_creation_option, 4);
        layoutIds.put(R.layout.reader_activity, 5);
        layoutIds.put(R.layout.reader_activity_main_view, 6);
        layoutIds.put(R.layout.reader_book_mark_cell, 7);
        layoutIds.put(R.layout.reader_cell_highlight_color, 8);
        layoutIds.put(R.layout.reader_debug_span_bulk_details, 9);
        layoutIds.put(R.layout.reader_debug_span_bulk_item, 10);
        layoutIds.put(R.layout.reader_debuger_debug_cell, 11);
        layoutIds.put(R.layout.reader_debugger_layout, 12);
        layoutIds.put(R.layout.reader_drawer_option_cell, 13);
        layoutIds.put(R.layout.reader_drawer_toc_cell, 14);
        layoutIds.put(R.layout.reader_drawer_top_bar, 15);
        layoutIds.put(R.layout.reader_fragment_bookmarks, 16);
        layoutIds.put(R.layout.reader_fragment_debug, 17);
        layoutIds.put(R.layout.reader_fragment_highlights, 18);
        layoutIds.put(R.layout.reader_fragment_search, 19);
        layoutIds.put(R.layout.reader_fragment_span_list, 20);
        layoutIds.put(R.layout.reader_highlights_fragment_cell, 21);
        layoutIds.put(R.layout.reader_search_result_cell, 22);
        layoutIds.put(R.layout.reader_selection_note_fragment, 23);
        layoutIds.put(R.layout.reader_text_attribute_background_cell_iv, 24);
        layoutIds.put(R.layout.reader_text_attributes_font_cell, 25);
        layoutIds.put(R.layout.reader_text_properties_layout, 26);
        layoutIds.put(R.layout.reader_view_page_cell, 27);
        layoutIds.put(R.layout.reader_view_rate_book_cell, 28);
        layoutIds.put(R.layout.selection_action_item, 29);
        layoutIds.put(R.layout.translation_fragment, 30);
    }

    /**
     * The returned list holds one mapper, the library's base-adapter DataBinderMapperImpl. The
     * data binding runtime consults mappers returned from here as well as this one, so the
     * reader's bindings can use base adapters without this class listing them.
     */
    @Override
    public final List collectDependencies() {
        // The capacity of 1 matches the single mapper that is added.
        ArrayList result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The result is chosen from both the layout id and the root view's tag. A layout that is in
     * the table but has an unexpected tag throws instead of returning null, so a wrong tag fails
     * loudly. A layout that is not in the table returns null, and the runtime can then try its
     * other mappers.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Example: an id that was never put in the table gives 0 here, the if is skipped, and the
        // method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is the string recorded at inflation, such as "layout/choose_item_0". It
            // names the resource folder and layout, and each case below matches against it.
            final Object tag = view.getTag();
            if(tag == null) {
                // A mapped layout can only be matched through its tag, so an untagged root view
                // cannot be resolved to any binding.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    if ("layout/bottom_sheet_cell_0".equals(tag)) {
                        // mapBindings walks the view hierarchy and returns an array of 2 slots.
                        // Each tagged or id-mapped child lands at its binding index, which is why
                        // the constructor arguments below are read by fixed index and cast to
                        // their view types.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, BottomSheetCellBinding.sViewIds);
                        BottomSheetCellBinding binding = new BottomSheetCellBinding(null, view, (LinearLayout) bindings[0], (TextView) bindings[1]);
                        // -1L has all 64 bits set, so every tracked expression starts out marked
                        // as pending before invalidateAll() runs.
                        binding.mDirtyFlags = -1L;
                        // The layout tag has done its job once the binding exists. Clearing it
                        // means the root view no longer carries the "layout/..._0" string.
                        binding.root.setTag(null);
                        // The binding is stored on the root view under the dataBinding id key,
                        // where the data binding runtime looks for an existing binding on a view.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The message combines the layout's name with the tag that was actually
                    // received, so a mismatch shows both sides.
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for bottom_sheet_cell is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/choose_item_0".equals(tag)) {
                        // This case, and the other view-only constructor cases, pass the whole
                        // root view to the binding class and do no mapping in this method.
                        return new ChooseOptionBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for choose_item is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/fragment_choose_from_0".equals(tag)) {
                        return new TranslateChooseBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_choose_from is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/item_creation_option_0".equals(tag)) {
                        return new ShareOptionBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for item_creation_option is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/reader_activity_0".equals(tag)) {
                        // This layout has 5 binding slots and includes another layout.
                        // INCLUDED_LAYOUTS lets mapBindings place the included layout's binding in
                        // slot 1 instead of a plain view, which is why bindings[1] is cast to a
                        // binding type. Slot 0 is the DrawerLayout that the method later clears
                        // the tag on.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, ReaderMainBinding.INCLUDED_LAYOUTS, ReaderMainBinding.VIEW_ID_TO_INDEX);
                        ReaderMainBinding binding = new ReaderMainBinding(null, view, (ReaderActivityBindingBase) bindings[1], (DrawerLayout) bindings[0], (NavigationView) bindings[2], (View) bindings[4], (RecyclerView) bindings[3]);
                        // This binding keeps its flags in a field named pendingFlags, not
                        // mDirtyFlags. The dirty-flag field name differs across the binding
                        // classes in this method.
                        binding.pendingFlags = -1L;
                        // The included layout's binding is linked back to this one
                        ViewDataBinding mainView = binding.contentBinding;
                        // The included binding is read back from the new binding and can be null.
                        // The guard skips the back-link in that case rather than throwing.
                        if (mainView != null) {
                            mainView.containingBinding = binding;
                        }
                        // Here the tag cleared is the DrawerLayout's, taken from slot 0 of the
                        // mapped views, not the root argument's.
                        binding.drawerLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_activity is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/reader_activity_main_view_0".equals(tag)) {
                        return new ReaderViewBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_activity_main_view is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/reader_book_mark_cell_0".equals(tag)) {
                        return new BookmarkItemBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_book_mark_cell is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/reader_cell_highlight_color_0".equals(tag)) {
                        return new HighlightColorBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_cell_highlight_color is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/reader_debug_span_bulk_details_0".equals(tag)) {
                        return new DebugBulkDetailsBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_debug_span_bulk_details is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/reader_debug_span_bulk_item_0".equals(tag)) {
                        // Slot 0 is the container whose tag is cleared below. Slots 2 and 1 are
                        // passed to the constructor in that order, so the argument order does not
                        // follow the slot order.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, DebugBulkSpanBinding.VIEW_ID_MAP);
                        // Unlike the other mapped cases, this constructor takes the view first and
                        // a trailing null rather than a leading null.
                        DebugBulkSpanBinding binding = new DebugBulkSpanBinding(view, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_debug_span_bulk_item is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/reader_debuger_debug_cell_0".equals(tag)) {
                        return new ReaderDebuggerCellBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_debuger_debug_cell is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/reader_debugger_layout_0".equals(tag)) {
                        return new SpanFinderBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_debugger_layout is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/reader_drawer_option_cell_0".equals(tag)) {
                        // Three slots: the ConstraintLayout root at 0, a TextView at 1 and an
                        // ImageView at 2. The constructor takes them in the order 2, 1, 0.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ReaderDrawerCellBinding.sViewIds);
                        ReaderDrawerCellBinding binding = new ReaderDrawerCellBinding(view, (ImageView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], null);
                        binding.mDirtyFlags = -1L;
                        // The tag is cleared through the binding's rootLayout field. That field is
                        // the slot-0 ConstraintLayout passed in the line above.
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_drawer_option_cell is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/reader_drawer_toc_cell_0".equals(tag)) {
                        // With a count of 1 and no view-id map, mapBindings yields a single slot.
                        // Index 0 holds the one bound view, the title TextView.
                        SingleTextCellBinding binding = new SingleTextCellBinding(null, view, (TextView) ViewDataBinding.mapBindings(view, 1, null, null)[0]);
                        binding.mDirtyFlags = -1L;
                        binding.title.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_drawer_toc_cell is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/reader_drawer_top_bar_0".equals(tag)) {
                        return new ReaderDrawerBookBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_drawer_top_bar is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/reader_fragment_bookmarks_0".equals(tag)) {
                        return new ReaderBookmarkBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_fragment_bookmarks is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/reader_fragment_debug_0".equals(tag)) {
                        return new ReaderDebuggerBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_fragment_debug is invalid. Received: ", tag));
                }
                case 18: {
                    if ("layout/reader_fragment_highlights_0".equals(tag)) {
                        return new BookmarkFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_fragment_highlights is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/reader_fragment_search_0".equals(tag)) {
                        return new ReaderSearchFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_fragment_search is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/reader_fragment_span_list_0".equals(tag)) {
                        return new DebugSpanListBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_fragment_span_list is invalid. Received: ", tag));
                }
                case 21: {
                    if ("layout/reader_highlights_fragment_cell_0".equals(tag)) {
                        return new HighlightItemBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_highlights_fragment_cell is invalid. Received: ", tag));
                }
                case 22: {
                    if ("layout/reader_search_result_cell_0".equals(tag)) {
                        return new SearchResultItemBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_search_result_cell is invalid. Received: ", tag));
                }
                case 23: {
                    if ("layout/reader_selection_note_fragment_0".equals(tag)) {
                        return new NoteFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_selection_note_fragment is invalid. Received: ", tag));
                }
                case 24: {
                    if ("layout/reader_text_attribute_background_cell_iv_0".equals(tag)) {
                        return new ReaderThemeItemBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_text_attribute_background_cell_iv is invalid. Received: ", tag));
                }
                case 25: {
                    if ("layout/reader_text_attributes_font_cell_0".equals(tag)) {
                        return new FontItemBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_text_attributes_font_cell is invalid. Received: ", tag));
                }
                case 26: {
                    if ("layout/reader_text_properties_layout_0".equals(tag)) {
                        return new ReaderTextPropertiesLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_text_properties_layout is invalid. Received: ", tag));
                }
                case 27: {
                    if ("layout/reader_view_page_cell_0".equals(tag)) {
                        // The single bound view is the custom JustifiedTextView, so slot 0 is cast
                        // to that type. Its tag is cleared through the justifiedText field.
                        JustifiedTextBinding binding = new JustifiedTextBinding(null, view, (JustifiedTextView) ViewDataBinding.mapBindings(view, 1, null, null)[0]);
                        binding.dirtyFlags = -1L;
                        binding.justifiedText.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_view_page_cell is invalid. Received: ", tag));
                }
                case 28: {
                    if ("layout/reader_view_rate_book_cell_0".equals(tag)) {
                        // Twelve slots: slot 0 is the custom TouchOneClickConstraintView, and
                        // slots 3, 5, 6 and 7 to 11 hold the button, images and a plain view. The
                        // constructor receives them in the order 5, 1, 2, 0, 6, 4, 3, 7, 8, 9, 10,
                        // 11, so every index must stay in step with RateBookBinding.viewIds.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, RateBookBinding.viewIds);
                        RateBookBinding binding = new RateBookBinding(null, view, (ImageView) bindings[5], (TextView) bindings[1], (LinearLayout) bindings[2], (TouchOneClickConstraintView) bindings[0], (View) bindings[6], (TextView) bindings[4], (Button) bindings[3], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11]);
                        binding.dirtyFlags = -1L;
                        // Four views in this layout had tags that are now consumed, so all four
                        // are cleared, not just the root.
                        binding.rateBookText.setTag(null);
                        binding.rateBookLayout.setTag(null);
                        binding.rateBookContainer.setTag(null);
                        binding.rateButton.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The same layout can come from the landscape resource folder, and its tag
                    // then starts with "layout-land/". That tag selects a separate binding class,
                    // so the two tag strings choose between two bindings for one layout id.
                    if ("layout-land/reader_view_rate_book_cell_0".equals(tag)) {
                        return new ReaderViewRateBookCellBindingLandImpl(view);
                    }
                    // The exception is reached only when the tag matches neither the portrait
                    // string nor the landscape string.
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reader_view_rate_book_cell is invalid. Received: ", tag));
                }
                case 29: {
                    if ("layout/selection_action_item_0".equals(tag)) {
                        // The single bound view is an ImageView held as pageImage. As in the
                        // ReaderMainBinding case, its flag field is named pendingFlags.
                        PageImageBinding binding = new PageImageBinding(null, view, (ImageView) ViewDataBinding.mapBindings(view, 1, null, null)[0]);
                        binding.pendingFlags = -1L;
                        binding.pageImage.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for selection_action_item is invalid. Received: ", tag));
                }
                case 30: {
                    if ("layout/translation_fragment_0".equals(tag)) {
                        return new TranslateLanguageBinding(view);
                    }
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for translation_fragment is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for layout ids that are not in the table. Every mapped id either returns a
        // binding or throws inside its case.
        return null;
    }

    /**
     * This overload receives several root views for one layout. For a mapped id it requires the
     * first view to carry a tag and throws otherwise. None of the mapped layouts has a case here,
     * so every path that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns null before the table is read, so views[0] is never read from an
        // empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is inspected, and the other views in the array are
            // not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Resolves a tag string such as "layout/choose_item_0" back to a layout resource id through
     * LayoutIdMap. It returns 0 both for a null tag and for a tag the map does not know, so
     * callers must treat 0 as not found.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null) {
            return 0;
        }
        // The map's value is cast to Integer, so a missing key yields null. The next line turns
        // that null into 0 rather than unboxing it and throwing.
        tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
