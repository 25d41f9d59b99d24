/*
 * Pairs an offer token with an optional introductory price and compares both by value. Two null
 * prices count as equal.
 */
package app.billing3;

import java.util.Objects;

public final class BaseProductOffer {
    public String offerToken;
    public Double introductoryPrice;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseProductOffer)) {
            return false;
        }
        BaseProductOffer other = (BaseProductOffer) o;
        if (!Objects.equals(offerToken, other.offerToken)) {
            return false;
        }
        if (!Objects.equals(introductoryPrice, other.introductoryPrice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = offerToken.hashCode() * 31;
        Double price = introductoryPrice;
        // A null introductory price adds 0. Double 0.0 also hashes to 0, so a null price and a 0.0
        // price give the same hash while equals still tells them apart.
        return result + (price == null ? 0 : price.hashCode());
    }

    @Override
    public final String toString() {
        return "BaseProductOffer(offerToken=" + offerToken + ", introductoryPrice=" + introductoryPrice + ")";
    }
}
