package focus;

/** Focus state of a node; the ordinals are what the focus search switches on. */
public enum FocusState {
    Active, ActiveParent, Captured, Inactive, Disabled
}
