// Stand-in for the Instabug SDK's screenshot capture callback (not served here), under the package the app names.
package capture;

/** Told when a capture is ready or failed. */
public interface CaptureCallback {
    void onCaptured(Object capture);

    void onCaptureFailed(Throwable error);
}
