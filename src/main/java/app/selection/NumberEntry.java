/*
 * Holds an integer value together with its string form, both fixed when the object is built.
 */
package app.selection;

public final class NumberEntry {
   public final String numberString;
   public final int value;

   public NumberEntry(int value, String numberString) {
      this.value = value;
      this.numberString = numberString;
   }
}
