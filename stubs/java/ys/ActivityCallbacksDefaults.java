// Stand-in for the default bodies of the Instabug APM SDK's ActivityCallbacks (com.instabug.library:instabug-apm),
// which no registry here serves, under a second shrunk package name (ys): the same steps as
// lifecycle.ActivityCallbacksDefaults, whose static members it inherits.
package ys;

public final class ActivityCallbacksDefaults extends lifecycle.ActivityCallbacksDefaults {
    private ActivityCallbacksDefaults() {
    }
}
