/*
 * Carries the country resolved from the server's country code, possibly null, as a screen state.
 * Equality and hashing use only that field, so the state flow can tell a repeat from a change.
 */
package app.payment.viewmodel;

import com.bellador.app.model.common.CountryCode;

import kotlin.jvm.internal.Intrinsics;

public final class CountryLoaded extends UiEvent {
    public CountryCode country;

    @Override
    public final int hashCode() {
        CountryCode country = this.country;
        // A null country hashes to 0, which matches equals, since equals treats two null countries
        // as equal.
        return country == null ? 0 : country.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountryLoaded)) {
            return false;
        } else {
            CountryLoaded loaded = (CountryLoaded)other;
            if (!Intrinsics.areEqual(this.country, loaded.country)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return "OnCountryLoaded(result=" + this.country + ")";
    }
}
