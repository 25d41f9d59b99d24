/*
 * A source that hands out app set id information asynchronously as a Play services Task.
 */
package app.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdInfoSource {
    Task getAppSetIdInfo();
}
