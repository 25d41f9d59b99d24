/*
 * Value object for the five UTM campaign strings, which Gson reads and writes under the standard
 * utm_ keys. The constructor rejects nulls, and equals, hashCode and toString all work over the
 * same five fields in the same order: campaign, medium, source, term, content.
 */
package app.analytics2;

import binding.BindingUtils;

import component.ComponentHelper;


import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UtmParameters {
    @Expose
    @SerializedName("utm_campaign")
    private String campaign;

    @Expose
    @SerializedName("utm_medium")
    private String medium;

    @Expose
    @SerializedName("utm_source")
    private String source;

    @Expose
    @SerializedName("utm_term")
    private String term;

    @Expose
    @SerializedName("utm_content")
    private String content;

    /**
     * Each checkNotNullParameter call throws when its argument is null, so a constructed instance
     * starts with all five fields non-null.
     */
    public UtmParameters(String utmCampaign, String utmMedium, String utmSource, String utmTerm,
                         String utmContent) {
        Intrinsics.checkNotNullParameter(utmCampaign, "utmCampaign");
        Intrinsics.checkNotNullParameter(utmMedium, "utmMedium");
        Intrinsics.checkNotNullParameter(utmSource, "utmSource");
        Intrinsics.checkNotNullParameter(utmTerm, "utmTerm");
        Intrinsics.checkNotNullParameter(utmContent, "utmContent");
        this.campaign = utmCampaign;
        this.medium = utmMedium;
        this.source = utmSource;
        this.term = utmTerm;
        this.content = utmContent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also returns false for a null argument, so no null check is needed
        // before the cast.
        if (!(o instanceof UtmParameters)) return false;
        UtmParameters otherParams = (UtmParameters) o;
        // Intrinsics.areEqual is a null-safe equals, and the first differing field ends the
        // comparison.
        if (!Intrinsics.areEqual(this.campaign, otherParams.campaign)) return false;
        if (!Intrinsics.areEqual(this.medium, otherParams.medium)) return false;
        if (!Intrinsics.areEqual(this.source, otherParams.source)) return false;
        if (!Intrinsics.areEqual(this.term, otherParams.term)) return false;
        if (!Intrinsics.areEqual(this.content, otherParams.content)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        // The campaign hash times 31 seeds the running value. Calling hashCode directly here and
        // on content relies on the constructor's non-null checks.
        int i = this.campaign.hashCode() * 31;
        // Each hashStep call receives the next field, the running value and the multiplier 31. Its
        // result feeds the following step.
        int j = BindingUtils.hashStep(this.medium, i, 31);
        int j1 = BindingUtils.hashStep(this.source, j, 31);
        int j2 = BindingUtils.hashStep(this.term, j1, 31);
        // The content hash is added to the last step's result without a further multiply.
        return this.content.hashCode() + j2;
    }

    @Override
    public final String toString() {
        String str1 = this.campaign;
        String str2 = this.medium;
        String str3 = this.source;
        String str4 = this.term;
        String content = this.content;
        // Labels and field values alternate across the three builder helpers, and the text ends
        // with a closing parenthesis.
        StringBuilder utmTuple = BindingUtils.startBuilder("BaseUTMS(utmCampaign=", str1, ", utmMedium=",
                str2, ", utmSource=");
        ComponentHelper.appendPairs(utmTuple, str3, ", utmTerm=", str4, ", utmContent=");
        return ComponentHelper.appendAndBuild(utmTuple, content, ")");
    }
}
