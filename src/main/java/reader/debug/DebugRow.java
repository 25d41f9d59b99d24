/*
 * Immutable pair of a row label and its text value for the debug info list.
 */
package reader.debug;

public final class DebugRow {

    public final String label;
    public final String value;

    public DebugRow(String label, String value) {
        this.label = label;
        this.value = value;
    }

}
