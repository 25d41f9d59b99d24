// Stand-in for the Instabug SDK's incident model (com.instabug.library:instabug-crash), which no registry here
// serves. Only the incident kinds the crash features of the app's Instabug files deal with.
package com.instabug.commons.models;

public interface Incident {
    enum Type {
        FatalCrash,
        NonFatalCrash,
        ANR,
        BG_ANR,
        FatalHang,
        Termination
    }

    Type getType();
}
