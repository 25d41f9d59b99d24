// Stand-in for the Instabug SDK's transformer provider contract (com.instabug.library:instabug-core), which no
// registry here serves: hands out the view transformer to walk a screen with.
package com.instabug.library.internal;

public interface NodeTransformerProvider {
    Object invoke();
}
