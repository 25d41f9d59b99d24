/*
 * Maps a reader font family and a style to a font file in the app assets. Each loaded Typeface is
 * kept so that a file is read from assets only once. Callers reach the shared object through
 * getInstance, which returns the instance supplied by the companion object. getDefaultTypeface
 * picks the regular style of the family set in the current reader settings, and load runs that
 * lookup early with the application context. Cache entries are keyed by file name, so every style
 * and family that resolves to the same file shares one Typeface.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.genericpage.BookDetailsFragmentFactory;

import app.reader.layout.ReaderResource;

import app.reader.settings2.ArabicFont;

public final class FontCache {
    public static FontCache instance;
    /**
     * Keyed by asset file name rather than by family and style; entries are never removed.
     */
    public final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    public static final BookDetailsFragmentFactory companion = new BookDetailsFragmentFactory(21, 0);

    /**
     * Synchronized on the class; the instance itself comes from the companion's getFontCache.
     */
    public static final synchronized FontCache getInstance() {
        return companion.getFontCache();
    }

    /** At the start: loads the reader's chosen font family into the cache before a page needs it. */
    public final void load() {
        getDefaultTypeface(com.bellador.app.MainApplication.appContext);
    }

    public final Typeface getDefaultTypeface(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Style 0 for whatever family the reader settings hold at call time, so a settings change
        // takes effect on the next call.
        return getTypeface(0, context, ReaderResource.settings.fontFamily);
    }

    /** Styles 0 and 2 load the regular font file, styles 1 and 3 the bold one. */
    public final Typeface getTypeface(int style, Context context, ArabicFont arabicFont) {
        String fileName;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arabicFont, "fontFamily");
        // The switches follow the enum's declaration order, so reordering ArabicFont constants
        // changes which file each family loads. An ordinal above 7 throws
        // NoWhenBranchMatchedException.
        int ordinal = arabicFont.ordinal();
        if (style != 0) {
            // Families 2, 5 and 6 name the same file for bold as for regular, so their bold and
            // regular typefaces are one cached object.
            if (style == 1 || style == 3) {
                switch (ordinal) {
                    case 0:
                        fileName = "NotoNaskhArabic-Bold.ttf";
                        break;
                    case 1:
                        fileName = "Amiri-Bold.ttf";
                        break;
                    case 2:
                        fileName = "Lateef-Regular.ttf";
                        break;
                    case 3:
                        fileName = "NotoKufiArabic-Bold.ttf";
                        break;
                    case 4:
                        fileName = "Scheherazade-Bold.ttf";
                        break;
                    case 5:
                        fileName = "arslan.ttf";
                        break;
                    case 6:
                        fileName = "Harmattan-Regular.ttf";
                        break;
                    case 7:
                        fileName = "HelveticaNeueLT W20 75 Bold.ttf";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (style == 2) {
                // Style 2 resolves to exactly the same names as style 0, so the two styles share
                // cache entries.
                switch (ordinal) {
                    case 0:
                        fileName = "NotoNaskhArabic-Regular.ttf";
                        break;
                    case 1:
                        fileName = "Amiri-Regular.ttf";
                        break;
                    case 2:
                        fileName = "Lateef-Regular.ttf";
                        break;
                    case 3:
                        fileName = "NotoKufiArabic-Regular.ttf";
                        break;
                    case 4:
                        fileName = "Scheherazade-Regular.ttf";
                        break;
                    case 5:
                        fileName = "arslan.ttf";
                        break;
                    case 6:
                        fileName = "Harmattan-Regular.ttf";
                        break;
                    case 7:
                        fileName = "HelveticaNeueLT W20 55 Roman.ttf";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // Any style outside 0 to 3 leaves the name null, and that null is then used as the
                // cache key.
                fileName = null;
            }
        } else {
            switch (ordinal) {
                case 0:
                    fileName = "NotoNaskhArabic-Regular.ttf";
                    break;
                case 1:
                    fileName = "Amiri-Regular.ttf";
                    break;
                case 2:
                    fileName = "Lateef-Regular.ttf";
                    break;
                case 3:
                    fileName = "NotoKufiArabic-Regular.ttf";
                    break;
                case 4:
                    fileName = "Scheherazade-Regular.ttf";
                    break;
                case 5:
                    fileName = "arslan.ttf";
                    break;
                case 6:
                    fileName = "Harmattan-Regular.ttf";
                    break;
                case 7:
                    fileName = "HelveticaNeueLT W20 55 Roman.ttf";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        HashMap<String, Typeface> cache = this.typefaceCache;
        Typeface typeface;
        // Example: a first call for family 1 in style 3 loads its bold file from assets and stores
        // it. A later call in style 1 for the same family finds that name and reuses the stored
        // object.
        if (cache.containsKey(fileName)) {
            typeface = cache.get(fileName);
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), fileName);
            cache.put(fileName, typeface);
        }
        // Throws if the cache held null under this name, so a null is never returned.
        Intrinsics.checkNotNull(typeface);
        return typeface;
    }
}
