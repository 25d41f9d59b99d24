package callbacks;

/** Told each time a page view has applied its text: the page is laid out and can be captured. */
public interface CaptureCallback {
    void tryCapture();
}
