package focusutil;

import focus.ActiveParentState;
import focus.FocusState;
import geometry.FocusRect;
import layout.FocusNode;
import layout.LayoutWrapper;
import semantics.SemanticsConfig;
import semantics.SemanticsKey;

/** Look-ups on focus nodes and semantics properties. */
public final class FocusNodeUtils {
    private FocusNodeUtils() {
    }

    /** The node's bounds in the root, from the positions of its wrapper and every wrapper above it. */
    public static FocusRect getFocusRect(FocusNode node) {
        LayoutWrapper wrapper = node.wrapper;
        if (wrapper == null) {
            return FocusRect.ZERO;
        }
        float x = 0.0f;
        float y = 0.0f;
        for (LayoutWrapper w = wrapper; w != null; w = w.wrappedBy) {
            x += (int) (w.position >> 32);
            y += (int) (w.position & 0xffffffffL);
        }
        return new FocusRect(x, y, x + (int) (wrapper.size >> 32), y + (int) (wrapper.size & 0xffffffffL));
    }

    /** The focused node at the end of the chain of active parents under node, or null. */
    public static FocusNode findActiveFocusNode(FocusNode node) {
        FocusState state = node.getFocusState();
        if (state == FocusState.Active || state == FocusState.Captured) {
            return node;
        }
        if (state == FocusState.ActiveParent && node.stateHolder instanceof ActiveParentState) {
            FocusNode child = ((ActiveParentState) node.stateHolder).focusedChild;
            return child == null ? null : findActiveFocusNode(child);
        }
        return null;
    }

    public static Object getOrNull(SemanticsConfig config, SemanticsKey key) {
        return config.props.get(key);
    }
}
