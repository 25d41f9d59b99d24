// Stand-in for the fragment library's transition effect of a special-effects container (fragment
// 1.7 and later, minified o_2), which the fragment 1.6.2 on the class path does not have: only the
// fields that the app's merged FragmentOperationTask reads. Nothing here starts a transition.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class o_2 {
    /** Starts a seekable transition on a container and returns its controller. */
    public interface TransitionStarter {
        Object i(ViewGroup container, Object transition);
    }

    /** The transition implementation: with no seekable transitions here it starts none (null). */
    public TransitionStarter f = (container, transition) -> null;
    /** The controller of the started transition. */
    public Object q;
    /** The first and last operations of the effect. */
    public Object d;
    public Object e;
}
