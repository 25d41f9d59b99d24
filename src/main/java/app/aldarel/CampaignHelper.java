/*
 * Builds campaign-dependent price, badge and note texts for subscription products from one static
 * campaign: overrideCampaign when set, otherwise defaultCampaign. Callers assign those two fields,
 * and every method reads them afresh through getActiveCampaign. Only getDiscountPriceText and
 * getProductBadgeText check isActive(). The full-price, sub-note and type checks use whichever
 * campaign is present, even an inactive one.
 */
package app.aldarel;

import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.common.GlobalSkuDetails;
import com.bellador.app.model.common.subs.SubscriptionPackage;

import kotlin.jvm.internal.Intrinsics;

public abstract class CampaignHelper {
    public static ActiveCampaignResponse defaultCampaign;
    public static ActiveCampaignResponse overrideCampaign;

    /**
     * Returns null only when both fields are null. An override replaces the default entirely; the
     * two are never merged.
     */
    public static final ActiveCampaignResponse getActiveCampaign() {
        ActiveCampaignResponse activeCampaignResponse = overrideCampaign;
        return activeCampaignResponse == null ? defaultCampaign : activeCampaignResponse;
    }

    public static String getDiscountPriceText(String realCurrencyCode, String identifier, double price) {
        Intrinsics.checkNotNullParameter(realCurrencyCode, "realCurrencyCode");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        // An absent or inactive campaign yields an empty string, not a price.
        if (!isCampaignActive()) {
            return "";
        }
        ActiveCampaignResponse activeCampaign = getActiveCampaign();
        Double valueOf = activeCampaign != null ? Double.valueOf(activeCampaign.getDiscountPriceFor(realCurrencyCode, identifier, price)) : null;
        String currency = GlobalSkuDetails.Companion.getCurrencyStatic(realCurrencyCode);
        // The Double goes through its default toString, with no rounding or locale formatting. For
        // example, a discount price of 7.0 gives "7.0 " followed by the currency text
        // GlobalSkuDetails returns for the code.
        return valueOf + " " + currency;
    }

    public static String getFullPriceText(SubscriptionPackage sp) {
        Double d;
        String fullPrice;
        ActiveCampaignResponse activeCampaignResponse = getActiveCampaign();
        if (activeCampaignResponse != null) {
            d = activeCampaignResponse.getFakePriceFor(sp.getRealCurrencyCode(), sp.getIdentifier());
        } else {
            d = null;
        }
        // The condition reduces to d != null && d != -1.0. Since -1.0 marks a product with no fake
        // price, both that case and a missing campaign fall back to the package's own full price.
        if ((d == null || d.doubleValue() != -1.0d) && d != null) {
            String currency = GlobalSkuDetails.Companion.getCurrencyStatic(sp.getRealCurrencyCode());
            fullPrice = d + " " + currency;
        } else {
            fullPrice = sp.getFullPrice();
        }
        return fullPrice;
    }

    public static String getProductBadgeText(String product, String defaultText, String overriddenText, boolean shouldOverride) {
        Intrinsics.checkNotNullParameter(product, "product");
        // shouldOverride matters only while no campaign is active; once one is, overriddenText is
        // never returned.
        if (!isCampaignActive()) {
            return shouldOverride ? overriddenText : defaultText;
        }
        ActiveCampaignResponse activeCampaign = getActiveCampaign();
        // For ExtraPeriod a non-empty period note wins. A null or empty note falls through to the
        // type check below, which then returns defaultText.
        if (Intrinsics.areEqual(activeCampaign != null ? activeCampaign.getType() : null, "ExtraPeriod")) {
            ActiveCampaignResponse activeCampaign2 = getActiveCampaign();
            if (activeCampaign2 != null) {
                String productPeriodNote = activeCampaign2.getProductPeriodNote(product);
                if (productPeriodNote != null && productPeriodNote.length() > 0) {
                    ActiveCampaignResponse activeCampaign3 = getActiveCampaign();
                    if (activeCampaign3 != null) {
                        String productPeriodNote2 = activeCampaign3.getProductPeriodNote(product);
                        if (productPeriodNote2 != null) {
                            return productPeriodNote2;
                        }
                    }
                    return "";
                }
            }
        }
        ActiveCampaignResponse activeCampaign4 = getActiveCampaign();
        if (!Intrinsics.areEqual(activeCampaign4 != null ? activeCampaign4.getType() : null, "Discounts")) {
            ActiveCampaignResponse activeCampaign5 = getActiveCampaign();
            if (!Intrinsics.areEqual(activeCampaign5 != null ? activeCampaign5.getType() : null, "Nomination")) {
                return defaultText;
            }
        }
        ActiveCampaignResponse activeCampaign6 = getActiveCampaign();
        Integer productDiscountPercentage = activeCampaign6 != null ? activeCampaign6.getProductDiscountPercentage(product) : null;
        // Both -1 and null mean this product has no percentage. Otherwise, for example, 20 gives
        // the fixed prefix followed by "20%".
        if (productDiscountPercentage != null && productDiscountPercentage.intValue() == -1) {
            return defaultText;
        }
        if (productDiscountPercentage == null) {
            return defaultText;
        }
        return "خصم " + productDiscountPercentage + "%";
    }

    public static String getProductSubNote(String productIdentifier) {
        Intrinsics.checkNotNullParameter(productIdentifier, "productIdentifier");
        // isActive is ignored here, so a present but inactive campaign still supplies its note. No
        // campaign or no note gives "".
        ActiveCampaignResponse activeCampaign = getActiveCampaign();
        if (activeCampaign != null) {
            String productSubNote = activeCampaign.getProductSubNote(productIdentifier);
            if (productSubNote != null) {
                return productSubNote;
            }
        }
        return "";
    }

    public static boolean isCampaignActive() {
        ActiveCampaignResponse activeCampaign = getActiveCampaign();
        return activeCampaign != null && activeCampaign.isActive();
    }

    public static boolean isDiscountOrExtraPeriod() {
        // Checks the type only, so an inactive campaign of type Discounts still returns true.
        ActiveCampaignResponse activeCampaignResponse = getActiveCampaign();
        String str = null;
        if (Intrinsics.areEqual(activeCampaignResponse != null ? activeCampaignResponse.getType() : null, "Discounts")) {
            return true;
        }
        ActiveCampaignResponse activeCampaignResponse2 = getActiveCampaign();
        if (activeCampaignResponse2 != null) {
            str = activeCampaignResponse2.getType();
        }
        return Intrinsics.areEqual(str, "ExtraPeriod");
    }

    public static boolean isExtraPeriod() {
        ActiveCampaignResponse activeCampaignResponse = getActiveCampaign();
        return Intrinsics.areEqual(activeCampaignResponse != null ? activeCampaignResponse.getType() : null, "ExtraPeriod");
    }
}
