/*
 * Lets an enum give the JSON encoder an integer to write instead of its name.
 */
package encoding;

public interface IntEnumValue {
    int getNumber();
}
