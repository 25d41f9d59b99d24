// Stand-in for the Instabug SDK's screenshot view-filter contract (com.instabug.library:instabug-core), which no
// registry here serves: whether a node of the screen's view tree is picked for masking. fromType gives the filter of
// a masking type: 3 text inputs, 4 labels (text that is not an input), 5 media (images and video surfaces).
package com.instabug.library.screenshot.instacapture;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.instabug.library.interactionstracking.IBGUINode;
import com.instabug.library.interactionstracking.ViewUINodeTransformer;

public interface ViewFilter {
    Companion instance = new Companion();

    boolean accepts(IBGUINode node);

    final class Companion {
        private Companion() {
        }

        /** The filter of the given type, or null for a type that has none. */
        public ViewFilter fromType(int type) {
            switch (type) {
                case 3:
                    return node -> viewOf(node) instanceof EditText;
                case 4:
                    return node -> viewOf(node) instanceof TextView && !(viewOf(node) instanceof EditText);
                case 5:
                    return node -> {
                        View view = viewOf(node);
                        return view instanceof ImageView || view instanceof SurfaceView
                                || view instanceof TextureView || view instanceof VideoView;
                    };
                default:
                    return null;
            }
        }

        private static View viewOf(IBGUINode node) {
            return node instanceof ViewUINodeTransformer.ViewNode ? ((ViewUINodeTransformer.ViewNode) node).getView() : null;
        }
    }
}
