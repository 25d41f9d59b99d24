// Stand-in for the Instabug SDK's parser contract (com.instabug.library:instabug-core), which no registry here
// serves: turns one input (a database cursor, say) into a value.
package com.instabug.library.parse;

public interface Parser<In, Out> {
    Out parse(In input);
}
