/*
 * Holds campaign UTM fields as non-null strings; source, medium and campaign can be reassigned,
 * while term and content are fixed at construction. isEmptyOrNotSet treats the data as absent in
 * two cases: when source and medium both hold the "(not set)" placeholder, plain or
 * form-URL-encoded, or when all five fields are empty. Equality and hashing use all five fields,
 * so reassigning a mutable field changes the hash of an instance already stored in a hash-based
 * collection.
 */
package app.parcel;

import j3.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UtmParams {
    public String utmSource;
    public String utmMedium;
    public final String utmTerm;
    public final String utmContent;
    public String utmCampaign;

    public UtmParams(String utmSource, String utmMedium, String utmTerm, String utmContent, String utmCampaign) {
        // Every field must be non-null, so the length checks and hashCode calls below never see
        // null.
        Intrinsics.checkNotNullParameter(utmSource, "utmSource");
        Intrinsics.checkNotNullParameter(utmMedium, "utmMedium");
        Intrinsics.checkNotNullParameter(utmTerm, "utmTerm");
        Intrinsics.checkNotNullParameter(utmContent, "utmContent");
        Intrinsics.checkNotNullParameter(utmCampaign, "utmCampaign");
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmTerm = utmTerm;
        this.utmContent = utmContent;
        this.utmCampaign = utmCampaign;
    }

    // True when source and medium are "(not set)" (plain or URL-encoded) or when every field is empty.
    public final boolean isEmptyOrNotSet() {
        boolean sourceNotSet = Intrinsics.areEqual(utmSource, "(not set)");
        // result is never reassigned; the last expression returns false as soon as any field is
        // non-empty.
        boolean result = true;
        // Example: source "(not set)" with medium "google" fails this test and the encoded one,
        // then returns false because the fields are non-empty.
        if (sourceNotSet && Intrinsics.areEqual(utmMedium, "(not set)")) {
            return true;
        }
        // Both fields must be in the encoded form; one plain and one encoded placeholder falls
        // through to the emptiness check.
        if (Intrinsics.areEqual(utmSource, "%28not+set%29") && Intrinsics.areEqual(utmMedium, "%28not+set%29")) {
            return true;
        }
        return utmCampaign.length() != 0 || utmSource.length() != 0 || utmContent.length() != 0
                || this.utmTerm.length() != 0 || utmMedium.length() != 0 ? false : result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UtmParams)) {
            return false;
        }
        UtmParams other = (UtmParams) o;
        if (!Intrinsics.areEqual(utmSource, other.utmSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(utmMedium, other.utmMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(utmTerm, other.utmTerm)) {
            return false;
        }
        if (!Intrinsics.areEqual(utmContent, other.utmContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(utmCampaign, other.utmCampaign)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = utmSource.hashCode() * 31;
        int withMedium = BindingUtils.hashStep(utmMedium, result, 31);
        int withTerm = BindingUtils.hashStep(utmTerm, withMedium, 31);
        int withContent = BindingUtils.hashStep(utmContent, withTerm, 31);
        return utmCampaign.hashCode() + withContent;
    }

    @Override
    public final String toString() {
        String utmSource = this.utmSource;
        String utmMedium = this.utmMedium;
        String utmCampaign = this.utmCampaign;
        // The label printed is "Utm(", not the class name.
        return BindingUtils.startBuilder("Utm(utmSource=", utmSource, ", utmMedium=", utmMedium, ", utmTerm=")
                .append(utmTerm).append(", utmContent=").append(utmContent)
                .append(", utmCampaign=").append(utmCampaign).append(")").toString();
    }

    /**
     * Every field is empty, so a default instance reports true from isEmptyOrNotSet.
     */
    public UtmParams() {
        this("", "", "", "", "");
    }
}
