/*
 * Turns one campaign's collected total into a per-item progress list of DonationSessionModel
 * entries numbered from "1", for callers in the same package.
 */
package com.bellador.app.model.api.response.donation_campaign;

import com.bellador.app.model.common.DonationSessionModel;

import java.util.ArrayList;
import java.util.List;

public final class DonationCampaignResponseKt {
    // Spreads the collected amount over the items in order: full items get 100, the next one a partial percentage, the rest 0.
    static final List<DonationSessionModel> calculateItemPercentages(String ItemTitle, long collectedAmount, int itemAmount, int itemsCount) {
        List mutableList = new ArrayList();
        // An itemsCount of zero or less returns an empty list. Example: collected 250, itemAmount
        // 100 and 4 items give 100, 100, 50, 0.
        for (int index = 0; index < itemsCount; index++) {
            long itemTarget = (long) itemAmount;
            // With itemAmount 0 this branch always wins for a non-negative total, so the division
            // below never sees a zero divisor.
            if (collectedAmount >= itemTarget) {
                mutableList.add(new DonationSessionModel(ItemTitle, String.valueOf(index + 1), 100, null));
                collectedAmount -= itemTarget;
            } else if (1 <= collectedAmount && collectedAmount < itemTarget) {
                // Integer division truncates: 99 collected of a 200 target gives 49.
                int percentage = (int) (collectedAmount * 100 / itemTarget);
                mutableList.add(new DonationSessionModel(ItemTitle, String.valueOf(index + 1), percentage, null));
                collectedAmount = 0;
            } else {
                mutableList.add(new DonationSessionModel(ItemTitle, String.valueOf(index + 1), 0, null));
            }
        }
        return mutableList;
    }
}
