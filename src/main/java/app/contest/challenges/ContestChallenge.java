/*
 * Holds one contest challenge as public mutable fields: title and subtitle, points, an achievement
 * flag and counts, progress, and three nullable nested challenge objects (social, internal,
 * reading from a list). equals and hashCode both cover all ten fields, so two instances match only
 * when every field matches, with nested objects compared through their own equals. Because the
 * fields stay mutable, changing one after the object is placed in a hash-based collection changes
 * its hash.
 */
package app.contest.challenges;

import kotlin.jvm.internal.Intrinsics;

public final class ContestChallenge {
    /**
     * True once the challenge counts as achieved; part of equality, and it adds 1 or 0 to the
     * hash.
     */
    public boolean achived;

    public Integer achievementLimit;

    public SocialChallenge socialChallenge;

    public InternalChallenge internalChallenge;

    public ReadingFromSpecificList readingFromSpecificList;

    public String subTitle;

    public String title;

    public int point;
    public int progress;
    public int timesAchieved;

    @Override
    public final boolean equals(Object o10) {
        if (this == o10) {
            return true;
        }
        if (!(o10 instanceof ContestChallenge)) {
            return false;
        }
        ContestChallenge contestChallenge = (ContestChallenge) o10;
        String str = contestChallenge.title;
        // Fields are compared in the same order they are hashed. Any mismatch returns false at
        // once, and progress is checked last.
        boolean like = Intrinsics.areEqual(this.title, str);
        if (!like) {
            return false;
        }
        like = Intrinsics.areEqual(this.subTitle, contestChallenge.subTitle);
        if (!like) {
            return false;
        }
        if (this.point != contestChallenge.point) {
            return false;
        }
        if (this.achived != contestChallenge.achived) {
            return false;
        }
        if (this.timesAchieved != contestChallenge.timesAchieved) {
            return false;
        }
        like = Intrinsics.areEqual(this.achievementLimit, contestChallenge.achievementLimit);
        if (!like) {
            return false;
        }
        like = Intrinsics.areEqual(this.socialChallenge, contestChallenge.socialChallenge);
        if (!like) {
            return false;
        }
        like = Intrinsics.areEqual(this.internalChallenge, contestChallenge.internalChallenge);
        if (!like) {
            return false;
        }
        like = Intrinsics.areEqual(this.readingFromSpecificList, contestChallenge.readingFromSpecificList);
        if (!like) {
            return false;
        }
        int i10 = contestChallenge.progress;
        int i11 = this.progress;
        return i11 == i10;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // title is hashed without a null check, so hashCode needs a non-null title even though
        // equals accepts null titles.
        int i = str.hashCode();
        int hashCode = i * 31;
        String str2 = this.subTitle;
        int i2 = str2 == null ? 0 : str2.hashCode();
        int i3 = (hashCode + i2) * 31;
        int i5 = this.point;
        int i6 = (i3 + i5) * 31;
        // The boolean adds 1 for true and 0 for false before the next multiply by 31.
        int b = this.achived ? 1 : 0;
        int i8 = (i6 + b) * 31;
        int r2 = this.timesAchieved;
        int i10 = (i8 + r2) * 31;
        Integer num = this.achievementLimit;
        int i11 = num == null ? 0 : num.hashCode();
        int i12 = (i10 + i11) * 31;
        SocialChallenge socialChallenge = this.socialChallenge;
        int i13 = (i12 + (socialChallenge == null ? 0 : socialChallenge.hashCode())) * 31;
        InternalChallenge internalChallenge = this.internalChallenge;
        // Hashing deepLink directly gives the same value as InternalChallenge.hashCode, which
        // hashes only deepLink, so the hash stays consistent with equals.
        int i7 = internalChallenge == null ? 0 : internalChallenge.deepLink.hashCode();
        int i15 = (i13 + i7) * 31;
        ReadingFromSpecificList readingFromSpecificList = this.readingFromSpecificList;
        // The same holds for the list id, which is all that ReadingFromSpecificList hashes.
        int i14 = readingFromSpecificList == null ? 0 : readingFromSpecificList.id.hashCode();
        int i16 = this.progress;
        // progress is added last with no further multiply, which ends the chain of ten terms.
        return (i15 + i14) * 31 + i16;
    }

    @Override
    public final String toString() {
        return "ContestChallenge(title=" + this.title + ", subTitle=" + this.subTitle + ", point=" + this.point + ", achived=" + this.achived + ", timesAchieved=" + this.timesAchieved + ", achievementLimit=" + this.achievementLimit + ", socialChallenge=" + this.socialChallenge + ", internalChallenge=" + this.internalChallenge + ", readingFromSpecificList=" + this.readingFromSpecificList + ", progress=" + this.progress + ")";
    }
}
