/*
 * Feeds a RecyclerView with one cell per book page plus one trailing "rate this book" cell.
 * updatePages swaps in a new page list and dispatches a DiffUtil result. getItemCount and
 * getItemViewType reserve the last position for the rating cell. onCreateViewHolder inflates and
 * sizes each cell from the ReaderResource layout values, and onBindViewHolder fills either a page
 * or the rating view. onViewRecycled frees the page's text view, render cache and bitmaps. Bound
 * holders are tracked in holders between bind and recycle.
 */
package app.reader.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import glide.GlideRequests;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import com.bellador.app.R;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.view.TouchOneClickConstraintView;
import com.bumptech.glide.f_2;
import com.bellador.reader.ui.view.JustifiedTextView;

import app.reader.Link;
import app.reader.ReaderBook;
import app.reader.ReaderBookListing;
import app.reader.ReaderBookPublisher;
import app.reader.adapter2.RateBookItem;
import app.reader.adapter2.ReaderPageViewHolder;
import app.reader.databinding.RateBookBaseBinding;
import app.reader.layout.ReaderResource;
import app.reader.settings2.ReaderTheme;
import app.content.adapter.ListDiffCallback;
import app.tasks.CharClass;
import androidx.recyclerview.widget.DiffUtil.DiffResult;
import app.selection2.SelectionGestureListener;
import app.util2.AppHelpers;
import reader.ReaderViewModel;
import inflation.BindingUtils;
import spannable.SpannableBuilder;
import callback.ItemDiffCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class PageAdapter extends RecyclerView.Adapter {

	public final ReaderViewModel viewModel;
	public final ReaderBook bookData;
	/**
	 * Holds only BookPage items. The rating cell has no entry here and sits at index pages.size().
	 */
	public ArrayList pages;
	/**
	 * Holders currently bound, without duplicates. Each one is added on bind and removed on
	 * recycle.
	 */
	public final ArrayList holders;
	/**
	 * Marks the rating cell. It differs from the 0 that the base getItemViewType returns for page
	 * cells.
	 */
	public final int rateBookViewType;

	public PageAdapter(ReaderViewModel vm, ReaderBook bookData) {
		this.viewModel = vm;
		this.bookData = bookData;
		pages = new ArrayList();
		holders = new ArrayList();
		rateBookViewType = -100;
	}


	/**
	 * The diff compares oldPages with the incoming list. The field is replaced with a copy before
	 * dispatching, so item counts and later binds read the new pages and are not affected by later
	 * edits to the caller's list.
	 */
	public final void updatePages(List pages, ArrayList oldPages) {
		DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(oldPages, 2, pages));
		this.pages = new ArrayList((Collection) pages);

		result.dispatchUpdatesTo(this);
	}

	@Override
	public final int getItemCount() {
		// One extra item for the rating cell: 10 pages give 11 items, and an empty list still
		// shows the rating cell.
		return pages.size() + 1;
	}

	@Override
	public final int getItemViewType(int position) {
		if (position == pages.size()) {
			return rateBookViewType;
		}
		return super.getItemViewType(position);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Each bound holder is kept once in the list and removed again on recycle.
		if (!holders.contains(holder)) {
			holders.add(holder);
		}
		ReaderPageViewHolder pv;
		if (holder instanceof ReaderPageViewHolder) {
			pv = (ReaderPageViewHolder) holder;
			// Positions here are always below pages.size(), because the last position is created
			// as a RateBookItem.
			Object obj = pages.get(position);
			BookPage bp = (BookPage) obj;
			int size = pages.size();
			ReaderViewModel vm = viewModel;
			pv.bookPage = bp;
			// The holder gets a one-based page number and the total page count. For example,
			// position 0 of 10 pages gives index 1 and offset 10.
			int pageNumber = position + 1;    //index
			pv.index = pageNumber;
			pv.offset = size;
			// The page's text takes the reader theme's text colour (light on the dark themes).
			pv.getTextView().setTextColor(ContextCompat.getColor(pv.itemView.getContext(), ReaderResource.settings.readerTheme.getTextColor()));
			JustifiedTextView.showPage(pv.getTextView(), bp, vm, pv.index, pv.offset, null);
			pv.setHighlighted(bp.highlighted);
		} else {
			// Holders of any other type are left unbound.
			if (!(holder instanceof RateBookItem)) {
				return;
			}
			RateBookItem rbh = (RateBookItem) holder;
			SpannableBuilder builder = new SpannableBuilder();

			ReaderResource resource = rbh.readerResource;
			Link link = resource != null ? resource.layoutEngine : null;
			// A non-null layoutEngine with secure set chooses the sample-reading heading. The same
			// test below chooses the subscription text.
			if (link != null && link.secure) {
				builder.append("انتهيت من قراءة عينة كتاب:");
			} else {
				builder.append("انتهيت من قراءة كتاب:");
			}
			builder.append("\n");
			ReaderBook book = rbh.book;
			// The book name is added at a scaled size of 23, between two line breaks.
			builder.appendStyled(book.bookName, CharClass.sizeSpan(rbh.scaledSize(23)));
			builder.append("\n");

			RateBookBaseBinding bi = rbh.binding;
			// In this branch link is non-null, so resource is also non-null and language can be
			// read. The rating layout is hidden and the button shows that text in a font loaded
			// from assets.
			if (link != null && link.secure) {
				bi.rateBookTitlePlusOther.setText("أكمل قراءة الكتاب من خلال اشتراك \"نادي القراءة\" لقراءة أكثر من 10000 كتاب بسعر الكتاب الواحد");
				bi.rateBookLayout.setVisibility(View.GONE);
				String language = resource.language;
				bi.rateButton.setText(language);
				Typeface font = Typeface.createFromAsset(rbh.itemView.getResources().getAssets(), "HelveticaNeueLT W20 55 Roman.ttf");
				bi.rateButton.setTypeface(font);
			} else {
				bi.rateBookTitlePlusOther.setText("قيم الكتاب");
			}
			ReaderBookListing bl = book.bookListing;
			// A ratable book has all five stars bound. Otherwise the rating layout turns
			// INVISIBLE, which keeps its space, and the title and separator are removed from
			// layout.
			if (bl.isRatable) {
				ImageView start1 = bi.start1;
				rbh.bindStar(start1);
				ImageView start2 = bi.start2;
				rbh.bindStar(start2);
				ImageView start3 = bi.start3;
				rbh.bindStar(start3);
				ImageView start4 = bi.start4;
				rbh.bindStar(start4);
				ImageView start5 = bi.start5;
				rbh.bindStar(start5);

			} else {
				bi.rateBookLayout.setVisibility(View.INVISIBLE);
				bi.rateBookTitlePlusOther.setVisibility(View.GONE);
				bi.rateBookSep.setVisibility(View.GONE);
			}

			// The container takes the theme's background colour, and the text, title and separator
			// take RateBookItem's text colour.
			Context context = rbh.itemView.getContext();
			bi.rateBookContainer.setBackgroundColor(ContextCompat.getColor(context, ReaderResource.settings.readerTheme.getBackgroundColor()));
			Context context2 = rbh.itemView.getContext();
			int color3 = RateBookItem.textColorRes();
			TextView textColor = bi.rateBookText;
			textColor.setTextColor(ContextCompat.getColor(context2, color3));

			Context context4 = rbh.itemView.getContext();
			int color5 = RateBookItem.textColorRes();
			bi.rateBookTitlePlusOther.setTextColor(ContextCompat.getColor(context4, color5));
			Context context6 = rbh.itemView.getContext();
			int color7 = RateBookItem.textColorRes();
			bi.rateBookSep.setBackgroundColor(ContextCompat.getColor(context6, color7));

			// The publisher name is added at size 13. WHITE, GREEN and BROWN themes get the dark
			// publisher colour, and every other theme gets the bright one.
			if (!bl.isPublisherNameHidden) {
				ReaderTheme theme = ReaderResource.settings.readerTheme;
				ReaderTheme white = ReaderTheme.WHITE;
				ReaderBookPublisher publisher = book.publisher;
				if (theme != white && theme != ReaderTheme.GREEN && theme != ReaderTheme.BROWN) {
					builder.appendStyled(publisher.name, CharClass.sizeSpan(rbh.scaledSize(13)), CharClass.colorSpan(ContextCompat.getColor(rbh.itemView.getContext(), R.color.rate_this_book_publisher_bright_color)));
				} else {
					builder.appendStyled(publisher.name, CharClass.sizeSpan(rbh.scaledSize(13)), CharClass.colorSpan(ContextCompat.getColor(rbh.itemView.getContext(), R.color.rate_this_book_publisher_dark_color)));
				}

			}

			// Set only after the optional publisher line, so the text holds heading, book name and
			// publisher together.
			textColor.setText(builder);

			String coverUrl = book.bookCoverImage;

			// A null or empty cover URL skips loading. Otherwise the cover is centre-cropped, then
			// given corners of radius 12, and any exception is swallowed.
			if (coverUrl != null && coverUrl.length() != 0) {
				try {
					com.bumptech.glide.m_2 request = ((GlideRequests) Glide.with(rbh.itemView)).p(coverUrl);
					si.a_2 options = new si.g_2();

					Transformation[] transformations = new Transformation[2];
					transformations[0] = new CenterCrop();
					transformations[1] = new RoundedCorners(12);

					request.G_2(options.A(new MultiTransformation(transformations), true)).J(bi.rateBookImage);
				} catch (Exception ex) {
					// the cover image is optional
				}
			}


			// Elevation follows the animate flag. A gesture listener, if present, gets a new tap
			// listener on every bind.
			boolean isAnimate = ReaderResource.animate;
			TouchOneClickConstraintView root = bi.rateBookContainer;
			AppHelpers.setElevated(root, isAnimate);
			SelectionGestureListener gestureListener = root.getGestureListener();
			if (gestureListener != null) {
				gestureListener.tapListener = new ItemDiffCallback();
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// The rating cell always takes the portrait height.
		if (viewType == rateBookViewType) {
			View itemView1 = BindingUtils.inflate(parent, R.layout.reader_view_rate_book_cell, parent, false);
			itemView1.getLayoutParams().height = ReaderResource.portraitHeight;
			RateBookItem rbh = new RateBookItem(itemView1, viewModel.repository, bookData);
			return rbh;
		} else {
			View itemView = BindingUtils.inflate(parent, R.layout.reader_view_page_cell, parent, false);
			// In landscape a page cell takes ReaderResource.getLineHeight() as its height, and
			// otherwise the portrait height.
			if (ReaderResource.settings.landscape) {
				itemView.getLayoutParams().height = ReaderResource.getLineHeight();
			} else {
				itemView.getLayoutParams().height = ReaderResource.portraitHeight;
			}

			// The cast needs the parent's context to be an Activity, or it throws
			// ClassCastException.
			Activity activity = (Activity) parent.getContext();
			itemView.getLayoutParams().width = com.bumptech.glide.g_2.R(activity);
			// The page's text is laid out at contentWidth, between the margins LayoutHelper computes.
			itemView.setPadding(ReaderResource.leftMargin, itemView.getPaddingTop(), ReaderResource.rightMargin, itemView.getPaddingBottom());
			return new ReaderPageViewHolder(itemView);
		}
	}


	@Override
	public final void onViewRecycled(RecyclerView.ViewHolder holder) {
		if (holder instanceof ReaderPageViewHolder) {
			ReaderPageViewHolder pv = (ReaderPageViewHolder) holder;
			pv.getTextView().release();

			// Exceptions are swallowed, for instance when bookPage is null, so later cleanup still
			// runs.
			try {
				BookPage bp = pv.bookPage;
				bp.renderCache = null;
			} catch (Exception ex) {
				// cleanup is best effort
			}
			try {
				BookPage bp = pv.bookPage;
				ArrayList bitmaps = bp.bitmaps;
				if (bitmaps != null && bitmaps.size() > 0) {
					// Walks from the last bitmap to the first, recycling and removing each one.
					// Going backwards keeps the lower indices valid after each removal. With three
					// bitmaps, indices 2, 1 and 0 are handled in turn.
					int i = bitmaps.size() - 1;
					if (i >= 0) {
						do {
							int next = i - 1;
							Object obj = bitmaps.get(i);
							((Bitmap) obj).recycle();
							bitmaps.remove(i);
							i = next;
						} while (i >= 0);
					}
				}

				if (bitmaps != null) {
					bitmaps.clear();
				}
			} catch (Exception ex) {
				// If recycling fails partway, the bitmaps still left are dropped from the list
				// without being recycled.
				try {
					BookPage bp = pv.bookPage;
					ArrayList bitmaps = bp.bitmaps;
					if (bitmaps != null) {
						bitmaps.clear();
					}
				} catch (Exception ex2) {
					// cleanup is best effort
				}
			}
		}
		// Runs for every holder type, so rating cells also leave the tracked list.
		this.holders.remove(holder);


		super.onViewRecycled(holder);
	}


}
