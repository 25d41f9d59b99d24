package com.instabug.bug.invocation.invocationdialog;

import android.app.Activity;

/** Stand-in for Instabug's invocation dialog screen (the Instabug SDK is not served); the app only checks for it. */
public class InstabugDialogActivity extends Activity {
}
