/*
 * Holds int arrays of attribute ids, each passed as the set to resolve when styled attributes are
 * read. A value's index in the resulting array is therefore its position here. The arrays are
 * public and mutable, so writing into one would change what every reader resolves.
 */
package app.startup2;

import com.bellador.app.R;

// Styleable attribute id arrays.
public abstract class AttrIds {
    public static final int[] attrsA = {0x7f0402e8};
    /**
     * The resource attribute comes last, so readers find it at index 7. Inserting or reordering
     * entries shifts every index after the change.
     */
    public static final int[] attrsB = {0x01010095, 0x01010098, 0x010100af, 0x010100f5, 0x0101015f, 0x01010218, 0x010103ac, R.attr.bb_styleType};
    public static final int[] attrsC = {0x7f040523};
    public static final int[] attrsD = {0x01010034, 0x01010095, 0x7f0405a1};
    public static final int[] attrsE = {0x7f040321, 0x7f040665, 0x7f040667};
    public static final int[] attrsF = {0x7f040323, 0x7f040325, 0x7f040326, 0x7f040531};
    public static final int[] attrsG = {0x7f04031f, 0x7f040322, 0x7f040658};
    public static final int[] attrsH = {0x7f040287};
    /**
     * Twelve entries, read at indexes 0 to 11.
     */
    public static final int[] attrsI = {
            0x7f0404f7, 0x7f0404f8, 0x7f0404f9, 0x7f0404fa, 0x7f0404fb, 0x7f0404fc,
            0x7f0404fd, 0x7f0404fe, 0x7f0404ff, 0x7f040500, 0x7f040501, 0x7f040559
    };
    public static final int[] attrsJ = {0x7f040324};
    /**
     * Twenty-one entries, read at indexes 0 to 20.
     */
    public static final int[] attrsK = {
            0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f,
            0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355,
            0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b,
            0x7f04035c, 0x7f04035d, 0x7f04035e
    };

    // The custom views' own attributes (res/values/attrs_views.xml), in the order of the indexes each view reads.
    public static final int[] helveticaTextView = {R.attr.htv_fontStyle};
    /**
     * Single-entry arrays like this and its neighbours are read at index 0.
     */
    public static final int[] belladorVideoView = {R.attr.bvv_scaleMode};
    public static final int[] readOrDownloadBookButton = {R.attr.rodb_fullVariant};
    /**
     * Twelve entries, so the underline flag is read at index 11.
     */
    public static final int[] pagerSlidingTabStrip = {
            R.attr.psts_dividerColor, R.attr.psts_dividerPadding, R.attr.psts_indicatorColor,
            R.attr.psts_indicatorHeight, R.attr.psts_scrollOffset, R.attr.psts_shouldExpand,
            R.attr.psts_tabBackground, R.attr.psts_tabPaddingLeftRight, R.attr.psts_textAllCaps,
            R.attr.psts_underlineColor, R.attr.psts_underlineHeight, R.attr.psts_showUnderline
    };
    /**
     * Duration sits at index 2, after text color at 0 and text size at 1.
     */
    public static final int[] countDownView = {R.attr.cdv_textColor, R.attr.cdv_textSize, R.attr.cdv_duration};
}
