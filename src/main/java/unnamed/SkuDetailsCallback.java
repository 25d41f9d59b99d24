package unnamed;

import com.bellador.app.model.common.GlobalSkuDetails;

/** The store's answer to the price query of one product: its details, or why none came. */
public interface SkuDetailsCallback {
    void onFailure(String sku, Exception exception);

    void onSuccess(GlobalSkuDetails details);
}
