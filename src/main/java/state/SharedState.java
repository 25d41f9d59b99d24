package state;

/** Type of CommonUtils.sharedState. */
public final class SharedState {
}
