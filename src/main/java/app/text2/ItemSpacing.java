/*
 * RecyclerView decoration that adds spacing around items, given in dp and converted with
 * AppHelpers.dpToPx. Which side gets the spacing depends on the header, last-page and horizontal
 * flags and on the item's adapter position.
 */
package app.text2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppHelpers;

public final class ItemSpacing extends RecyclerView.ItemDecoration {
    public boolean isLastPage;
    public boolean isHorizontal;
    public int spacing;
    public boolean hasHeader;

    public ItemSpacing(int i, boolean hasHeader) {
        isLastPage = false;
        isHorizontal = false;
        this.spacing = i;
        this.hasHeader = hasHeader;
    }

    public ItemSpacing() {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float spacingDp = this.spacing;
        // Presets top spacing; every branch below except one replaces it with set.
        outRect.top = AppHelpers.dpToPx(spacingDp, view.getContext());
        if (this.hasHeader) {
            boolean isLastPage = this.isLastPage;
            if (isLastPage) {
                int itemCount = parent.getAdapter().getItemCount();
                // With a header on the last page, only lists of more than one item switch to
                // bottom spacing; one item or fewer keeps the top spacing set above.
                if (itemCount > 1) {
                    outRect.set(0, 0, 0, AppHelpers.dpToPx(spacingDp, view.getContext()));
                }
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, 0, 0);
            } else if (isLastPage) {
                outRect.set(0, 0, 0, AppHelpers.dpToPx(spacingDp, view.getContext()));
            } else {
                outRect.set(0, AppHelpers.dpToPx(spacingDp, view.getContext()), 0, 0);
            }
        } else if (isHorizontal) {
            outRect.set(0, 0, AppHelpers.dpToPx(spacingDp, view.getContext()), 0);
        } else if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, AppHelpers.dpToPx(spacingDp, view.getContext()), 0);
        }
    }

    public ItemSpacing(int i, boolean hasHeader, boolean p) {
        isHorizontal = false;
        this.spacing = i;
        this.hasHeader = hasHeader;
        this.isLastPage = p;
    }
}
