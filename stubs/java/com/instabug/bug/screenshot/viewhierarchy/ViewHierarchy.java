// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: a captured view hierarchy as JSON text.
package com.instabug.bug.screenshot.viewhierarchy;

public class ViewHierarchy {
    private final String json;

    public ViewHierarchy(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
