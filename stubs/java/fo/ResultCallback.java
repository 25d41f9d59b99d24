// Stand-in for an SDK callback type under the name the app's merged class uses (not served): a
// string result or an error message.
package fo;

public interface ResultCallback {
    void onSuccess(String result);

    void onError(String message);
}
