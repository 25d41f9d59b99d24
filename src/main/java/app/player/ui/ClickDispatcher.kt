/*
 * Routes View clicks to one of thirty behaviours chosen by caseId, so one listener class serves
 * player track menus, quote and review screens, registration forms, library dialogs and audiobook
 * navigation. Each click casts target to the type its case expects. It then updates that object
 * directly, starts an activity, shows a dialog or fragment, or enqueues a Retrofit call whose
 * callback lives on the target. Nothing is kept between clicks except the target and caseId fixed
 * at construction. A wrong target type throws ClassCastException, and any caseId above 28 runs the
 * quotes and reviews loading branch.
 */
package app.player.ui

import android.app.AlertDialog
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.audio.cache.AudioBookFeatureGate
import app.audiobook.library.AudioBookLibraryFragment
import app.audiobook.library.SortOptionSelectionListener
import app.book.navigation.AppNavigator
import app.book.navigation.UnitFunction0
import app.bookdetails2.BookQuotesReviewsFragment
import app.drivemode.DriveModeSelectionFragment
import app.help.ChoseFromFragment
import app.network.ApiFactory
import app.persistence.ReaderUtils
import app.playlist.PlaylistBottomSheetFragment
import app.registration.CreatingAccountThirdStepFragment
import app.report.ApiCallbackHandler
import app.util4.AppUtils as ContextUtils
import com.bellador.app.R
import com.bellador.app.model.api.request.lists.GetSuggestedBooksRequest
import com.bellador.app.model.api.request.subscribtion.AddPromoCodeRequest
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse
import com.bellador.app.model.api.response.subscribe.PromocodeResponse
import com.bellador.app.model.api.response.book_repo.ReadingListItemResponse
import com.bellador.app.model.wrapper.BookBrowseData
import com.bellador.app.ui.activities.book.add.BookAddReviewActivity
import com.bellador.app.ui.custom_view.ContestToast
import com.bellador.app.ui.custom_view.bellador.add.AuthorItemView
import com.bellador.app.ui.custom_view.bellador.add.BookRateItemView
import com.bellador.app.ui.custom_view.faq.FAQView
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView
import com.bellador.app.ui.custom_view.library.MyLibraryEmptyReadListView
import com.bellador.app.ui.custom_view.library.ProgressBarInMyLibraryView
import com.bellador.app.ui.custom_view.subscribe.PromoCodeView
import com.bellador.app.ui.fragments.add.AddQuoteListCallback
import com.bellador.app.ui.fragments.add.AddQuoteListFragment
import com.bellador.app.ui.fragments.add.AddReviewListCallback
import com.bellador.app.ui.fragments.add.AddReviewPostFragment
import com.bellador.app.ui.fragments.add.AddReviewSearchCallback
import com.bellador.app.ui.fragments.add.AddToReadingListDialog
import com.bellador.app.ui.fragments.add.BookLoadCallback
import com.bellador.app.ui.fragments.add.BookSearchCallback
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView
import com.bellador.app.ui.fragments.auth.presentation.forgot_password.ForgotPasswordFragment
import com.bellador.app.ui.fragments.auth.presentation.reset_password.ResetPasswordFragment
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectPhoneNumberFragmentDialog
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectableFragmentDialog
import runnables.ActivityRunnable

class ClickDispatcher(
    val target: Any,
    val caseId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val playerView = (target as TrackSelectorHolder).playerView
                // Parameters change only when a player is attached and reports command 29 as
                // available. Otherwise the click does nothing and l stays open.
                if (playerView.N0 != null &&
                    playerView.N0.isCommandAvailable(29)
                ) {
                    // Building on the current parameters keeps every other setting. The builder
                    // clears overrides for track type 1 and re-enables that type, which returns
                    // its selection to automatic.
                    val parameters = playerView.N0.getTrackSelectionParameters()
                    playerView.N0.setTrackSelectionParameters(
                        parameters
                            .buildUpon()
                            .clearOverridesOfType(1)
                            .setTrackTypeDisabled(1, false)
                            .build()
                    )
                    // The localized auto-selection label is passed along with the value 1, so the
                    // menu row reflects the reset before l is dismissed.
                    val disabledView = playerView.resources.getString(R.string.exo_track_selection_auto)
                    playerView.g.a(1, disabledView)
                    playerView.l.dismiss()
                }
            }

            1 -> {
                val holder = target as SettingViewHolder
                // bindingAdapterPosition picks the row. Rows 0 and 1 each call e with a different
                // member plus A. Any other position, including RecyclerView's NO_POSITION of -1,
                // dismisses l.
                val position = holder.bindingAdapterPosition
                val playerControlView = holder.controlView
                val settingsView = playerControlView.A
                if (position == 0) {
                    playerControlView.e(playerControlView.h, settingsView)
                } else if (position == 1) {
                    playerControlView.e(playerControlView.j, settingsView)
                } else {
                    playerControlView.l.dismiss()
                }
            }

            2 -> {
                val playerView = (target as TrackSelectorHolder).playerView
                if (playerView.N0 != null &&
                    playerView.N0.isCommandAvailable(29)
                ) {
                    // Unlike case 0, this clears overrides for track type 3 and disables that type
                    // outright. No label is updated here.
                    val parameters = playerView.N0.getTrackSelectionParameters()
                    playerView.N0.setTrackSelectionParameters(
                        parameters.buildUpon()
                            .clearOverridesOfType(3)
                            .setTrackTypeDisabled(3, true).build()
                    )
                    playerView.l.dismiss()
                }
            }

            3 -> {
                val contestToast = target as ContestToast
                contestToast.dismiss()
            }

            4 -> {
                val authorItemView = target as AuthorItemView
                // Both the context used for the Intent and the one used for startActivityForResult
                // with request code 0 must be a FragmentActivity, or the cast throws. The quote
                // item carries the author's id, photo, name and follow flag, and its other numeric
                // slots are 0.
                val intent = Intent(
                    authorItemView.getContext(),
                    BookAddReviewActivity::class.java
                )
                intent.putExtra("EXTRA_TYPE", 0)
                val quoteItem = BookBrowseData.buildQuoteItem(
                    authorItemView.selectedAuthor.authorId,
                    0L,
                    authorItemView.selectedAuthor.photoUrl,
                    authorItemView.selectedAuthor.name,
                    0.0,
                    0L,
                    authorItemView.selectedAuthor.isFollowedByCurrentMember
                )
                quoteItem.authorName = authorItemView.selectedAuthor.name
                intent.putExtra("EXTRA_ITEM", quoteItem)
                (authorItemView.getContext() as FragmentActivity).startActivityForResult(intent, 0)
            }

            5 -> {
                val bookRateItemView = target as BookRateItemView
                val intent = Intent(
                    bookRateItemView.getContext(),
                    BookAddReviewActivity::class.java
                )
                intent.putExtra("EXTRA_TYPE", 0)
                // authorId stays 0 when the book has no main author; otherwise the author's id is
                // widened to Long.
                var authorId = 0L
                if (bookRateItemView.mainAuthor != null) {
                    authorId = bookRateItemView.mainAuthor!!.authorId.toLong()
                }

                val quoteItem = BookBrowseData.buildQuoteItem(
                    authorId,
                    bookRateItemView.book.bookId,
                    bookRateItemView.book.coverImageUrl,
                    bookRateItemView.book.title,
                    bookRateItemView.book.averageRating,
                    0L,
                    false
                )
                quoteItem.authorName = bookRateItemView.mainAuthor?.name
                // A missing member rating becomes 0f and a missing listing becomes -1, so the
                // review screen always gets plain values. For example, a memberListing of 2
                // arrives as listing 2.
                quoteItem.memberRating = if (bookRateItemView.book.memberRating == null)
                    0f
                else
                    bookRateItemView.book.memberRating!!
                        .toFloat()
                quoteItem.sourceRecordId = bookRateItemView.book.sourceRecordId
                quoteItem.listing = if (bookRateItemView.book.memberListing == null)
                    -1
                else
                    bookRateItemView.book.memberListing!!
                        .toInt()
                intent.putExtra("EXTRA_ITEM", quoteItem)
                (bookRateItemView.getContext() as FragmentActivity).startActivityForResult(intent, 0)
            }

            6 -> {
                run { (target as FAQView).navigateBack() }
            }

            7 -> {
                val editText = target as RegistrationEditTextView
                // Each click flips hasError, and the branch below follows the new value. When
                // true, the field becomes a visible-password input with show_icon; when false, it
                // goes back to a masked password with hide_icon.
                editText.hasError = !editText.hasError
                if (editText.hasError) {
                    val input = editText.editText
                    if (input != null) {
                        // The typeface is read before setInputType and restored afterwards,
                        // because switching to a password input type can replace the field's
                        // typeface.
                        val t = input.getTypeface()
                        input
                            .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                        input.setTypeface(t)
                    }
                    val iconView = editText.iconView
                    if (iconView != null) {
                        iconView.setImageResource(R.drawable.show_icon)
                    }
                } else {
                    val input = editText.editText
                    if (input != null) {
                        val t = input.getTypeface()
                        input
                            .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        input.setTypeface(t)
                    }
                    val iconView = editText.iconView
                    if (iconView != null) {
                        iconView.setImageResource(R.drawable.hide_icon)
                    }
                }
            }

            8 -> {
                val emptyView = target as MyLibraryEmptyReadListView
                // asActivity may return null, in which case nothing happens. Otherwise
                // ActivityRunnable case 1 is queued on the UI thread.
                val activity = ContextUtils.asActivity(emptyView.getContext())
                activity?.runOnUiThread(ActivityRunnable(activity, 1))
            }

            9 -> {
                val progressView = target as ProgressBarInMyLibraryView
                // The dialog gets the book and edition ids, the constant 1, the page count and the
                // current progress position. It is shown on the host activity's support fragment
                // manager, so the view must sit in a FragmentActivity.
                val addToReadingListDialog = AddToReadingListDialog.newInstance(
                    progressView.bookId, progressView.editionId, 1, progressView.pageCount,
                    progressView.progressPosition
                )
                addToReadingListDialog.show(
                    (progressView.getContext() as FragmentActivity).getSupportFragmentManager(),
                    "AddToReadingListDialog"
                )
            }

            10 -> {
                val dialog = target as ProgressBarInMyLibraryView

                // With the audiobook feature on, only a book of type ReadingListItemResponse opens
                // the add-to-list flow through AppNavigator; any other book makes the click do
                // nothing. With the feature off, the same dialog as in case 9 is shown.
                if (AudioBookFeatureGate.isAudioBookFeatureEnabled()) {
                    if (dialog.book is ReadingListItemResponse) {
                        AppNavigator.showAddBookToList(
                            dialog.bookId,
                            dialog.editionId,
                            1,
                            1,
                            dialog.pageCount,
                            dialog.progressPosition,
                            true,
                            UnitFunction0.ZERO
                        )
                    }
                } else {
                    val addToReadingListDialog = AddToReadingListDialog.newInstance(
                        dialog.bookId,
                        dialog.editionId,
                        1,
                        dialog.pageCount,
                        dialog.progressPosition
                    )
                    val context = dialog.getContext()
                    addToReadingListDialog.show(
                        (context as FragmentActivity).getSupportFragmentManager(),
                        "AddToReadingListDialog"
                    )
                }
            }

            11 -> {
                val promoCodeView = target as PromoCodeView
                // The loader is shown before the request, and nothing here hides it again.
                // ApiCallbackHandler in mode 3 receives the view and the dialog builder along with
                // the response.
                promoCodeView.loadingView.showLoading()

                val builder = AlertDialog.Builder(promoCodeView.getContext())
                ApiFactory
                    .getDefaultApi(promoCodeView.getContext())
                    .verifyPromoCode(AddPromoCodeRequest(promoCodeView.codeInput.text.toString()))
                    .enqueue(
                        ApiCallbackHandler(
                            promoCodeView,
                            builder,
                            3
                        ) as retrofit2.Callback<PromocodeResponse>
                    )
            }

            12 -> {
                val fragment = (target as BookLoadCallback).fragment as AddQuoteListFragment
                // The call is stored in suggestCall before it is enqueued, so the fragment holds a
                // handle to the request in flight. The response goes to the fragment's own
                // suggestionsCallback.
                val call = ApiFactory.getDefaultApi(fragment.activity)
                    .getSuggestedBooksForQuotes(GetSuggestedBooksRequest(3))
                fragment.suggestCall = call
                call.enqueue(fragment.suggestionsCallback as retrofit2.Callback<SuggestedBooksToQuoteResponse>)
            }

            13 -> {
                AddQuoteListCallback.retrySearch(target as AddQuoteListCallback)
            }

            14 -> {
                val fragment = (target as AddReviewListCallback).fragment
                val call = ApiFactory.getDefaultApi(fragment.activity)
                    .getSuggestedBooksForReviews(GetSuggestedBooksRequest(3))
                // This follows the same pattern as case 12 for the review list: the call is stored
                // in suggestionsCall, then enqueued with the fragment's callback.
                fragment.suggestionsCall = call
                call.enqueue(fragment.suggestionsCallback as retrofit2.Callback<ArrayList<SuggestedBooksToQuoteResponse.Book>>)
            }

            15 -> {
                (target as AddReviewSearchCallback).fragment.searchBooks(1)
            }

            // Cases 16 and 17 both reach an AddReviewPostFragment through BookLoadCallback. Case
            // 16 goes through the static loadBookDetails, while case 17 calls refreshBookDetails.
            16 -> {
                AddReviewPostFragment.loadBookDetails(
                    (target as BookLoadCallback).fragment as AddReviewPostFragment
                )
            }

            17 -> {
                ((target as BookLoadCallback).fragment as AddReviewPostFragment).refreshBookDetails()
            }

            18 -> {
                (target as BookSearchCallback).fragment.loadSuggestedBooks()
            }

            19 -> {
                (target as BookSearchCallback).fragment.searchBooks(1)
            }

            20 -> {
                val manager = (target as PlaylistBottomSheetFragment)
                    .requireActivity().supportFragmentManager

                // This pops the activity's back stack, not the fragment's child manager, so it
                // removes the activity's top entry. popBackStack is asynchronous and runs after
                // this click returns.
                manager.popBackStack()
            }

            21 -> {
                (target as DriveModeSelectionFragment).dismiss()
            }

            22 -> {
                AudioBookDriveModeView.openChaptersPlaylist(target as AudioBookDriveModeView)
            }

            23 -> {
                val audioBookLibraryFragment = target as AudioBookLibraryFragment
                // The listener goes into a static field on ChoseFromFragment before the picker is
                // built. Each later sort picker overwrites it.
                ChoseFromFragment.sharedInstance = SortOptionSelectionListener(
                    audioBookLibraryFragment, 0
                )
                // beginTransaction can return null, in which case no picker appears. Otherwise the
                // picker is added over android.R.id.content with the current sort options, the
                // order_by title, and the cached sort mode preselected, defaulting to 0 when none
                // is cached.
                val transaction = ReaderUtils.beginTransaction(audioBookLibraryFragment.requireActivity())
                if (transaction != null) {
                    transaction.add(
                        android.R.id.content,
                        app.help.ChoseFromFragment.newInstance(
                            audioBookLibraryFragment.getSortState().buildSortOptions(),
                            false,
                            audioBookLibraryFragment.getString(R.string.order_by),
                            if (audioBookLibraryFragment.getSortState().cachedSortMode != null)
                                audioBookLibraryFragment.getSortState().cachedSortMode!!
                                    .toInt()
                            else
                                0
                        ), null
                    )
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, but this addition is not kept if that state is restored.
                    transaction.commitAllowingStateLoss()
                }
            }

            24 -> {
                (target as ForgotPasswordFragment).submitEmail()
            }

            25 -> {
                (target as ResetPasswordFragment).submitPasswordReset(true)
            }

            26 -> {
                com.bumptech.glide.e_2.D(target as SelectPhoneNumberFragmentDialog).navigateUp()
            }

            27 -> {
                try {
                    // If navigateUp throws, the dialog dismisses itself instead, so the click
                    // still closes it.
                    com.bumptech.glide.e_2.D(target as SelectableFragmentDialog).navigateUp()
                } catch (ex: Exception) {
                    (target as SelectableFragmentDialog).dismiss()
                }
            }

            28 -> {
                val thirdStepFragment = target as CreatingAccountThirdStepFragment
                // Phone and email are read from the form inputs as entered. They are passed with
                // true and the fragment's context to the view model's submitPassword.
                val phoneValue = thirdStepFragment.bi.phoneInput.getEditTextValue()
                val emailValue = thirdStepFragment.bi.emailInput.getEditTextValue()
                thirdStepFragment.registrationViewModel.submitPassword(thirdStepFragment.getContext(), phoneValue, emailValue, true)
            }

            else -> {
                // Reached for caseId 29 and every higher value, this branch only sets the view
                // model's loading flag to true.
                val quotesReviewsFragment = target as BookQuotesReviewsFragment
                quotesReviewsFragment.getViewModel().setLoading(true)
            }
        }
    }
}
