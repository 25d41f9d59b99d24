package focus;

import layout.FocusNode;

/** State held by a node whose focused descendant is focusedChild. */
public class ActiveParentState {
    public FocusNode focusedChild;

    public ActiveParentState(FocusNode focusedChild) {
        this.focusedChild = focusedChild;
    }
}
