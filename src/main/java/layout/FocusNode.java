package layout;

import focus.FocusState;

import java.util.ArrayList;
import java.util.List;

/** A focusable node: its state, the object holding that state, and its focusable children. */
public class FocusNode {
    public Object stateHolder;
    public FocusState focusState = FocusState.Inactive;
    public final List<FocusNode> focusableChildren = new ArrayList<>();
    public LayoutWrapper wrapper;

    public FocusState getFocusState() {
        return focusState;
    }

    public List getFocusableChildren() {
        return focusableChildren;
    }
}
