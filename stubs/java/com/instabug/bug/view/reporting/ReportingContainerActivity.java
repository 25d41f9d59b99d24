// Stand-in for the screen of Instabug's bug-reporting flow (com.instabug.library:instabug-bug), which no registry here
// serves; BugReporting.show() opens it. Its toolbar over the report's message field, which the app fills with the
// report's text when the screen resumes, and a send button (the app's "send" string): sending hands Instabug's
// registered submit handler the report and closes the screen; closing it tells BugReporting's dismiss callback whether
// the report was sent (SUBMIT) or left unsent, as back does (CANCEL). Also the dialog-button handler that the app's
// ActionDialogClickListener calls: it closes the dialog.
package com.instabug.bug.view.reporting;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bellador.app.R;
import com.instabug.bug.BugReporting;
import com.instabug.library.Instabug;
import com.instabug.library.model.Report;
import com.instabug.library.ui.custom.InstabugEditText;

public class ReportingContainerActivity extends Activity {
    private boolean sent;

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
        Button send = new Button(this);
        send.setId(R.id.send);
        send.setText(R.string.send);
        send.setOnClickListener(v -> {
            sent = true;
            Instabug.submitReport(new Report());
            finish();
        });
        screen.addView(send);
        setContentView(screen);
    }

    /** Back leaves the report unsent. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        BugReporting.dismissed(sent);
    }
}
