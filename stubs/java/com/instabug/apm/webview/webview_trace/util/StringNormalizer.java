// Stand-in for the Instabug APM SDK's string normalizer contract (com.instabug.library:instabug-apm), which no
// registry here serves: a function from a string to its normalized form.
package com.instabug.apm.webview.webview_trace.util;

public interface StringNormalizer {
    String invoke(String value);
}
