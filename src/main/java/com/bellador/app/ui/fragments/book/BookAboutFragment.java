/*
 * Shows a book's details, filled from fragment arguments: cover, title, author, rating,
 * description, edition facts and category breadcrumbs. onCreate copies the arguments into fields.
 * onCreateView inflates and binds the views, and onViewCreated writes the fields into them. The
 * edition section is hidden when there is no edition or none of its facts are set. Tapping the
 * edition text opens the publisher's page when a publisher exists.
 */
package com.bellador.app.ui.fragments.book;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;

import app.book.navigation.AppNavigator;
import app.book.navigation.FontHelper;

import app.util5.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.api.response.book.extra.EditionResponse;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import glide.GlideRequests;

public class BookAboutFragment extends Fragment {
    @BindView(R.id.image)
    ImageView bookImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView author;

    @BindView(R.id.rateCount)
    TextView rateCount;

    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.about)
    TextView description;

    @BindView(R.id.breadcrumbs)
    TextView breadcrumbs;

    @BindView(R.id.about_edition)
    TextView aboutEdition;

    @BindView(R.id.layout_book_about)
    View aboutEditionLayout;

    public String imageUrl;
    public String authorName;
    public String bookTitle;
    public String bookDescription;
    public double avgRating;
    public ArrayList breadcrumbList;
    public EditionResponse edition;

    /**
     * Only navigates when both an edition and its publisher are present, and passes the
     * publisher's ID.
     */
    @OnClick(R.id.about_edition)
    public void aboutEdition() {
        if (edition != null && edition.getPublisher() != null)
            AppNavigator.openPublisherPage(getContext(), edition.getPublisher().getId());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the strings stay null, avgRating stays 0.0 and edition stays null,
        // which hides the edition section.
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUrl = bundle.getString("EXTRA_IMAGE_URL");
            authorName = bundle.getString("EXTRA_AUTHOR_NAME");
            bookTitle = bundle.getString("EXTRA_TITLE");
            bookDescription = bundle.getString("EXTRA_DESCRIPTION");
            avgRating = bundle.getDouble("EXTRA_AVG_RATING");
            breadcrumbList = bundle.getParcelableArrayList("EXTRA_BREADCRUMBS");
            edition = (EditionResponse) bundle.getParcelable("EXTRA_ABOUT_EDITION");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_book_about, container, false);
        // Fills the @BindView fields. This must happen before onViewCreated, which dereferences
        // them.
        ButterKnife.bind(this, fragmentView);

        FontHelper.applyToViewGroup((ViewGroup) fragmentView);
        return fragmentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((GlideRequests) Glide.with(bookImage))
                .load(imageUrl)
                .placeholder(R.drawable.bellador_placeholder_book)
                .error(R.drawable.bellador_placeholder_book)
                .override((int) getResources().getDimension(R.dimen.book_fragment_image_width),
                        (int) getResources().getDimension(R.dimen.book_fragment_image_height))
                .centerCrop()
                .into(bookImage);

        title.setText(bookTitle);

        // Appends after whatever text the layout already gives the view, so the author name
        // follows it after a space.
        author.append(" ");
        author.append(AppUtils.createColoredText(getResources()
                .getColor(R.color.text_bold_black), authorName));

        // The double is concatenated as it is, so 4.0 shows as "4.0" and 4.5 as "4.5".
        rateCount.setText(avgRating + "");
        ratingBar.setRating((float) avgRating);
        description.setText(bookDescription);

        if (edition == null) {
            aboutEditionLayout.setVisibility(View.GONE);
        } else {
            // Each fact is added only when it is non-zero or non-empty and ends with a newline.
            // For example, year 2010 and 320 pages give two lines and no ISBN line.
            StringBuilder publisherText = new StringBuilder();

            if (edition.getPublishingYear() != 0) {
                publisherText.append(String.format(getString(R.string.published_in), edition.getPublishingYear()));
                publisherText.append("\n");
            }
            if (edition.getPageCount() != 0) {
                publisherText.append(String.format(getString(R.string.page_count), edition.getPageCount()));
                publisherText.append("\n");
            }
            if (!TextUtils.isEmpty(edition.getISBN())) {
                publisherText.append(String.format(getString(R.string.isbn_number), edition.getISBN()));
                publisherText.append("\n");
            }
            if (!TextUtils.isEmpty(edition.getISBN13())) {
                publisherText.append(String.format(getString(R.string.isbn13_number), edition.getISBN13()));
                publisherText.append("\n");
            }
            if (!TextUtils.isEmpty(edition.getFormat())) {
                publisherText.append(edition.getFormat());
                publisherText.append("\n");
            }

            String text = publisherText.toString();
            // When no fact is set, the section is hidden even if a publisher exists.
            if (text.length() == 0) {
                aboutEditionLayout.setVisibility(View.GONE);
            } else {
                aboutEdition.setText(text);
                // The publisher name is appended after the last newline, so it sits on its own
                // final line in the orange colour.
                if (edition.getPublisher() != null)
                    aboutEdition.append(AppUtils.createColoredText(getResources()
                            .getColor(R.color.orange_button), edition.getPublisher().getName()));
            }
        }

        if (breadcrumbList != null && !breadcrumbList.isEmpty()) {
            // Clears the text and makes it spannable, so the appended parts build one string.
            breadcrumbs.setText("", TextView.BufferType.SPANNABLE);

            int i = 1;
            for (BookCategory cat : (ArrayList<BookCategory>) breadcrumbList) {
                if (!TextUtils.isEmpty(cat.getParentTitle())) {
                    breadcrumbs.append(cat.getParentTitle());
                    breadcrumbs.append(" > ");
                }

                breadcrumbs.append(cat.getTitle());
                // A newline is added between categories but not after the last. With 3 entries, i
                // goes 1 to 2 to 3, and at the third the test 3 > 3 fails.
                if (breadcrumbList.size() > i) {
                    breadcrumbs.append("\n");
                    i++;
                }
            }
        }
    }
}
