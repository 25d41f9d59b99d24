// Stand-in for Instabug's bug-report attachments list (Instabug is not served): the app's merged
// click listener hands an attachment tap to its handler under this minified name. No report is
// ever built here, so the handler has nothing to act on.
package com.instabug.bug.view;

import android.view.View;

import com.instabug.library.model.Attachment;

public class a_2 {
    public static void a(a_2 list, View container, Attachment attachment, View view) {
    }
}
