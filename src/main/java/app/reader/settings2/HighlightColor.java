/*
 * Maps each highlight id to a pair of color resources, a main color and a light variant.
 */
package app.reader.settings2;

import com.bellador.app.R;

public enum HighlightColor {

    Orange(0,R.color.orangeHighlightColor,R.color.orangeHighlightColor_100),
    Yellow(1, R.color.yellowHighlightColor, R.color.yellowHighlightColor_100),
    Blue(2, R.color.blueHighlightColor, R.color.blueHighlightColor_100),
    Green(3,R.color.greenHighlightColor,R.color.greenHighlightColor_100);

    /**
     * Ids 0 to 3 follow declaration order, so id equals ordinal.
     */
    public final int id;
    public final int highlightColor;
    public final int highlightColorLight;



    HighlightColor(int id, int highlightColor,int highlightColorLight){
        this.id = id;
        this.highlightColor =  highlightColor;
        this.highlightColorLight = highlightColorLight;
    }
}
