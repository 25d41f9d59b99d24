// Stand-in for the Instabug APM SDK's app-flow use-case contract (com.instabug.library:instabug-apm), which no
// registry here serves: one step of app-flow handling run with its input.
package com.instabug.apm.appflow.usecases;

public interface AppFlowUseCase<I, O> {
    O invoke(I input);
}
