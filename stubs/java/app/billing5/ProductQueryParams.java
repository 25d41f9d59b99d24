// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package app.billing5;

import app.query.ProductQueryBuilder;

import java.util.List;

/**
 * Stand-in for Play Billing's product-details query parameters, under the name the app's files
 * use: the products taken from the builder.
 */
public final class ProductQueryParams {
    public final List productList;

    public ProductQueryParams(ProductQueryBuilder builder) {
        this.productList = (List) builder.productList;
    }
}
