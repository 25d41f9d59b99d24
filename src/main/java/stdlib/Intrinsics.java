package stdlib;

import android.content.Context;
import android.content.Intent;

/**
 * kotlin.jvm.internal.Intrinsics under the name these files use (members in tw.Intrinsics), merged by R8 with
 * stringPlus and an app helper that shares a text.
 */
public final class Intrinsics extends tw.Intrinsics {
    private Intrinsics() {
    }

    public static String stringPlus(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }

    /** Opens the system share sheet with the text, as the app's other share actions do. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
