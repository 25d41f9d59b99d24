/*
 * Computes the reader page's padding, side margins and content size from the settings, the window
 * insets and any display cutout, and writes them into ReaderResource static fields. The instance
 * side bundles several small behaviours behind one pair of fields: kind picks the behaviour in
 * trimStackTrace, and value holds that behaviour's state. That state is a color-stop count for
 * readGradient, a frame limit for trimStackTrace, a style for build, a pending accent for
 * applyDeadKey and the number returned by getLocalVersion. readGradient and applyDeadKey overwrite
 * value, so a later call on the same instance sees the earlier result.
 */
package app.reader.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.WindowInsets;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.bumptech.glide.g_2;

import app.display.cutout.CutoutHelper;
import debug.CallerInfo;
import java.io.IOException;
import com.airbnb.lottie.parser.moshi.JsonReader;
import app.loader.ModuleVersionResolver;
import logging.AppLogger;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.model.content.GradientColor;
import pagination.PaginationSource;
import parser.Builder;
import app.persistence.ReaderUtils;
import spans2.SpanFactory;
import styles.SpanBuilder;
import app.tasks.CharClass;
import app.util5.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements five interfaces with one object; the constructor used fixes kind and the starting
 * value, and so which method gives meaningful results.
 */
public final class LayoutHelper implements SpanFactory, Builder, ModuleVersionResolver, PaginationSource, SpanBuilder {
    /**
     * Set only by the constructors. trimStackTrace keeps head and tail frames when it is 6 and
     * collapses repeated runs for any other value.
     */
    public final int kind;
    /**
     * Shared, mutable state whose meaning depends on the method called. It is an int field, so it
     * starts at 0 unless a constructor sets it.
     */
    public int value;

    /**
     * Kind 4 starts value at 1; kind 8 and every other kind leave it at 0.
     */
    public LayoutHelper(int kind) {
        this.kind = kind;
        if (kind == 4) {
            this.value = 1;
        } else if (kind == 8) {
            this.value = 0;
        }
    }

    /**
     * Must run before anything reads the ReaderResource margins or sizes, because every field
     * written here is derived inside this call. In continuous vertical scroll mode the top and
     * bottom padding are zero; otherwise they add fixed offsets to the top and bottom insets.
     */
    public static void updateMargins(ReaderActivity activity) {
        int topPadd;
        int bottomPadd;
        if (ReaderResource.settings.isContinuousVerticalScrollEnabled) {
            topPadd = 0;
            bottomPadd = 0;
        } else {
            // Passes false, so on P and later the stable top inset is used rather than the
            // system-bar inset.
            topPadd = g_2.t(20.0f, activity) + getSafeInsetTop(activity, activity.binding.getRoot(), false);
            int minBottom = g_2.t(26.0f, activity);
            View bottomRoot = activity.binding.getRoot();
            int safeInsetBottom = 0;
            // Any exception while reading the cutout is logged and leaves the bottom inset at 0,
            // so layout still proceeds.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && bottomRoot != null) {
                    WindowInsets windowInsets = bottomRoot.getRootWindowInsets();
                    if (windowInsets != null) {
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            safeInsetBottom = displayCutout.getSafeInsetBottom();
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            // The larger of the two wins. For example, if g_2.t(26.0f) is 78 and g_2.t(4.0f) is
            // 12, no cutout gives 78 and a bottom cutout of 90 gives 102.
            bottomPadd = Math.max(minBottom, g_2.t(4.0f, activity) + safeInsetBottom);
        }

        // Margin mode 0 uses a share of ReaderResource.firstPageIndex: 10% in portrait and 14% in
        // landscape, truncated. For example, 1080 gives 108 and 151. Other modes use g_2.t(44.0f)
        // in full screen and g_2.t(22.0f) otherwise.
        int sideMargin = ReaderResource.settings.isContinuousVerticalScrollEnabled ? (ReaderUtils.isPortrait(activity) ? (ReaderResource.settings.preferredEdgesMode == 0 ? (int) (ReaderResource.firstPageIndex.intValue() * 0.1f) : g_2.t(44.0f, activity)) : (ReaderResource.settings.preferredEdgesMode == 0 ? (int) (ReaderResource.firstPageIndex.intValue() * 0.14f) : g_2.t(44.0f, activity))) : (ReaderUtils.isPortrait(activity) ? (ReaderResource.settings.preferredEdgesMode == 0 ? (int) (ReaderResource.firstPageIndex.intValue() * 0.1f) : g_2.t(22.0f, activity)) : (ReaderResource.settings.preferredEdgesMode == 0 ? (int) (ReaderResource.firstPageIndex.intValue() * 0.14f) : g_2.t(22.0f, activity)));

        // The insets are added only when CutoutHelper reports a cutout for this window; otherwise
        // both sides get the bare margin.
        if (CutoutHelper.getInstance().checkCutout(activity.getWindow())) {
            ReaderResource.leftMargin = sideMargin + getSafeInsetLeft(activity.binding.getRoot());
            View root = activity.binding.getRoot();
            int rightInset = 0;
            // R and later read the system-bar right inset ignoring visibility, P reads the stable
            // right inset, and earlier versions add nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsets rootWindowInsets = root.getRootWindowInsets();
                if (rootWindowInsets != null) {
                    Insets insets = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                    if (insets != null) {
                        rightInset = insets.right;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets rootWindowInsets = root.getRootWindowInsets();
                if (rootWindowInsets != null) {
                    rightInset = rootWindowInsets.getStableInsetRight();
                }
            }
            ReaderResource.rightMargin = sideMargin + rightInset;
        } else {
            ReaderResource.leftMargin = sideMargin;
            ReaderResource.rightMargin = sideMargin;
        }
        ReaderResource.topPadding = topPadd;
        ReaderResource.bottomPadding = bottomPadd;
        // Width and height subtract both margins or both paddings. For example, 1080 with 108 on
        // each side leaves 864.
        ReaderResource.contentWidth = g_2.R(activity) - (ReaderResource.leftMargin + ReaderResource.rightMargin);
        ReaderResource.contentHeight = g_2.G(activity) - (ReaderResource.topPadding + ReaderResource.bottomPadding);
        // These depend on contentHeight, so they must follow it. They are the page heights that
        // PageLayoutTask.pageHeight reads (lineHeight, and lineHeightLarge for the large font type).
        ReaderResource.lineHeight = ReaderResource.contentHeight - g_2.t(5.0f, activity);
        ReaderResource.lineHeightLarge = ReaderResource.contentHeight - g_2.t(15.0f, activity);
        // Another reduced height, stored with the others for readers of ReaderResource.
        ReaderResource.contentHeightLess10 = ReaderResource.contentHeight - g_2.t(10.0f, activity);
        // The screen's size, read as portraitHeight (a page cell's height, the popup's lower bound) and
        // landscapeHeight (the popup's right bound).
        ReaderResource.landscapeHeight = g_2.R(activity);
        ReaderResource.portraitHeight = g_2.G(activity);
        // Logging only; the second line queries the top and raw bottom insets again but does not
        // change any stored value.
        AppLogger.logger.log("ReaderX - " + CallerInfo.getCallerName(2) + " with message : rightMargin : " + ReaderResource.rightMargin + " leftMargin : " + ReaderResource.leftMargin);
        AppLogger.logger.log("ReaderX - " + CallerInfo.getCallerName(2) + " with message : topPad : " + ReaderResource.topPadding + " topSafeAre :" + getSafeInsetTop(activity, activity.binding.getRoot(), false) + " BottomPad : " + ReaderResource.bottomPadding + " Height : " + ReaderResource.contentHeight + " isNotch :" + CutoutHelper.getInstance().checkCutout(activity.getWindow()) + " rawBottom : " + getRawBottomInset(activity, activity.binding.getRoot()));
    }

    /**
     * Returns 0 when the view has no root insets, for example before it is attached. On R and
     * later, the system-bar inset is used only when useVisibility is true; otherwise P and later
     * use the stable inset. Older versions read the framework status_bar_height dimension, and
     * return 0 if it is not found.
     */
    public static int getSafeInsetTop(Activity activity, View view, boolean useVisibility) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && useVisibility) {
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            if (rootWindowInsets != null) {
                Insets insets = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                if (insets != null) {
                    return insets.top;
                }
            }
            return 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            if (rootWindowInsets != null) {
                return rootWindowInsets.getStableInsetTop();
            }
            return 0;
        } else {
            int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                return activity.getResources().getDimensionPixelSize(identifier);
            }
            return 0;
        }
    }

    /**
     * Returns 0 below P or when the view has no root insets; on R and later the system-bar inset
     * is taken ignoring visibility.
     */
    public static int getSafeInsetLeft(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            if (rootWindowInsets != null) {
                Insets insets = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                if (insets != null) {
                    return insets.left;
                }
            }
            return 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            if (rootWindowInsets != null) {
                return rootWindowInsets.getStableInsetLeft();
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * On P and later the value comes from the view's insets. Below P it is the height difference
     * between the display's usable size and its real size.
     */
    public static int getRawBottomInset(Activity activity, View view) {
        Point point;
        Insets insets;
        int bottomInset = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            if (rootWindowInsets != null && (insets = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())) != null) {
                bottomInset = insets.bottom;
            }
            return bottomInset;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets rootWindowInsets2 = view.getRootWindowInsets();
            return rootWindowInsets2 != null ? rootWindowInsets2.getStableInsetBottom() : 0;
        } else {
            // Compare the usable display size with the real size to find the navigation bar
            Point point2 = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Display display = activity.getDisplay();
                if (display != null) {
                    display.getSize(point2);
                }
            } else {
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getSize(point2);
                }
            }
            Point point3 = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Display display2 = activity.getDisplay();
                if (display2 != null) {
                    display2.getRealSize(point3);
                }
            } else {
                Display defaultDisplay2 = activity.getWindowManager().getDefaultDisplay();
                if (defaultDisplay2 != null) {
                    defaultDisplay2.getRealSize(point3);
                }
            }
            // A narrower usable width means the bar sits at the side, so the result's y stays 0.
            // For example, a usable size of 1080x1794 against a real size of 1080x1920 gives 126.
            if (point2.x < point3.x) {
                point = new Point(point3.x - point2.x, 0);
            } else if (point2.y < point3.y) {
                point = new Point(point2.x, point3.y - point2.y);
            } else {
                point = new Point();
            }
            return point.y;
        }
    }

    /**
     * Reads a flat JSON number array. The first value*4 numbers are color stops (position, red,
     * green, blue in 0..1), and any remaining numbers are opacity stops. The second parameter is
     * ignored.
     */
    @Override
    public final Object readGradient(JsonReader reader, float unused) throws IOException {
        List list = new ArrayList();
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            list.add(Float.valueOf((float) reader.nextDouble()));
        }
        // A single color stop at 1.0 becomes two stops of that color at 0 and 1
        if (list.size() == 4 && ((Float) list.get(0)).floatValue() == 1.0f) {
            list.set(0, Float.valueOf(0.0f));
            list.add(Float.valueOf(1.0f));
            list.add((Float) list.get(1));
            list.add((Float) list.get(2));
            list.add((Float) list.get(3));
            this.value = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        // -1 means the stop count is not known yet, so it is derived from the list. For example,
        // 12 numbers give 3 color stops.
        if (this.value == -1) {
            this.value = list.size() / 4;
        }
        float[] fArr = new float[this.value];
        int[] iArr = new int[this.value];
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (true) {
            // i % 4 picks the component: position, red, green, blue. red and green are held until
            // blue completes the stop.
            int i4 = this.value * 4;
            if (i < i4) {
                int i5 = i / 4;
                double floatValue = ((Float) list.get(i)).floatValue();
                switch (i % 4) {
                    case 0:
                        // When the previous position is not below this one, 0.01 is added to the
                        // raw value. For example, 0.5 after 0.5 is stored as 0.51.
                        if (i5 > 0) {
                            float f = fArr[i5 - 1];
                            float f2 = (float) floatValue;
                            if (f >= f2) {
                                fArr[i5] = f2 + 0.01f;
                                break;
                            } else {
                                fArr[i5] = (float) floatValue;
                                break;
                            }
                        } else {
                            fArr[i5] = (float) floatValue;
                            break;
                        }
                    case 1:
                        // Scaled and truncated, so 0.5 becomes 127.
                        i2 = (int) (255.0d * floatValue);
                        break;
                    case 2:
                        i3 = (int) (255.0d * floatValue);
                        break;
                    case 3:
                        // Color stops are always fully opaque; opacity comes later from any
                        // opacity stops.
                        iArr[i5] = Color.argb(255, i2, i3, (int) (255.0d * floatValue));
                        break;
                }
                i++;
            } else {
                GradientColor colorGradient = new GradientColor(fArr, iArr);
                if (list.size() > i4) {
                    // Remaining values are opacity stops as (position, opacity) pairs
                    int size = (list.size() - i4) / 2;
                    float[] fArr2 = new float[size];
                    float[] fArr3 = new float[size];
                    int i6 = 0;
                    for (int i7 = i4; i7 < list.size(); i7++) {
                        // i4 is a multiple of 4 and so even, which makes even indices positions
                        // and odd indices opacities.
                        if (i7 % 2 == 0) {
                            fArr2[i6] = ((Float) list.get(i7)).floatValue();
                        } else {
                            fArr3[i6] = ((Float) list.get(i7)).floatValue();
                            i6++;
                        }
                    }
                    float[] fArr4 = colorGradient.getPositions();
                    // With no color positions, the opacity positions alone define the output
                    // stops.
                    if (fArr4.length == 0) {
                        fArr4 = fArr2;
                    } else if (size != 0) {
                        // Merge color and opacity positions in order, dropping duplicates
                        int mergedLength = fArr4.length + size;
                        float[] merged = new float[mergedLength];
                        int duplicates = 0;
                        int i9 = 0;
                        int i10 = 0;
                        // Walks both sorted lists at once. NaN marks a list that is used up, so
                        // the other list's value is taken.
                        for (int i11 = 0; i11 < mergedLength; i11++) {
                            float f3 = i10 < fArr4.length ? fArr4[i10] : Float.NaN;
                            float f4 = i9 < size ? fArr2[i9] : Float.NaN;
                            if (Float.isNaN(f4) || f3 < f4) {
                                merged[i11] = f3;
                                i10++;
                            } else if (!Float.isNaN(f3) && !(f4 < f3)) {
                                merged[i11] = f3;
                                i10++;
                                i9++;
                                duplicates++;
                            } else {
                                merged[i11] = f4;
                                i9++;
                            }
                        }
                        fArr4 = duplicates == 0 ? merged : Arrays.copyOf(merged, mergedLength - duplicates);
                    }
                    // Each merged position gets a color built from the color stops and the opacity
                    // stops.
                    int[] iArr2 = new int[fArr4.length];
                    for (int i12 = 0; i12 < iArr2.length; i12++) {
                        float f5 = fArr4[i12];
                        int binarySearch = Arrays.binarySearch(fArr, f5);
                        int binarySearch2 = Arrays.binarySearch(fArr2, f5);
                        int[] iArr3 = colorGradient.getColors();
                        // The position matches a color stop, so that stop's red, green and blue
                        // are kept and only the alpha is computed from the opacity stops.
                        if (binarySearch >= 0 && binarySearch2 <= 0) {
                            int i13 = iArr3[binarySearch];
                            // With fewer than two opacity stops, or a position at or before the
                            // first one, the first opacity is used.
                            if (size < 2 || f5 <= fArr2[0]) {
                                iArr2[i12] = Color.argb((int) (fArr3[0] * 255.0f), Color.red(i13), Color.green(i13), Color.blue(i13));
                            } else {
                                int i14 = 1;
                                while (true) {
                                    if (i14 < size) {
                                        float f6 = fArr2[i14];
                                        // Stops at the first opacity stop at or past the position,
                                        // or at the last one. An exact match uses that stop's
                                        // opacity; otherwise it interpolates from the previous
                                        // stop. For example, stops (0, 0.2) and (1, 0.8) at 0.5
                                        // give 0.5, which is alpha 127.
                                        if (f6 < f5 && i14 != size - 1) {
                                            i14++;
                                        } else {
                                            float f7 = fArr3[i14];
                                            if (!(f6 <= f5)) {
                                                float f11 = fArr2[i14 - 1];
                                                f7 = MiscUtils.lerp(fArr3[i14 - 1], f7, (f5 - f11) / (f6 - f11));
                                            }
                                            iArr2[i12] = Color.argb((int) (f7 * 255.0f), Color.red(i13), Color.green(i13), Color.blue(i13));
                                            break;
                                        }
                                    } else {
                                        // With two or more opacity stops the loop breaks by the
                                        // last index at the latest, so this throw is not reached.
                                        throw new IllegalArgumentException("Unreachable code.");
                                    }
                                }
                            }
                        } else {
                            // The opacity is taken from the opacity stop at the position or, when
                            // the position is absent, from the insertion point.
                            if (binarySearch2 < 0) {
                                binarySearch2 = -(binarySearch2 + 1);
                            }
                            float f8 = fArr3[binarySearch2];
                            // A single color, or a position equal to the first color position,
                            // takes the first color unchanged.
                            if (iArr3.length < 2 || f5 == fArr[0]) {
                                iArr2[i12] = iArr3[0];
                            } else {
                                int i15 = 1;
                                while (true) {
                                    if (i15 < fArr.length) {
                                        float f9 = fArr[i15];
                                        // Finds the color segment containing the position and
                                        // blends the red, green and blue of its two ends by the
                                        // fraction. For example, stops at 0 and 1 at position 0.25
                                        // give a fraction of 0.25.
                                        if (f9 < f5 && i15 != fArr.length - 1) {
                                            i15++;
                                        } else {
                                            float f11 = fArr[i15 - 1];
                                            float f10 = (f5 - f11) / (f9 - f11);
                                            int i16 = iArr3[i15];
                                            int i17 = iArr3[i15 - 1];
                                            iArr2[i12] = Color.argb((int) (f8 * 255.0f), CharClass.lerp(f10, Color.red(i17), Color.red(i16)), CharClass.lerp(f10, Color.green(i17), Color.green(i16)), CharClass.lerp(f10, Color.blue(i17), Color.blue(i16)));
                                            break;
                                        }
                                    } else {
                                        throw new IllegalArgumentException("Unreachable code.");
                                    }
                                }
                            }
                        }
                    }
                    return new GradientColor(fArr4, iArr2);
                }
                // With no opacity numbers, the color-only gradient is returned as built.
                return colorGradient;
            }
        }
    }

    /**
     * Returns the input array itself when nothing is removed.
     */
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
        StackTraceElement[] trace2;
        switch (this.kind) {
            case 6:
                // Keep the top and bottom frames up to the limit
                if (trace.length > this.value) {
                    // The head gets the odd frame. For example, a limit of 5 on 10 frames keeps
                    // the first 3 and the last 2.
                    int value = this.value / 2;
                    int i = this.value - value;
                    trace2 = new StackTraceElement[this.value];
                    System.arraycopy(trace, 0, trace2, 0, i);
                    System.arraycopy(trace, trace.length - value, trace2, i, value);
                } else {
                    trace2 = trace;
                }
                return trace2;
            default:
                // Collapse repeated runs of frames, keeping at most the limit of repetitions
                int value2 = this.value;
                HashMap hashMap = new HashMap();
                StackTraceElement[] stackTraceElementArr = new StackTraceElement[trace.length];
                int length = 0;
                int i2 = 1;
                for (int i3 = 0; i3 < trace.length; i3++) {
                    StackTraceElement stackTraceElement = trace[i3];
                    Integer num = (Integer) hashMap.get(stackTraceElement);
                    boolean z = false;
                    if (num != null) {
                        int intValue = num.intValue();
                        int i4 = i3 - intValue;
                        // Bounds check: the repeated block must fit in the remaining frames before
                        // they are compared.
                        if (i3 + i4 <= trace.length) {
                            z = true;
                            for (int i5 = 0; i5 < i4 && z; i5++) {
                                if (!trace[intValue + i5].equals(trace[i3 + i5])) {
                                    z = false;
                                }
                            }
                        }
                    }
                    hashMap.put(stackTraceElement, Integer.valueOf(i3));
                    if (z) {
                        int i6 = i3 - num.intValue();
                        // i2 counts consecutive copies of the block, including the first. Copies
                        // beyond the limit are skipped. For example, A B A B A B C with a limit of
                        // 2 becomes A B A B C.
                        if (i2 < value2) {
                            System.arraycopy(trace, i3, stackTraceElementArr, length, i6);
                            length += i6;
                            i2++;
                        }
                        // Jumps over the block; the loop's own increment moves past its last
                        // frame.
                        i3 += i6 - 1;
                    } else {
                        stackTraceElementArr[length] = trace[i3];
                        length++;
                        // Any frame that is not a repeat resets the run count.
                        i2 = 1;
                    }
                }
                StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[length];
                System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, length);
                return stackTraceElementArr2.length < trace.length ? stackTraceElementArr2 : trace;
        }
    }

    @Override
    public final Object build() {
        switch (this.kind) {
            case 1:
                return new StyleSpan(this.value);
            default:
                return new StyleSpan(this.value);
        }
    }

    /**
     * The sign bit is KeyCharacterMap's combining-accent flag. An accent code is stored in value,
     * composed with any pending accent, and the returned char is the code cast directly. A plain
     * character is composed with the pending accent. getDeadChar returns 0 when no composition
     * exists, so the plain character is returned in that case, and the pending accent is cleared
     * either way.
     */
    public final Character applyDeadKey(int unicodeChar) {
        Character valueOf = Character.valueOf((char) unicodeChar);
        if ((Integer.MIN_VALUE & unicodeChar) != 0) {
            int i = unicodeChar & Integer.MAX_VALUE;
            int i2 = this.value;
            if (i2 != 0) {
                this.value = KeyCharacterMap.getDeadChar(i2, i);
            } else {
                this.value = i;
            }
        } else {
            int i3 = this.value;
            if (i3 != 0) {
                int deadChar = KeyCharacterMap.getDeadChar(i3, unicodeChar);
                if (deadChar > 0) {
                    valueOf = Character.valueOf((char) deadChar);
                }
                this.value = 0;
            } else {
                valueOf = Character.valueOf((char) unicodeChar);
            }
        }
        return valueOf;
    }

    @Override
    public final int getRemoteVersion(String str, boolean z, Context context) {
        return 0;
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return this.value;
    }

    /**
     * kind is always 5 and value is the first argument; the second argument is ignored.
     */
    public LayoutHelper(int i, int i2) {
        this.kind = 5;
        this.value = i;
    }

    /**
     * The first argument sets value and the second sets kind; the third is ignored.
     */
    public LayoutHelper(int i, int i2, int i3) {
        this.kind = i2;
        this.value = i;
    }
}
