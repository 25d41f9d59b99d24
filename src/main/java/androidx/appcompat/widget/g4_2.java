package androidx.appcompat.widget;

import androidx.fragment.app.Fragment;

/**
 * The app's field holders that the shrinker merged into one class under appcompat's package: the
 * social sign-in holder of a sign-in screen (a = the fragment, b = its activity; c-f the sign-in
 * modules, g the pending callback), a chapter's page-layout lists (b, c, d) and a chapter's span
 * lists (a = the spans, f = the aligned copy, g = start-to-end offsets). Only the fields that the
 * callers read and write are here.
 */
public final class g4_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public g4_2() {
    }

    /**
     * The sign-in holder of [fragment]. The Facebook, Google and other provider modules that it
     * held come from SDKs that are not part of this build, so c-f stay empty.
     */
    public g4_2(Fragment fragment) {
        this.a = fragment;
        this.b = fragment.getActivity();
    }

    /**
     * Hands an activity result to the sign-in modules c-f; true when one of them took it. The
     * modules come from sign-in SDKs that are not part of this build, so no result is taken here.
     */
    public boolean l(int requestCode, int resultCode, android.content.Intent data) {
        return false;
    }

    /** A chapter's spans (field a). */
    public java.util.ArrayList i() {
        return (java.util.ArrayList) a;
    }
}
