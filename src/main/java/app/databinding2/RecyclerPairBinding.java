/*
 * Holds a title TextView and two RecyclerViews of a layout. The adapter field, of type
 * ContestChallengesFragment, is left null by the constructor for a caller to set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contest.challenges.ContestChallengesFragment;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPairBinding extends ViewDataBinding {

	public final TextView titleText;
	public final RecyclerView firstList;
	public final RecyclerView secondList;

	public ContestChallengesFragment adapter;

	public RecyclerPairBinding(Object _bindingComponent, View _root, TextView titleText, RecyclerView firstList, RecyclerView secondList) {
		super(_bindingComponent, _root, 0);
		this.titleText = titleText;
		this.firstList = firstList;
		this.secondList = secondList;
	}
}
