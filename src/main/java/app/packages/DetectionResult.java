/*
 * Orders detection outcomes from weakest to strongest; comparisons follow the declaration order.
 */
package app.packages;

public enum DetectionResult {
    NOT_FOUND,
    METHOD_UNAVAILABLE,
    SUSPICIOUS,
    FOUND;

    DetectionResult() {
    }
}
