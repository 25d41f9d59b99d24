/*
 * Holds an offer token, a currency code and a price in micros as mutable public fields. Two
 * instances are equal when all three fields match, and hashCode and toString are built from the
 * same three fields.
 */
package app.billing3;

import java.util.Objects;

public final class BaseProduct {
    public String offerToken;
    public String priceCurrencyCode;
    public long originalPriceAmountMicros;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseProduct)) {
            return false;
        }
        BaseProduct other = (BaseProduct) o;
        if (!Objects.equals(offerToken, other.offerToken)) {
            return false;
        }
        if (!Objects.equals(priceCurrencyCode, other.priceCurrencyCode)) {
            return false;
        }
        return originalPriceAmountMicros == other.originalPriceAmountMicros;
    }

    @Override
    public final int hashCode() {
        // Each string's hash is multiplied by 31 before the next part is added. Because hashCode
        // is called on both strings directly, both must be non-null before hashing.
        int result = offerToken.hashCode() * 31;
        result = (result + priceCurrencyCode.hashCode()) * 31;
        long micros = originalPriceAmountMicros;
        // The long price is folded into an int by xoring its high and low halves. For 1990000
        // micros the high half is 0, so the price adds exactly 1990000.
        return result + (int) (micros ^ (micros >>> 32));
    }

    @Override
    public final String toString() {
        return new StringBuilder("BaseProduct(offerToken=").append(offerToken)
                .append(", priceCurrencyCode=").append(priceCurrencyCode)
                .append(", originalPriceAmountMicros=").append(originalPriceAmountMicros)
                .append(")").toString();
    }
}
