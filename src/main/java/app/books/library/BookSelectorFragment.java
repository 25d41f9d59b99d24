/*
 * Builds a library-picker screen: setupViews reads the user id from the arguments, configures the
 * toolbar, treats the subscription banner one of two ways depending on f_2.m(), and wires two
 * AddBookToListView cards to ToggleLambda handlers. Each card's click goes through a
 * BookListClickListener wrapping a ToggleLambda, and the lambda's index (0 or 1) together with the
 * boolean (true or false) is what tells the two cards apart. All work happens in setupViews, which
 * needs the binding and a non-null arguments bundle.
 */
package app.books.library;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;
import com.bumptech.glide.g_2;

import app.basefragment.BaseFragment;
import app.bookdetails2.ViewClickDispatcher;
import app.databinding2.BookToolbarBinding;
import app.ui.listeners2.BookListClickListener;
import app.util5.AppUtils;
import androidx.core.content.ContextCompat;

public final class BookSelectorFragment extends BaseFragment {

    public BookToolbarBinding binding41;
    /**
     * Starts at -1 but setupViews overwrites it, and Bundle.getLong returns 0, not -1, when
     * userIdArg is absent.
     */
    public long userId = -1;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.book_selector_fragment;
    }

    public int getHeaderResId() {
        return DEFAULT_VALUE;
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
        // requireBinding must already hold a BookToolbarBinding, or the cast throws
        // ClassCastException.
        binding41 = (BookToolbarBinding) requireBinding();

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        Bundle bundle = requireArguments();
        userId = bundle.getLong("userIdArg");

        BelladorNewToolbar toolbar = binding41.toolbar;

        ImageView backButton = toolbar.backButton;
        if (backButton != null) {
            g_2.c0(backButton);
        }
        toolbar.hideBookmark();
        ImageView shareButton = toolbar.shareButton;
        if (shareButton != null) {
            g_2.Y(shareButton);
        }
        toolbar.setHelpButton(StartupLambda.ACTION_DEFAULT);

        String selectLibrary = getString(R.string.select_library);
        toolbar.setHeaderText(selectLibrary, null);

        // When this flag is false the banner gets gradient text, a click dispatcher and the g_2.N0
        // call; when it is true only the container goes to g_2.Y.
        boolean isSubscribed = com.google.gson.internal.f_2.m();

        View container = binding41.subscriptionBannerContainer;

        if (!isSubscribed) {
            HelveticaTextView subheadingText = binding41.subscriptionBannerText;
            AppUtils.applyGradientText(subheadingText, "#B280FF", "#6600FF");

            HelveticaTextView button = binding41.subscriptionBannerButton;
            g_2.Y(button);
            container.setOnClickListener(new ViewClickDispatcher(container, 4));
            g_2.N0(container);
        } else {
            g_2.Y(container);
        }

        AddBookToListView favorites = binding41.addToFavoritesView;
        favorites.getBinding().cardLayout.setBackgroundColor(
                ContextCompat.getColor(
                        favorites.getContext(),
                        R.color.neutral_100
                )
        );

        ToggleLambda booksLambda = new ToggleLambda(this, 0);

        ImageView imageView = favorites.getBinding().arrowIcon;
        // Both cards turn their arrow icon by 90 degrees and get the same neutral_100 background;
        // they differ only in the library-type flag and the handler index.
        imageView.setRotation(90);
        favorites.setLibraryType(true);
        favorites.setOnClickListener(new BookListClickListener(booksLambda, true));

        AddBookToListView electronic = binding41.addToReadListView;
        electronic.getBinding().cardLayout.setBackgroundColor(
                ContextCompat.getColor(
                        electronic.getContext(),
                        R.color.neutral_100
                )
        );

        ToggleLambda electronicLambda = new ToggleLambda(this, 1);

        ImageView imageView2 = electronic.getBinding().arrowIcon;
        imageView2.setRotation(90);
        electronic.setLibraryType(false);
        electronic.setOnClickListener(new BookListClickListener(electronicLambda, false));
    }
}
