/*
 * Drives a mini-list card. loadCover puts the cover of the book at a given index into an image
 * view. openMiniList replaces the activity's content with a see-more fragment built from the
 * list's id, title and description. Both read miniListResponse, which must be set first; reading
 * it while null throws an uninitialised-property exception. This class never assigns activity,
 * actionSource, binding or miniListResponse.
 */
package app.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.RecyclerView;

import app.booklist.page.SeeMoreFragment;
import app.callbacks3.FragmentTransactions;
import app.databinding2.ImageCardBinding;
import app.parcel.ActionSource;
import app.util4.AppUtils;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.api.response.content.MiniListResponse;
import com.bumptech.glide.Glide;

import glide.GlideRequests;

import navigators.BookNavigator;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MiniListViewHolder extends RecyclerView.ViewHolder {
    public FragmentActivity activity;
    public ActionSource actionSource;
    public ImageCardBinding binding;
    public MiniListResponse miniListResponse;

    public final void loadCover(ImageView imageView, int position) {
        MiniListResponse miniListResponse = this.miniListResponse;
        if (miniListResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniListResponse");
            throw null;
        }
        ArrayList<MainPageBookResponse> books = miniListResponse.getBooks();
        // A null book list counts as size 0. An index at or past the end loads nothing and leaves
        // the image view unchanged, e.g. with 2 books position 2 is skipped.
        if (position < (books != null ? books.size() : 0)) {
            MiniListResponse miniListResponse2 = this.miniListResponse;
            if (miniListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniListResponse");
                throw null;
            }
            ArrayList<MainPageBookResponse> books2 = miniListResponse2.getBooks();
            Intrinsics.checkNotNull(books2);
            Object obj = books2.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "miniListResponse.books!![position]");
            ((GlideRequests) Glide.with(this.itemView)).load(((MainPageBookResponse) obj).getCoverImageUrl()).into(imageView);
        }
    }

    public final void openMiniList() {
        a_2 transaction;
        FragmentActivity fragmentActivity = this.activity;
        // Without an activity no transaction is built, and the method then does nothing at all.
        if (fragmentActivity == null) {
            transaction = null;
        } else {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // The same support fragment manager is passed as both arguments.
            transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
            // The call with the anim_in and anim_out resources runs only when
            // AppUtils.isEInkSupported returns false.
            if (!AppUtils.isEInkSupported(fragmentActivity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            // Read forces initialisation of the fragment class.
            int defaultPage = SeeMoreFragment.DEFAULT_PAGE;
            MiniListResponse miniListResponse = this.miniListResponse;
            if (miniListResponse == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniListResponse");
                throw null;
            }
            long id = miniListResponse.getId();
            MiniListResponse miniListResponse2 = this.miniListResponse;
            if (miniListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniListResponse");
                throw null;
            }
            String title = miniListResponse2.getTitle();
            MiniListResponse miniListResponse3 = this.miniListResponse;
            if (miniListResponse3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniListResponse");
                throw null;
            }
            String desc = miniListResponse3.getDesc();
            // A null description is passed on as an empty string; the title is passed exactly as
            // returned.
            if (desc == null) {
                desc = "";
            }
            // The fragment goes into android.R.id.content, the activity's root content container,
            // and carries this holder's actionSource.
            transaction.e(android.R.id.content, BookNavigator.createSeeMoreFragment(id, title, desc, this.actionSource), null, 1);
            transaction.j(true);
        }
    }

    public MiniListViewHolder(View view) {
        super(view);
    }
}
