package app.tasks;

import app.ui.action.ReaderThemeItemBinding;

/** Makes the state object of a connected session. */
public final class SessionFactory {
    private SessionFactory() {
    }

    public static Object create(int stateFlags, int sessionFlags, ReaderThemeItemBinding binding) {
        return new int[]{stateFlags & sessionFlags, binding == null ? 0 : binding.uid};
    }
}
