// Stand-in for the Instabug SDK's default transformer provider (com.instabug.library:instabug-core), which no
// registry here serves: hands out the core view transformer. Its caller passes the mask of the Kotlin default
// arguments it left out; the stand-in has no arguments to default.
package com.instabug.library;

import com.instabug.library.internal.NodeTransformerProvider;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public final class DefaultNodeTransformerProvider implements NodeTransformerProvider {
    public DefaultNodeTransformerProvider(int defaultArgumentsMask) {
    }

    @Override
    public Object invoke() {
        return CoreServiceLocator.getUiNodesTransformer();
    }
}
