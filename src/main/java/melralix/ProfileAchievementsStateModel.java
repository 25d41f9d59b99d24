/*
 * Holds one batch of achievement items, a total count and a last-page flag. equals, hashCode and
 * toString each cover all three fields.
 */
package melralix;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.session.StringUtils;

public final class ProfileAchievementsStateModel {
    public final int totalItems;
    public final boolean isLastPage;
    public final List melraLixItems;

    /**
     * The parameter order (total, items, last page) differs from the field order used by equals
     * and toString, so positional calls must follow this signature.
     */
    public ProfileAchievementsStateModel(int totalItems, List melraLixItems, boolean isLastPage) {
        this.melraLixItems = melraLixItems;
        this.totalItems = totalItems;
        this.isLastPage = isLastPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileAchievementsStateModel)) {
            return false;
        }
        ProfileAchievementsStateModel profileAchievementsStateModel = (ProfileAchievementsStateModel) obj;
        // The lists are compared by value through areEqual, then the count and the flag; any
        // single difference makes the models unequal.
        if (!Intrinsics.areEqual(this.melraLixItems, profileAchievementsStateModel.melraLixItems) || this.totalItems != profileAchievementsStateModel.totalItems || this.isLastPage != profileAchievementsStateModel.isLastPage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on melraLixItems directly, so the list must not be null. Example: an
        // empty list (hash 1), total 5 and last page true give (1*31+5)*31+1 = 1117.
        return (this.melraLixItems.hashCode() * 31 + this.totalItems) * 31 + (this.isLastPage ? 1 : 0);
    }

    @Override
    public final String toString() {
        // For an empty ArrayList and a total of 5, the text begins
        // "ProfileAchievementsStateModel(melraLixItems=[], totalItems=5, isLastPage=".
        StringBuilder sb = new StringBuilder("ProfileAchievementsStateModel(melraLixItems=");
        sb.append(this.melraLixItems);
        sb.append(", totalItems=");
        sb.append(this.totalItems);
        sb.append(", isLastPage=");
        return StringUtils.appendBoolean(sb, this.isLastPage, ")");
    }
}
