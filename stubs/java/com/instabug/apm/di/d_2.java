// Stand-in for an Instabug APM provider interface under its minified name (the SDK is not served):
// invoke_2 gives the provided object.
package com.instabug.apm.di;

public interface d_2 {
    Object invoke_2();
}
