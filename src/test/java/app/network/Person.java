package app.network;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a person can do with a screen, and nothing more: tap a view that is shown, has a size, lies inside the window
 * (and inside each of its parents, which clip it) and is not covered by a view drawn after it; type into such a field;
 * read the texts shown inside the window. A view that a person would scroll to is scrolled to first, as a person
 * scrolls a list or a page. Each call fails naming the view a person could not reach.
 */
public final class Person {
    private Person() {}

    /** Taps the view as a person does: fails if a person could not (hidden, 0 px, outside the window, covered, disabled). */
    public static void tap(View view) {
        reach(view);
        if (!view.isEnabled()) fail(name(view) + " is disabled"); // a finger on a disabled view does nothing
        boolean done;
        if (view.getParent() instanceof android.widget.AdapterView && !view.hasOnClickListeners()) {
            // A row of a list: the list takes the tap and hands it on as its item's click.
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            done = list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            done = view.performClick() || view instanceof android.widget.Checkable; // a box toggles itself
            if (!done && touchListener(view) != null) done = touch(view); // a view that reads the finger itself
        }
        assertTrue(name(view) + " does nothing when tapped", done);
        idle();
    }

    /** Taps the link showing the text inside the view's text, as a person taps a link in a sentence. */
    public static void tapLink(TextView view, String link) {
        reach(view);
        int at = view.getText().toString().indexOf(link);
        assertTrue(name(view) + " shows no \"" + link + "\"", at >= 0);
        ClickableSpan[] spans = view.getText() instanceof Spanned
                ? ((Spanned) view.getText()).getSpans(at, at + link.length(), ClickableSpan.class) : new ClickableSpan[0];
        assertTrue(name(view) + ": \"" + link + "\" is no link", spans.length > 0);
        assertTrue(name(view) + "'s links take no taps", view.getMovementMethod() instanceof LinkMovementMethod);
        spans[0].onClick(view);
        idle();
    }

    /**
     * A finger put on the window at (x, y) of the view (its own pixels), held for hold ms, then lifted: the window hands
     * the touch to whatever lies there, as to a person's finger. For views that read the finger themselves (a page).
     * Whether a view took the finger's press (one that does not never hears it lifted).
     */
    public static boolean touchAt(View view, float x, float y, long hold) {
        reach(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        boolean taken = window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(hold));
        window.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        idle();
        return taken;
    }

    /** Long-presses the view as a person does, with tap's checks. */
    public static void longPress(View view) {
        reach(view);
        assertTrue(name(view) + " does nothing when pressed", view.performLongClick());
        idle();
    }

    /** Types the text into the field as a person does: the field must be reachable as for a tap. */
    public static void type(TextView field, CharSequence text) {
        reach(field);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** The text of a view a person sees: it must be shown inside the window. */
    public static String read(TextView view) {
        layOut(view);
        scrollTo(view);
        String why = unseen(view, false);
        if (why != null) fail(name(view) + why);
        return view.getText().toString();
    }

    /** Whether a person sees the view (shown, with a size, some of it inside the window), scrolling to it first. */
    public static boolean sees(View view) {
        if (view == null || !view.isShown()) return false;
        layOut(view);
        scrollTo(view);
        return unseen(view, false) == null;
    }

    /** The picture an image button shows (its resource), the button seen: a placeholder picture carries its word. */
    public static int picture(ImageView view) {
        if (!sees(view)) fail(name(view) + " is not seen");
        return shadowOf(view.getDrawable().getCurrent()).getCreatedFromResId();
    }

    /** The texts a person sees under root: shown TextViews with some part inside the window, in layout order. */
    public static List<String> texts(View root) {
        List<TextView> shown = new ArrayList<>();
        shownTexts(root, shown);
        List<String> out = new ArrayList<>();
        for (TextView view : shown) out.add(view.getText().toString().trim());
        return out;
    }

    /** The row of the list a person picks by the text it shows: the text must be seen and clear of the row's other texts. */
    public static View row(ViewGroup list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<TextView> shown = new ArrayList<>();
            shownTexts(list.getChildAt(i), shown);
            for (TextView view : shown) {
                if (!view.getText().toString().trim().equals(text)) continue;
                for (TextView other : shown) if (other != view && Rect.intersects(box(view), box(other))) fail(name(view) + " lies over " + name(other));
                return list.getChildAt(i);
            }
        }
        fail("no row of " + name(list) + " shows \"" + text + "\"");
        return null;
    }

    private static void shownTexts(View view, List<TextView> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && unseen(view, false) == null && ((TextView) view).getText().toString().trim().length() > 0) out.add((TextView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownTexts(((ViewGroup) view).getChildAt(i), out);
    }

    /** Scrolls each scrolling parent (a page, a list) until the view is inside it, as a person scrolls. */
    public static void scrollTo(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || unseen(view, true) == null) return;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layOut(view);
    }

    /** Fails, naming the view, unless a person could tap it; scrolls to it first. */
    public static void reach(View view) {
        assertTrue("no view to tap", view != null);
        layOut(view);
        scrollTo(view);
        String why = unseen(view, true);
        if (why != null) fail(name(view) + why);
        View cover = cover(view);
        if (cover != null) fail(name(view) + " is covered by " + name(cover));
        // A dialog's window lies over the activity's window and takes its touches.
        android.view.ViewGroup.LayoutParams window = view.getRootView().getLayoutParams();
        boolean activityWindow = window instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) window).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (activityWindow && dialog.isShowing() && activity(dialog.getContext()) == activity(view.getContext())) fail(name(view) + " lies under the dialog " + dialog.getClass().getName());
        }
    }

    private static View.OnTouchListener touchListener(View view) {
        Object info = ReflectionHelpers.getField(view, "mListenerInfo");
        return info == null ? null : ReflectionHelpers.getField(info, "mOnTouchListener");
    }

    /** A finger put down and lifted at the view's centre. */
    private static boolean touch(View view) {
        return touchAt(view, view.getWidth() / 2f, view.getHeight() / 2f, 50);
    }

    /** Why a person could not see the view (whole: its centre, for a tap), or null. */
    private static String unseen(View view, boolean centre) {
        if (!view.isShown()) return " is not shown";
        if (view.getWidth() == 0 || view.getHeight() == 0) return " is " + view.getWidth() + "x" + view.getHeight() + " px";
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getAlpha() == 0f) return " is transparent (" + name(v) + ")";
        }
        Rect box = box(view);
        for (View v = view; v.getParent() instanceof View; ) {
            v = (View) v.getParent();
            Rect clip = box(v);
            boolean inside = centre ? clip.contains(box.centerX(), box.centerY()) : Rect.intersects(clip, box);
            if (!inside) return " at " + box.toShortString() + " lies outside " + name(v) + " at " + clip.toShortString()
                    + (v.getParent() instanceof View ? "" : " (the window)");
        }
        return null;
    }

    /** The view drawn after the view's own line of parents that takes a tap at its centre, or null. */
    private static View cover(View view) {
        Rect box = box(view);
        int x = box.centerX(), y = box.centerY();
        View child = view;
        for (ViewParent p = view.getParent(); p instanceof ViewGroup; child = (View) p, p = p.getParent()) {
            ViewGroup group = (ViewGroup) p;
            int index = group.indexOfChild(child);
            for (int i = 0; i < group.getChildCount(); i++) {
                View other = group.getChildAt(i);
                if (other == child) continue;
                boolean after = i > index ? other.getZ() >= child.getZ() : other.getZ() > child.getZ();
                View hit = after ? solidAt(other, x, y) : null;
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The view under (x, y) in this tree that takes a tap or hides what lies below (a background, an image), or null. */
    private static View solidAt(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f || !box(view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = solidAt(group.getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        boolean image = view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        return view.isClickable() || view.isLongClickable() || opaque(view.getBackground()) || image ? view : null;
    }

    private static boolean opaque(Drawable background) {
        if (background == null) return false;
        if (background instanceof ColorDrawable) return ((ColorDrawable) background).getAlpha() > 0 && (((ColorDrawable) background).getColor() >>> 24) > 0;
        return true;
    }

    /** The view's place in its window. */
    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Lets a pending layout pass of the view's window run, as the device does before the next touch. */
    private static void layOut(View view) {
        idle();
        View root = view.getRootView();
        if (root.isLayoutRequested() && root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }

    private static android.app.Activity activity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(View view) {
        String id = "no id";
        try {
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = "#" + Integer.toHexString(view.getId());
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " (" + id + ")" + text;
    }
}
