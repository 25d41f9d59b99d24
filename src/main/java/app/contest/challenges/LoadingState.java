/*
 * Challenges-screen state telling whether the loading indicator is shown. Two instances are equal
 * exactly when isShow matches.
 */
package app.contest.challenges;

public final class LoadingState extends ChallengesState {

  public final boolean isShow;

  public LoadingState(boolean isShow) {
    this.isShow = isShow;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LoadingState)) {
      return false;
    }
    LoadingState loadingState = (LoadingState) obj;
    if (this.isShow != loadingState.isShow) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // true hashes to 1 and false to 0, which is consistent with equals.
    int i = this.isShow ? 1 : 0;
    if (i != 0) {
      return 1;
    }
    return i;
  }

  public final String toString() {
    return "LoadingState(isShow=" + this.isShow + ")";
  }
}
