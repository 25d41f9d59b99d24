/*
 * Shows a book post with its comments in a list, headed by a book item view bound to the post.
 * onViewCreated fills the list from the post's comments and assigns the count button.
 * refreshAfterComment then writes the adapter's item count into that button.
 */
package wall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddBookItemView;
import com.bellador.app.ui.fragments.abjjadyah.BelladorAddGenericFragment;

import app.book.navigation.FontHelper;

public class BelladorAddBookFragment extends BelladorAddGenericFragment {

    public AppCompatToggleButton commentsButton;

    /**
     * Unlike the other detail fragments, this one also skips the update when post is null.
     */
    @Override
    public final void refreshAfterComment() {
        if (this.commentsButton != null && post != null) {
            this.commentsButton.setText(String.valueOf(adapter.getItemsCount()));
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Inflated with a null parent because the view becomes a header. The layout root must be a
        // BelladorAddBookItemView.
        final View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_bellador_add_book, null);
        BelladorAddBookItemView item = (BelladorAddBookItemView) header;
        item.bindPost(post, true);
        // The header goes in before setAdapter, which older ListView versions require.
        mListView.addHeaderView(header);
        commentsButton = (AppCompatToggleButton) header.findViewById(R.id.commentsCount);
        FontHelper.applyToViewGroup((ViewGroup) header);
        adapter.addItems(post.getComments());
        mListView.setAdapter(adapter);
    }

}
