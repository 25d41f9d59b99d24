/*
 * Applies asset fonts to TextViews. loadTypeface creates each Typeface from the app's assets and
 * keeps it in a static cache keyed by asset name, and the apply methods find the target views and
 * set that font on them. Views in a hierarchy get their font from their tag, whose toString is the
 * asset path, while the action bar title takes an explicit name. A failed load is reported, then
 * either thrown or returned as null depending on the caller, and it is not cached.
 */
package app.book.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.errors.ErrorReporter;

import java.util.HashMap;

public abstract class FontHelper {

    // caching font instances by font name
    public final static HashMap<String, Typeface> cache = new HashMap<>();

    /**
     * Only successful loads enter the cache, so a bad name retries createFromAsset and reports
     * again on every call; the shared map has no locking.
     */
    public static Typeface loadTypeface(String fontName, boolean throwIfFailed, Context context) {
        if (cache.containsKey(fontName)) return cache.get(fontName);
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            cache.put(fontName, typeface);
            return typeface;
        } catch (Exception e) {
            ErrorReporter.reportException(e);
            // With throwIfFailed the cause is wrapped in IllegalArgumentException after reporting;
            // otherwise callers get null and must skip the view.
            if (throwIfFailed) throw new IllegalArgumentException(e);
            else return null;
        }
    }

    public static void applyActionBarTypeface(Activity activity, String fontName) {

        // try to get action bar title
        int key = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        // getIdentifier returns 0 when the platform has no such id, so nothing is applied in that
        // case.
        if(key <= 0) return;
        View actionBarTitle = activity.findViewById(key);
        if(!(actionBarTitle instanceof TextView)) return;

        // check the fontName
        if(TextUtils.isEmpty(fontName)) return;

        // load fonts
        Typeface typeface = loadTypeface(fontName, true, actionBarTitle.getContext());
        if(typeface == null) return;

        // finally apply font
        ((TextView) actionBarTitle).setTypeface(typeface);

    }

    public static void applyToActivity(Activity activity) {
        if(activity == null || activity.getWindow().getDecorView() == null) return;
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        applyToViewGroup(viewGroup);

    }

    public static void applyToTagView(View view) {
        if(!(view instanceof TextView)) return;

        Object tag = view.getTag();
        if (tag == null) return;

        Context context = view.getContext();

        String fontName = tag.toString();
        Typeface typeface = loadTypeface(fontName, false, context);
        if(typeface == null) return;
        ((TextView) view).setTypeface(typeface);
    }

    public static void applyToViewGroup(final ViewGroup viewGroup) {

        if(viewGroup == null || viewGroup.getChildCount() == 0) return;

        Context context = viewGroup.getContext();

        // travel one level down
        for(int index = 0, count = viewGroup.getChildCount(); index < count; index++) {

            final View child = viewGroup.getChildAt(index);

            // Groups are checked first and recursed into depth-first, so a nested group's
            // TextViews are styled before its later siblings; an untagged TextView keeps its
            // current font.
            if(child instanceof ViewGroup){
                // recursive call
                applyToViewGroup((ViewGroup) child);
            }else if(child instanceof TextView){

                // check tag first
                Object tag = child.getTag();
                if(tag == null) continue;

                // load fonts
                String fontName = tag.toString();
                // Uses the context of this level's group for the asset lookup; after the first
                // load the same Typeface instance comes from the cache.
                Typeface typeface = loadTypeface(fontName, false, context);
                if(typeface == null) continue;

                // finally apply font
                ((TextView) child).setTypeface(typeface);

            }

        }

    }

}
