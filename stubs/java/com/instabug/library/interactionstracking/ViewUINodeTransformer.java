// Stand-in for the Instabug SDK's default view transformer (com.instabug.library:instabug-core), which no registry
// here serves: wraps a view, and its children, as nodes; a node's rect is the view's visible area on screen.
package com.instabug.library.interactionstracking;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUINodeTransformer implements UINodeTransformer {
    @Override
    public IBGUINode transform(View view) {
        return view == null ? null : new ViewNode(view);
    }

    /** One view of the tree. */
    public static final class ViewNode implements IBGUINode {
        private final View view;

        ViewNode(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }

        @Override
        public Rect asRect() {
            Rect rect = new Rect();
            return view.isShown() && view.getGlobalVisibleRect(rect) ? rect : null;
        }

        @Override
        public int getChildCount() {
            return view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0;
        }

        @Override
        public IBGUINode getChildAt(int index) {
            View child = view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(index) : null;
            return child == null ? null : new ViewNode(child);
        }

        @Override
        public boolean isIBGComponent(int[] ignoredViewsIds) {
            if (ignoredViewsIds != null) {
                for (int id : ignoredViewsIds) {
                    if (id == view.getId()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
