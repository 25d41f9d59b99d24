/*
 * Holds the offer months and discount used as request parameters, plus the LiveData that receive
 * redemption details and redeem results.
 */
package app.offer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RedeemOfferViewModel extends ViewModel {
    public int offerMonths;
    public final MutableLiveData redeemResultLiveData = new MutableLiveData();
    public final MutableLiveData redemptionDetailsLiveData = new MutableLiveData();
    public int offerDiscount;
}
