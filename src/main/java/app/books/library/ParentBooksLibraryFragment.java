/*
 * Hosts a two-page library pager under a toolbar whose header text names either the electronic or
 * the audio library. setupViews reads the user id and library flag from the arguments, passes both
 * to BooksPagerAdapter, then configures the toolbar and its back handler.
 */
package app.books.library;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bumptech.glide.g_2;

import app.basefragment.BaseFragment;
import app.contest.BackClickListener;
import app.databinding2.ToolbarPagerBinding;

public final class ParentBooksLibraryFragment extends BaseFragment {

    public ToolbarPagerBinding binding42;
    public long userId = -1;
    /**
     * The true default lasts only until setupViews, where Bundle.getBoolean yields false if
     * isElectronicLibraryArg is missing, which selects the audio title.
     */
    public boolean isElectronicLibrary = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent_books_library;
    }

    public int getHeaderResId() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void setupViews() {
        binding42 = (ToolbarPagerBinding) requireBinding();

        Bundle bundle = requireArguments();
        userId = bundle.getLong("userIdArg");
        isElectronicLibrary = bundle.getBoolean("isElectronicLibraryArg");

        BooksPagerAdapter pagerAdapter = new BooksPagerAdapter(
                this, userId, isElectronicLibrary
        );

        ViewPager2 pager = binding42.pager;
        pager.setAdapter(pagerAdapter);
        // Keeps pages within two positions of the current one, which covers both of the adapter's
        // two pages.
        pager.setOffscreenPageLimit(2);
        // Swiping is turned off, so the user cannot move between the two pages by dragging.
        pager.setUserInputEnabled(false);


        BelladorNewToolbar toolbar = binding42.toolbar;

        toolbar.hideBookmark();
        ImageView shareButton = toolbar.shareButton;
        if (shareButton != null) {
            g_2.Y(shareButton);
        }
        toolbar.setHelpButton(StartupLambda.ACTION_ALT);

        String parentLibraryTitle = getString(isElectronicLibrary
                ? R.string.bellador_electronic_library
                : R.string.bellador_audio_library
        );
        toolbar.setHeaderText(parentLibraryTitle, 16f);
        toolbar.setOnBackClicked(new BackClickListener(this, 9));
    }
}
