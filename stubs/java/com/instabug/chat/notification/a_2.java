// Stand-in for Instabug's in-app chat notification (Instabug is not served): the app's merged
// click listener hands a tap on it to this handler. No notification is ever shown here.
package com.instabug.chat.notification;

import android.view.View;

public class a_2 {
    public static void d(View view) {
    }
}
