/*
 * Screen state after challenges load, holding the one-time and daily lists. Two instances are
 * equal when both lists are equal, compared null-safe through Intrinsics.areEqual.
 */
package app.contest.challenges;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengesListLoaded extends ChallengesState {

  public List oneTimeChallenges;
  public List dailyChallenges;

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ChallengesListLoaded)) {
      return false;
    }
    ChallengesListLoaded challengesListLoaded = (ChallengesListLoaded) obj;
    if (!Intrinsics.areEqual(this.oneTimeChallenges, challengesListLoaded.oneTimeChallenges)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dailyChallenges, challengesListLoaded.dailyChallenges)) {
      return false;
    }
    return true;
  }

  /**
   * Combines the lists as daily + 31 * oneTime. Unlike equals it dereferences both lists, so
   * neither may be null; the view model starts both as EmptyList.
   */
  public final int hashCode() {
    return this.dailyChallenges.hashCode() +
        (this.oneTimeChallenges.hashCode() * 31);
  }

  public final String toString() {
    return "ChallengesListLoaded(oneTimeChallenges=" + this.oneTimeChallenges +
        ", dailyChallenges=" + this.dailyChallenges + ")";
  }
}
