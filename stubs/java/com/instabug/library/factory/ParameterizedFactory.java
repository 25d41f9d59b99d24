// Stand-in for the Instabug SDK's factory interface (com.instabug.library:instabug-core), which no registry here serves.
package com.instabug.library.factory;

public interface ParameterizedFactory<T, P> {
    T create(P param);
}
