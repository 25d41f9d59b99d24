/*
 * Describes a social sharing challenge: a platform value plus the sharing URL, event and request
 * names, redirect URL, and an optional hashtag and quote. The constructor checks the platform and
 * four required strings, while hashtag and quote may be null. Equality compares all seven fields,
 * and hashCode folds them with a multiplier of 31 in constructor order. Parceling writes the
 * platform as a name from EventLogger.nameOf, followed by the six strings in constructor order, so
 * the reading side has to use the same order.
 */
package app.contest.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import binding.BindingUtils;
import app.book.BookOwnerCreator;
import app.callbacks3.FragmentTransactions;
import app.logging.EventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class SocialChallenge implements Parcelable {

    public static final Parcelable.Creator<SocialChallenge> CREATOR
            = new BookOwnerCreator(21);
    public final String eventName;
    public final String requestName;
    public final String redirectSuccessUrl;
    /**
     * An int passed through EventLogger for checking, naming and description, and through
     * FragmentTransactions.ordinal for hashing.
     */
    public final int platform;
    public final String hashtag;
    public final String quote;
    public final String sharingUrl;

    public SocialChallenge(int platform, String sharingUrl, String eventName, String redirectSuccessUrl, String requestName, String hashtag, String quote) {
        // The platform is validated through EventLogger instead of the null check used for the
        // strings.
        EventLogger.checkParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(sharingUrl, "sharingUrl");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(redirectSuccessUrl, "redirectSuccessUrl");
        Intrinsics.checkNotNullParameter(requestName, "requestName");
        this.platform = platform;
        this.sharingUrl = sharingUrl;
        this.eventName = eventName;
        this.redirectSuccessUrl = redirectSuccessUrl;
        this.requestName = requestName;
        this.hashtag = hashtag;
        this.quote = quote;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SocialChallenge)) {
            return false;
        }
        SocialChallenge socialChallenge = (SocialChallenge) object;
        if (this.platform != socialChallenge.platform) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharingUrl, socialChallenge.sharingUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventName, socialChallenge.eventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectSuccessUrl, socialChallenge.redirectSuccessUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestName, socialChallenge.requestName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hashtag, socialChallenge.hashtag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quote, socialChallenge.quote)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int int1 = FragmentTransactions.ordinal(this.platform);
        // The nesting starts innermost with the platform ordinal times 31. It then folds in
        // sharingUrl, eventName, redirectSuccessUrl and requestName, each through
        // BindingUtils.combineHash with 31.
        int hash = BindingUtils.combineHash(this.requestName, BindingUtils.combineHash(this.redirectSuccessUrl, BindingUtils.combineHash(this.eventName, BindingUtils.combineHash(this.sharingUrl, int1 * 31, 31), 31), 31), 31);
        String str7 = this.hashtag;
        // hashtag and quote are nullable, so each adds 0 when null; quote is added last with no
        // final multiply.
        int int2 = (hash + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str6 = this.quote;
        return int2 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SocialChallenge(platform=" + EventLogger.describe(this.platform) + ", sharingUrl=" + this.sharingUrl + ", eventName=" + this.eventName + ", redirectSuccessUrl=" + this.redirectSuccessUrl + ", requestName=" + this.requestName + ", hashtag=" + this.hashtag + ", quote=" + this.quote + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The platform goes out as a string name, not as its int value.
        String id = EventLogger.nameOf(this.platform);
        parcel.writeString(id);
        parcel.writeString(this.sharingUrl);
        parcel.writeString(this.eventName);
        parcel.writeString(this.redirectSuccessUrl);
        parcel.writeString(this.requestName);
        // hashtag and quote may be written as null strings.
        parcel.writeString(this.hashtag);
        parcel.writeString(this.quote);
    }
}
