/*
 * Holds a versioned catalogue of subscription products from JSON, split into a trialed list and a
 * non-trialed list. Each lookup method scans one list and matches on the numeric type that
 * SubProduct parses from its string field. Lookups therefore depend on every scanned entry holding
 * a number there.
 */
package com.bellador.app.model.api.response.subscribe;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ProductsListResponse {
    @SerializedName("productsVersion")
    private int productsVersion;

    @SerializedName("nonTrialedProducts")
    private ArrayList<SubProduct> nonTrialedProducts;

    @SerializedName("trialedProducts")
    private ArrayList<SubProduct> trialedProducts;

    /**
     * Returns the first non-trialed product whose type equals productType, or null when none
     * matches; with entries of types 1 and 2, asking for 3 returns null. The list must have been
     * set, because the loop iterates it directly.
     */
    public final SubProduct getNonTrialProductWithType(int productType) {
        for (SubProduct product : nonTrialedProducts) {
            if (product.getProductType() == productType) {
                return product;
            }
        }
        return null;
    }

    public final ArrayList<SubProduct> getNonTrialedProducts() {
        return nonTrialedProducts;
    }


    public final int getProductsVersion() {
        return this.productsVersion;
    }

    /**
     * Runs the same first-match scan over the trialed list. An entry whose type string is not a
     * number throws from getProductType and ends the scan.
     */
    public final SubProduct getTrialProductWithType(int productType) {
        for (SubProduct product : trialedProducts) {
            if (product.getProductType() == productType) {
                return product;
            }
        }
        return null;
    }

    public final ArrayList<SubProduct> getTrialedProducts() {
        return trialedProducts;
    }

    public final void setNonTrialedProducts(ArrayList<SubProduct> nonTrialedProducts) {
        this.nonTrialedProducts = nonTrialedProducts;
    }

    public final void setProductsVersion(int productsVersion) {
        this.productsVersion = productsVersion;
    }

    public final void setTrialedProducts(ArrayList<SubProduct> trialedProducts) {
        this.trialedProducts = trialedProducts;
    }
}
