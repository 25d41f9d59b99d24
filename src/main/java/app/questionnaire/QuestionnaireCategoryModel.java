/*
 * Value object for one questionnaire category: an id, non-null text and a mutable selection flag.
 * equals and hashCode use all three fields, so changing isSelected changes both, and an instance
 * stored in a hash-based set or map before the change will not be found by lookup afterwards.
 */
package app.questionnaire;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireCategoryModel {
    public final long id;
    public final String text;
    public boolean isSelected;

    public QuestionnaireCategoryModel(String text, long id, boolean isSelected) {
        // A null text throws at construction, which lets hashCode call text.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof QuestionnaireCategoryModel))
            return false;
        QuestionnaireCategoryModel object = (QuestionnaireCategoryModel) other;
        if (id != object.id)
            return false;
        if (!Intrinsics.areEqual(text, object.text))
            return false;
        if (isSelected != object.isSelected)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        long e = id;
        // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode
        // does, then combines fields with multiplier 31; for example, id 1, text "a" (hash 97) and
        // selected true give (31 + 97) * 31 + 1 = 3969.
        long behaviorValue = e ^ e >>> 32;
        int behaviorHash = (int) behaviorValue;
        int result = (behaviorHash*31 + text.hashCode())*31;
        int n = isSelected ? 1 : 0;
        if (n != 0) {
            n = 1;
        }
        return result + n;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QuestionnaireCategoryModel(id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
