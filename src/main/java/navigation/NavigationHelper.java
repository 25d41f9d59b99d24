package navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

/** Opens the home screen (the main tabs on their home tab) from the legacy screens. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** clearTask starts the main tabs in a new task in place of the current one; extras, when given, go along. */
    public static void openHome(Context context, boolean clearTask, Bundle extras) {
        Intent intent = new Intent(context, MainTabbedActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("tab_index", 2);
        context.startActivity(intent);
    }
}
