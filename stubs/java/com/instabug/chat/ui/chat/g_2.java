// Stand-in for Instabug's chat screen (Instabug is not served): the app's merged click listener
// hands an attachment tap to its handler under this minified name. Nothing here opens a chat, so
// the handler has nothing to act on.
package com.instabug.chat.ui.chat;

import android.view.View;

import com.instabug.chat.model.e_2;

public class g_2 {
    public static void b(g_2 chat, e_2 message, View view) {
    }
}
