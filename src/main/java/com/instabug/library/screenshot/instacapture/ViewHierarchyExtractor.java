/*
 * Defines the source of the rectangles to mask: extractAsync returns a Future for them. The
 * companion builds a VisibleRectsExtractor from a view filter and a node transformer provider, and
 * its static overload fills in defaults for arguments whose bit is set in the mask.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.DefaultNodeTransformerProvider;
import com.instabug.library.interactionstracking.UINodeTransformer;
import com.instabug.library.internal.NodeTransformerProvider;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import java.util.concurrent.Future;

public interface ViewHierarchyExtractor {
    public static final Companion2 instance = Companion2.instance;

    public static final class Companion2 {
        static final Companion2 instance = new Companion2();

        private Companion2() {
        }

        // Bits in i select the default for the corresponding argument
        public static ViewHierarchyExtractor createExtractor(Companion2 companion2, ViewFilter viewFilter, NodeTransformerProvider nodeTransformerProvider, int i, Object obj) {
            if ((i & 1) != 0) {
                // The default filter is built from CaptureFilterConfig's filters as they stand at
                // this call.
                viewFilter = new CompositeViewFilter(CaptureFilterConfig.INSTANCE.getFilters());
            }
            return companion2.createExtractor(viewFilter, (i & 2) != 0 ? new DefaultNodeTransformerProvider(5) : nodeTransformerProvider);
        }

        /**
         * Returns the transformer held by CoreServiceLocator, not the provider used by
         * createExtractor's defaults.
         */
        public static UINodeTransformer getUiNodesTransformer() {
            return defaultUiNodesTransformer();
        }

        private static final UINodeTransformer defaultUiNodesTransformer() {
            return CoreServiceLocator.getUiNodesTransformer();
        }

        public final ViewHierarchyExtractor createExtractor(ViewFilter viewFilter, NodeTransformerProvider nodeTransformerProvider) {
            return new VisibleRectsExtractor(viewFilter, nodeTransformerProvider);
        }
    }

    Future extractAsync(Activity activity);
}
