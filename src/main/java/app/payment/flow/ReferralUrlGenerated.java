/*
 * Generated-link state carrying the referral URL; equality and hashing use only the URL.
 */
package app.payment.flow;


import kotlin.jvm.internal.Intrinsics;
import strings.ComponentHelper;

public final class ReferralUrlGenerated extends ReferralUrlState {
    public final String url;

    public ReferralUrlGenerated(String url) {
        super();
        // A null URL is rejected here, so hashCode can call url.hashCode without a check.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferralUrlGenerated)) {
            return false;
        }
        ReferralUrlGenerated other = (ReferralUrlGenerated) o;
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return ComponentHelper.finish(new StringBuilder("OnUrlGenerated(url="), url, ")");
    }
}
