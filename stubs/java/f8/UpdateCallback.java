// Stand-in for an SDK update callback type under the name the app's merged class uses (not served).
package f8;

public interface UpdateCallback {
    void onUpdate(Object value);
}
