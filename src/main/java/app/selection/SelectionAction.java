/*
 * Immutable value that pairs an action id with a drawable resource id, and bases equality, hashing
 * and text on both fields.
 */
package app.selection;

public final class SelectionAction {
    public final int drawableRes;
   public final int id;

   public SelectionAction(int id, int drawableRes) {
      this.id = id;
      this.drawableRes = drawableRes;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectionAction)) {
         return false;
      } else {
         SelectionAction action = (SelectionAction)other;
         // Two actions are equal only when both ids match.
         if (this.id != action.id) {
            return false;
         } else {
            return this.drawableRes == action.drawableRes;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines both fields as id * 31 + drawableRes; id 2 with drawableRes 5 gives 67, and equal
      // actions always hash alike.
      return this.id * 31 + this.drawableRes;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SelectionAction(id=");
      builder.append(this.id);
      builder.append(", drawableRes=");
      builder.append(this.drawableRes);
      builder.append(')');
      return builder.toString();
   }
}
