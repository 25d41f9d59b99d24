// Stand-in for the Instabug APM SDK's provider contract (com.instabug.library:instabug-apm), which no registry here
// serves: gives the object it provides (an executor, a handler, a use case), or null when there is none.
package com.instabug.apm.di;

public interface MainThreadHandlerProvider<T> {
    T invoke();
}
