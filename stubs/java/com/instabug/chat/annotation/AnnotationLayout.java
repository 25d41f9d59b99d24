// Stand-in for Instabug's screenshot annotation layout (Instabug is not served): the app's merged
// touch listener hands touches on its icons to this handler, which consumes none since no
// annotation screen exists here.
package com.instabug.chat.annotation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class AnnotationLayout {
    public static boolean a(AnnotationLayout layout, ImageView icon, View view, MotionEvent event) {
        return false;
    }
}
