/*
 * Receives the rating value after a rating request succeeds; RateResponseCallback calls it.
 */
package app.ui.rate;

public interface OnRatedListener {
	void onRated(float rating);
}
