/*
 * Pair of product details and product id unpacked from a TaggedHolder whose first slot must hold a
 * ViewInflater and second a String, or the constructor's casts throw.
 */
package app.billing5;

import app.persistence.TaggedHolder;

public final class ProductDetailsParams {
    public final String productId;
    public final ViewInflater productDetails;

    public ProductDetailsParams(TaggedHolder taggedHolder) {
        this.productDetails = (ViewInflater)taggedHolder.first;
        this.productId = (String)taggedHolder.second;
    }

    public final ViewInflater getProductDetails() {
        return this.productDetails;
    }
}
