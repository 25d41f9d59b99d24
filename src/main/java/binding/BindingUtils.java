package binding;

import android.content.Context;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers the shrinker outlined from many classes: data binding's font tags, the steps of
 * generated hashCode and toString methods, and a few string builders.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** Tags the view with the font name in resource fontRes, as the layouts' font tags do. */
    public static void setFont(TextView view, int fontRes) {
        view.setTag(view.getResources().getString(fontRes));
    }

    public static void setFontTag(TextView view, int fontRes) {
        setFont(view, fontRes);
    }

    public static void applyFont(TextView view, int fontRes) {
        setFont(view, fontRes);
    }

    /** One step of a generated hashCode: (hash + value.hashCode()) * multiplier; value must be non-null. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** As combineHash, with a null value counting 0. */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static String buildLink(String host, long id) {
        return host + id;
    }

    /** Puts base under baseKey and extent under extentKey. */
    public static void putPair(int base, HashMap<String, Object> map, String baseKey, int extent, String extentKey) {
        map.put(baseKey, Integer.valueOf(base));
        map.put(extentKey, Integer.valueOf(extent));
    }

    /** context.getString(resId, the first count args), checked non-null as the expression named. */
    public static String getString(Context context, Object[] args, int count, int resId, String expression) {
        String text = context.getString(resId, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }
}
