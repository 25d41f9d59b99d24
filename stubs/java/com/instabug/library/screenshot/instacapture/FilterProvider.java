// Stand-in for the Instabug SDK's screenshot-masking filter contract (com.instabug.library:instabug-core), which no
// registry here serves: the members that CaptureFilterConfig implements.
package com.instabug.library.screenshot.instacapture;

import java.util.List;

public interface FilterProvider {
    List getFilters();

    void setTypes(int... types);
}
