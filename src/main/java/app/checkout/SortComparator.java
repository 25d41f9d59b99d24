/*
 * Adapts either a two-argument function or a score source to Comparator, so one class covers
 * several orderings picked by an int fixed at construction.
 */
package app.checkout;

import java.util.Comparator;
import java.util.regex.Pattern;

import app.reader.fragment.BookmarksFragment;
import app.reader.fragment.HighlightsFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import mediacodec.ProfilePattern;
import mediacodec.ScoreProvider;

/**
 * kind picks the behavior. Values 0 to 4 call a Function2 held in function; any other value treats
 * function as a ScoreProvider.
 */
public final class SortComparator implements Comparator {
    /**
     * Cases 0 through 4 run the same delegation; 3 and 4 only add a read of a static field whose
     * value is discarded.
     */
    public final int kind;
    /**
     * Must be a Function2 for kinds 0 to 4 and a ScoreProvider for any other kind, or compare
     * throws ClassCastException; a null function for kinds 0 to 4 is rejected by
     * checkNotNullParameter.
     */
    public final Object function;

    public SortComparator(Object function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function2 comparison = (Function2) this.function;
                Intrinsics.checkNotNullParameter(comparison, "$tmp0");
                // The function must return a Number; its intValue becomes the comparison result.
                return ((Number) comparison.invoke(obj, obj2)).intValue();
            }
            case 1: {
                Function2 comparison = (Function2) this.function;
                Intrinsics.checkNotNullParameter(comparison, "$tmp0");
                return ((Number) comparison.invoke(obj, obj2)).intValue();
            }
            case 2: {
                Function2 comparison = (Function2) this.function;
                Intrinsics.checkNotNullParameter(comparison, "$tmp0");
                return ((Number) comparison.invoke(obj, obj2)).intValue();
            }
            case 3: {
                Function2 comparison = (Function2) this.function;
                int i = BookmarksFragment.defaultSortOrder;
                Intrinsics.checkNotNullParameter(comparison, "$tmp0");
                return ((Number) comparison.invoke(obj, obj2)).intValue();
            }
            case 4: {
                Function2 comparison = (Function2) this.function;
                int i2 = HighlightsFragment.defaultHighlightColor;
                Intrinsics.checkNotNullParameter(comparison, "$tmp0");
                return ((Number) comparison.invoke(obj, obj2)).intValue();
            }
            default: {
                // For example, scores 5 for obj and 8 for obj2 give 8 - 5 = 3, so obj sorts after
                // obj2. The order is right only while the difference of two scores fits in an int.
                ScoreProvider scoreProvider = (ScoreProvider) this.function;
                Pattern pattern = ProfilePattern.pattern;
                // Higher score sorts first.
                return scoreProvider.score(obj2) - scoreProvider.score(obj);
            }
        }
    }
}
