// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the marks drawn on a screenshot, kept in order.
package com.instabug.chat.annotation;

import java.util.ArrayList;
import java.util.List;

public class AnnotationView {
    private final List<AnnotationItem> items = new ArrayList<>();

    public static void applyItem(AnnotationView view, AnnotationItem item) {
        view.items.add(item);
    }

    public List<AnnotationItem> getItems() {
        return items;
    }
}
