package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contest.challenges.ContestChallengesFragment;
import n2.e_2;

public abstract class RecyclerPairBinding extends e_2 {

	public final TextView titleText;
	public final RecyclerView firstList;
	public final RecyclerView secondList;

	/**
	 * Typed as ContestChallengesFragment. The constructor leaves it null until something assigns
	 * it.
	 */
	public ContestChallengesFragment adapter;

	public RecyclerPairBinding(Object _bindingComponent, View _root, TextView titleText, RecyclerView firstList, RecyclerView secondList) {
		super(_root, 0, _bindingComponent);
		this.titleText = titleText;
		this.firstList = firstList;
		this.secondList = secondList;
	}
}
