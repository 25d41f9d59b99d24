/*
 * Starts ProfileDetailsActivity for a result from the fragment's host activity, with an
 * EXTRA_FRAGMENT_ID that depends on the button position given at construction.
 * BelladorListFragment.defaultFilter (0) is the request code.
 */
package wall;

import android.content.Intent;
import android.view.View;

import com.bellador.app.ui.activities.profile.ProfileDetailsActivity;

// Each button opens ProfileDetailsActivity on its own screen id
public final class AddButtonClickListener implements View.OnClickListener {
    public final int position;
    public final BelladorListFragment fragment;

    public AddButtonClickListener(BelladorListFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Positions 0, 1 and 2 send ids 2, 4 and 3. Every other position, including 3 for the post
        // button, sends 5. For example, the quote button (position 1) opens the activity with id
        // 4.
        switch (this.position) {
            case 0:
                this.fragment.getActivity().startActivityForResult(new Intent(this.fragment.getActivity(), ProfileDetailsActivity.class)
                        .putExtra("EXTRA_FRAGMENT_ID", 2), BelladorListFragment.defaultFilter);
                break;
            case 1:
                this.fragment.getActivity().startActivityForResult(new Intent(this.fragment.getActivity(), ProfileDetailsActivity.class)
                        .putExtra("EXTRA_FRAGMENT_ID", 4), BelladorListFragment.defaultFilter);
                break;
            case 2:
                this.fragment.getActivity().startActivityForResult(new Intent(this.fragment.getActivity(), ProfileDetailsActivity.class)
                        .putExtra("EXTRA_FRAGMENT_ID", 3), BelladorListFragment.defaultFilter);
                break;
            default:
                this.fragment.getActivity().startActivityForResult(new Intent(this.fragment.getActivity(), ProfileDetailsActivity.class)
                        .putExtra("EXTRA_FRAGMENT_ID", 5), BelladorListFragment.defaultFilter);

        }
    }
}
