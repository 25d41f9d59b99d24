/*
 * Turns an inflated root view and a layout resource id into the matching data binding object.
 * getDataBinder looks the id up in LAYOUT_ID_LOOKUP to get a 1-based index from 1 to 189, rejects
 * a root view that has no tag, and picks one of four create methods by (index - 1) / 50. Each
 * create method compares the root's tag with the expected string for that layout. On a match it
 * either passes the root straight to a binding constructor, or maps the tagged views into an
 * array, casts them and sets up the binding itself. getLayoutId resolves a string key through
 * LayoutIdTable, and collectDependencies returns two further mappers.
 */
package com.bellador.app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding2.AddBookToListBinding;
import app.databinding2.AddCardBinding;
import app.databinding2.AnimatedSubscribeBinding;
import app.databinding2.AudioBookLibraryBinding;
import app.databinding2.AudioBookPlayerDriveModeViewBindingImpl;
import app.databinding2.AuthorsBinding;
import app.databinding2.BadgeBinding;
import app.databinding2.BookCoverBinding;
import app.databinding2.BookCoverPagerBinding;
import app.databinding2.BookDetailsBinding;
import app.databinding2.FragmentAboutTheBookBindingImpl;
import app.databinding2.FragmentBookDetailsBindingImpl;
import app.databinding2.FragmentAllBookDetailsBindingImpl;
import app.databinding2.BookDetailsEditBinding;
import app.databinding2.BookDownloadBinding;
import app.databinding2.BookGroupCardBinding;
import app.databinding2.LayoutBookHeaderBindingImpl;
import app.databinding2.NewBookItemBindingImpl;
import app.databinding2.BookListBinding;
import app.databinding2.FragmentWriterQuotesBindingImpl;
import app.databinding2.BookListItemBinding;
import app.databinding2.BookOfDayBinding;
import app.databinding2.LayoutBookHeaderRatingBinding;
import app.databinding2.LayoutBookHeaderRatingBindingImpl;
import app.databinding2.BookRatingItemBinding;
import app.databinding2.BookResultBinding;
import app.databinding2.ViewHolderSearchWriterResultBindingImpl;
import app.databinding2.BookReviewBinding;
import app.databinding2.BookReviewsBinding;
import app.databinding2.FragmentAllBookQuotesReviewsBindingImpl;
import app.databinding2.BookSectionBinding;
import app.databinding2.BooksListBinding;
import app.databinding2.BugReportBinding;
import app.databinding2.ButtonsLayoutBinding;
import app.databinding2.CategoriesBinding;
import app.databinding2.CategoriesSelectionBinding;
import app.databinding2.ShareOptionsBinding;
import app.databinding2.CategoryBooksBinding;
import app.databinding2.CategoryCardBinding;
import app.databinding2.CategoryItemBinding;
import app.databinding2.QuestionnaireSubCategoryItemRvBindingImpl;
import app.databinding2.ReadingAchievementsCategoryItemRvBindingImpl;
import app.databinding2.ChallengeItemBinding;
import bindings.RecyclerPairBindingImpl;
import app.databinding2.ChooseOptionLayoutBindingImpl;
import app.databinding2.ComparePlansBinding;
import app.databinding2.ContainerBackgroundBinding;
import app.databinding2.ContainerItemBinding;
import app.databinding2.ContestBinding;
import app.databinding2.ContestCardBinding;
import app.databinding2.ContestInfoBinding;
import app.databinding2.CorrectAnswerBinding;
import app.databinding2.CountryCodeBinding;
import app.databinding2.CountryCodeItemBinding;
import app.databinding2.CountryListBinding;
import app.databinding2.CreateAccountBinding;
import app.databinding2.CreationDragBinding;
import app.databinding2.CancellationFragmentBindingImpl;
import app.databinding2.CreationOptionsBinding;
import app.databinding2.CurrentlyReadingBindingImpl;
import app.databinding2.ShelfBindingImpl;
import app.databinding2.DailyPointsBinding;
import app.databinding2.DebugBinding;
import app.databinding2.DeviceLimitBinding;
import app.databinding2.FragAccountLimitPerDeviceBindingImpl;
import app.databinding2.DeviceItemBindingImpl;
import app.databinding2.RegisteredDeviceRvItemBindingImpl;
import app.databinding2.DisclosureBindingImpl;
import app.databinding2.DriveModePlayerBinding;
import app.databinding2.ActivityEditAccountBindingImpl;
import app.databinding2.EditConnectivityBinding;
import app.databinding2.EditProfileBinding;
import app.databinding2.EmptyMessageBinding;
import app.databinding2.EventCardBinding;
import app.databinding2.EventDetailsBinding;
import app.databinding2.ExplainIssueBinding;
import app.databinding2.FragmentOtherIssueBindingImpl;
import app.databinding2.FaqBinding;
import app.databinding2.FaqCategoryItemBinding;
import app.databinding2.FaqQuestionBindingImpl;
import app.databinding2.ZaltevexPaymentBinding;
import app.databinding2.FiltrationItemBinding;
import app.databinding2.ForgotPasswordBinding;
import app.databinding2.GenderPickerBinding;
import app.databinding2.GlobalBarBookListBinding;
import app.databinding2.GroupsBinding;
import app.databinding2.HeaderBannerBinding;
import app.databinding2.HelpFormBinding;
import app.databinding2.HelpPaymentBinding;
import app.databinding2.HomeContainerBinding;
import app.databinding2.HomeFragmentBinding;
import app.databinding2.HowToBinding;
import app.databinding2.HowToLinkAccountBinding;
import app.databinding2.HowToScreenBinding;
import app.databinding2.HowToCellarGoogleBindingImpl;
import app.databinding2.IconItemBinding;
import app.databinding2.ImageTitleBinding;
import app.databinding2.AnimatedStatusBindingImpl;
import app.databinding2.IndicatorBinding;
import app.databinding2.IssueTitlesBinding;
import app.databinding2.LeaderboardBinding;
import app.databinding2.LeaderboardRowBinding;
import app.databinding2.LibraryBookItemBinding;
import app.databinding2.MyOldLibraryItemBindingImpl;
import app.databinding2.FragmentLoginBindingImpl;
import app.databinding2.MainBannerBinding;
import app.databinding2.MainPageBookItemBinding;
import app.databinding2.MarketingBannerBinding;
import app.databinding2.MissingBooksBinding;
import app.databinding2.NewSettingsBinding;
import app.databinding2.NotificationItemBinding;
import app.databinding2.NotificationsBinding;
import app.databinding2.NumberOfBooksBinding;
import app.databinding2.OnboardingBinding;
import app.databinding2.PauseSubscriptionBinding;
import app.databinding2.PaymentDateBinding;
import app.databinding2.PaymentMethodsBinding;
import app.databinding2.FragmentOtherPaymentMethodsBindingImpl;
import app.databinding2.PaymentOptionsBinding;
import app.databinding2.PeopleReadingBinding;
import app.databinding2.PendingActionBinding;
import app.databinding2.PeriodItemBinding;
import app.databinding2.ProfileFragmentBinding;
import app.databinding2.ProgressBarItemBinding;
import app.databinding2.PublisherContestBinding;
import app.databinding2.PublisherDetailsBinding;
import app.databinding2.QuestionnaireBinding;
import app.databinding2.FragmentFirstQuestionnaireBindingImpl;
import app.databinding2.FragmentQuestionnaireBindingImpl;
import app.databinding2.ReadBooksBinding;
import app.databinding2.ReadingAchievementsBinding;
import app.databinding2.ReadingItemBinding;
import app.databinding2.ReadingListBinding;
import app.databinding2.FragmentYouWillMissBindingImpl;
import app.databinding2.ReadingProgressBinding;
import app.databinding2.ReadingStatisticsBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.ReferralBinding;
import app.databinding2.RegistrationEmailBinding;
import app.databinding2.FragmentFirstStepCreatingAccountBindingImpl;
import app.databinding2.RegistrationPasswordBinding;
import app.databinding2.ResetPasswordBinding;
import app.databinding2.ReviewsBinding;
import app.databinding2.SearchBinding;
import app.databinding2.SearchBookItemBinding;
import app.databinding2.SearchHistoryItemBindingImpl;
import app.databinding2.ViewHolderAuthorHeaderBindingImpl;
import app.databinding2.SettingItemBinding;
import app.databinding2.ShadowItemBinding;
import app.databinding2.ShareBooksItemBinding;
import app.databinding2.SignInWelcomeBinding;
import app.databinding2.SimpleBinding;
import app.databinding2.SimpleFrameBinding;
import app.databinding2.ViewHolderGroupedEventNameBindingImpl;
import app.databinding2.SocialSharingBinding;
import app.databinding2.SplashBinding;
import binding.SubStagesViewBindingImpl;
import app.databinding2.NewSubscribeFragmentBindingImpl;
import app.databinding2.FragmentReaminingDaysCancelBindingImpl;
import app.databinding2.SubscribeCardBinding;
import app.databinding2.SubscribePackagesBinding;
import app.databinding2.SubscribeResultBinding;
import app.databinding2.SubscriptionBannerBinding;
import app.databinding2.SubscriptionBinding;
import app.databinding2.SubscriptionCardBinding;
import app.databinding2.SubscriptionDetailsBinding;
import app.databinding2.SubscriptionDragSheetBinding;
import app.databinding2.SubscriptionHeaderBinding;
import app.databinding2.SubscriptionIssueBinding;
import app.databinding2.SubscriptionOfferBinding;
import app.databinding2.SubscriptionPackageBinding;
import app.databinding2.SuccessBinding;
import app.databinding2.TitleItemBinding;
import app.databinding2.TitlePointBinding;
import app.databinding2.TopCategoriesBinding;
import app.databinding2.CardImageItemBindingImpl;
import app.databinding2.ViewHolderCategoriesWithImageBindingImpl;
import app.databinding2.TopCategoryItemBinding;
import app.databinding2.TransactionsScreenBinding;
import app.databinding2.ViewPagerToolbarBinding;
import app.databinding2.WebViewBinding;
import app.databinding2.FragmentPaypalBindingImpl;
import app.databinding2.ActivityWebViewBindingImpl;
import app.databinding2.WriterBinding;
import app.databinding2.WriterProfileBinding;
import app.databinding2.WritersBinding;
import app.databinding2.YearlyGoalBinding;

import app.startup2.LayoutIdTable;

import com.bellador.app.ui.custom_view.CoordinatorLayoutWithNoIntercept;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.LockableNestedScrollView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.instabug.library.ui.custom.CircularImageView;
import com.willy.ratingbar.BaseRatingBar;

import util.BindingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this package's layouts. Its only state is the static LAYOUT_ID_LOOKUP table, which
 * the static block fills when the class loads and which no method in this class writes to
 * afterwards, so an instance holds nothing of its own and the create methods can be static. The
 * doubled braces around each put call are plain nested blocks and have no effect on the order or
 * result of the calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the 1-based binding indices used by the switches below.
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(186);
    static {
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_account, 1);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_connectivity, 2);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tabbed, 3);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_new_settings, 4);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_publisher, 5);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_redirect, 6);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 7);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_writer, 8);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.add_to_book_list_card_layout, 9);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.all_categories_rv_item, 10);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.audio_book_player_drive_mode_view, 11);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.banner_main_header_layout, 12);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.banner_rv_item, 13);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.book_cover_rv_layout, 14);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.book_selector_fragment, 15);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.books_reading_achievements_item_rv, 16);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.cancellation_fragment, 17);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.card_my_subscription, 18);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.challenge_item, 19);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.change_card_fragment, 20);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.choose_option, 21);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.chose_from_fragment, 22);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.contest_transaction_detail_view_holder, 23);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.contest_transaction_view_holder, 24);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.contestant_lead_view_holder, 25);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.country_code_cell, 26);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.country_codes_fragment, 27);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.current_reading_item, 28);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.currently_reading_view, 29);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.device_item, 30);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.donation_progress_rv_item, 31);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_fragment, 32);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.faq_butons, 33);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.faq_category, 34);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.faq_description, 35);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.faq_fragment, 36);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.faq_question, 37);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.frag_account_limit_per_device, 38);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_bellador_alert_dialog, 39);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_the_book, 40);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_quote_post, 41);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_book_details, 42);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_book_quotes_reviews, 43);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_discosure, 44);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_book_library, 45);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_book_player, 46);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, 47);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_authors, 48);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_details, 49);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_reviews, 50);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_package, 51);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest, 52);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_about, 53);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_challenges, 54);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_tranactions, 55);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, 56);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_creation_main, 57);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_support, 58);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_cvc_help, 59);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_lists, 60);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_limit, 61);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_do_you_want_to_pause, 62);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_yearly_goal, 63);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_zaltevex_pending_payment, 64);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_zaltevex_result, 65);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_questionnaire, 66);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_step_creating_account, 67);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, 68);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_found_replacment, 69);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_free_month, 70);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_grouped_event_details, 71);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_grouped_events, 72);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_bug, 73);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_zaltevex, 74);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_leader_board, 75);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 76);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_app_content, 77);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_missing_books, 78);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_subscription, 79);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifiation_list, 80);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, 81);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_auth, 82);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_issue, 83);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_payment_methods, 84);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_books_library, 85);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_pause_period, 86);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_details, 87);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_reminder, 88);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_paypal, 89);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_publisher_books, 90);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_publisher_contest, 91);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_publisher_writers, 92);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire, 93);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_achievement, 94);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_goal_set, 95);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_reamining_days_cancel, 96);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_issue_success, 97);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendation_books, 98);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral, 99);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, 100);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_resubscribed, 101);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 102);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_questionnaire, 103);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_step_creating_account, 104);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_main_content, 105);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_more, 106);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_phone_number_dialog, 107);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_selectable_dialog, 108);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_semi_trans_info, 109);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_sigle_category, 110);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, 111);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_challenge_web, 112);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_benefits, 113);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_stages, 114);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_status, 115);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_questionnaire, 116);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_step_creating_account, 117);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_reviews, 118);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_writer_books, 119);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_writer_quotes, 120);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_you_got_free_month, 121);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_you_will_miss, 122);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.fragment_zoomable_image, 123);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.help_form_fragment, 124);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.help_me_payment_cell, 125);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.help_subscribe_titles_fragment, 126);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.how_to_cellar_google, 127);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.how_to_credit_card_google, 128);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.icon_cell, 129);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.indicator_layout_item, 130);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.issue_title_cell, 131);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.item_in_all_books_view, 132);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.item_notification, 133);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.item_period, 134);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.item_writer, 135);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.layout_book_header, 136);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.layout_book_header_rating, 137);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.main_banner_view, 138);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.main_categories_with_image_rv_item, 139);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.main_page_book_item, 140);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.mini_list_layout, 141);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.mini_player_viewholder, 142);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.my_library_item, 143);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.my_old_library_item, 144);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.network_item, 145);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.new_book_item, 146);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.new_book_library_type_view, 147);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.new_main_page_book_item, 148);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.new_profile_fragment, 149);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.new_subscribe_fragment, 150);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.payment_cell, 151);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.payment_option_cell, 152);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.profile_badges_rv_item, 153);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.publisher_contest_details_layout, 154);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.questionnaire_sub_category_item_rv, 155);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.reading_acheivements_view, 156);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.reading_achievements_category_item_rv, 157);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.reading_achievements_item_rv, 158);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.registered_device_rv_item, 159);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.right_down_reading_goal_fragment, 160);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, 161);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.see_more_detail_view_holder, 162);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.setting_view_holder, 163);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.single_categoty_book, 164);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.social_connection_item, 165);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.sub_benefits_sheet, 166);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.sub_stages_view, 167);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.subscribe_header, 168);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.subscribe_resulty_fragment, 169);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.subscribtion_package_cell, 170);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_author_header, 171);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_categories_with_image, 172);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_coming_soon, 173);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_currently_reading, 174);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_daily_pick, 175);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_event_details, 176);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_filtration, 177);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_grouped_event_name, 178);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_main_categories, 179);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_main_categories_see_more, 180);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mini_list, 181);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_name_categories, 182);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_search_book_result, 183);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_search_publisher_result, 184);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_search_writer_result, 185);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.view_holder_spot_light, 186);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.see_more_activity, 187);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activity_my_subscribtion, 188);}}
        {{LAYOUT_ID_LOOKUP.put(R.layout.activty_edit_profile, 189);}}
    }
    /**
     * Builds bindings for indices 1 to 50. The index selects the case, and the tag argument is
     * compared with the expected string for that layout; a mismatch throws
     * IllegalArgumentException that carries the received tag. An index this switch does not list
     * falls out of it and gives null, which can only happen on a direct call, because
     * getDataBinder sends just 1 to 50 here. Being public, it can also be called without
     * getDataBinder's null-tag check in front of it.
     */
    public static ViewDataBinding createBindingsPartOne(View view, int viewHolderIDIterator, Object ViewObjectValue) {
        switch(viewHolderIDIterator) {
            case 1: {
                // The literal is the receiver of equals, so a null tag fails the comparison and
                // ends in IllegalArgumentException rather than NullPointerException. Tag strings
                // follow the form layout/<layout name>_0, and every case below repeats the same
                // check with its own layout name.
                if (!"layout/activity_edit_account_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_edit_account is invalid. Received: ", ViewObjectValue));
                }
                // Cases that only pass the root leave all view lookup to the binding's own
                // constructor, and nothing else is set up here. Example:
                // R.layout.activity_edit_account maps to index 1, (1 - 1) / 50 = 0, so
                // getDataBinder sends it to this method and this case.
                return new ActivityEditAccountBindingImpl(view);
            }
            case 2: {
                if (!"layout/activity_edit_connectivity_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_edit_connectivity is invalid. Received: ", ViewObjectValue));
                }
                // The binding class name does not follow the layout name here:
                // activity_edit_connectivity is served by EditConnectivityBinding. Trace a layout
                // to its binding by the tag string in the check, not by guessing the class name.
                return new EditConnectivityBinding(view);
            }
            case 3: {
                if (!"layout/activity_main_tabbed_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_main_tabbed is invalid. Received: ", ViewObjectValue));
                }
                // Same rule: activity_main_tabbed is served by HomeContainerBinding, so a search
                // for a class named after the layout finds nothing.
                return new HomeContainerBinding(view);
            }
            case 4: {
                if (!"layout/activity_new_settings_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_new_settings is invalid. Received: ", ViewObjectValue));
                }
                // activity_new_settings maps to NewSettingsBinding, one of the few cases where the
                // two names line up closely.
                return new NewSettingsBinding(view);
            }
            case 5: {
                if (!"layout/activity_publisher_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_publisher is invalid. Received: ", ViewObjectValue));
                }
                // activity_publisher is served by PublisherDetailsBinding.
                return new PublisherDetailsBinding(view);
            }
            case 6: {
                if (!"layout/activity_redirect_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_redirect is invalid. Received: ", ViewObjectValue));
                }
                // activity_redirect is served by SimpleFrameBinding. If the layout's root tag ever
                // changes, the literal in the check above must change with it, or every inflation
                // of this layout throws.
                return new SimpleFrameBinding(view);
            }
            case 7: {
                if (!"layout/activity_web_view_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_web_view is invalid. Received: ", ViewObjectValue));
                }
                // activity_web_view uses ActivityWebViewBindingImpl, while
                // fragment_social_challenge_web at index 112 uses a different class,
                // WebViewBinding.
                return new ActivityWebViewBindingImpl(view);
            }
            case 8: {
                if (!"layout/activity_writer_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_writer is invalid. Received: ", ViewObjectValue));
                }
                // activity_writer is served by WriterProfileBinding; item_writer at index 135 uses
                // WriterBinding.
                return new WriterProfileBinding(view);
            }
            case 9: {
                if (!"layout/add_to_book_list_card_layout_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for add_to_book_list_card_layout is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = BookDetailsEditBinding.idIndexMap;
                // Explicit mapping path: mapBindings is asked for 21 slots, indices 0 to 20, using
                // BookDetailsEditBinding.idIndexMap as the id-to-slot table. The slot count has to
                // cover the largest index read below, here 20, or those reads run past the end of
                // the array.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 21, null, BookDetailsEditBinding.idIndexMap);
                // Each slot is cast to the type the layout is expected to hold at that index. If
                // the layout puts a different view class at an index, the cast throws
                // ClassCastException here, before any binding object exists.
                ConstraintLayout layoutAt6 = (ConstraintLayout) boundViews[6];
                LinearLayout layoutAt0 = (LinearLayout) boundViews[0];
                ConstraintLayout layoutAt1 = (ConstraintLayout) boundViews[1];
                EditText inputAt19 = (EditText) boundViews[19];
                EditText inputAt20 = (EditText) boundViews[20];
                AppCompatImageView imageAt5 = (AppCompatImageView) boundViews[5];
                HelveticaTextView textAt4 = (HelveticaTextView) boundViews[4];
                HelveticaTextView textAt3 = (HelveticaTextView) boundViews[3];
                ImageView imageAt2 = (ImageView) boundViews[2];
                LinearLayout layoutAt8 = (LinearLayout) boundViews[8];
                LinearLayout layoutAt15 = (LinearLayout) boundViews[15];
                AppCompatImageView imageAt17 = (AppCompatImageView) boundViews[17];
                HelveticaTextView textAt16 = (HelveticaTextView) boundViews[16];
                LinearLayout layoutAt18 = (LinearLayout) boundViews[18];
                LinearLayout layoutAt12 = (LinearLayout) boundViews[12];
                AppCompatImageView imageAt14 = (AppCompatImageView) boundViews[14];
                HelveticaTextView textAt13 = (HelveticaTextView) boundViews[13];
                HelveticaTextView textAt7 = (HelveticaTextView) boundViews[7];
                LinearLayout layoutAt9 = (LinearLayout) boundViews[9];
                AppCompatImageView imageAt11 = (AppCompatImageView) boundViews[11];
                HelveticaTextView textAt10 = (HelveticaTextView) boundViews[10];
                // Arguments follow the constructor's parameter order, not slot order. Several
                // arguments share a type (LinearLayout, HelveticaTextView, AppCompatImageView), so
                // two of them swapped here would compile and quietly hand the wrong view to a
                // parameter.
                BookDetailsEditBinding binding = new BookDetailsEditBinding(null, view, layoutAt6, layoutAt0, layoutAt1, inputAt19, inputAt20, imageAt5, textAt4, textAt3, imageAt2,
                        layoutAt15, imageAt17, textAt16, layoutAt18, layoutAt12, imageAt14, textAt13, layoutAt9, imageAt11, textAt10);
                // -1L has all 64 bits set, so every flag bit this binding tests reads as dirty
                // before its first rebind. This class names the field dirtyFlags.
                binding.dirtyFlags = -1L;
                // The tag string has already served the check at the top of the case, so it is
                // cleared from the root.
                binding.getRoot().setTag(null);
                // setRootTag receives the root view; from index 123 on, the explicit cases instead
                // store the binding on the root under R.id.dataBinding themselves.
                binding.setRootTag(view);
                // Runs last, after flags and tags are in place, so whatever it starts works on a
                // fully set-up binding.
                binding.invalidateAll();
                return binding;
            }
            case 10: {
                if (!"layout/all_categories_rv_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for all_categories_rv_item is invalid. Received: ", ViewObjectValue));
                }
                // all_categories_rv_item is served by CardImageItemBindingImpl; class names in
                // these switches often differ from the layout names.
                return new CardImageItemBindingImpl(view);
            }
            case 11: {
                if (!"layout/audio_book_player_drive_mode_view_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for audio_book_player_drive_mode_view is invalid. Received: ", ViewObjectValue));
                }
                // Index 11, audio_book_player_drive_mode_view, is a different binding from index
                // 46, fragment_audio_book_player, which uses DriveModePlayerBinding.
                return new AudioBookPlayerDriveModeViewBindingImpl(view);
            }
            case 12: {
                if (!"layout/banner_main_header_layout_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for banner_main_header_layout is invalid. Received: ", ViewObjectValue));
                }
                // banner_main_header_layout is served by ContestCardBinding, and banner_rv_item in
                // the next case by MarketingBannerBinding.
                return new ContestCardBinding(view);
            }
            case 13: {
                if (!"layout/banner_rv_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for banner_rv_item is invalid. Received: ", ViewObjectValue));
                }
                return new MarketingBannerBinding(view);
            }
            case 14: {
                if (!"layout/book_cover_rv_layout_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for book_cover_rv_layout is invalid. Received: ", ViewObjectValue));
                }
                // book_cover_rv_layout maps to BookCoverBinding, while fragment_zoomable_image at
                // index 123 uses BookCoverPagerBinding with an explicit mapping.
                return new BookCoverBinding(view);
            }
            case 15: {
                if (!"layout/book_selector_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for book_selector_fragment is invalid. Received: ", ViewObjectValue));
                }
                // book_selector_fragment is served by ReadingListBinding.
                return new ReadingListBinding(view);
            }
            case 16: {
                if (!"layout/books_reading_achievements_item_rv_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for books_reading_achievements_item_rv is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = ReadingProgressBinding.sViewsWithIds;
                // Six slots, 0 to 5, keyed by ReadingProgressBinding.sViewsWithIds. Slots 4 and 5
                // are read as Guideline, slot 0 as CardView and slot 2 as ProgressBar.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 6, null, ReadingProgressBinding.sViewsWithIds);
                Guideline guidelineAt4 = (Guideline) boundViews[4];
                Guideline guidelineAt5 = (Guideline) boundViews[5];
                CardView cardAt0 = (CardView) boundViews[0];
                TextView textAt3 = (TextView) boundViews[3];
                TextView textAt1 = (TextView) boundViews[1];
                ProgressBar progressAt2 = (ProgressBar) boundViews[2];
                // Only the card, the two text views and the progress bar go to the constructor.
                // The two Guideline casts above still run, so a view of another type at slot 4 or
                // 5 throws ClassCastException even though the binding does not receive those
                // views.
                ReadingProgressBinding binding = new ReadingProgressBinding(null, view, cardAt0, textAt3, textAt1, progressAt2);
                // This class names its flag field mDirtyFlags, unlike dirtyFlags in
                // BookDetailsEditBinding; take the field name from the class in question when
                // adding or changing a case.
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 17: {
                if (!"layout/cancellation_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for cancellation_fragment is invalid. Received: ", ViewObjectValue));
                }
                return new CancellationFragmentBindingImpl(view);
            }
            case 18: {
                if (!"layout/card_my_subscription_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for card_my_subscription is invalid. Received: ", ViewObjectValue));
                }
                // card_my_subscription is served by SubscriptionCardBinding, and
                // fragment_my_subscription at index 79 by SubscriptionDetailsBinding.
                return new SubscriptionCardBinding(view);
            }
            case 19: {
                if (!"layout/challenge_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for challenge_item is invalid. Received: ", ViewObjectValue));
                }
                return new ChallengeItemBinding(view);
            }
            case 20: {
                if (!"layout/change_card_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for change_card_fragment is invalid. Received: ", ViewObjectValue));
                }
                // change_card_fragment is served by AddCardBinding.
                return new AddCardBinding(view);
            }
            case 21: {
                if (!"layout/choose_option_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for choose_option is invalid. Received: ", ViewObjectValue));
                }
                return new ChooseOptionLayoutBindingImpl(view);
            }
            case 22: {
                if (!"layout/chose_from_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for chose_from_fragment is invalid. Received: ", ViewObjectValue));
                }
                // chose_from_fragment is served by CreationOptionsBinding.
                return new CreationOptionsBinding(view);
            }
            case 23: {
                if (!"layout/contest_transaction_detail_view_holder_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for contest_transaction_detail_view_holder is invalid. Received: ", ViewObjectValue));
                }
                // contest_transaction_detail_view_holder is served by TitlePointBinding, while the
                // next case, contest_transaction_view_holder, uses DailyPointsBinding; the two
                // layouts share a prefix but not a binding.
                return new TitlePointBinding(view);
            }
            case 24: {
                if (!"layout/contest_transaction_view_holder_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for contest_transaction_view_holder is invalid. Received: ", ViewObjectValue));
                }
                return new DailyPointsBinding(view);
            }
            case 25: {
                if (!"layout/contestant_lead_view_holder_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for contestant_lead_view_holder is invalid. Received: ", ViewObjectValue));
                }
                // contestant_lead_view_holder is served by LeaderboardRowBinding; the whole board,
                // fragment_leader_board at index 75, uses LeaderboardBinding.
                return new LeaderboardRowBinding(view);
            }
            case 26: {
                if (!"layout/country_code_cell_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for country_code_cell is invalid. Received: ", ViewObjectValue));
                }
                // country_code_cell maps to CountryCodeItemBinding, country_codes_fragment to
                // CountryListBinding, and fragment_select_phone_number_dialog at index 107 to
                // CountryCodeBinding; the three names are easy to mix up.
                return new CountryCodeItemBinding(view);
            }
            case 27: {
                if (!"layout/country_codes_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for country_codes_fragment is invalid. Received: ", ViewObjectValue));
                }
                return new CountryListBinding(view);
            }
            case 28: {
                if (!"layout/current_reading_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for current_reading_item is invalid. Received: ", ViewObjectValue));
                }
                // current_reading_item is served by CurrentlyReadingBindingImpl, but
                // currently_reading_view in the next case uses BookDownloadBinding, and
                // view_holder_currently_reading at index 174 uses ShelfBindingImpl.
                return new CurrentlyReadingBindingImpl(view);
            }
            case 29: {
                if (!"layout/currently_reading_view_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for currently_reading_view is invalid. Received: ", ViewObjectValue));
                }
                return new BookDownloadBinding(view);
            }
            case 30: {
                if (!"layout/device_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for device_item is invalid. Received: ", ViewObjectValue));
                }
                return new DeviceItemBindingImpl(view);
            }
            case 31: {
                if (!"layout/donation_progress_rv_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for donation_progress_rv_item is invalid. Received: ", ViewObjectValue));
                }
                // donation_progress_rv_item is served by ProgressBarItemBinding.
                return new ProgressBarItemBinding(view);
            }
            case 32: {
                if (!"layout/edit_profile_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for edit_profile_fragment is invalid. Received: ", ViewObjectValue));
                }
                // This EditProfileBinding is the imported class from app.databinding2. Index 189
                // uses another class with the same simple name from package databinding and spells
                // it out in full.
                return new EditProfileBinding(view);
            }
            case 33: {
                if (!"layout/faq_butons_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for faq_butons is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = ButtonsLayoutBinding.sViewsWithIds;
                // Two slots keyed by ButtonsLayoutBinding.sViewsWithIds: slot 1 must be a
                // LinearLayout and slot 0 a ConstraintLayout.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 2, null, ButtonsLayoutBinding.sViewsWithIds);
                LinearLayout layoutAt1 = (LinearLayout) boundViews[1];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                // The LinearLayout from slot 1 comes first in the argument list even though it is
                // the higher slot.
                ButtonsLayoutBinding binding = new ButtonsLayoutBinding(null, view, layoutAt1, layoutAt0);
                // Flag field is mDirtyFlags in this class; setting it to -1L marks every bit
                // dirty.
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 34: {
                if (!"layout/faq_category_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for faq_category is invalid. Received: ", ViewObjectValue));
                }
                return new FaqCategoryItemBinding(view);
            }
            case 35: {
                if (!"layout/faq_description_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for faq_description is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = TitleItemBinding.VIEW_INDEX_MAP;
                // Two slots, keyed by TitleItemBinding.VIEW_INDEX_MAP. Each class names its key
                // table differently (idIndexMap, sViewsWithIds, VIEW_INDEX_MAP, viewIds and
                // others), so read the name from the class rather than from a neighbouring case.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 2, null, TitleItemBinding.VIEW_INDEX_MAP);
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                TextView textAt1 = (TextView) boundViews[1];
                TitleItemBinding binding = new TitleItemBinding(null, view, layoutAt0, textAt1);
                // TitleItemBinding uses dirtyFlags, the same spelling as BookDetailsEditBinding.
                binding.dirtyFlags = -1L;
                binding.getRoot().setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 36: {
                if (!"layout/faq_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for faq_fragment is invalid. Received: ", ViewObjectValue));
                }
                return new FaqBinding(view);
            }
            case 37: {
                if (!"layout/faq_question_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for faq_question is invalid. Received: ", ViewObjectValue));
                }
                return new FaqQuestionBindingImpl(view);
            }
            case 38: {
                if (!"layout/frag_account_limit_per_device_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for frag_account_limit_per_device is invalid. Received: ", ViewObjectValue));
                }
                return new FragAccountLimitPerDeviceBindingImpl(view);
            }
            case 39: {
                if (!"layout/fragment_bellador_alert_dialog_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_bellador_alert_dialog is invalid. Received: ", ViewObjectValue));
                }
                // fragment_bellador_alert_dialog is served by ShadowItemBinding.
                return new ShadowItemBinding(view);
            }
            case 40: {
                if (!"layout/fragment_about_the_book_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_about_the_book is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentAboutTheBookBindingImpl(view);
            }
            case 41: {
                if (!"layout/fragment_add_quote_post_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_add_quote_post is invalid. Received: ", ViewObjectValue));
                }
                // fragment_add_quote_post uses BookReviewBinding, while fragment_book_reviews at
                // index 50 uses BookReviewsBinding; the two class names differ by one letter.
                return new BookReviewBinding(view);
            }
            case 42: {
                if (!"layout/fragment_all_book_details_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_all_book_details is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentAllBookDetailsBindingImpl(view);
            }
            case 43: {
                if (!"layout/fragment_all_book_quotes_reviews_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_all_book_quotes_reviews is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentAllBookQuotesReviewsBindingImpl(view);
            }
            case 44: {
                if (!"layout/fragment_app_discosure_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_app_discosure is invalid. Received: ", ViewObjectValue));
                }
                // The layout name is fragment_app_discosure, spelled that way in both the tag
                // string and R.layout; the check only passes if the layout file keeps that
                // spelling.
                return new DisclosureBindingImpl(view);
            }
            case 45: {
                if (!"layout/fragment_audio_book_library_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_audio_book_library is invalid. Received: ", ViewObjectValue));
                }
                return new AudioBookLibraryBinding(view);
            }
            case 46: {
                if (!"layout/fragment_audio_book_player_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_audio_book_player is invalid. Received: ", ViewObjectValue));
                }
                // fragment_audio_book_player is served by DriveModePlayerBinding.
                return new DriveModePlayerBinding(view);
            }
            case 47: {
                if (!"layout/fragment_book_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_book is invalid. Received: ", ViewObjectValue));
                }
                // fragment_book is served by BookDetailsBinding, while fragment_book_details at
                // index 49 builds FragmentBookDetailsBindingImpl through an explicit mapping.
                return new BookDetailsBinding(view);
            }
            case 48: {
                if (!"layout/fragment_book_authors_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_book_authors is invalid. Received: ", ViewObjectValue));
                }
                return new AuthorsBinding(view);
            }
            case 49: {
                if (!"layout/fragment_book_details_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_book_details is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = FragmentBookDetailsBindingImpl.ID_TO_INDEX;
                // 17 slots, 0 to 16, keyed by FragmentBookDetailsBindingImpl.ID_TO_INDEX. The
                // highest slot read is 16, so the count must stay at 17 or more.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 17, null, FragmentBookDetailsBindingImpl.ID_TO_INDEX);
                // Several slots hold project classes (BookDetailsInfoView,
                // LockableNestedScrollView, LoadingHelperView, BelladorNewToolbar). Renaming or
                // moving one of them means changing the cast here as well as the layout.
                RecyclerView listAt6 = (RecyclerView) boundViews[6];
                ViewPager2 pagerAt5 = (ViewPager2) boundViews[5];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                BookDetailsInfoView infoAt7 = (BookDetailsInfoView) boundViews[7];
                LockableNestedScrollView scrollAt3 = (LockableNestedScrollView) boundViews[3];
                View viewAt10 = (View) boundViews[10];
                LoadingHelperView loadingAt15 = (LoadingHelperView) boundViews[15];
                View viewAt16 = (View) boundViews[16];
                LottieAnimationView animationAt12 = (LottieAnimationView) boundViews[12];
                RecyclerView listAt11 = (RecyclerView) boundViews[11];
                HelveticaTextView textAt14 = (HelveticaTextView) boundViews[14];
                LinearLayout layoutAt13 = (LinearLayout) boundViews[13];
                TabLayout tabsAt8 = (TabLayout) boundViews[8];
                ViewPager2 pagerAt9 = (ViewPager2) boundViews[9];
                BelladorNewToolbar toolbarAt2 = (BelladorNewToolbar) boundViews[2];
                View viewAt1 = (View) boundViews[1];
                View viewAt4 = (View) boundViews[4];
                // Parameter order again differs from slot order. RecyclerView appears at slots 6
                // and 11 and ViewPager2 at slots 5 and 9, so swapping either pair here would
                // compile and bind the wrong list or pager.
                FragmentBookDetailsBindingImpl binding = new FragmentBookDetailsBindingImpl(null, view, listAt6, pagerAt5, layoutAt0, infoAt7, scrollAt3, loadingAt15, viewAt16, animationAt12, listAt11,
                        textAt14, layoutAt13, tabsAt8, pagerAt9, toolbarAt2);
                // Flag field is dirtyFlags here; -1L sets all 64 bits.
                binding.dirtyFlags = -1L;
                binding.getRoot().setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 50: {
                if (!"layout/fragment_book_reviews_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_book_reviews is invalid. Received: ", ViewObjectValue));
                }
                // Index 50 is the last one in this method: (50 - 1) / 50 = 0, while 51 gives 1 and
                // goes to createBindingsPartTwo.
                return new BookReviewsBinding(view);
            }
        }
        // Reached for any index this switch does not list, including every index above 50.
        return null;
    }
    /**
     * Builds bindings for indices 51 to 100, reached when (index - 1) / 50 is 1: index 51 gives 50
     * / 50 = 1 and index 100 gives 99 / 50 = 1, while 101 gives 2 and moves on. Tag rule,
     * exception and null fall-through are the same as in createBindingsPartOne, and this method is
     * public too.
     */
    public static ViewDataBinding createBindingsPartTwo(View view, int viewHolderIDIterator, Object ViewObjectValue) {
        switch(viewHolderIDIterator) {
            case 51: {
                // The check wants exactly layout/fragment_change_package_0; any other string,
                // including another layout's valid tag, throws before a binding is made.
                if (!"layout/fragment_change_package_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_change_package is invalid. Received: ", ViewObjectValue));
                }
                // fragment_change_package is served by SubscribePackagesBinding, and
                // subscribtion_package_cell at index 170 by SubscriptionPackageBinding.
                return new SubscribePackagesBinding(view);
            }
            case 52: {
                if (!"layout/fragment_contest_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_contest is invalid. Received: ", ViewObjectValue));
                }
                return new ContestBinding(view);
            }
            case 53: {
                if (!"layout/fragment_contest_about_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_contest_about is invalid. Received: ", ViewObjectValue));
                }
                // fragment_contest_about is served by ContestInfoBinding; the container layout
                // fragment_contest uses ContestBinding.
                return new ContestInfoBinding(view);
            }
            case 54: {
                if (!"layout/fragment_contest_challenges_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_contest_challenges is invalid. Received: ", ViewObjectValue));
                }
                // fragment_contest_challenges is served by RecyclerPairBindingImpl from package
                // bindings, not from app.databinding2 like most binding classes here.
                return new RecyclerPairBindingImpl(view);
            }
            case 55: {
                if (!"layout/fragment_contest_tranactions_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_contest_tranactions is invalid. Received: ", ViewObjectValue));
                }
                // fragment_contest_tranactions keeps that spelling in both the tag and R.layout;
                // it is served by TransactionsScreenBinding.
                return new TransactionsScreenBinding(view);
            }
            case 56: {
                if (!"layout/fragment_create_account_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_create_account is invalid. Received: ", ViewObjectValue));
                }
                return new CreateAccountBinding(view);
            }
            case 57: {
                if (!"layout/fragment_creation_main_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_creation_main is invalid. Received: ", ViewObjectValue));
                }
                // fragment_creation_main is served by ShareOptionsBinding.
                return new ShareOptionsBinding(view);
            }
            case 58: {
                if (!"layout/fragment_customer_support_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_customer_support is invalid. Received: ", ViewObjectValue));
                }
                // fragment_customer_support is served by ContainerBackgroundBinding.
                return new ContainerBackgroundBinding(view);
            }
            case 59: {
                if (!"layout/fragment_cvc_help_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_cvc_help is invalid. Received: ", ViewObjectValue));
                }
                // fragment_cvc_help is served by HowToBinding, and fragment_how_to_zaltevex at
                // index 74 by HowToScreenBinding.
                return new HowToBinding(view);
            }
            case 60: {
                if (!"layout/fragment_debug_lists_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_debug_lists is invalid. Received: ", ViewObjectValue));
                }
                return new DebugBinding(view);
            }
            case 61: {
                if (!"layout/fragment_device_limit_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_device_limit is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = DeviceLimitBinding.sViewsWithIds;
                // 16 slots, 0 to 15, keyed by DeviceLimitBinding.sViewsWithIds; slot 6 must be a
                // RecyclerView and slot 15 a ProgressBar.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 16, null, DeviceLimitBinding.sViewsWithIds);
                TextView textAt14 = (TextView) boundViews[14];
                ConstraintLayout layoutAt2 = (ConstraintLayout) boundViews[2];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                TextView textAt13 = (TextView) boundViews[13];
                TextView textAt12 = (TextView) boundViews[12];
                TextView textAt5 = (TextView) boundViews[5];
                ProgressBar progressAt15 = (ProgressBar) boundViews[15];
                RecyclerView listAt6 = (RecyclerView) boundViews[6];
                TextView textAt4 = (TextView) boundViews[4];
                TextView textAt9 = (TextView) boundViews[9];
                ImageView imageAt10 = (ImageView) boundViews[10];
                ConstraintLayout layoutAt3 = (ConstraintLayout) boundViews[3];
                TextView textAt7 = (TextView) boundViews[7];
                ConstraintLayout layoutAt8 = (ConstraintLayout) boundViews[8];
                TextView textAt11 = (TextView) boundViews[11];
                View viewAt1 = (View) boundViews[1];
                // Twelve TextView-typed parameters and several ConstraintLayouts make this
                // argument list easy to misorder; the compiler checks types only, not which slot
                // each value came from.
                DeviceLimitBinding binding = new DeviceLimitBinding(null, view, textAt14, layoutAt2, layoutAt0, textAt13, textAt12, textAt5, progressAt15, listAt6, textAt4,
                        textAt9, layoutAt3, textAt7, viewAt1);
                // Flag field is dirtyFlags; -1L marks every bit dirty.
                binding.dirtyFlags = -1L;
                binding.getRoot().setTag(null);
                // Besides the root, divider has its tag cleared too, the same step case 136 takes
                // for rootLayout.
                binding.divider.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 62: {
                if (!"layout/fragment_do_you_want_to_pause_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_do_you_want_to_pause is invalid. Received: ", ViewObjectValue));
                }
                // fragment_do_you_want_to_pause is served by SubscriptionHeaderBinding, and
                // fragment_pause_period at index 86 by PauseSubscriptionBinding.
                return new SubscriptionHeaderBinding(view);
            }
            case 63: {
                if (!"layout/fragment_edit_yearly_goal_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_edit_yearly_goal is invalid. Received: ", ViewObjectValue));
                }
                // fragment_edit_yearly_goal is served by NumberOfBooksBinding, while
                // fragment_reading_goal_set at index 95 uses YearlyGoalBinding.
                return new NumberOfBooksBinding(view);
            }
            case 64: {
                if (!"layout/fragment_zaltevex_pending_payment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_zaltevex_pending_payment is invalid. Received: ", ViewObjectValue));
                }
                // fragment_zaltevex_pending_payment maps to ZaltevexPaymentBinding, and
                // fragment_zaltevex_result in the next case to SubscribeResultBinding.
                return new ZaltevexPaymentBinding(view);
            }
            case 65: {
                if (!"layout/fragment_zaltevex_result_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_zaltevex_result is invalid. Received: ", ViewObjectValue));
                }
                return new SubscribeResultBinding(view);
            }
            case 66: {
                if (!"layout/fragment_first_questionnaire_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_first_questionnaire is invalid. Received: ", ViewObjectValue));
                }
                // Questionnaire layouts are split across classes: first to
                // FragmentFirstQuestionnaireBindingImpl here, fragment_questionnaire at 93, second
                // at 103 to QuestionnaireBinding, third at 116 to CategoriesSelectionBinding.
                return new FragmentFirstQuestionnaireBindingImpl(view);
            }
            case 67: {
                if (!"layout/fragment_first_step_creating_account_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_first_step_creating_account is invalid. Received: ", ViewObjectValue));
                }
                // Account creation steps are split too: this first step uses
                // FragmentFirstStepCreatingAccountBindingImpl, the second at 104
                // RegistrationEmailBinding, the third at 117 RegistrationPasswordBinding.
                return new FragmentFirstStepCreatingAccountBindingImpl(view);
            }
            case 68: {
                if (!"layout/fragment_forgot_password_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_forgot_password is invalid. Received: ", ViewObjectValue));
                }
                return new ForgotPasswordBinding(view);
            }
            case 69: {
                if (!"layout/fragment_found_replacment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_found_replacment is invalid. Received: ", ViewObjectValue));
                }
                // fragment_found_replacment keeps that spelling in the tag; it is served by
                // ExplainIssueBinding.
                return new ExplainIssueBinding(view);
            }
            case 70: {
                if (!"layout/fragment_get_free_month_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_get_free_month is invalid. Received: ", ViewObjectValue));
                }
                // fragment_get_free_month is served by SubscriptionOfferBinding, and
                // fragment_you_got_free_month at index 121 by ImageTitleBinding.
                return new SubscriptionOfferBinding(view);
            }
            case 71: {
                if (!"layout/fragment_grouped_event_details_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_grouped_event_details is invalid. Received: ", ViewObjectValue));
                }
                // fragment_grouped_event_details is served by HeaderBannerBinding; the next
                // layout, fragment_grouped_events, builds HomeFragmentBinding through an explicit
                // mapping.
                return new HeaderBannerBinding(view);
            }
            case 72: {
                if (!"layout/fragment_grouped_events_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_grouped_events is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = HomeFragmentBinding.viewIds;
                // 12 slots, 0 to 11, keyed by HomeFragmentBinding.viewIds; slot 2 must be a
                // CoordinatorLayoutWithNoIntercept, slot 1 a HeaderView and slot 3 an
                // AppBarLayout.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 12, null, HomeFragmentBinding.viewIds);
                AppBarLayout appBarAt3 = (AppBarLayout) boundViews[3];
                ImageView imageAt4 = (ImageView) boundViews[4];
                TextView textAt5 = (TextView) boundViews[5];
                CoordinatorLayoutWithNoIntercept coordinatorAt2 = (CoordinatorLayoutWithNoIntercept) boundViews[2];
                RecyclerView listAt10 = (RecyclerView) boundViews[10];
                RecyclerView listAt11 = (RecyclerView) boundViews[11];
                HeaderView headerAt1 = (HeaderView) boundViews[1];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                ConstraintLayout layoutAt6 = (ConstraintLayout) boundViews[6];
                TextView textAt8 = (TextView) boundViews[8];
                RecyclerView listAt9 = (RecyclerView) boundViews[9];
                TextView textAt7 = (TextView) boundViews[7];
                // The three RecyclerView slots 9, 10 and 11 reach the constructor in the order 10,
                // 11, 9, so this argument order, not the slot number, decides which parameter gets
                // which list.
                HomeFragmentBinding binding = new HomeFragmentBinding(null, view, imageAt4, textAt5, listAt10, listAt11, headerAt1, layoutAt0, layoutAt6, textAt8, listAt9,
                        textAt7);
                // Flag field is dirtyFlags for HomeFragmentBinding.
                binding.dirtyFlags = -1L;
                binding.getRoot().setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 73: {
                if (!"layout/fragment_have_bug_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_have_bug is invalid. Received: ", ViewObjectValue));
                }
                // fragment_have_bug is served by BugReportBinding, and fragment_other_issue at
                // index 83 by FragmentOtherIssueBindingImpl.
                return new BugReportBinding(view);
            }
            case 74: {
                if (!"layout/fragment_how_to_zaltevex_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_how_to_zaltevex is invalid. Received: ", ViewObjectValue));
                }
                return new HowToScreenBinding(view);
            }
            case 75: {
                if (!"layout/fragment_leader_board_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_leader_board is invalid. Received: ", ViewObjectValue));
                }
                return new LeaderboardBinding(view);
            }
            case 76: {
                if (!"layout/fragment_login_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_login is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentLoginBindingImpl(view);
            }
            case 77: {
                if (!"layout/fragment_main_app_content_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_main_app_content is invalid. Received: ", ViewObjectValue));
                }
                // One slot and no id table: only slot 0 is mapped, and it must be a RecyclerView,
                // or the cast throws ClassCastException.
                RecyclerView listAt0 = (RecyclerView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
                RecyclerListBinding binding = new RecyclerListBinding(null, view, listAt0);
                // Flag field is mDirtyFlags here.
                binding.mDirtyFlags = -1L;
                // This case clears recyclerView's tag where most cases clear the tag on getRoot().
                binding.recyclerView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 78: {
                if (!"layout/fragment_missing_books_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_missing_books is invalid. Received: ", ViewObjectValue));
                }
                return new MissingBooksBinding(view);
            }
            case 79: {
                if (!"layout/fragment_my_subscription_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_my_subscription is invalid. Received: ", ViewObjectValue));
                }
                return new SubscriptionDetailsBinding(view);
            }
            case 80: {
                if (!"layout/fragment_notifiation_list_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_notifiation_list is invalid. Received: ", ViewObjectValue));
                }
                // fragment_notifiation_list keeps that spelling in the tag; it is served by
                // NotificationsBinding, and each row, item_notification at 133, by
                // NotificationItemBinding.
                return new NotificationsBinding(view);
            }
            case 81: {
                if (!"layout/fragment_onboarding_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_onboarding is invalid. Received: ", ViewObjectValue));
                }
                // fragment_onboarding is served by SplashBinding, while fragment_onboarding_auth
                // in the next case uses OnboardingBinding; the class names are shifted against the
                // layout names.
                return new SplashBinding(view);
            }
            case 82: {
                if (!"layout/fragment_onboarding_auth_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_onboarding_auth is invalid. Received: ", ViewObjectValue));
                }
                return new OnboardingBinding(view);
            }
            case 83: {
                if (!"layout/fragment_other_issue_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_other_issue is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentOtherIssueBindingImpl(view);
            }
            case 84: {
                if (!"layout/fragment_other_payment_methods_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_other_payment_methods is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentOtherPaymentMethodsBindingImpl(view);
            }
            case 85: {
                if (!"layout/fragment_parent_books_library_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_parent_books_library is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = ViewPagerToolbarBinding.viewIds;
                // Three slots keyed by ViewPagerToolbarBinding.viewIds: a ConstraintLayout at 0, a
                // BelladorNewToolbar at 1 and a ViewPager2 at 2.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 3, null, ViewPagerToolbarBinding.viewIds);
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                BelladorNewToolbar toolbarAt1 = (BelladorNewToolbar) boundViews[1];
                ViewPager2 pagerAt2 = (ViewPager2) boundViews[2];
                // All three views are passed in slot order, 0, 1, 2.
                ViewPagerToolbarBinding binding = new ViewPagerToolbarBinding(null, view, layoutAt0, toolbarAt1, pagerAt2);
                // Flag field is dirtyFlags; -1L marks all 64 bits dirty.
                binding.dirtyFlags = -1L;
                binding.getRoot().setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 86: {
                if (!"layout/fragment_pause_period_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_pause_period is invalid. Received: ", ViewObjectValue));
                }
                return new PauseSubscriptionBinding(view);
            }
            case 87: {
                if (!"layout/fragment_payment_details_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_payment_details is invalid. Received: ", ViewObjectValue));
                }
                // fragment_payment_details is served by PaymentMethodsBinding, and
                // fragment_other_payment_methods at 84 by FragmentOtherPaymentMethodsBindingImpl.
                return new PaymentMethodsBinding(view);
            }
            case 88: {
                if (!"layout/fragment_payment_reminder_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_payment_reminder is invalid. Received: ", ViewObjectValue));
                }
                // fragment_payment_reminder is served by AnimatedStatusBindingImpl.
                return new AnimatedStatusBindingImpl(view);
            }
            case 89: {
                if (!"layout/fragment_paypal_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_paypal is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentPaypalBindingImpl(view);
            }
            case 90: {
                if (!"layout/fragment_publisher_books_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_publisher_books is invalid. Received: ", ViewObjectValue));
                }
                // fragment_publisher_books is served by BookListBinding, and fragment_writer_books
                // at 119 by BookSectionBinding.
                return new BookListBinding(view);
            }
            case 91: {
                if (!"layout/fragment_publisher_contest_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_publisher_contest is invalid. Received: ", ViewObjectValue));
                }
                return new PublisherContestBinding(view);
            }
            case 92: {
                if (!"layout/fragment_publisher_writers_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_publisher_writers is invalid. Received: ", ViewObjectValue));
                }
                return new WritersBinding(view);
            }
            case 93: {
                if (!"layout/fragment_questionnaire_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_questionnaire is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentQuestionnaireBindingImpl(view);
            }
            case 94: {
                if (!"layout/fragment_reading_achievement_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_reading_achievement is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = ReadingAchievementsBinding.sViewsWithIds;
                // 16 slots, 0 to 15, keyed by ReadingAchievementsBinding.sViewsWithIds; slot 1
                // must be a ProfileBarView, slot 14 a LottieAnimationView and slot 2 a
                // NestedScrollView.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 16, null, ReadingAchievementsBinding.sViewsWithIds);
                TextView textAt3 = (TextView) boundViews[3];
                LottieAnimationView animationAt14 = (LottieAnimationView) boundViews[14];
                TextView textAt15 = (TextView) boundViews[15];
                TextView textAt8 = (TextView) boundViews[8];
                ProfileBarView profileBarAt1 = (ProfileBarView) boundViews[1];
                RecyclerView listAt5 = (RecyclerView) boundViews[5];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                TextView textAt7 = (TextView) boundViews[7];
                ImageView imageAt6 = (ImageView) boundViews[6];
                LinearLayout layoutAt12 = (LinearLayout) boundViews[12];
                RecyclerView listAt13 = (RecyclerView) boundViews[13];
                TextView textAt11 = (TextView) boundViews[11];
                TextView textAt10 = (TextView) boundViews[10];
                NestedScrollView scrollAt2 = (NestedScrollView) boundViews[2];
                LinearLayout layoutAt4 = (LinearLayout) boundViews[4];
                View viewAt9 = (View) boundViews[9];
                // Parameter order is neither ascending nor grouped by type, so keep each view's
                // position in step with the constructor when editing this list.
                ReadingAchievementsBinding binding = new ReadingAchievementsBinding(null, view, textAt3, animationAt14, textAt15, textAt8, profileBarAt1, listAt5, layoutAt0, textAt7, imageAt6,
                        listAt13, textAt11, textAt10, scrollAt2, layoutAt4);
                // Flag field is mDirtyFlags for this class.
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 95: {
                if (!"layout/fragment_reading_goal_set_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_reading_goal_set is invalid. Received: ", ViewObjectValue));
                }
                // fragment_reading_goal_set is served by YearlyGoalBinding.
                return new YearlyGoalBinding(view);
            }
            case 96: {
                if (!"layout/fragment_reamining_days_cancel_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_reamining_days_cancel is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentReaminingDaysCancelBindingImpl(view);
            }
            case 97: {
                if (!"layout/fragment_receive_issue_success_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_receive_issue_success is invalid. Received: ", ViewObjectValue));
                }
                // This SubscriptionBinding is the imported app.databinding2 class; index 188 uses
                // unnamed.SubscriptionBinding, a different class with the same simple name.
                return new SubscriptionBinding(view);
            }
            case 98: {
                if (!"layout/fragment_recommendation_books_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_recommendation_books is invalid. Received: ", ViewObjectValue));
                }
                // fragment_recommendation_books is served by BooksListBinding, not BookListBinding
                // from index 90.
                return new BooksListBinding(view);
            }
            case 99: {
                if (!"layout/fragment_referral_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_referral is invalid. Received: ", ViewObjectValue));
                }
                return new ReferralBinding(view);
            }
            case 100: {
                if (!"layout/fragment_reset_password_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_reset_password is invalid. Received: ", ViewObjectValue));
                }
                // Index 100 is the last one here: (100 - 1) / 50 = 1, and 101 gives 2.
                return new ResetPasswordBinding(view);
            }
        }
        // Reached for any index this switch does not list.
        return null;
    }
    /**
     * Builds bindings for indices 101 to 150, where (index - 1) / 50 is 2. Unlike the first two
     * create methods it is private, so its only caller is getDataBinder, which has already
     * rejected a null tag. From case 123 on, the explicit cases store the binding on the root
     * under R.id.dataBinding instead of calling setRootTag.
     */
    private static ViewDataBinding createBindingsPartThree(View view, int viewHolderIDIterator, Object ViewObjectValue) {
        switch(viewHolderIDIterator) {
            case 101: {
                // Index 101 gives (101 - 1) / 50 = 2, the first index routed here; the check wants
                // exactly layout/fragment_resubscribed_0.
                if (!"layout/fragment_resubscribed_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_resubscribed is invalid. Received: ", ViewObjectValue));
                }
                // fragment_resubscribed is served by CorrectAnswerBinding.
                return new CorrectAnswerBinding(view);
            }
            case 102: {
                if (!"layout/fragment_search_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_search is invalid. Received: ", ViewObjectValue));
                }
                return new SearchBinding(view);
            }
            case 103: {
                if (!"layout/fragment_second_questionnaire_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_second_questionnaire is invalid. Received: ", ViewObjectValue));
                }
                return new QuestionnaireBinding(view);
            }
            case 104: {
                if (!"layout/fragment_second_step_creating_account_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_second_step_creating_account is invalid. Received: ", ViewObjectValue));
                }
                return new RegistrationEmailBinding(view);
            }
            case 105: {
                if (!"layout/fragment_see_all_main_content_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_see_all_main_content is invalid. Received: ", ViewObjectValue));
                }
                // fragment_see_all_main_content is served by CategoriesBinding, and
                // fragment_see_more in the next case by GlobalBarBookListBinding.
                return new CategoriesBinding(view);
            }
            case 106: {
                if (!"layout/fragment_see_more_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_see_more is invalid. Received: ", ViewObjectValue));
                }
                return new GlobalBarBookListBinding(view);
            }
            case 107: {
                if (!"layout/fragment_select_phone_number_dialog_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_select_phone_number_dialog is invalid. Received: ", ViewObjectValue));
                }
                return new CountryCodeBinding(view);
            }
            case 108: {
                if (!"layout/fragment_selectable_dialog_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_selectable_dialog is invalid. Received: ", ViewObjectValue));
                }
                // fragment_selectable_dialog is served by GenderPickerBinding.
                return new GenderPickerBinding(view);
            }
            case 109: {
                if (!"layout/fragment_semi_trans_info_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_semi_trans_info is invalid. Received: ", ViewObjectValue));
                }
                // fragment_semi_trans_info is served by AnimatedSubscribeBinding.
                return new AnimatedSubscribeBinding(view);
            }
            case 110: {
                if (!"layout/fragment_sigle_category_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_sigle_category is invalid. Received: ", ViewObjectValue));
                }
                // fragment_sigle_category keeps that spelling in the tag; it is served by
                // CategoryBooksBinding.
                return new CategoryBooksBinding(view);
            }
            case 111: {
                if (!"layout/fragment_signup_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_signup is invalid. Received: ", ViewObjectValue));
                }
                // fragment_signup is served by SignInWelcomeBinding.
                return new SignInWelcomeBinding(view);
            }
            case 112: {
                if (!"layout/fragment_social_challenge_web_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_social_challenge_web is invalid. Received: ", ViewObjectValue));
                }
                return new WebViewBinding(view);
            }
            case 113: {
                if (!"layout/fragment_sub_benefits_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_sub_benefits is invalid. Received: ", ViewObjectValue));
                }
                // fragment_sub_benefits maps to SubscriptionDragSheetBinding and
                // fragment_sub_stages to CreationDragBinding, while sub_benefits_sheet (166) and
                // sub_stages_view (167) use ComparePlansBinding and SubStagesViewBindingImpl.
                return new SubscriptionDragSheetBinding(view);
            }
            case 114: {
                if (!"layout/fragment_sub_stages_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_sub_stages is invalid. Received: ", ViewObjectValue));
                }
                return new CreationDragBinding(view);
            }
            case 115: {
                if (!"layout/fragment_success_status_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_success_status is invalid. Received: ", ViewObjectValue));
                }
                return new SuccessBinding(view);
            }
            case 116: {
                if (!"layout/fragment_third_questionnaire_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_third_questionnaire is invalid. Received: ", ViewObjectValue));
                }
                return new CategoriesSelectionBinding(view);
            }
            case 117: {
                if (!"layout/fragment_third_step_creating_account_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_third_step_creating_account is invalid. Received: ", ViewObjectValue));
                }
                return new RegistrationPasswordBinding(view);
            }
            case 118: {
                if (!"layout/fragment_users_reviews_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_users_reviews is invalid. Received: ", ViewObjectValue));
                }
                // fragment_users_reviews is served by ReviewsBinding, a third reviews class next
                // to BookReviewBinding and BookReviewsBinding.
                return new ReviewsBinding(view);
            }
            case 119: {
                if (!"layout/fragment_writer_books_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_writer_books is invalid. Received: ", ViewObjectValue));
                }
                return new BookSectionBinding(view);
            }
            case 120: {
                if (!"layout/fragment_writer_quotes_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_writer_quotes is invalid. Received: ", ViewObjectValue));
                }
                return new FragmentWriterQuotesBindingImpl(view);
            }
            case 121: {
                if (!"layout/fragment_you_got_free_month_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_you_got_free_month is invalid. Received: ", ViewObjectValue));
                }
                return new ImageTitleBinding(view);
            }
            case 122: {
                if (!"layout/fragment_you_will_miss_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_you_will_miss is invalid. Received: ", ViewObjectValue));
                }
                // fragment_you_will_miss is served by FragmentYouWillMissBindingImpl.
                return new FragmentYouWillMissBindingImpl(view);
            }
            case 123: {
                if (!"layout/fragment_zoomable_image_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for fragment_zoomable_image is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = BookCoverPagerBinding.sViewIdMap;
                // Four slots, 0 to 3, keyed by BookCoverPagerBinding.sViewIdMap; slot 3 must be a
                // RecyclerView and slot 2 a ViewPager2.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 4, null, BookCoverPagerBinding.sViewIdMap);
                RecyclerView listAt3 = (RecyclerView) boundViews[3];
                AppCompatImageView imageAt1 = (AppCompatImageView) boundViews[1];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                ViewPager2 pagerAt2 = (ViewPager2) boundViews[2];
                // Arguments go in slot order 3, 1, 0, 2.
                BookCoverPagerBinding binding = new BookCoverPagerBinding(null, view, listAt3, imageAt1, layoutAt0, pagerAt2);
                // Flag field is mDirtyFlags here.
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                // Stores the binding on the root under the R.id.dataBinding key, so code that
                // reads that keyed tag from the root gets this object back; the cases in the first
                // two methods call setRootTag at this point instead.
                view.setTag(R.id.dataBinding, binding);
                // Runs after the binding is stored on the root, so the root already leads back to
                // a fully set-up binding.
                binding.invalidateAll();
                return binding;
            }
            case 124: {
                if (!"layout/help_form_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for help_form_fragment is invalid. Received: ", ViewObjectValue));
                }
                // help_form_fragment is served by HelpFormBinding, and help_me_payment_cell by
                // HelpPaymentBinding.
                return new HelpFormBinding(view);
            }
            case 125: {
                if (!"layout/help_me_payment_cell_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for help_me_payment_cell is invalid. Received: ", ViewObjectValue));
                }
                return new HelpPaymentBinding(view);
            }
            case 126: {
                if (!"layout/help_subscribe_titles_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for help_subscribe_titles_fragment is invalid. Received: ", ViewObjectValue));
                }
                return new IssueTitlesBinding(view);
            }
            case 127: {
                if (!"layout/how_to_cellar_google_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for how_to_cellar_google is invalid. Received: ", ViewObjectValue));
                }
                // how_to_cellar_google is served by HowToCellarGoogleBindingImpl, while
                // how_to_credit_card_google in the next case uses HowToLinkAccountBinding.
                return new HowToCellarGoogleBindingImpl(view);
            }
            case 128: {
                if (!"layout/how_to_credit_card_google_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for how_to_credit_card_google is invalid. Received: ", ViewObjectValue));
                }
                return new HowToLinkAccountBinding(view);
            }
            case 129: {
                if (!"layout/icon_cell_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for icon_cell is invalid. Received: ", ViewObjectValue));
                }
                return new IconItemBinding(view);
            }
            case 130: {
                if (!"layout/indicator_layout_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for indicator_layout_item is invalid. Received: ", ViewObjectValue));
                }
                return new IndicatorBinding(view);
            }
            case 131: {
                if (!"layout/issue_title_cell_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for issue_title_cell is invalid. Received: ", ViewObjectValue));
                }
                // issue_title_cell is served by SubscriptionIssueBinding, and
                // help_subscribe_titles_fragment at 126 by IssueTitlesBinding.
                return new SubscriptionIssueBinding(view);
            }
            case 132: {
                if (!"layout/item_in_all_books_view_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for item_in_all_books_view is invalid. Received: ", ViewObjectValue));
                }
                // item_in_all_books_view is served by CategoryCardBinding.
                return new CategoryCardBinding(view);
            }
            case 133: {
                if (!"layout/item_notification_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for item_notification is invalid. Received: ", ViewObjectValue));
                }
                return new NotificationItemBinding(view);
            }
            case 134: {
                if (!"layout/item_period_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for item_period is invalid. Received: ", ViewObjectValue));
                }
                return new PeriodItemBinding(view);
            }
            case 135: {
                if (!"layout/item_writer_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for item_writer is invalid. Received: ", ViewObjectValue));
                }
                return new WriterBinding(view);
            }
            case 136: {
                if (!"layout/layout_book_header_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for layout_book_header is invalid. Received: ", ViewObjectValue));
                }
                Object includes = LayoutBookHeaderBindingImpl.includedLayouts;
                // Nine slots, 0 to 8. Slot 2 is read as a LayoutBookHeaderRatingBinding rather
                // than a view, and this is the only mapping call that passes an included-layouts
                // table, LayoutBookHeaderBindingImpl.includedLayouts, together with the id table
                // viewIdMap.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 9, LayoutBookHeaderBindingImpl.includedLayouts, LayoutBookHeaderBindingImpl.viewIdMap);
                ImageView imageAt3 = (ImageView) boundViews[3];
                Button buttonAt7 = (Button) boundViews[7];
                TextView textAt4 = (TextView) boundViews[4];
                TextView textAt5 = (TextView) boundViews[5];
                RelativeLayout layoutAt1 = (RelativeLayout) boundViews[1];
                BookHeaderItemView headerAt0 = (BookHeaderItemView) boundViews[0];
                LayoutBookHeaderRatingBinding ratingAt2 = (LayoutBookHeaderRatingBinding) boundViews[2];
                ReadOrDownloadBookButton readButtonAt8 = (ReadOrDownloadBookButton) boundViews[8];
                TextView textAt6 = (TextView) boundViews[6];
                // The constructor takes the RelativeLayout from slot 1, the BookHeaderItemView
                // from slot 0 and the included binding from slot 2, in that order.
                LayoutBookHeaderBindingImpl binding = new LayoutBookHeaderBindingImpl(null, view, layoutAt1, headerAt0, ratingAt2);
                // Flag field is dirtyFlags for LayoutBookHeaderBindingImpl.
                binding.dirtyFlags = -1L;
                binding.getRoot().setTag(null);
                // rootLayout is a tagged view inside the root. Its tag is cleared after mapping,
                // like the root's.
                binding.rootLayout.setTag(null);
                // Links the included layout's binding back to this one.
                ViewDataBinding includedBinding = binding.header;
                // The link is only set when header holds a binding, so a null there skips it
                // instead of throwing.
                if (includedBinding != null) {
                    includedBinding.containingBinding = binding;
                }
                // Stores the binding on the root under R.id.dataBinding after the included binding
                // has been linked, so both are in place before invalidateAll runs.
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 137: {
                if (!"layout/layout_book_header_rating_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for layout_book_header_rating is invalid. Received: ", ViewObjectValue));
                }
                return new LayoutBookHeaderRatingBindingImpl(view);
            }
            case 138: {
                if (!"layout/main_banner_view_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for main_banner_view is invalid. Received: ", ViewObjectValue));
                }
                return new MainBannerBinding(view);
            }
            case 139: {
                if (!"layout/main_categories_with_image_rv_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for main_categories_with_image_rv_item is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = CategoryItemBinding.viewIds;
                // Three slots keyed by CategoryItemBinding.viewIds; slot 1 is cast to the imported
                // CircularImageView, so the layout must use exactly that class at that position.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 3, null, CategoryItemBinding.viewIds);
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                CircularImageView imageAt1 = (CircularImageView) boundViews[1];
                TextView textAt2 = (TextView) boundViews[2];
                CategoryItemBinding binding = new CategoryItemBinding(null, view, layoutAt0, imageAt1, textAt2);
                // Flag field is dirtyFlags in CategoryItemBinding.
                binding.dirtyFlags = -1L;
                binding.getRoot().setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 140: {
                if (!"layout/main_page_book_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for main_page_book_item is invalid. Received: ", ViewObjectValue));
                }
                // main_page_book_item is served by MainPageBookItemBinding, while
                // new_main_page_book_item at 148 uses BookListItemBinding.
                return new MainPageBookItemBinding(view);
            }
            case 141: {
                if (!"layout/mini_list_layout_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for mini_list_layout is invalid. Received: ", ViewObjectValue));
                }
                // mini_list_layout is served by BookGroupCardBinding, and view_holder_mini_list at
                // 181 by GroupsBinding.
                return new BookGroupCardBinding(view);
            }
            case 142: {
                if (!"layout/mini_player_viewholder_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for mini_player_viewholder is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = SubscriptionBannerBinding.VIEW_ID_TO_INDEX;
                // Three slots keyed by SubscriptionBannerBinding.VIEW_ID_TO_INDEX; slot 1 must be
                // an ImageView and slot 2 a HelveticaTextView.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 3, null, SubscriptionBannerBinding.VIEW_ID_TO_INDEX);
                ImageView imageAt1 = (ImageView) boundViews[1];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                HelveticaTextView textAt2 = (HelveticaTextView) boundViews[2];
                // The constructor takes the ConstraintLayout from slot 0 and the text view from
                // slot 2.
                SubscriptionBannerBinding binding = new SubscriptionBannerBinding(null, view, layoutAt0, textAt2);
                // Flag field is mDirtyFlags in SubscriptionBannerBinding.
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 143: {
                if (!"layout/my_library_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for my_library_item is invalid. Received: ", ViewObjectValue));
                }
                // my_library_item is served by LibraryBookItemBinding, and my_old_library_item in
                // the next case by MyOldLibraryItemBindingImpl.
                return new LibraryBookItemBinding(view);
            }
            case 144: {
                if (!"layout/my_old_library_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for my_old_library_item is invalid. Received: ", ViewObjectValue));
                }
                return new MyOldLibraryItemBindingImpl(view);
            }
            case 145: {
                if (!"layout/network_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for network_item is invalid. Received: ", ViewObjectValue));
                }
                // One slot and no id table; slot 0 must be a TextView or the cast throws.
                TextView textAt0 = (TextView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
                SimpleBinding binding = new SimpleBinding(null, view, textAt0);
                binding.dirtyFlags = -1L;
                // textView's tag is the one cleared here, where most cases clear the tag on
                // getRoot().
                binding.textView.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 146: {
                if (!"layout/new_book_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for new_book_item is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = NewBookItemBindingImpl.viewIdMap;
                // Five slots keyed by NewBookItemBindingImpl.viewIdMap; slot 4 must be the
                // platform RatingBar, not the BaseRatingBar used at index 164.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 5, null, NewBookItemBindingImpl.viewIdMap);
                ImageView imageAt1 = (ImageView) boundViews[1];
                TextView textAt2 = (TextView) boundViews[2];
                TextView textAt3 = (TextView) boundViews[3];
                RatingBar ratingAt4 = (RatingBar) boundViews[4];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                // Arguments go in slot order 1, 2, 3, 4 with the ConstraintLayout from slot 0
                // last.
                NewBookItemBindingImpl binding = new NewBookItemBindingImpl(null, view, imageAt1, textAt2, textAt3, ratingAt4, layoutAt0);
                // Flag field is pendingFlags in this class, a third spelling after dirtyFlags and
                // mDirtyFlags.
                binding.pendingFlags = -1L;
                binding.getRoot().setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 147: {
                if (!"layout/new_book_library_type_view_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for new_book_library_type_view is invalid. Received: ", ViewObjectValue));
                }
                // new_book_library_type_view is served by AddBookToListBinding.
                return new AddBookToListBinding(view);
            }
            case 148: {
                if (!"layout/new_main_page_book_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for new_main_page_book_item is invalid. Received: ", ViewObjectValue));
                }
                return new BookListItemBinding(view);
            }
            case 149: {
                if (!"layout/new_profile_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for new_profile_fragment is invalid. Received: ", ViewObjectValue));
                }
                // new_profile_fragment is served by ProfileFragmentBinding.
                return new ProfileFragmentBinding(view);
            }
            case 150: {
                if (!"layout/new_subscribe_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for new_subscribe_fragment is invalid. Received: ", ViewObjectValue));
                }
                // Index 150 is the last one here: (150 - 1) / 50 = 2, and 151 gives 3.
                return new NewSubscribeFragmentBindingImpl(view);
            }
        }
        // Reached for any index this switch does not list.
        return null;
    }
    /**
     * Builds bindings for indices 151 to 189; index 151 gives 150 / 50 = 3. Private like
     * createBindingsPartThree, and each explicit case here stores the binding under
     * R.id.dataBinding. The last three cases name their classes in full because those classes are
     * not imported.
     */
    private static ViewDataBinding createBindingsPartFour(View view, int viewHolderIDIterator, Object ViewObjectValue) {
        switch(viewHolderIDIterator) {
            case 151: {
                if (!"layout/payment_cell_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for payment_cell is invalid. Received: ", ViewObjectValue));
                }
                // payment_cell is served by PaymentDateBinding.
                return new PaymentDateBinding(view);
            }
            case 152: {
                // The expected tag starts with layout-v21 rather than layout, so the root of
                // payment_option_cell must carry the tag for that resource folder; a tag with the
                // plain layout/ prefix is rejected with IllegalArgumentException.
                if (!"layout-v21/payment_option_cell_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for payment_option_cell is invalid. Received: ", ViewObjectValue));
                }
                return new PaymentOptionsBinding(view);
            }
            case 153: {
                if (!"layout/profile_badges_rv_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for profile_badges_rv_item is invalid. Received: ", ViewObjectValue));
                }
                // profile_badges_rv_item is served by BadgeBinding.
                return new BadgeBinding(view);
            }
            case 154: {
                if (!"layout/publisher_contest_details_layout_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for publisher_contest_details_layout is invalid. Received: ", ViewObjectValue));
                }
                // publisher_contest_details_layout is served by ReadBooksBinding, while
                // fragment_publisher_contest at 91 uses PublisherContestBinding.
                return new ReadBooksBinding(view);
            }
            case 155: {
                if (!"layout/questionnaire_sub_category_item_rv_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for questionnaire_sub_category_item_rv is invalid. Received: ", ViewObjectValue));
                }
                return new QuestionnaireSubCategoryItemRvBindingImpl(view);
            }
            case 156: {
                if (!"layout/reading_acheivements_view_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reading_acheivements_view is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = ReadingStatisticsBinding.viewIdIndexes;
                // 19 slots, 0 to 18, keyed by ReadingStatisticsBinding.viewIdIndexes; slots 3 and
                // 18 are read as Guideline and slot 1 as a TabLayout.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 19, null, ReadingStatisticsBinding.viewIdIndexes);
                TextView textAt17 = (TextView) boundViews[17];
                TextView textAt16 = (TextView) boundViews[16];
                TabLayout tabsAt1 = (TabLayout) boundViews[1];
                LinearLayout layoutAt7 = (LinearLayout) boundViews[7];
                Guideline guidelineAt3 = (Guideline) boundViews[3];
                Guideline guidelineAt18 = (Guideline) boundViews[18];
                TextView textAt2 = (TextView) boundViews[2];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                TextView textAt9 = (TextView) boundViews[9];
                TextView textAt8 = (TextView) boundViews[8];
                TextView textAt11 = (TextView) boundViews[11];
                TextView textAt10 = (TextView) boundViews[10];
                ConstraintLayout layoutAt15 = (ConstraintLayout) boundViews[15];
                ConstraintLayout layoutAt4 = (ConstraintLayout) boundViews[4];
                TextView textAt6 = (TextView) boundViews[6];
                TextView textAt5 = (TextView) boundViews[5];
                ConstraintLayout layoutAt12 = (ConstraintLayout) boundViews[12];
                TextView textAt14 = (TextView) boundViews[14];
                TextView textAt13 = (TextView) boundViews[13];
                // Slots go to the constructor out of numeric order; TextView parameters dominate,
                // so a misplaced one still compiles.
                ReadingStatisticsBinding binding = new ReadingStatisticsBinding(null, view, textAt17, textAt16, tabsAt1, layoutAt7, layoutAt0, textAt9, textAt11,
                        layoutAt15, layoutAt4, textAt6, textAt5, layoutAt12, textAt14, textAt13);
                // Flag field is mDirtyFlags for ReadingStatisticsBinding.
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 157: {
                if (!"layout/reading_achievements_category_item_rv_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reading_achievements_category_item_rv is invalid. Received: ", ViewObjectValue));
                }
                return new ReadingAchievementsCategoryItemRvBindingImpl(view);
            }
            case 158: {
                if (!"layout/reading_achievements_item_rv_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for reading_achievements_item_rv is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = ReadingItemBinding.sViewsWithIds;
                // Four slots keyed by ReadingItemBinding.sViewsWithIds; slot 0 must be a CardView
                // and slot 1 the imported CircularImageView.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 4, null, ReadingItemBinding.sViewsWithIds);
                CardView cardAt0 = (CardView) boundViews[0];
                TextView textAt3 = (TextView) boundViews[3];
                CircularImageView imageAt1 = (CircularImageView) boundViews[1];
                TextView textAt2 = (TextView) boundViews[2];
                ReadingItemBinding binding = new ReadingItemBinding(null, view, cardAt0, textAt3, imageAt1, textAt2);
                binding.mDirtyFlags = -1L;
                // rootView is the field whose tag is cleared here, where most cases go through
                // getRoot().
                binding.rootView.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 159: {
                if (!"layout/registered_device_rv_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for registered_device_rv_item is invalid. Received: ", ViewObjectValue));
                }
                return new RegisteredDeviceRvItemBindingImpl(view);
            }
            case 160: {
                if (!"layout/right_down_reading_goal_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for right_down_reading_goal_fragment is invalid. Received: ", ViewObjectValue));
                }
                // right_down_reading_goal_fragment is served by PeopleReadingBinding.
                return new PeopleReadingBinding(view);
            }
            case 161: {
                if (!"layout/search_history_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for search_history_item is invalid. Received: ", ViewObjectValue));
                }
                return new SearchHistoryItemBindingImpl(view);
            }
            case 162: {
                if (!"layout/see_more_detail_view_holder_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for see_more_detail_view_holder is invalid. Received: ", ViewObjectValue));
                }
                // see_more_detail_view_holder is served by ShareBooksItemBinding.
                return new ShareBooksItemBinding(view);
            }
            case 163: {
                if (!"layout/setting_view_holder_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for setting_view_holder is invalid. Received: ", ViewObjectValue));
                }
                // setting_view_holder is served by SettingItemBinding.
                return new SettingItemBinding(view);
            }
            case 164: {
                if (!"layout/single_categoty_book_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for single_categoty_book is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = BookRatingItemBinding.sViewsWithIds;
                // Seven slots keyed by BookRatingItemBinding.sViewsWithIds; slot 6 must be the
                // library BaseRatingBar, unlike the platform RatingBar at index 146.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 7, null, BookRatingItemBinding.sViewsWithIds);
                ImageView imageAt2 = (ImageView) boundViews[2];
                TextView textAt4 = (TextView) boundViews[4];
                TextView textAt5 = (TextView) boundViews[5];
                ImageView imageAt1 = (ImageView) boundViews[1];
                TextView textAt3 = (TextView) boundViews[3];
                BaseRatingBar ratingAt6 = (BaseRatingBar) boundViews[6];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                // Arguments go in the order 2, 4, 5, 3, 6, 0, so changing one text view's slot
                // means moving its argument here as well.
                BookRatingItemBinding binding = new BookRatingItemBinding(null, view, imageAt2, textAt4, textAt5, textAt3, ratingAt6, layoutAt0);
                // Flag field is mDirtyFlags in BookRatingItemBinding.
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 165: {
                if (!"layout/social_connection_item_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for social_connection_item is invalid. Received: ", ViewObjectValue));
                }
                // social_connection_item is served by SocialSharingBinding.
                return new SocialSharingBinding(view);
            }
            case 166: {
                if (!"layout/sub_benefits_sheet_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for sub_benefits_sheet is invalid. Received: ", ViewObjectValue));
                }
                return new ComparePlansBinding(view);
            }
            case 167: {
                if (!"layout/sub_stages_view_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for sub_stages_view is invalid. Received: ", ViewObjectValue));
                }
                // SubStagesViewBindingImpl comes from package binding, not app.databinding2.
                return new SubStagesViewBindingImpl(view);
            }
            case 168: {
                if (!"layout/subscribe_header_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for subscribe_header is invalid. Received: ", ViewObjectValue));
                }
                // subscribe_header is served by ContainerItemBinding.
                return new ContainerItemBinding(view);
            }
            case 169: {
                if (!"layout/subscribe_resulty_fragment_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for subscribe_resulty_fragment is invalid. Received: ", ViewObjectValue));
                }
                // subscribe_resulty_fragment keeps that spelling in the tag; it is served by
                // SubscribeCardBinding.
                return new SubscribeCardBinding(view);
            }
            case 170: {
                if (!"layout/subscribtion_package_cell_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for subscribtion_package_cell is invalid. Received: ", ViewObjectValue));
                }
                return new SubscriptionPackageBinding(view);
            }
            case 171: {
                if (!"layout/view_holder_author_header_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_author_header is invalid. Received: ", ViewObjectValue));
                }
                return new ViewHolderAuthorHeaderBindingImpl(view);
            }
            case 172: {
                if (!"layout/view_holder_categories_with_image_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_categories_with_image is invalid. Received: ", ViewObjectValue));
                }
                return new ViewHolderCategoriesWithImageBindingImpl(view);
            }
            case 173: {
                if (!"layout/view_holder_coming_soon_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_coming_soon is invalid. Received: ", ViewObjectValue));
                }
                // view_holder_coming_soon is served by EmptyMessageBinding.
                return new EmptyMessageBinding(view);
            }
            case 174: {
                if (!"layout/view_holder_currently_reading_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_currently_reading is invalid. Received: ", ViewObjectValue));
                }
                // view_holder_currently_reading is served by ShelfBindingImpl.
                return new ShelfBindingImpl(view);
            }
            case 175: {
                if (!"layout/view_holder_daily_pick_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_daily_pick is invalid. Received: ", ViewObjectValue));
                }
                // view_holder_daily_pick is served by BookOfDayBinding.
                return new BookOfDayBinding(view);
            }
            case 176: {
                if (!"layout/view_holder_event_details_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_event_details is invalid. Received: ", ViewObjectValue));
                }
                // view_holder_event_details maps to EventCardBinding, while view_holder_spot_light
                // at 186 maps to EventDetailsBinding; the names are crossed relative to the
                // layouts.
                return new EventCardBinding(view);
            }
            case 177: {
                if (!"layout/view_holder_filtration_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_filtration is invalid. Received: ", ViewObjectValue));
                }
                return new FiltrationItemBinding(view);
            }
            case 178: {
                if (!"layout/view_holder_grouped_event_name_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_grouped_event_name is invalid. Received: ", ViewObjectValue));
                }
                // One slot and no id table; slot 0 must be a TextView.
                TextView textAt0 = (TextView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
                ViewHolderGroupedEventNameBindingImpl binding = new ViewHolderGroupedEventNameBindingImpl(null, view, textAt0);
                // Flag field is dirtyFlags in this class.
                binding.dirtyFlags = -1L;
                // tvMessage's tag is the one cleared here, where most cases clear the tag on
                // getRoot().
                binding.tvMessage.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 179: {
                if (!"layout/view_holder_main_categories_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_main_categories is invalid. Received: ", ViewObjectValue));
                }
                return new TopCategoryItemBinding(view);
            }
            case 180: {
                if (!"layout/view_holder_main_categories_see_more_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_main_categories_see_more is invalid. Received: ", ViewObjectValue));
                }
                // view_holder_main_categories_see_more is served by PendingActionBinding.
                return new PendingActionBinding(view);
            }
            case 181: {
                if (!"layout/view_holder_mini_list_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_mini_list is invalid. Received: ", ViewObjectValue));
                }
                Object viewsWithIds = GroupsBinding.sViewsWithIds;
                // Four slots keyed by GroupsBinding.sViewsWithIds; slot 3 must be a RecyclerView.
                Object[] boundViews = ViewDataBinding.mapBindings(view, 4, null, GroupsBinding.sViewsWithIds);
                RecyclerView listAt3 = (RecyclerView) boundViews[3];
                TextView textAt1 = (TextView) boundViews[1];
                TextView textAt2 = (TextView) boundViews[2];
                ConstraintLayout layoutAt0 = (ConstraintLayout) boundViews[0];
                // GroupsBinding's constructor differs from the others: the root view comes first
                // with no leading null, and a null goes last.
                GroupsBinding binding = new GroupsBinding(view, layoutAt0, listAt3, null);
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            case 182: {
                if (!"layout/view_holder_name_categories_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_name_categories is invalid. Received: ", ViewObjectValue));
                }
                // view_holder_name_categories is served by TopCategoriesBinding, while
                // view_holder_main_categories at 179 uses TopCategoryItemBinding.
                return new TopCategoriesBinding(view);
            }
            case 183: {
                if (!"layout/view_holder_search_book_result_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_search_book_result is invalid. Received: ", ViewObjectValue));
                }
                // Search results use three classes: books here with SearchBookItemBinding,
                // publishers with BookResultBinding, writers with
                // ViewHolderSearchWriterResultBindingImpl.
                return new SearchBookItemBinding(view);
            }
            case 184: {
                if (!"layout/view_holder_search_publisher_result_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_search_publisher_result is invalid. Received: ", ViewObjectValue));
                }
                return new BookResultBinding(view);
            }
            case 185: {
                if (!"layout/view_holder_search_writer_result_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_search_writer_result is invalid. Received: ", ViewObjectValue));
                }
                return new ViewHolderSearchWriterResultBindingImpl(view);
            }
            case 186: {
                if (!"layout/view_holder_spot_light_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for view_holder_spot_light is invalid. Received: ", ViewObjectValue));
                }
                // Index 186 is the last entry in alphabetical order; 187 to 189 were listed after
                // it in the table although their names sort earlier.
                return new EventDetailsBinding(view);
            }
            case 187: {
                if (!"layout/see_more_activity_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for see_more_activity is invalid. Received: ", ViewObjectValue));
                }
                // SeeMoreActivityBinding is named in full from com.bellador.app.databinding
                // because it is not among the imports.
                return new com.bellador.app.databinding.SeeMoreActivityBinding(view);
            }
            case 188: {
                if (!"layout/activity_my_subscribtion_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activity_my_subscribtion is invalid. Received: ", ViewObjectValue));
                }
                // The full name is needed because app.databinding2.SubscriptionBinding is imported
                // and used at index 97, so the simple name here would refer to that class instead.
                return new unnamed.SubscriptionBinding(view);
            }
            case 189: {
                if (!"layout/activty_edit_profile_0".equals(ViewObjectValue)) {
                    throw new IllegalArgumentException(BindingUtils.concat("The tag for activty_edit_profile is invalid. Received: ", ViewObjectValue));
                }
                // Same reason: the imported app.databinding2.EditProfileBinding serves index 32,
                // so this class from package databinding must be named in full.
                return new databinding.EditProfileBinding(view);
            }
        }
        // Reached for any index outside 151 to 189.
        return null;
    }

    /**
     * Returns the binding for a single root view. The value passed as viewHolderIDIterator is used
     * as a key into LAYOUT_ID_LOOKUP, whose keys are R.layout ids. Example:
     * R.layout.fragment_login maps to 76, (76 - 1) / 50 = 1, so createBindingsPartTwo compares the
     * tag with layout/fragment_login_0 and builds FragmentLoginBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int viewHolderIDIterator) {
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(viewHolderIDIterator);
        // SparseIntArray.get returns 0 for a missing key, and indices start at 1, so this test
        // separates known layouts from unknown ones; an unknown id returns null without reading
        // the view's tag.
        if(localizedLayoutId > 0) {
            // The tag is read once and handed to the create method, which compares it with the
            // expected string.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag fails here with RuntimeException, before
                // any create method runs.
                throw new RuntimeException("view must have a tag");
            }
            // Binding indices are 1-based and split into groups of 50.
            switch((localizedLayoutId - 1) / 50) {
                case 0: {
                    return createBindingsPartOne(view, localizedLayoutId, tag);
                }
                case 1: {
                    return createBindingsPartTwo(view, localizedLayoutId, tag);
                }
                case 2: {
                    return createBindingsPartThree(view, localizedLayoutId, tag);
                }
                // Indices 151 to 189 land here; 189 gives (189 - 1) / 50 = 3. An index of 201 or
                // more would match no case and fall through to the final null.
                case 3: {
                    return createBindingsPartFour(view, localizedLayoutId, tag);
                }
            }
        }
        return null;
    }
    /**
     * Form that takes an array of root views. An empty array returns null at once, which also
     * keeps views[0] from being read out of range. For a known id only the first view's tag is
     * checked, and null there throws RuntimeException; nothing here builds a binding, so past
     * those checks the method returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int viewHolderIDIterator) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(viewHolderIDIterator);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Resolves a key to a layout id through LayoutIdTable.layoutIds. A null key or a key not in the
     * table gives 0.
     */
    @Override
    public final int getLayoutId(String key) {
        if(key == null) {
            return 0;
        }
        // The cast assumes every value in layoutIds is an Integer. The ternary keeps a missing key
        // from being unboxed from null.
        Integer tmpVal = (Integer) LayoutIdTable.layoutIds.get(key);
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * Returns a new list on each call holding two more mappers, the androidx base adapters mapper
     * and com.bellador.reader's mapper; the androidx data binding setup reaches other modules'
     * layouts through this list.
     */
    @Override
    public final List collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // The base adapters mapper is added first and the reader module's second, and callers see
        // the list in that order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bellador.reader.DataBinderMapperImpl());
        return result;
    }
}
