// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: one drawn mark on a screenshot.
package com.instabug.chat.annotation;

public class AnnotationItem {
    private final android.graphics.Path path;

    public AnnotationItem(android.graphics.Path path) {
        this.path = path;
    }

    public android.graphics.Path getPath() {
        return path;
    }
}
