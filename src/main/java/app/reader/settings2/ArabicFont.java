/*
 * Lists reader fonts with an id, a base text size and Arabic and Latin names, and scales the base
 * size by the global fontAdd setting.
 */
package app.reader.settings2;

import app.reader.layout.ReaderResource;

public enum ArabicFont {

    /**
     * Ids skip 5, so an id cannot be used as an ordinal from arsalan on.
     */
    noto_naskkh(0, 18,"تلقائي","Noto naskh",true),
    amiri(1, 18,"أميري","Amiri",true),
    lattef(2, 21,"لطيف","Latef",true),
    noto_kuif(3, 15,"كوفي","Noto kufi",true),
    shahrazad(4, 24,"شهرزادي","Shahrazad",true),
    arsalan(6, 24,"أرسلان","Arslan",true),
    harmattan(7, 20,"هارماتان","Harmatan",true),
    helvetica(8, 24,"هلفتيكا","Helvetica",false);


    public final int fontId;
    public final float textSize;
    public final String arabicName;
    public final String latinName;
    public final Boolean isDefault;

    ArabicFont(int fontId , float textSize, String arabicName, String latinName,Boolean isDefault ){
        this.fontId = fontId;
        this.textSize =  textSize;
        this.arabicName = arabicName;
        this.latinName = latinName;
        this.isDefault = isDefault;
    }

    /**
     * Adds fontAdd to the base size, multiplies, then drops the fraction: amiri with fontAdd 2 and
     * multiplier 1.5 gives 30.
     */
    public float getTextSize(float multiplier){
       float ts =  ReaderResource.settings.fontAdd;
       return (int) ((textSize + ts) * multiplier);
    }
}
