// Stand-in for the Instabug SDK's subscription handle (com.instabug.library:instabug-core), which no registry here
// serves: dispose ends the subscription.
package com.instabug.library.core.eventbus.eventpublisher;

public interface IBGDisposable {
    void dispose();
}
