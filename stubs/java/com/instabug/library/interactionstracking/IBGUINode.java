// Stand-in for the Instabug SDK's UI-tree node (com.instabug.library:instabug-core), which no registry here serves:
// one node of the screen's view tree, with its frame and children.
package com.instabug.library.interactionstracking;

import android.graphics.Rect;

public interface IBGUINode {
    Rect asRect();

    int getChildCount();

    IBGUINode getChildAt(int index);

    /** True for a view the Instabug SDK itself added to the screen, known by the given ids of its views. */
    boolean isIBGComponent(int[] ignoredViewsIds);
}
