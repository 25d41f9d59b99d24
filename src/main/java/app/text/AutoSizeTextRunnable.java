/*
 * Shrinks a TextView's text size in whole sp steps until the text fits within maxLines.
 * maxTextSize, truncated to an int, serves as the smallest size it will go down to.
 */
package app.text;

import android.util.TypedValue;
import android.widget.TextView;

import runtime.Intrinsics;

public final class AutoSizeTextRunnable implements Runnable {

    public final TextView textView;
    public final float maxTextSize;
    public final int maxLines;

    public AutoSizeTextRunnable(float maxTextSize, int maxLines, TextView textView) {
        this.textView = textView;
        this.maxTextSize = maxTextSize;
        this.maxLines = maxLines;
    }

    @Override
    public final void run() {

        TextView $this$adjustTextSizeToFit = textView;
        Intrinsics.i($this$adjustTextSizeToFit, "$this_adjustTextSizeToFit");
        // Converts the current pixel size to sp by dividing by fontScale times density and
        // truncating. For example, 48 px at density 2 and fontScale 1.2 gives 20.
        int convertValueToDpForSize2 = (int) ((($this$adjustTextSizeToFit.getTextSize()) / (($this$adjustTextSizeToFit.getResources().getConfiguration().fontScale * $this$adjustTextSizeToFit.getResources().getDisplayMetrics().density))));
        int i = (int) maxTextSize;
        // Shrink the text one sp at a time until it fits into maxLines or reaches the size limit
        if (i <= convertValueToDpForSize2) {
            while (true) {
                $this$adjustTextSizeToFit.setTextSize(TypedValue.COMPLEX_UNIT_SP, convertValueToDpForSize2);
                $this$adjustTextSizeToFit.measure(0, 0);
                // Stops at the first size with few enough lines, or at the floor. With size 20,
                // floor 16 and maxLines 2, text still on three lines at 16 stays at 16. A floor
                // above the current size skips the loop and leaves the size untouched.
                if ($this$adjustTextSizeToFit.getLineCount() <= maxLines || convertValueToDpForSize2 == i) {
                    break;
                } else {
                    convertValueToDpForSize2--;
                }
            }
        }
    }
}
