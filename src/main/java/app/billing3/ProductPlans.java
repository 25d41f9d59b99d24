/*
 * Sorts one product's subscription offers into three slots: base plan, free-trial-only offer and
 * campaign discount offer. A later offer overwrites an earlier one in the same slot. A slot with
 * no matching offer stays null, and all three stay null when the offer list is null.
 * BillingManager.launchBillingFlow reads these slots to choose an offer token and a discount
 * price.
 */
package app.billing3;

import app.aldarel.CampaignHelper;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import h.a0_2;

import java.util.ArrayList;
import java.util.List;

public final class ProductPlans {
    public final yh.n_2 productDetails;
    public BaseProduct basePlan;
    public BaseProductOffer freeTrialOffer;
    public BaseProductOffer discountOffer;

    public ProductPlans(yh.n_2 productDetails) {

        this.productDetails = productDetails;
        List<yh.m_2> list = productDetails.h;
        if (list != null) {
            for (yh.m_2 productDetailsOffer : list) {
                ArrayList<String> tags = productDetailsOffer.c;
                a0_2 pricingPhases = productDetailsOffer.b;
                String offerToken = productDetailsOffer.a;

                // An offer is the base plan only when its sole tag is base-plan. Its first pricing
                // phase gives the currency and the full price in micros.
                if (tags.size() == 1 && ((String) tags.get(0)).equals("base-plan")) {
                    yh.l_2 pricingPhase = ((List<yh.l_2>) pricingPhases.c).get(0);
                    tw.m_2.h(offerToken, "offer.offerToken");
                    String priceCurrencyCode = pricingPhase.b;
                    tw.m_2.h(priceCurrencyCode, "phaseOne.priceCurrencyCode");
                    long priceAmountMicros = pricingPhase.a;

                    BaseProduct baseProduct = new BaseProduct();
                    baseProduct.offerToken = offerToken;
                    baseProduct.priceCurrencyCode = priceCurrencyCode;
                    baseProduct.originalPriceAmountMicros = priceAmountMicros;
                    this.basePlan = baseProduct;
                } else if (tags.contains("free-trial-only")) {

                    tw.m_2.h(offerToken, "offer.offerToken");
                    // A free-trial-only offer carries no price, so introductoryPrice stays null.
                    BaseProductOffer baseProductOffer = new BaseProductOffer();
                    baseProductOffer.offerToken = offerToken;
                    baseProductOffer.introductoryPrice = null;
                    this.freeTrialOffer = baseProductOffer;
                } else {
                    tw.m_2.h(tags, "offer.offerTags");

                    String productId = productDetails.c;
                    tw.m_2.h(productId, "productDetails.productId");
                    // The campaign's tags for this product decide which remaining offer is the
                    // discount. With no campaign, no discount offer is made.
                    ActiveCampaignResponse activeCampaignResponse = CampaignHelper.overrideCampaign;
                    if (activeCampaignResponse == null) {
                        activeCampaignResponse = CampaignHelper.defaultCampaign;
                    }
                    ArrayList<String> tagsFor;
                    if (activeCampaignResponse != null && (tagsFor = activeCampaignResponse.getTagsFor(productId)) != null) {

                        for (String t : tagsFor) {
                            if (tags.contains(t)) {

                                // With has-free-trial the discount is read from the second phase,
                                // so such an offer needs at least two phases; otherwise the first
                                // phase is used.
                                yh.l_2 pricingPhase = tags.contains("has-free-trial")
                                        ? ((List<yh.l_2>) pricingPhases.c).get(1)
                                        : ((List<yh.l_2>) pricingPhases.c).get(0);

                                tw.m_2.h(offerToken, "offer.offerToken");
                                // Micros to currency units, cut to two decimals by the integer division
                                double introductoryPrice = pricingPhase.a / 10000 * 0.01;

                                // For example, 4,990,000 micros becomes 499 after the division and
                                // 4.99 after multiplying by 0.01.
                                BaseProductOffer baseProductOffer = new BaseProductOffer();
                                baseProductOffer.offerToken = offerToken;
                                baseProductOffer.introductoryPrice = introductoryPrice;

                                this.discountOffer = baseProductOffer;
                                break;

                            }
                        }

                    }
                }

            }
        }
    }
}
