/*
 * Routes a click to one of many handlers, chosen by actionType, and uses the two objects captured
 * at construction as that handler's inputs. Book rows open through AppNavigator.launchAction.
 * Recommendation, category and see-more items push a fragment over android.R.id.content. Donation
 * cards expand or collapse their details, or open a share sheet. Library rows ask for confirmation
 * before a DialogActionListener acts. The remaining types pass the click straight to static
 * methods of reader, Instabug and Stripe classes. All three fields are final, so one listener
 * always runs the same branch with the same pair of objects.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.BookListViewHolder;
import app.book.navigation.AppNavigator;
import navigators.BookNavigator;
import app.bookdetails2.RecommendationBooksFragment;
import app.booklist.page.SeeMoreFragment;
import app.callbacks3.FragmentTransactions;
import app.category.SingleCategoryFragment;
import app.core2.ConnectionSpecSelector;
import app.databinding2.DonationCardBinding;
import app.databinding2.ReadingCardBinding;
import app.donation.card.DonationCampaignViewHolder;
import app.donation.share.DonationShareFragment;
import app.library.adapter.LibraryBookViewHolder;
import app.library.adapter.OldLibraryBookViewHolder;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.payment.viewmodel.DialogActionListener;
import app.report.DismissDialogClickListener;
import app.tasks.DispatchTask;
import app.ui.viewholder.CategoryBookItemViewHolder;
import app.ui.viewholder.CategoryBookViewHolder;
import app.ui.viewholder.MainCategoryItemViewHolder;
import app.util4.AppUtils;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.api.response.book_repo.ReadingListItemResponse;
import com.bellador.app.model.api.response.content.SingleCategoryBook;
import com.bellador.app.model.api.response.content.TopLevelCategory;
import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse;
import com.bellador.app.model.common.ItemOfAllBooksList;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.ui.custom_view.bellador.common.BelladorCircularProgressbar;
import com.bellador.app.ui.fragments.book_details.data.dto.RecommendationListResponseItem;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.instabug.bug.invocation.invoker.ScreenRecordingFab;
import com.instabug.library.screenshot.ExtraScreenshotHelper;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.AddPaymentMethodListAdapter;
import com.stripe.android.view.PaymentMethodsAdapter;
import com.stripe.android.view.ShippingMethodAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Which types first and second must have depends entirely on actionType, and their order is not
 * uniform. Cases 0, 9 and 10 carry the book first and the view holder second. Cases 1, 2 and 5 to
 * 8 carry the holder first. Cases 3, 4 and 11 carry a binding, a response or an activity first.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked at construction. A wrong type or a null only surfaces at click time, as a
     * ClassCastException from a cast or a failed Intrinsics null check in the chosen case.
     */
    public ActionClickListener(int actionType, Object first, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // each action type is one click handler with its two captured values
        switch (this.actionType) {
            // Book row click. The book id is turned into a string and passed to
            // AppNavigator.launchAction with the row's own context, the holder's ActionSource and
            // false.
            case 0:
                SingleCategoryBook singleCategoryBook = (SingleCategoryBook) this.first;
                SingleCategoryBookViewHolder bookHolder = (SingleCategoryBookViewHolder) this.second;
                Intrinsics.checkNotNullParameter(singleCategoryBook, "$bookResponse");
                Intrinsics.checkNotNullParameter(bookHolder, "this$0");
                String bookId = String.valueOf(singleCategoryBook.getBookId());
                Context context = bookHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                AppNavigator.launchAction(context, bookHolder.actionSource, bookId, false);
                return;
            // Recommendation header click. The holder's activity hosts the fragment transaction in
            // both branches below.
            case 1:
                BookListViewHolder listHolder = (BookListViewHolder) this.first;
                RecommendationListResponseItem recommendationItem = (RecommendationListResponseItem) this.second;
                int recommendationViewType = BookListViewHolder.viewType;
                Intrinsics.checkNotNullParameter(listHolder, "this$0");
                Intrinsics.checkNotNullParameter(recommendationItem, "$recommendationItem");
                Integer type = recommendationItem.getType();
                FragmentActivity activity = listHolder.activity;
                // type 0 opens the recommendation list, any other type the category page
                if (type == null || type.intValue() != 0) {
                    BookCategory mainCategory = recommendationItem.getMainCategory();
                    // The category page needs a main category that has a parent id. If either is
                    // null, the click returns without navigating.
                    if (mainCategory != null) {
                        Number parentCategory = mainCategory.getParentCategoryId();
                        if (parentCategory != null) {
                            long parentCategoryId = parentCategory.longValue();
                            BookCategory subCategory = recommendationItem.getMainCategory();
                            // The sub-category id may stay null and is passed on as is. Only the
                            // name falls back to an empty string.
                            Long subCategoryId = subCategory != null ? subCategory.getSubCategoryId() : null;
                            BookCategory namedCategory = recommendationItem.getMainCategory();
                            String name = namedCategory != null ? namedCategory.getName() : null;
                            if (name == null) {
                                name = "";
                            }
                            // This ActionSource is fixed to the category list page, not taken from
                            // the holder.
                            ActionSource actionSource = new ActionSource(ActionSourceScreen.book_list_page_by_category, null, 6);
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            a_2 categoryTransaction = new a_2(supportFragmentManager);
                            // Animations are skipped when AppUtils.isEInkSupported returns true
                            // for the activity; the rest of the transaction is identical.
                            if (!AppUtils.isEInkSupported(activity)) {
                                categoryTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom);
                            }
                            // The transaction is built in a fixed order: optional animations, the
                            // back-stack entry, then the add over android.R.id.content. Only after
                            // that is it committed.
                            categoryTransaction.addToBackStack(null);
                            int categoryFragmentDefault = SingleCategoryFragment.DEFAULT_VALUE;
                            categoryTransaction.doAddOp(android.R.id.content, SingleCategoryFragment.newInstance(parentCategoryId, name, actionSource, subCategoryId), null, 1);
                            // This branch commits with false, while the recommendation and
                            // see-more branches pass true.
                            categoryTransaction.commitInternal(false);
                        }
                    }
                    return;
                }
                // This branch is reached only when getType() returned exactly 0.
                Intrinsics.checkNotNullParameter(activity, "activity");
                FragmentManager recommendationFragmentManager = activity.getSupportFragmentManager();
                a_2 recommendationTransaction = new a_2(recommendationFragmentManager);
                if (!AppUtils.isEInkSupported(activity)) {
                    recommendationTransaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                recommendationTransaction.addToBackStack(null);
                int recommendationDefaultType = RecommendationBooksFragment.defaultType;
                String title = recommendationItem.getTitle();
                if (title == null) {
                    title = "";
                }
                Integer typeValue = recommendationItem.getType();
                // The type is read a second time here. A null would also become 0, matching the
                // value that led to this branch.
                int typeArg = typeValue != null ? typeValue.intValue() : 0;
                RecommendationBooksFragment recommendationBooksFragment = new RecommendationBooksFragment();
                // Arguments go in under the keys titleArg and typeArg. A missing title is sent as
                // an empty string.
                Bundle bundle = new Bundle();
                bundle.putString("titleArg", title);
                bundle.putInt("typeArg", typeArg);
                recommendationBooksFragment.setArguments(bundle);
                recommendationTransaction.doAddOp(android.R.id.content, recommendationBooksFragment, null, 1);
                recommendationTransaction.commitInternal(true);
                return;
            // See-more click for a list section. With no host activity there is no transaction,
            // and the click does nothing.
            case 2:
                BookListViewHolder allBooksHolder = (BookListViewHolder) this.first;
                ItemOfAllBooksList listItem = (ItemOfAllBooksList) this.second;
                int allBooksViewType = BookListViewHolder.viewType;
                Intrinsics.checkNotNullParameter(allBooksHolder, "this$0");
                Intrinsics.checkNotNullParameter(listItem, "$listItem");
                FragmentActivity listActivity = allBooksHolder.activity;
                a_2 seeMoreTransaction;
                if (listActivity == null) {
                    seeMoreTransaction = null;
                } else {
                    FragmentManager listFragmentManager = listActivity.getSupportFragmentManager();
                    seeMoreTransaction = FragmentTransactions.newBackStackRecord(listFragmentManager, listFragmentManager);
                    if (!AppUtils.isEInkSupported(listActivity)) {
                        seeMoreTransaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    seeMoreTransaction.addToBackStack(null);
                }
                if (seeMoreTransaction != null) {
                    int seeMoreDefaultPage = SeeMoreFragment.DEFAULT_PAGE;
                    // The category id is widened to long for BookNavigator.createSeeMoreFragment.
                    // The name and description both fall back to empty strings, and the item's own
                    // ActionSource is passed along.
                    long categoryId = (long) listItem.getCategoryId();
                    String categoryName = listItem.getCategoryName();
                    if (categoryName == null) {
                        categoryName = "";
                    }
                    String categoryDesc = listItem.getCategoryDesc();
                    seeMoreTransaction.doAddOp(android.R.id.content, BookNavigator.createSeeMoreFragment(categoryId, categoryName, categoryDesc == null ? "" : categoryDesc, listItem.getActionSource()), null, 1);
                    seeMoreTransaction.commitInternal(true);
                    return;
                }
                return;
            // Donation card toggle. The current visibility of expandedContainer decides the
            // direction, so each click flips the card between its two states.
            case 3:
                DonationCardBinding donationCard = (DonationCardBinding) this.first;
                DonationCampaignResponse donationCampaignResponse = (DonationCampaignResponse) this.second;
                int donationDefault = DonationCampaignViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(donationCard, "$this_with");
                Intrinsics.checkNotNullParameter(donationCampaignResponse, "$donationCampaignResponse");
                View expandedContainer = donationCard.expandedContainer;
                Intrinsics.checkNotNullExpressionValue(expandedContainer, "expandedContainer");
                int visibility = expandedContainer.getVisibility();
                AppCompatImageView arrowIcon = donationCard.arrowIcon;
                View rootView = donationCard.rootView;
                TextView toggleText = donationCard.toggleText;
                // Visible means collapse: the label goes back to know_more with a down arrow, and
                // the container is passed to g_2.Y. The badge views are not touched on this path.
                if (visibility == View.VISIBLE) {
                    toggleText.setText(rootView.getContext().getString(R.string.know_more));
                    arrowIcon.setImageResource(R.drawable.down_arrow);
                    com.bumptech.glide.g_2.Y(expandedContainer);
                    return;
                }
                // Otherwise expand: the label becomes show_less with an up arrow, and the
                // container is passed to g_2.N0. The badge row below is then rebuilt from the
                // response on every expand.
                toggleText.setText(rootView.getContext().getString(R.string.show_less));
                arrowIcon.setImageResource(R.drawable.up_arrow);
                com.bumptech.glide.g_2.N0(expandedContainer);
                ReadingCardBinding readingCardBinding = donationCard.readingCard;
                BelladorCircularProgressbar enrollmentProgress = (BelladorCircularProgressbar) readingCardBinding.playPauseButton;
                // Enrollment is all or nothing. Boolean.TRUE gives 100, while false or a null
                // isUserEnrolled both give 0.
                int enrollmentPercentage = Intrinsics.areEqual(donationCampaignResponse.isUserEnrolled(), Boolean.TRUE) ? 100 : 0;
                Intrinsics.checkNotNullExpressionValue(enrollmentProgress, "initRunningDonationLayou\u2026da$19$lambda$15$lambda$13");
                BelladorCircularProgressbar.setContent(enrollmentProgress, null, null, R.drawable.crown, 11);
                enrollmentProgress.updateProgress(enrollmentPercentage, R.color.progress_incomplete, R.color.progress_incomplete_light);
                Integer streakPercentage = donationCampaignResponse.getStreakPercentage();
                View contributionCard = readingCardBinding.seekBackButton;
                // Without a streak percentage, the contribution card is passed to g_2.Y and the
                // streak bar is left as it was. With a value such as 40, the bar is set to 40 in
                // yellow tones and the card is passed to g_2.N0.
                if (streakPercentage == null) {
                    CardView hiddenCard = (CardView) contributionCard;
                    Intrinsics.checkNotNullExpressionValue(hiddenCard, "donationBadgesLayout.userContributionCard");
                    com.bumptech.glide.g_2.Y(hiddenCard);
                    return;
                }
                BelladorCircularProgressbar streakProgress = (BelladorCircularProgressbar) readingCardBinding.loaderBar;
                Intrinsics.checkNotNullExpressionValue(streakProgress, "initRunningDonationLayou\u2026da$19$lambda$15$lambda$14");
                BelladorCircularProgressbar.setContent(streakProgress, null, null, R.drawable.cup, 11);
                streakProgress.updateProgress(streakPercentage, R.color.progress_yellow, R.color.light_gold);
                streakProgress.setBadgeIconColor(R.color.progress_yellow);
                CardView shownCard = (CardView) contributionCard;
                Intrinsics.checkNotNullExpressionValue(shownCard, "donationBadgesLayout.userContributionCard");
                com.bumptech.glide.g_2.N0(shownCard);
                return;
            // Share click. This opens DonationShareFragment under a fixed tag, with the campaign
            // response and the donations total as its arguments.
            case 4:
                DonationCampaignResponse shareResponse = (DonationCampaignResponse) this.first;
                String totalCompleteDonations = (String) this.second;
                int shareDefault = DonationCampaignViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shareResponse, "$donationCampaignResponse");
                Intrinsics.checkNotNullParameter(totalCompleteDonations, "$totalCompleteDonations");
                // The sheet is shown only if both a FragmentActivity and its fragment manager are
                // obtained. Otherwise the click ends without effect.
                FragmentActivity shareActivity = AppUtils.asFragmentActivity(null);
                if (shareActivity != null) {
                    FragmentManager shareFragmentManager = shareActivity.getSupportFragmentManager();
                    if (shareFragmentManager != null) {
                        DonationShareFragment donationShareFragment = new DonationShareFragment();
                        donationShareFragment.setArguments(BundleKt.bundleOf(new Pair<>("DonationCampaignResponseArg", shareResponse), new Pair<>("totalCompleteDonationsArg", totalCompleteDonations)));
                        donationShareFragment.show(shareFragmentManager, "BaheyaShareBottomSheetFragment");
                        return;
                    }
                    return;
                }
                return;
            // Library removal click. Nothing is removed here: the dialog's yes button hands the
            // holder and book to DialogActionListener code 1, and no goes to
            // DismissDialogClickListener code 6.
            case 5:
                LibraryBookViewHolder libraryHolder = (LibraryBookViewHolder) this.first;
                LocalBook book = (LocalBook) this.second;
                int libraryPosition = LibraryBookViewHolder.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryHolder, "this$0");
                Intrinsics.checkNotNullParameter(book, "$book");
                AlertDialog.Builder builder = new AlertDialog.Builder(libraryHolder.itemView.getContext());
                builder.setMessage(R.string.removeBook);
                builder.setPositiveButton(R.string.yes, new DialogActionListener(1, libraryHolder, book));
                builder.setNegativeButton(R.string.no, new DismissDialogClickListener(6));
                AlertDialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                dialog.show();
                return;
            // Same confirmation for a ReadingListItemResponse on the old library holder, with
            // codes 3 and 8.
            case 6:
                OldLibraryBookViewHolder oldLibraryHolder = (OldLibraryBookViewHolder) this.first;
                ReadingListItemResponse readingListBook = (ReadingListItemResponse) this.second;
                int oldLibraryPosition = OldLibraryBookViewHolder.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(oldLibraryHolder, "this$0");
                Intrinsics.checkNotNullParameter(readingListBook, "$book");
                AlertDialog.Builder readingListBuilder = new AlertDialog.Builder(oldLibraryHolder.itemView.getContext());
                readingListBuilder.setMessage(R.string.removeBook);
                readingListBuilder.setPositiveButton(R.string.yes, new DialogActionListener(3, oldLibraryHolder, readingListBook));
                readingListBuilder.setNegativeButton(R.string.no, new DismissDialogClickListener(8));
                AlertDialog readingListDialog = readingListBuilder.create();
                Intrinsics.checkNotNullExpressionValue(readingListDialog, "builder.create()");
                readingListDialog.show();
                return;
            // Same again for a LocalBook on the old library holder, with codes 4 and 9. The three
            // removal cases differ only in holder, book type and these codes.
            case 7:
                OldLibraryBookViewHolder oldLocalHolder = (OldLibraryBookViewHolder) this.first;
                LocalBook localBook = (LocalBook) this.second;
                int oldLocalPosition = OldLibraryBookViewHolder.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(oldLocalHolder, "this$0");
                Intrinsics.checkNotNullParameter(localBook, "$book");
                AlertDialog.Builder localBookBuilder = new AlertDialog.Builder(oldLocalHolder.itemView.getContext());
                localBookBuilder.setMessage(R.string.removeBook);
                localBookBuilder.setPositiveButton(R.string.yes, new DialogActionListener(4, oldLocalHolder, localBook));
                localBookBuilder.setNegativeButton(R.string.no, new DismissDialogClickListener(9));
                AlertDialog localBookDialog = localBookBuilder.create();
                Intrinsics.checkNotNullExpressionValue(localBookDialog, "builder.create()");
                localBookDialog.show();
                return;
            // A top-level category click is delegated to the holder's eventHandler, together with
            // the holder's ActionSource.
            case 8:
                MainCategoryItemViewHolder categoryHolder = (MainCategoryItemViewHolder) this.first;
                TopLevelCategory topLevelCategory = (TopLevelCategory) this.second;
                int categoryPosition = MainCategoryItemViewHolder.defaultPosition;
                Intrinsics.checkNotNullParameter(categoryHolder, "this$0");
                Intrinsics.checkNotNullParameter(topLevelCategory, "$topLevelCategory");
                categoryHolder.eventHandler.onCategoryClick(topLevelCategory, categoryHolder.actionSource);
                return;
            // Same book navigation as case 0, for a main page book in a category row.
            case 9:
                MainPageBookResponse mainPageBook = (MainPageBookResponse) this.first;
                CategoryBookViewHolder categoryBookHolder = (CategoryBookViewHolder) this.second;
                int categoryBookViewType = CategoryBookViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(mainPageBook, "$book");
                Intrinsics.checkNotNullParameter(categoryBookHolder, "this$0");
                String mainPageBookId = String.valueOf(mainPageBook.getBookId());
                Context categoryBookContext = categoryBookHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(categoryBookContext, "itemView.context");
                AppNavigator.launchAction(categoryBookContext, categoryBookHolder.actionSource, mainPageBookId, false);
                return;
            // Same book navigation again, for a book in a category item row.
            case 10:
                SingleCategoryBook categoryItemBook = (SingleCategoryBook) this.first;
                CategoryBookItemViewHolder categoryItemHolder = (CategoryBookItemViewHolder) this.second;
                int categoryItemViewType = CategoryBookItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(categoryItemBook, "$singleCategoryBook");
                Intrinsics.checkNotNullParameter(categoryItemHolder, "this$0");
                String categoryItemBookId = String.valueOf(categoryItemBook.getBookId());
                Context categoryItemContext = categoryItemHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(categoryItemContext, "itemView.context");
                AppNavigator.launchAction(categoryItemContext, categoryItemHolder.actionSource, categoryItemBookId, false);
                return;
            // Reader image click. The pinch image view fades to alpha 0, and DispatchTask code 21
            // runs with the detection value and the activity only once the fade ends. If the view
            // is null, nothing runs.
            case 11:
                ReaderActivity readerActivity = (ReaderActivity) this.first;
                ConnectionSpecSelector imageDetection = (ConnectionSpecSelector) this.second;
                int readerInitialValue = ReaderActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                Intrinsics.checkNotNullParameter(imageDetection, "$imageDetection");
                View pinchImageView = readerActivity.pinchImageView;
                if (pinchImageView != null) {
                    pinchImageView.animate().alpha(0.0f).withEndAction(new DispatchTask(21, imageDetection, readerActivity)).start();
                    return;
                }
                return;
            // Cases 12 to 17 only pass the pair and the clicked view on to static methods of
            // library classes, with first and second in the order those methods take them.
            case 12:
                ScreenRecordingFab.C((ScreenRecordingFab) this.first, (Activity) this.second, view);
                return;
            case 13:
                com.instabug.chat.ui.chat.g_2.b((com.instabug.chat.ui.chat.g_2) this.first, (com.instabug.chat.model.e_2) this.second, view);
                return;
            case 14:
                ExtraScreenshotHelper.b((ExtraScreenshotHelper) this.first, (Activity) this.second, view);
                return;
            case 15:
                ChallengeActivity.k0((ThreeDS2Button) this.first, (ChallengeActivity) this.second, view);
                return;
            case 16:
                AddPaymentMethodListAdapter.a((AddPaymentMethodListAdapter) this.first, (RecyclerView.ViewHolder) this.second, view);
                return;
            case 17:
                PaymentMethodsAdapter.b((PaymentMethodsAdapter) this.first, (RecyclerView.ViewHolder) this.second, view);
                return;
            // Any actionType not listed above lands here, so first and second must then be a
            // ShippingMethodAdapter and its ShippingMethodViewHolder, or the casts fail.
            default:
                ShippingMethodAdapter.a((ShippingMethodAdapter) this.first, (ShippingMethodAdapter.ShippingMethodViewHolder) this.second, view);
                return;
        }
    }
}
