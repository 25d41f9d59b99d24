/*
 * Value object for a top-level questionnaire category holding an id, text and a list of
 * subcategories; isSelected is final and the constructor sets it to false, so it is false for
 * every instance. Equality compares all four fields, with the list compared through List.equals.
 */
package app.questionnaire;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireMainCategoryModel {
    public final long id;
    public final String text;
    /**
     * Not final, so the list can be replaced after construction, which changes both equality and
     * hash.
     */
    public List subCategories;
    public final boolean isSelected;

    /**
     * Neither text nor subCategories is null-checked; equals tolerates nulls, but hashCode calls
     * hashCode on both and throws NullPointerException if either is null.
     */
    public QuestionnaireMainCategoryModel(long id, String text, List subCategories) {
        this.id = id;
        this.text = text;
        this.subCategories = subCategories;
        isSelected = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionnaireMainCategoryModel)) {
            return false;
        }
        QuestionnaireMainCategoryModel cm = (QuestionnaireMainCategoryModel) other;
        if (id != cm.id) {
            return false;
        }
        if (!Intrinsics.areEqual(text, cm.text))
            return false;
        // List.equals compares the elements in order using their own equals, so two lists of equal
        // subcategory models match.
        if (!Intrinsics.areEqual(subCategories, ((QuestionnaireMainCategoryModel) other).subCategories))
            return false;
        if (isSelected != cm.isSelected)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        long idValue = id;
        long behaviorValue = idValue ^ idValue >>> 32;
        int behaviorHash = (int) behaviorValue;
        int result = (behaviorHash*31 + text.hashCode())*31;
        // Example: id 2, text "b" (hash 98), an empty list (hash 1) and false give (62 + 98) * 31
        // = 4960, then (4960 + 1) * 31 = 153791, plus 0.
        int n = (result + subCategories.hashCode())*31;
        int m = isSelected ? 1 : 0;
        if (m != 0) {
            m = 1;
        }
        return n + m;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QuestionnaireMainCategoryModel(id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(", subCategories=");
        sb.append(subCategories);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
