// Stand-in for an SDK task result type under the name the app's merged class uses (not served).
package dp;

public interface TaskResult {
}
