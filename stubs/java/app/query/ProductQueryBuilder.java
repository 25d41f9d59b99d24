// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package app.query;

import com.google.android.gms.internal.play_billing.zzco;

import java.util.List;

/**
 * Stand-in for Play Billing's product-details query builder, under the name the app's files use:
 * it keeps the products to query as an immutable list (null until set).
 */
public final class ProductQueryBuilder {
    public Object productList;

    public ProductQueryBuilder setProductList(List products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        this.productList = zzco.zzk(products);
        return this;
    }
}
