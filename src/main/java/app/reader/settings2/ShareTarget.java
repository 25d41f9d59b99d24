/*
 * Lists share destinations for the reader, each with an id, icon and label resources, a key string
 * and whether it appears in the share menu.
 */
package app.reader.settings2;

import com.bellador.app.R;

public enum ShareTarget {

    facebook(0, R.drawable.reader_fb_logo, R.string.fb_logo,"facebook",true),
    messanger(1, R.drawable.reader_messanger_icon, R.string.messsanger_logo,"messenger",true),
    /**
     * twitterFeed and twitterChat use the same icon and differ only by id, label and key.
     */
    twitterFeed(2, R.drawable.twitter_new_x, R.string.twiiter_logo,"twitter_feed",true),
   twitterChat(3, R.drawable.twitter_new_x, R.string.twiiter_chat_logo,"twitter_chat",true),
   whatsApp(4, R.drawable.reader_whatsapp_logo, R.string.whatsapp_logo,"whatsapp",true),
    copy(5, R.drawable.reader_copy_logo, R.string.copy_logo,"copy",true),
    other(6, R.drawable.reader_other_share, R.string.other_share,"other",true),
    /**
     * bellador has no icon or label (both 0) and showInMenu false, so any menu built from these
     * values must skip it.
     */
    bellador(7,0, 0,"bellador",false);



    /**
     * Ids 0 to 7 follow declaration order, so id equals ordinal.
     */
    public final int id;
    public final int iconRes;

    public final int labelRes;
    public final String packageName;

    public final boolean showInMenu;


    ShareTarget(int id, int iconRes,int labelRes, String packageName,boolean showInMenu){
        this.id = id;
        this.iconRes = iconRes;

        this.labelRes = labelRes;
        this.packageName =  packageName;
        this.showInMenu = showInMenu;
    }
}
