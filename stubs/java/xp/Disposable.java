// Stand-in for an SDK marker type under the name the app's merged class uses (not served): an
// object whose references can be dropped.
package xp;

public interface Disposable {
}
