/*
 * Shows one book in a profile reading-progress list and turns taps on it into navigation or a
 * progress-edit dialog. bind stores the BookResponse in item and fills the title, first author,
 * average rating and a 0 to 100 progress value. When f_2.k() is true, bind also enables progress
 * editing on the signed-in user's own profile, binds the read button and sizes the cover. The
 * click handlers are wired by the generated binding class and read item, so they rely on bind
 * having run. The ownership check and the dialog both cast the context to FragmentActivity, so the
 * view must live in one.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.book.extra.EditionResponse;
import com.bellador.app.ui.custom_view.book.BookImage;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.custom_view.other.ProgSeekBarView;
import com.bellador.app.ui.fragments.add.AddToReadingListDialog;
import com.google.gson.internal.f_2;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import app.errors.ErrorReporter;

import app.profile.ProfileFragment;

import app.util6.ApiErrorHandler;

import app.book.navigation.AppNavigator;

import app.account.UserSessionManager;

public class ProfileBookProgressItemView extends RelativeLayout {

    @BindView(R.id.BookHeaderItemView_image)
    BookImage bookImage;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView author;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.progressBar)
    ProgSeekBarView progress;
    @BindView(R.id.readBook)
    ReadOrDownloadBookButton readOrDownloadBookButton;

    public ProfileFragment targetFragment;

    public BookResponse item;

    public ProfileBookProgressItemView(Context context) {
        super(context);
    }

    public ProfileBookProgressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileBookProgressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bind(BookResponse item) {
        this.item = item;
        // Appending "" forces a String, so a null title shows as the text "null".
        title.setText(item.getTitle() + "");
        if (item.getAuthors() != null && !item.getAuthors().isEmpty()) {
            author.setText(item.getAuthors().get(0).getName());
        }
        ratingBar.setRating((float) item.getAverageRating());

        // Scales the fraction to a whole percent, rounding down: 0.456 becomes 45.6 and then 45.
        int val = (int) Math.floor(item.getProgressPercentage()*100.0);
        progress.setSeekProgress(val);

        // When f_2.k() is false, binding ends here, and the edit button, read button and cover
        // keep whatever state they already had.
        if (!f_2.k()) {
            return;
        }

        Long userId = UserSessionManager.instance.loadUser().getId();

        Long selectedUserId = null;

        // Bundle.getLong returns 0 when the key is absent, so selectedUserId stays null only when
        // the intent has no extras at all.
        if (((FragmentActivity) getContext()).getIntent().getExtras() != null) {
            selectedUserId = ((FragmentActivity) getContext()).getIntent().getExtras().getLong("EXTRA_USER_ID");
        }

        // Progress can only be edited on the signed-in user's own profile
        if (selectedUserId == null || userId.equals(selectedUserId)) {
            progress.setEditButtonEnabled(true);
        }

        readOrDownloadBookButton.bindBook(item, false);

        // The small book dimensions are set before bindViewsAndResize so the resize uses them.
        double width = getResources().getDimension(R.dimen.book_width_small);
        double height = getResources().getDimension(R.dimen.book_height_small);
        bookImage.bookHeight = height;
        bookImage.bookWidth = width;
        bookImage.bindViewsAndResize();

        String url = item.getCoverImageUrl();
        // The first flag is true only for an electronic zip edition that costs 0 and is public
        // domain, and the second for any electronic zip edition; both are false when there is no
        // edition info.
        bookImage.showCoverAndRibbon(
                item.getEditionInfo() != null && item.getEditionInfo().isElectronicZip() && item.getEditionInfo().getPrice() == 0 && item.getEditionInfo().isPublicDomain(),
                item.getEditionInfo() != null && item.getEditionInfo().isElectronicZip(),
                url);
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void subTitleClicked() {
        // A missing item or author list is reported instead of navigating, with the current title
        // text added to the report.
        if (item == null || item.getAuthors() == null || item.getAuthors().isEmpty()){
            ErrorReporter.reportException(new Exception("mItem is null book name is : " + title.getText()));
            return;
        } else {
            // Opens the first author's page, passing the author id as a string.
            AppNavigator.openWriterPageById(getContext(), item.getAuthors().get(0).getId() + "");
        }
    }

    @OnClick
    public void titleClicked() {
        if (item == null) {
            ApiErrorHandler.showErrorMessage(getContext(),  getContext().getString(R.string.error_unknown) , 1);
        } else {
            // Launches the book with a profile_page action source and the book id as a string.
            AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.profile_page, null, null), item.getBookId() + "", false);
        }
    }

    @OnClick
    public void editReadingProgress() {
        if (item == null) {
            ErrorReporter.reportException(new Exception("mItem is null book name is : " + title.getText()));
            return;
        }

        Long userId = UserSessionManager.instance.loadUser().getId();

        Long selectedUserId = null;

        if (((FragmentActivity) getContext()).getIntent().getExtras() != null) {
            selectedUserId = ((FragmentActivity) getContext()).getIntent().getExtras().getLong("EXTRA_USER_ID");
        }

        // Uses the same ownership test as bind: the dialog opens only when there are no extras or
        // the extras' user id equals the signed-in user's id.
        if (selectedUserId == null || userId.equals(selectedUserId)) {
            EditionResponse defaultEdition = item.getDefaultEdition();

            // A missing edition, page count or progress position is passed as 0.
            AddToReadingListDialog dialog = AddToReadingListDialog.newInstance(
                    item.getBookId(),
                    defaultEdition == null ? 0L : defaultEdition.getEditionId(),
                    1,
                    item.getPageCount() == null ? 0 : item.getPageCount(),
                    item.getProgressPosition() == null ? 0 : item.getProgressPosition().intValue());

            // Makes targetFragment the dialog's target fragment, with request code 0.
            dialog.setTargetFragment(targetFragment, 0);

            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "AddToReadingListDialog");
        }
    }
}
