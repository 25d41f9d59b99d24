// Stand-in for the Instabug SDK's limit-constraint contract (com.instabug.library:instabug-core), which no registry
// here serves: turns a base limit into the limit in force once the server's constraints are applied.
package com.instabug.library.util;

public interface LimitConstraintApplier {
    int applyConstraints(int limit);
}
