/*
 * Builds, once when the class loads, a lookup table from layout key strings of the form
 * "layout/<name>_0" to the integer resource id of that layout. The static initializer fills the
 * shared map first through BindingUtils.putPair calls, each given two layout ids with their keys,
 * and then through direct puts for the remaining layouts. Callers read the public map directly,
 * since the class has no methods.
 */
package app.databinding;

import com.bellador.app.R;

import viewutils.BindingUtils;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * This is a raw, untyped HashMap whose keys are Strings and whose values are boxed Integer
     * layout ids, so readers must cast what they get. The initial capacity of 31 sets only the
     * starting table size, not a limit on entries.
     */
    public static final HashMap layoutIds = new HashMap(31);

    static {
        // Each putPair call carries two layouts at once, with the arguments in the order first id,
        // the map, first key, second id, second key. Swapping an id with a key in this list would
        // pair a layout with the wrong name.
        BindingUtils.putPair(R.layout.bottom_sheet_cell, layoutIds, "layout/bottom_sheet_cell_0", R.layout.choose_item, "layout/choose_item_0");
        BindingUtils.putPair(R.layout.fragment_choose_from, layoutIds, "layout/fragment_choose_from_0", R.layout.item_creation_option, "layout/item_creation_option_0");
        BindingUtils.putPair(R.layout.reader_activity, layoutIds, "layout/reader_activity_0", R.layout.reader_activity_main_view, "layout/reader_activity_main_view_0");
        BindingUtils.putPair(R.layout.reader_book_mark_cell, layoutIds, "layout/reader_book_mark_cell_0", R.layout.reader_cell_highlight_color, "layout/reader_cell_highlight_color_0");
        BindingUtils.putPair(R.layout.reader_debug_span_bulk_details, layoutIds, "layout/reader_debug_span_bulk_details_0", R.layout.reader_debug_span_bulk_item, "layout/reader_debug_span_bulk_item_0");
        BindingUtils.putPair(R.layout.reader_debuger_debug_cell, layoutIds, "layout/reader_debuger_debug_cell_0", R.layout.reader_debugger_layout, "layout/reader_debugger_layout_0");
        BindingUtils.putPair(R.layout.reader_drawer_option_cell, layoutIds, "layout/reader_drawer_option_cell_0", R.layout.reader_drawer_toc_cell, "layout/reader_drawer_toc_cell_0");
        BindingUtils.putPair(R.layout.reader_drawer_top_bar, layoutIds, "layout/reader_drawer_top_bar_0", R.layout.reader_fragment_bookmarks, "layout/reader_fragment_bookmarks_0");
        BindingUtils.putPair(R.layout.reader_fragment_debug, layoutIds, "layout/reader_fragment_debug_0", R.layout.reader_fragment_highlights, "layout/reader_fragment_highlights_0");
        BindingUtils.putPair(R.layout.reader_fragment_search, layoutIds, "layout/reader_fragment_search_0", R.layout.reader_fragment_span_list, "layout/reader_fragment_span_list_0");
        BindingUtils.putPair(R.layout.reader_highlights_fragment_cell, layoutIds, "layout/reader_highlights_fragment_cell_0", R.layout.reader_search_result_cell, "layout/reader_search_result_cell_0");
        BindingUtils.putPair(R.layout.reader_selection_note_fragment, layoutIds, "layout/reader_selection_note_fragment_0", R.layout.reader_text_attribute_background_cell_iv, "layout/reader_text_attribute_background_cell_iv_0");
        BindingUtils.putPair(R.layout.reader_text_attributes_font_cell, layoutIds, "layout/reader_text_attributes_font_cell_0", R.layout.reader_text_properties_layout, "layout/reader_text_properties_layout_0");
        layoutIds.put("layout/reader_view_page_cell_0", Integer.valueOf(R.layout.reader_view_page_cell));
        // The id is boxed once and stored under both the plain key and the "layout-land" key, so a
        // lookup by either name yields the same layout id.
        Integer valueOf = Integer.valueOf(R.layout.reader_view_rate_book_cell);
        layoutIds.put("layout/reader_view_rate_book_cell_0", valueOf);
        layoutIds.put("layout-land/reader_view_rate_book_cell_0", valueOf);
        layoutIds.put("layout/selection_action_item_0", Integer.valueOf(R.layout.selection_action_item));
        layoutIds.put("layout/translation_fragment_0", Integer.valueOf(R.layout.translation_fragment));
    }
}
