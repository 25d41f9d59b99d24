/*
 * Shows a reading-now post in a list, headed by a reading-now item view bound through bindListing,
 * with the post's comments as rows. onViewCreated binds the header, finds the count button and
 * fills the adapter. refreshAfterComment then writes the adapter's item count into that button.
 */
package wall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorReadingNowItemView;
import com.bellador.app.ui.fragments.abjjadyah.BelladorAddGenericFragment;

import app.book.navigation.FontHelper;

public class BelladorReadingNowFragment extends BelladorAddGenericFragment {

    public AppCompatToggleButton commentsButton;

    @Override
    public final void refreshAfterComment() {
        // Does nothing while the button is null, before onViewCreated. After that it shows the
        // adapter's item count.
        if(this.commentsButton!=null) {
            this.commentsButton.setText(String.valueOf(adapter.getItemsCount()));
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The root must be a BelladorReadingNowItemView. It is inflated without a parent because
        // it becomes a list header.
        final View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_bellador_reading_now, null);
        BelladorReadingNowItemView item = (BelladorReadingNowItemView) header;
        item.bindListing(post, true);
        // Added before setAdapter, as older ListView versions require for headers.
        mListView.addHeaderView(header);
        FontHelper.applyToViewGroup((ViewGroup) header);
        commentsButton = (AppCompatToggleButton) header.findViewById(R.id.commentsCount);
        adapter.addItems(post.getComments());
        mListView.setAdapter(adapter);
    }

}
