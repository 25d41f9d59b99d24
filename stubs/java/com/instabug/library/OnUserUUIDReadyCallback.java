// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: told the user's Instabug id once known.
package com.instabug.library;

public interface OnUserUUIDReadyCallback {
    void onUserUUIDReady(String uuid);
}
