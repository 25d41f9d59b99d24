package com.bellador.app.ui.fragments.add;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.request.library.UpdateEditionPageCountRequest;
import com.bellador.app.model.api.request.library.UpdateVirtualBookReadingProgressRequest;

import app.errors.ErrorReporter;
import app.book.navigation.FontHelper;
import app.network.ApiFactory;

/**
 * Dialog for picking one of three listing statuses for a book (0 will read, 1 reading now, 2
 * read). For "reading now" it also takes page progress and page count, and saving sends the
 * changes to the server.
 */
public class AddToReadingListDialog extends DialogFragment {

    /**
     * Tag for argument, Long representing bookId of required book.
     */
    private static final String EXTRA_BOOK_ID = "EXTRA_BOOK_ID";

    /**
     * Tag for argument, Long representing editionId of required book.
     */
    private static final String EXTRA_EDITION_ID = "EXTRA_EDITION_ID";

    /**
     * Tag for argument, Integer describing the listing status for the book.
     */
    private static final String EXTRA_LISTING = "EXTRA_LISTING";

    /**
     * Tag for argument, Integer holding the number of pages of the book.
     */
    private static final String EXTRA_PAGE_COUNT = "EXTRA_PAGE_COUNT";

    /**
     * Tag for argument, Integer holding the number of pages read so far.
     */
    private static final String EXTRA_PAGE_PROGRESS = "EXTRA_PAGE_PROGRESS";

    /**
     * The status of the user on book specified by {@link #bookId}.
     */
    public Integer listingStatus;
    /**
     * The status of the user on book specified by {@link #bookId}, as supplied when the dialog was initialized.
     */
    public Integer originalListingStatus;
    /**
     * The number of pages for book specified by {@link #bookId}
     */
    public Integer pageCount;
    /**
     * The progress of user on book so far, in pages.
     */
    public Integer pageProgress;

    /**
     * Id of required book.
     */
    public Long bookId;

    /**
     * Id of edition of required book.
     */
    public Long editionId;

    /**
     * Dialog for displaying loading progress during saving add book to reading list.
     */
    public ProgressDialog progressDialog;

    /**
     * Reference to view holder for pop up view with "Will Read" option.
     */
    public ViewHolder willReadHolder;

    /**
     * Reference to view holder for pop up view with "Reading Now" option.
     */
    public ViewHolder readingNowHolder;

    /**
     * Reference to view holder for pop up view with "Read" option.
     */
    public ViewHolder readHolder;

    /**
     * ButterKnife unbinder for the bound fields.
     */
    public Unbinder unbinder;

    /**
     * View for "Will read" button.
     */
    @BindView(R.id.will_read)
    View willRead;

    /**
     * View for "Reading Now" button.
     */
    @BindView(R.id.reading_now)
    View readingNow;

    /**
     * View for "Read" button.
     */
    @BindView(R.id.read)
    View read;

    /**
     * EditText view to show progress of read pages on the book.
     */
    @BindView(R.id.progress)
    EditText progress;

    /**
     * EditText view to show number of pages for the book. View disabled if number of pages already supplied
     */
    @BindView(R.id.page_count)
    EditText pageCountView;

    /**
     * @param bookId         Id of required book.
     * @param editionId      Id of edition of required book.
     * @param listingStatus  Integer describing the listing status for the book.
     * @param bookPageCount  Number of pages of specified book.
     * @param pageProgress   The progress that user has read so far, in pages.
     * @return dialog to show options for add to reading list for book.
     */
    public static AddToReadingListDialog newInstance(Long bookId, Long editionId, Integer listingStatus,
                                                     Integer bookPageCount, Integer pageProgress) {
        // Every parameter must be non-null, because each is unboxed into a primitive when it is
        // put into the arguments bundle.
        AddToReadingListDialog addToReadingListDialog = new AddToReadingListDialog();
        Bundle extras = new Bundle();
        extras.putLong(EXTRA_BOOK_ID, bookId);
        extras.putLong(EXTRA_EDITION_ID, editionId);
        extras.putInt(EXTRA_LISTING, listingStatus);
        extras.putInt(EXTRA_PAGE_COUNT, bookPageCount);
        extras.putInt(EXTRA_PAGE_PROGRESS, pageProgress);
        addToReadingListDialog.setArguments(extras);
        return addToReadingListDialog;
    }

    /**
     * Get the number of pages read by user so far from {@link #progress}
     * @return integer page progress
     */
    public final int getProgress() {
        // Empty text counts as 0 pages. Text that does not parse as an int (for example
        // "99999999999", which is too large) is reported and also yields 0.
        String progressText = this.progress.getText().toString();
        int readingProgress = 0;
        if (!progressText.isEmpty()) {
            try {
                readingProgress = Integer.parseInt(progressText);
            } catch (Exception e) {
                ErrorReporter.reportException(e);
            }
        }
        return readingProgress;
    }

    /**
     * Hide the loading dialog only if already shown.
     */
    public final void hideLoadingDialog() {
        // dismiss() detaches the dialog window; the field is cleared so showLoadingDialog() creates
        // a new one when needed.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * For the button for given {@code listingValue} shown in {@code holder}, set the views showing its text and image, and also set the button selected or not, according to {@code isSelected}.
     * @param listingValue listing status of the button (0: will read, 1: reading now, 2: read)
     * @param holder       holder of the button views
     * @param isSelected   whether the button is shown as selected
     */
    public final void updateStatusButton(int listingValue, ViewHolder holder, boolean isSelected) {
        // Only 0, 1 and 2 set a text and an icon; for any other value the text is left unchanged.
        int image = 0;
        switch (listingValue) {
            // The "read" icon has no selected variant, so only the frame and text colours mark it
            // as selected.
            case 2:
                holder.text.setText(R.string.status_read);
                image = R.drawable.ic_read_status_read;
                break;
            case 1:
                holder.text.setText(R.string.status_reading_now);
                image = isSelected ? R.drawable.ic_read_status_now_selected : R.drawable.ic_read_status_now;
                break;
            case 0:
                holder.text.setText(R.string.status_will_read);
                image = isSelected ? R.drawable.ic_read_status_will_read_selected : R.drawable.ic_read_status_will_read;
                break;
        }
        holder.frame.setBackgroundColor(getResources().getColor(isSelected ? R.color.orange_button : R.color.bg_grey));
        holder.text.setTextColor(getResources().getColor(isSelected ? android.R.color.white : R.color.text_bold_grey));
        holder.image.setImageResource(image);

        // The progress and page count fields are visible only while "reading now" is selected. Any
        // other call, including one that deselects a button, hides them.
        if (listingValue == 1 && isSelected) {
            this.progress.setVisibility(View.VISIBLE);
            this.pageCountView.setVisibility(View.VISIBLE);
        } else {
            this.progress.setVisibility(View.GONE);
            this.pageCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Show the loading dialog only if it is not shown.
     */
    public final void showLoadingDialog() {
        // The dialog is created on first use. With no attached activity, nothing is created or
        // shown.
        if (this.progressDialog == null) {
            Context context = getActivity();
            if (context != null) {
                this.progressDialog = new ProgressDialog(context);
                this.progressDialog.setMessage(context.getString(R.string.loading));

                // If show() fails, saving still continues, just without a loading indicator.
                try {
                    this.progressDialog.show();
                } catch (Exception e) {
                    //swallow it
                }
            }
        } else if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Check the given number of pages against the page count in {@link #pageCountView}, then show the loading dialog
     * and send the reading progress to the server.
     * @param pagesProgress number of pages read so far
     */
    public final void saveReadingProgress(int pagesProgress) {
        // A page count that is empty or not a number is reported and treated as 0, which skips the
        // bound check. With a count of 300, a progress of 320 shows a toast and sends nothing;
        // with an empty count, 320 is sent.
        String pageCountText = this.pageCountView.getText().toString();
        int pageCount = 0;
        try {
            pageCount = Integer.parseInt(pageCountText);
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        if (pageCount > 0 && pagesProgress > pageCount) {
            Toast.makeText(getContext(), R.string.page_progress_bigger_than_page_count, Toast.LENGTH_LONG).show();
            return;
        }
        showLoadingDialog();
        ApiFactory.getDefaultApi(getActivity())
                .updateVirtualBookReadingProgress(new UpdateVirtualBookReadingProgressRequest(bookId, pagesProgress, Boolean.FALSE))
                .enqueue(new ReadingListAddCallback(this, pagesProgress));
    }

    /**
     * If the listing status set in {@link #read()}, {@link #willRead()} or {@link #readingNow()} differs from the original one,
     * show the loading dialog and send it to the server.
     * Otherwise, if the status is "Reading now" and the progress in {@link #progress} differs from the saved one,
     * call {@link #saveReadingProgress(int)}; else hide the loading dialog and dismiss this dialog.
     */
    public final void saveListing() {
        // When neither the status nor the progress changed, nothing is sent and the dialog just
        // closes.
        if (listingStatus.equals(originalListingStatus)) {
            // Progress counts as changed when the parsed field differs from the value passed in.
            // An empty field parses as 0, so clearing it against a stored 0 is not a change.
            if (listingStatus == 1 && !pageProgress.equals(getProgress())) {
                int progress = getProgress();
                saveReadingProgress(progress);
            } else {
                hideLoadingDialog();
                requireDialog().dismiss();
            }
        } else {
            showLoadingDialog();
            ApiFactory.getDefaultApi(getActivity())
                    .addBookToList(new AddBookToLisRequest(bookId, editionId, listingStatus))
                    .enqueue(new PageCountUpdateCallback(AddToReadingListDialog.this, 1));
        }
    }

    /**
     * ButterKnife call to dismiss this dialog.
     */
    @OnClick(R.id.cancel)
    public void cancel() {
        hideLoadingDialog();
        requireDialog().dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (getArguments() != null) {
            this.bookId = getArguments().getLong(EXTRA_BOOK_ID);
            this.editionId = getArguments().getLong(EXTRA_EDITION_ID);
            this.listingStatus = getArguments().getInt(EXTRA_LISTING);
            // A status of -1 is shown as "will read" (0). originalListingStatus below keeps the
            // raw -1, so saving an untouched dialog still differs from it and sends status 0.
            if (this.listingStatus == -1) {
                this.listingStatus = 0;
            }
            this.originalListingStatus = getArguments().getInt(EXTRA_LISTING);
            // A missing page count or progress defaults to 0. The view treats 0 as "unknown": the
            // field is left empty and the page count stays editable.
            this.pageCount = getArguments().getInt(EXTRA_PAGE_COUNT, 0);
            this.pageProgress = getArguments().getInt(EXTRA_PAGE_PROGRESS, 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_to_readlist, container, false);
        FontHelper.applyToViewGroup((ViewGroup) view);

        // bind the annotated views
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Release the ButterKnife bindings of this dialog's views.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView. The binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The bound views exist only after onCreateView has run the binding, so the holders are
        // built here.
        willReadHolder = new ViewHolder(willRead);
        readingNowHolder = new ViewHolder(readingNow);
        readHolder = new ViewHolder(read);

        // All three buttons start unselected. Then the current status, if it is 0 to 2, is
        // selected, which also hides the progress fields unless the status is 1.
        updateStatusButton(2, readHolder, false);
        updateStatusButton(1, readingNowHolder, false);
        updateStatusButton(0, willReadHolder, false);

        // 0 is shown as an empty field, which matches getProgress() reading an empty field back as
        // 0.
        progress.setText(this.pageProgress == 0 ? "" : "" + pageProgress);
        pageCountView.setText(this.pageCount == 0 ? "" : "" + pageCount);
        // A page count that is already known is locked. Only a missing one (0) can be typed in and
        // sent by save().
        if(this.pageCount != 0) {
            pageCountView.setEnabled(false);
        }
        if (this.listingStatus != null) {
            switch (this.listingStatus) {
                case 0:
                    updateStatusButton(0, willReadHolder, true);
                    break;
                case 1:
                    updateStatusButton(1, readingNowHolder, true);
                    break;
                case 2:
                    updateStatusButton(2, readHolder, true);
                    break;
            }
        }
    }

    /**
     * ButterKnife call when clicking on "Read" button, it will set the listing status to read (2) and update selection for buttons
     */
    @OnClick(R.id.read)
    public void read() {
        this.listingStatus = 2;

        // The chosen button is updated last. Every unselected call hides the progress fields, so
        // only a final selected "reading now" call can show them again.
        updateStatusButton(0, willReadHolder, false);
        updateStatusButton(1, readingNowHolder, false);
        updateStatusButton(listingStatus, readHolder, true);
    }

    /**
     * ButterKnife call when clicking on "Reading Now" button, it will set the listing status to reading now (1) and update selection for buttons
     */
    @OnClick(R.id.reading_now)
    public void readingNow() {
        this.listingStatus = 1;

        // Same ordering as read(): the selected button goes last so the progress fields stay
        // visible.
        updateStatusButton(0, willReadHolder, false);
        updateStatusButton(2, readHolder, false);
        updateStatusButton(listingStatus, readingNowHolder, true);
    }

    /**
     * ButterKnife call when saving the current selection.
     * For "Reading now", a page count is required when a progress is entered; then,
     *     if the book has no page count yet, show a loading dialog and send the entered page count to the server,
     *     otherwise call {@link #saveListing()}.
     * For other statuses, show a loading dialog and call {@link #saveListing()}.
     */
    @OnClick(R.id.okay)
    public void save() {
        // listingStatus is null when the dialog was created without arguments; saving then does
        // nothing.
        if (this.listingStatus == null) return;
        ProgressDialog progressDialog = null;
        Context context;

        switch (this.listingStatus) {
            case 1:
                // Errors left from an earlier attempt are cleared before the checks run again.
                this.progress.setError(null);
                this.pageCountView.setError(null);
                // A progress entered without a page count is rejected. When both fields are empty,
                // the check passes.
                if (TextUtils.isEmpty(this.pageCountView.getText().toString()) && !TextUtils.isEmpty(this.progress.getText().toString())) {
                    this.pageCountView.setError(getString(R.string.error_required));
                    return;
                }
                // pageCount 0 means the edition had no page count, so the typed count is sent to
                // the server first.
                if (this.pageCount == 0) {
                    context = getActivity();
                    if (context != null) {
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage(context.getString(R.string.loading));
                        try {
                            progressDialog.show();
                        } catch (Exception e) {
                            //swallow it
                        }
                    }
                    // Stored so that hideLoadingDialog() and showLoadingDialog() act on this
                    // instance. It stays null when there is no activity.
                    this.progressDialog = progressDialog;
                    ApiFactory.getDefaultApi(getActivity())
                            .updateEditionPageCount(new UpdateEditionPageCountRequest(this.editionId, this.pageCountView.getText().toString()))
                            .enqueue(new PageCountUpdateCallback(AddToReadingListDialog.this, 0));
                } else {
                    saveListing();
                }
                break;
            default:
                context = getActivity();
                if (context != null) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage(context.getString(R.string.loading));
                    try {
                        progressDialog.show();
                    } catch (Exception e) {
                        //swallow it
                    }
                }
                this.progressDialog = progressDialog;
                saveListing();
                break;
        }
    }

    /**
     * ButterKnife call when clicking on "Will Read" button, it will set the listing status to will read (0) and update selection for buttons
     */
    @OnClick(R.id.will_read)
    public void willRead() {
        this.listingStatus = 0;

        updateStatusButton(2, readHolder, false);
        updateStatusButton(1, readingNowHolder, false);
        updateStatusButton(listingStatus, willReadHolder, true);
    }

    /**
     * Holder for each item of the pop up view (Will read, reading now, read).
     */
    public static class ViewHolder {
        /**
         * View that contains background, and will be colored to original color or selected color.
         */
        @BindView(R.id.frame)
        View frame;

        /**
         * The icon image.
         */
        @BindView(R.id.image)
        ImageView image;

        /**
         * The status text.
         */
        @BindView(R.id.text)
        TextView text;

        /**
         * Creates new instance of view holder, and performs the ButterKnife binding.
         * @param itemView the item view holding the bound views
         */
        public ViewHolder(View itemView) {
            // Each of frame, image and text must exist inside itemView, or the binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
