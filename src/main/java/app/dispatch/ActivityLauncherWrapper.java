/*
 * Presents a launcher whose real target is looked up from the shared LoadProgressCoroutine on each
 * launch call, so this wrapper can exist before that launcher has been set.
 */
package app.dispatch;

import app.runtime.LaunchOptions;
import app.session.ResultLauncher;

public final class ActivityLauncherWrapper extends ResultLauncher {
    public final LoadProgressCoroutine launcher;

    public ActivityLauncherWrapper(LoadProgressCoroutine loadProgressCoroutine, LaunchOptions launchOptions) {
        this.launcher = loadProgressCoroutine;
    }

    @Override
    public final void launch(Object input) {
        // Read at call time: launching before the coroutine's launcher is assigned throws
        // IllegalStateException.
        ResultLauncher resultLauncher = this.launcher.launcher;
        if (resultLauncher != null) {
            resultLauncher.launch(input);
        } else {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
