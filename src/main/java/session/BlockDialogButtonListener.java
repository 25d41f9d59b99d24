package session;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

/**
 * Buttons of the block dialog: 1 opens the accessibility settings (a text-copying app is on), 2 the
 * page on removing root, 3 (OK) closes the app's activities.
 */
public final class BlockDialogButtonListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BlockDialogButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                activity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                return;
            case 2:
                WebViewActivity.start(activity, "https://knowledge.example/%D8%AD%D8%B0%D9%81_%D8%A7%D9%84%D8%B1%D9%88%D8%AA", "");
                return;
            default:
                dialog.dismiss();
                activity.finishAffinity();
        }
    }
}
