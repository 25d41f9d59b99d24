package app.billing5;

import app.persistence.MultiTypeHandler;

/** A product whose details are queried: its id and type, taken from the builder that checked them. */
public final class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(MultiTypeHandler builder) {
        this.productId = (String) builder.holder;
        this.productType = (String) builder.payload;
    }
}
