/*
 * Declares the contract for one screenshot request (its callback, its capturing context and start)
 * and a factory for it. create combines the CaptureArgs with a capture strategy chosen from the
 * args' type and a default view hierarchy extractor, producing a CaptureRequestImpl.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.instacapture.CapturingContext;
import com.instabug.library.screenshot.ScreenshotCaptor;

public interface CaptureRequest {
    public static final Companion2 instance = Companion2.instance;

    public static final class Companion2 {
        static final Companion2 instance = new Companion2();

        private Companion2() {
        }

        public final CaptureRequest create(CaptureArgs captureArgs) {
            // Mask 3 sets both default bits, so the filter is built from CaptureFilterConfig's
            // current filters and the transformer provider is a DefaultNodeTransformerProvider.
            ViewHierarchyExtractor createExtractor = ViewHierarchyExtractor.Companion2.createExtractor(ViewHierarchyExtractor.instance, null, null, 3, null);
            return new CaptureRequestImpl(captureArgs.getListener(), new CapturingContext(captureArgs.getActivity()), CapturingStrategy.instance.createStrategy(captureArgs.getType()), createExtractor);
        }
    }

    ScreenshotCaptor.CapturingCallback getCallback();

    CapturingContext getCapturingContext();

    void start();
}
