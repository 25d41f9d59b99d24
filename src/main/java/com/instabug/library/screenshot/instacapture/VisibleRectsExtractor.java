/*
 * Runs on the IO pool to collect the screen rectangles of views that the filter accepts, producing
 * the mask list that CaptureRequestImpl paints over a screenshot. It walks the activity's decor
 * view first, then each root view FieldHelper reports that passes the dialog and window-type
 * checks. Each root is turned into an IBGUINode tree by the provider's transformer. The filter and
 * provider are fixed at construction and shared by every walk.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.instacapture.screenshot.ScreenshotViewUtils;
import com.instabug.library.interactionstracking.IBGUINode;
import com.instabug.library.interactionstracking.UINodeTransformer;
import com.instabug.library.internal.NodeTransformerProvider;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import collections.CollectionSizes;

public final class VisibleRectsExtractor implements ViewHierarchyExtractor {
    private final NodeTransformerProvider nodeTransformerProvider;
    private final ViewFilter viewsFilter;

    public VisibleRectsExtractor(ViewFilter viewFilter, NodeTransformerProvider nodeTransformerProvider) {
        this.viewsFilter = viewFilter;
        this.nodeTransformerProvider = nodeTransformerProvider;
    }

    public static List collectRectsFor(Activity activity, VisibleRectsExtractor visibleRectsExtractor) {
        return collectRects(activity, visibleRectsExtractor);
    }

    @Override
    public Future extractAsync(Activity activity) {
        // The returned Future completes with the rect list, or with the exception if collecting
        // fails.
        Future submitIOTask = PoolProvider.submitIOTask(() -> collectRectsFor(activity, this));
        return submitIOTask;
    }

    private static final List collectRects(Activity activity, VisibleRectsExtractor visibleRectsExtractor) {
        IBGUINode transform;
        ArrayList arrayList = new ArrayList();
        int[] ignoredViewsIds = CoreServiceLocator.getIgnoredViewsIds();
        Window window = activity.getWindow();
        // peekDecorView returns null when the decor view has not been created yet; decor rects are
        // then skipped but root views are still scanned.
        View peekDecorView = window != null ? window.peekDecorView() : null;
        // The transformer is fetched from the provider again at each use, and a null tree from
        // transform is skipped.
        if (!(peekDecorView == null || (transform = ((UINodeTransformer) visibleRectsExtractor.nodeTransformerProvider.invoke()).transform(peekDecorView)) == null)) {
            visibleRectsExtractor.collectNodeRects(transform, arrayList, ignoredViewsIds);
        }
        // Read once per extraction and applied to every root in the loop below.
        boolean shouldCaptureDialog = SettingsManager.getInstance().getShouldCaptureDialog();
        List<RootViewInfo> rootViews = FieldHelper.getRootViews(activity, ignoredViewsIds);
        // Overlay roots are only kept when dialogs should be captured
        ArrayList arrayList1 = new ArrayList();
        for (RootViewInfo rootViewInfo : rootViews) {
            if (rootViewInfo.isOverlayViews() && !shouldCaptureDialog) {
                continue;
            }
            arrayList1.add(rootViewInfo);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList1.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Roots whose getWindowType is 1 are dropped before transformation.
            if (!(ScreenshotViewUtils.getWindowType((RootViewInfo) next) == 1)) {
                arrayList2.add(next);
            }
        }
        // The size only presizes the list; roots whose transform returns null are left out.
        ArrayList arrayList3 = new ArrayList(CollectionSizes.collectionSizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            UINodeTransformer invoke = (UINodeTransformer) visibleRectsExtractor.nodeTransformerProvider.invoke();
            View view = ((RootViewInfo) it2.next()).getView();
            IBGUINode rootNode = invoke.transform(view);
            if (rootNode != null) {
                arrayList3.add(rootNode);
            }
        }
        // Rects from these roots are appended after the decor view's rects, in root order.
        Iterator it3 = arrayList3.iterator();
        while (it3.hasNext()) {
            visibleRectsExtractor.collectNodeRects((IBGUINode) it3.next(), arrayList, ignoredViewsIds);
        }
        return arrayList;
    }

    // Adds the rect of each node the filter accepts; otherwise descends into its children
    private final void collectNodeRects(IBGUINode iBGUINode, List<Rect> list, int[] iArr) {
        // Ignored or SDK-owned nodes are pruned together with their entire subtree.
        if (iBGUINode.isIBGComponent(iArr)) {
            return;
        }
        // An accepted node ends the descent: its children are never visited, even when asRect is
        // null and nothing is added.
        if (this.viewsFilter.accepts(iBGUINode)) {
            Rect asRect = iBGUINode.asRect();
            if (asRect != null) {
                list.add(asRect);
                return;
            }
            return;
        }
        // Recursion depth equals the depth of the node tree, and null children are skipped.
        int childCount = iBGUINode.getChildCount();
        for (int i = 0; i < childCount; i++) {
            IBGUINode childAt = iBGUINode.getChildAt(i);
            if (childAt != null) {
                collectNodeRects(childAt, list, iArr);
            }
        }
    }
}
