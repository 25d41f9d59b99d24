// Stand-in for the screen of Instabug's bug-reporting flow (com.instabug.library:instabug-bug), which no registry here
// serves. Its toolbar over the report's message field, which the app fills with the report's text when the screen
// resumes, and the dialog-button handler that the app's ActionDialogClickListener calls: it closes the dialog. The
// stand-in SDK never opens this screen.
package com.instabug.bug.view.reporting;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bellador.app.R;
import com.instabug.library.ui.custom.InstabugEditText;

public class ReportingContainerActivity extends Activity {
    public static void j0(ReportingContainerActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.instabug_toolbar);
        screen.addView(toolbar);
        InstabugEditText message = new InstabugEditText(this);
        message.setId(R.id.instabug_edit_text_message);
        screen.addView(message);
        setContentView(screen);
    }
}
