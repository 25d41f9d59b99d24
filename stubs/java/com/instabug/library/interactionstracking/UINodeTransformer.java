// Stand-in for the Instabug SDK's view-to-node transformer contract (com.instabug.library:instabug-core), which no
// registry here serves: turns a view into the node the SDK walks, or null for none.
package com.instabug.library.interactionstracking;

import android.view.View;

public interface UINodeTransformer {
    IBGUINode transform(View view);
}
