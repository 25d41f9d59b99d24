/*
 * Holds the views of a screen with a header, a label and three lists, which a subclass finds and
 * passes in. It watches no observables, and it gives two of the lists and the header a second
 * field name.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 */
public abstract class ThreeListBinding extends ViewDataBinding {

	public final RecyclerView currentReadingBooksRv;
	public final RecyclerView firstList;
	public final TextView didYouSeeNewLabel;
	public final HeaderView header;
	public final HeaderView headerView;
	public final RecyclerView newBooksRv;
	public final RecyclerView secondList;
	public final RecyclerView questionRv;

	public ThreeListBinding(Object _bindingComponent, View _root, RecyclerView currentReadingBooksRv, TextView didYouSeeNewLabel, HeaderView header, RecyclerView newBooksRv, RecyclerView questionRv) {
		// Zero local fields means no observable is ever registered for change tracking.
		super(_bindingComponent, _root, 0);
		this.currentReadingBooksRv = currentReadingBooksRv;
		// firstList, headerView and secondList point to the same objects as currentReadingBooksRv,
		// header and questionRv. They are not separate views, and newBooksRv has no alias.
		this.firstList = this.currentReadingBooksRv;
		this.didYouSeeNewLabel = didYouSeeNewLabel;
		this.header = header;
		this.headerView = this.header;
		this.newBooksRv = newBooksRv;
		this.questionRv = questionRv;
		this.secondList = this.questionRv;
	}
}
