package app.tasks;

import app.ui.action.CallerInfo;

/** Makes the state object of a connected session. */
public final class SessionFactory {
    private SessionFactory() {
    }

    public static Object create(int stateFlags, int sessionFlags, CallerInfo binding) {
        return new int[]{stateFlags & sessionFlags, binding == null ? 0 : binding.uid};
    }
}
