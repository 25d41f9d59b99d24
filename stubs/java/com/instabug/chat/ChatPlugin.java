// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the chat feature; the stand-in has no chats to sync, it keeps the context it is given.
package com.instabug.chat;

import android.content.Context;
import java.util.List;

public class ChatPlugin {
    private volatile Context context;

    public static void handleContext(ChatPlugin plugin, Context context) {
        plugin.context = context.getApplicationContext();
    }

    /** Messages to show for the context; there is no chat backend, so they are only logged. */
    public static void handleContextList(Context context, List messages) {
        android.util.Log.i("IBG-Chat", "pending messages: " + (messages == null ? 0 : messages.size()));
    }

    public Context getContext() {
        return context;
    }
}
