/*
 * Defines reader color themes, each holding background, text and info-text color resources, a mode
 * number, a label and a dark flag. The getters switch to e-ink resources when
 * ReaderResource.searching is set.
 */
package app.reader.settings2;

import android.graphics.Color;

import com.bellador.app.R;

import app.reader.layout.ReaderResource;

public enum ReaderTheme {
    BROWN(R.color.reader_brown_background_color, R.color.reader_brown_text_color, 2, R.string.access_brown, "Brown", false,R.color.bottom_text_info_white,R.color.bottom_text_info_white_eink),
    BLACK(R.color.reader_black, R.color.reader_black_background_text_color, 1, R.string.access_black, "Black", true,R.color.bottom_text_info_black,R.color.bottom_text_info_black_eink),
    WHITE(R.color.reader_white_background_color, R.color.reader_black, 0, R.string.access_white, "White",false,R.color.bottom_text_info_white,R.color.bottom_text_info_white_eink),
    GREEN(R.color.reader_green_background_color, R.color.reader_black, 3, R.string.access_green, "Green",false,R.color.bottom_text_info_white,R.color.bottom_text_info_white_eink),
    GRAY(R.color.reader_grey_background_color, R.color.reader_grey_text_color, 4, R.string.access_gray, "Gray", true,R.color.bottom_text_info_black,R.color.bottom_text_info_black_eink);


    public final int backgroundColor;
    public final int textColor;
    public final int labelRes;
    public final String label;
    /**
     * Mode numbers don't follow declaration order: WHITE 0, BLACK 1, BROWN 2, GREEN 3, GRAY 4.
     */
    public final int mode;

    public final boolean isDark;
    public final int infoTextColor;
    public final int infoTextColorEink;

    /**
     * The third argument is mode and the fourth labelRes, which differs from the field order, so
     * new constants must follow this parameter order.
     */
    ReaderTheme(int backgroundColor, int textColor, int mode, int labelRes, String label, boolean isDark, int infoTextColor, int infoTextColorEink) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.mode = mode;
        this.labelRes = labelRes;
        this.label = label;
        this.isDark = isDark;
        this.infoTextColor = infoTextColor;
        this.infoTextColorEink = infoTextColorEink;
    }

    /**
     * Only WHITE changes: with searching set, its background becomes the pure-white resource, and
     * every other theme returns its own background.
     */
    public int getBackgroundColor(){
         boolean eink = ReaderResource.searching;
         int bc = backgroundColor;
         if(eink && bc == R.color.reader_white_background_color){
             bc = R.color.reader_pure_white_background_color;
         }
    return bc;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Each theme's background resource differs, so the loop always stops at this constant itself
     * and returns its e-ink or regular info color depending on searching.
     */
    public int getInfoTextColor()
    {
        for(ReaderTheme obj : ReaderTheme.values())
        {
            if(backgroundColor== obj.backgroundColor)
            {
                boolean eink=  ReaderResource.searching;
                return  eink ? obj.infoTextColorEink : obj.infoTextColor ;
            }
        }
        return Color.BLACK  ;

    }
}
