package app.bookdetails4;

import android.view.View;

/**
 * This is a click handler shared by two views. Type 0 requests quotes with false, and any other
 * type requests them with true.
 */
public final class ReviewToggleClickListener implements View.OnClickListener
{
    public final int type;
    public final BookReviewsFragment fragment;

    public ReviewToggleClickListener(BookReviewsFragment bookReviewsFragment, int i)
    {
        this.type = i;
        this.fragment = bookReviewsFragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (type) {
            case 0:
                BookReviewsFragment bookReviewsFragment = this.fragment;
                tw.m_2.i(bookReviewsFragment, "this$0");
                bookReviewsFragment.getViewModel().loadQuotes(1, false);
                break;
            default:
                BookReviewsFragment bookReviewsFragment2 = this.fragment;
                tw.m_2.i(bookReviewsFragment2, "this$0");
                bookReviewsFragment2.getViewModel().loadQuotes(1, true);
                break;
        }
    }
}
