/*
 * Static lookup table from layout key strings to generated layout resource ids, filled once when
 * the class is first initialized. Each BindingUtils.putLayoutIds call carries two id and key
 * pairs, in the order first id, map, first key, second id, second key. The 93 calls therefore
 * supply 186 pairs, the same number as the map's initial capacity. The class keeps only static
 * state, and callers read layoutIds directly.
 */
package app.startup2;

import com.bellador.app.R;

import app.binding.BindingUtils;

import java.util.HashMap;

/**
 * Holds no instance state; all use goes through the static field.
 */
public abstract class LayoutIdTable {
    // Maps each generated layout key to its layout resource id.
    public static final HashMap layoutIds = new HashMap(186);
    static {
        // Each key is the layout file name with a "layout/" folder prefix and a "_0" suffix; for
        // example, R.layout.activity_edit_account pairs with "layout/activity_edit_account_0". A
        // lookup must use the exact string, so a key built without the suffix finds nothing and
        // get returns null.
        BindingUtils.putLayoutIds(R.layout.activity_edit_account, layoutIds, "layout/activity_edit_account_0", R.layout.activity_edit_connectivity, "layout/activity_edit_connectivity_0");
        BindingUtils.putLayoutIds(R.layout.activity_main_tabbed, layoutIds, "layout/activity_main_tabbed_0", R.layout.activity_new_settings, "layout/activity_new_settings_0");
        BindingUtils.putLayoutIds(R.layout.activity_publisher, layoutIds, "layout/activity_publisher_0", R.layout.activity_redirect, "layout/activity_redirect_0");
        BindingUtils.putLayoutIds(R.layout.activity_web_view, layoutIds, "layout/activity_web_view_0", R.layout.activity_writer, "layout/activity_writer_0");
        // Item layouts, such as those named rv_item, are entered the same way as screen layouts;
        // the table itself does not tell them apart.
        BindingUtils.putLayoutIds(R.layout.add_to_book_list_card_layout, layoutIds, "layout/add_to_book_list_card_layout_0", R.layout.all_categories_rv_item, "layout/all_categories_rv_item_0");
        BindingUtils.putLayoutIds(R.layout.audio_book_player_drive_mode_view, layoutIds, "layout/audio_book_player_drive_mode_view_0", R.layout.banner_main_header_layout, "layout/banner_main_header_layout_0");
        BindingUtils.putLayoutIds(R.layout.banner_rv_item, layoutIds, "layout/banner_rv_item_0", R.layout.book_cover_rv_layout, "layout/book_cover_rv_layout_0");
        // Names run mostly in alphabetical order, which helps place a new layout. Insertion order
        // has no effect on HashMap lookups, so a pair placed out of sequence still resolves.
        BindingUtils.putLayoutIds(R.layout.book_selector_fragment, layoutIds, "layout/book_selector_fragment_0", R.layout.books_reading_achievements_item_rv, "layout/books_reading_achievements_item_rv_0");
        BindingUtils.putLayoutIds(R.layout.cancellation_fragment, layoutIds, "layout/cancellation_fragment_0", R.layout.card_my_subscription, "layout/card_my_subscription_0");
        BindingUtils.putLayoutIds(R.layout.challenge_item, layoutIds, "layout/challenge_item_0", R.layout.change_card_fragment, "layout/change_card_fragment_0");
        BindingUtils.putLayoutIds(R.layout.choose_option, layoutIds, "layout/choose_option_0", R.layout.chose_from_fragment, "layout/chose_from_fragment_0");
        BindingUtils.putLayoutIds(R.layout.contest_transaction_detail_view_holder, layoutIds, "layout/contest_transaction_detail_view_holder_0", R.layout.contest_transaction_view_holder, "layout/contest_transaction_view_holder_0");
        // Two layouts share a call only because the helper takes pairs; they are otherwise
        // unrelated. Moving a layout elsewhere means moving its id and its key together.
        BindingUtils.putLayoutIds(R.layout.contestant_lead_view_holder, layoutIds, "layout/contestant_lead_view_holder_0", R.layout.country_code_cell, "layout/country_code_cell_0");
        BindingUtils.putLayoutIds(R.layout.country_codes_fragment, layoutIds, "layout/country_codes_fragment_0", R.layout.current_reading_item, "layout/current_reading_item_0");
        BindingUtils.putLayoutIds(R.layout.currently_reading_view, layoutIds, "layout/currently_reading_view_0", R.layout.device_item, "layout/device_item_0");
        BindingUtils.putLayoutIds(R.layout.donation_progress_rv_item, layoutIds, "layout/donation_progress_rv_item_0", R.layout.edit_profile_fragment, "layout/edit_profile_fragment_0");
        BindingUtils.putLayoutIds(R.layout.faq_butons, layoutIds, "layout/faq_butons_0", R.layout.faq_category, "layout/faq_category_0");
        BindingUtils.putLayoutIds(R.layout.faq_description, layoutIds, "layout/faq_description_0", R.layout.faq_fragment, "layout/faq_fragment_0");
        BindingUtils.putLayoutIds(R.layout.faq_question, layoutIds, "layout/faq_question_0", R.layout.frag_account_limit_per_device, "layout/frag_account_limit_per_device_0");
        // This pair is not in name order, with bellador before about; as everywhere in the table,
        // the order matters for reading only, not for lookups.
        BindingUtils.putLayoutIds(R.layout.fragment_bellador_alert_dialog, layoutIds, "layout/fragment_bellador_alert_dialog_0", R.layout.fragment_about_the_book, "layout/fragment_about_the_book_0");
        BindingUtils.putLayoutIds(R.layout.fragment_add_quote_post, layoutIds, "layout/fragment_add_quote_post_0", R.layout.fragment_all_book_details, "layout/fragment_all_book_details_0");
        BindingUtils.putLayoutIds(R.layout.fragment_all_book_quotes_reviews, layoutIds, "layout/fragment_all_book_quotes_reviews_0", R.layout.fragment_app_discosure, "layout/fragment_app_discosure_0");
        BindingUtils.putLayoutIds(R.layout.fragment_audio_book_library, layoutIds, "layout/fragment_audio_book_library_0", R.layout.fragment_audio_book_player, "layout/fragment_audio_book_player_0");
        BindingUtils.putLayoutIds(R.layout.fragment_book, layoutIds, "layout/fragment_book_0", R.layout.fragment_book_authors, "layout/fragment_book_authors_0");
        BindingUtils.putLayoutIds(R.layout.fragment_book_details, layoutIds, "layout/fragment_book_details_0", R.layout.fragment_book_reviews, "layout/fragment_book_reviews_0");
        BindingUtils.putLayoutIds(R.layout.fragment_change_package, layoutIds, "layout/fragment_change_package_0", R.layout.fragment_contest, "layout/fragment_contest_0");
        BindingUtils.putLayoutIds(R.layout.fragment_contest_about, layoutIds, "layout/fragment_contest_about_0", R.layout.fragment_contest_challenges, "layout/fragment_contest_challenges_0");
        // Key text follows the resource file name character for character, including its spelling,
        // so the key and the file name have to change together.
        BindingUtils.putLayoutIds(R.layout.fragment_contest_tranactions, layoutIds, "layout/fragment_contest_tranactions_0", R.layout.fragment_create_account, "layout/fragment_create_account_0");
        BindingUtils.putLayoutIds(R.layout.fragment_creation_main, layoutIds, "layout/fragment_creation_main_0", R.layout.fragment_customer_support, "layout/fragment_customer_support_0");
        BindingUtils.putLayoutIds(R.layout.fragment_cvc_help, layoutIds, "layout/fragment_cvc_help_0", R.layout.fragment_debug_lists, "layout/fragment_debug_lists_0");
        BindingUtils.putLayoutIds(R.layout.fragment_device_limit, layoutIds, "layout/fragment_device_limit_0", R.layout.fragment_do_you_want_to_pause, "layout/fragment_do_you_want_to_pause_0");
        // The two zaltevex entries sit between edit_yearly_goal and first_questionnaire. They
        // still resolve normally, because keys are matched by string, not by position.
        BindingUtils.putLayoutIds(R.layout.fragment_edit_yearly_goal, layoutIds, "layout/fragment_edit_yearly_goal_0", R.layout.fragment_zaltevex_pending_payment, "layout/fragment_zaltevex_pending_payment_0");
        BindingUtils.putLayoutIds(R.layout.fragment_zaltevex_result, layoutIds, "layout/fragment_zaltevex_result_0", R.layout.fragment_first_questionnaire, "layout/fragment_first_questionnaire_0");
        BindingUtils.putLayoutIds(R.layout.fragment_first_step_creating_account, layoutIds, "layout/fragment_first_step_creating_account_0", R.layout.fragment_forgot_password, "layout/fragment_forgot_password_0");
        BindingUtils.putLayoutIds(R.layout.fragment_found_replacment, layoutIds, "layout/fragment_found_replacment_0", R.layout.fragment_get_free_month, "layout/fragment_get_free_month_0");
        BindingUtils.putLayoutIds(R.layout.fragment_grouped_event_details, layoutIds, "layout/fragment_grouped_event_details_0", R.layout.fragment_grouped_events, "layout/fragment_grouped_events_0");
        BindingUtils.putLayoutIds(R.layout.fragment_have_bug, layoutIds, "layout/fragment_have_bug_0", R.layout.fragment_how_to_zaltevex, "layout/fragment_how_to_zaltevex_0");
        BindingUtils.putLayoutIds(R.layout.fragment_leader_board, layoutIds, "layout/fragment_leader_board_0", R.layout.fragment_login, "layout/fragment_login_0");
        // R.layout ids are checked by the compiler, but the key strings are not. Renaming a layout
        // file breaks compilation here through the id, yet the matching key must be updated by
        // hand or lookups under the new name return null.
        BindingUtils.putLayoutIds(R.layout.fragment_main_app_content, layoutIds, "layout/fragment_main_app_content_0", R.layout.fragment_missing_books, "layout/fragment_missing_books_0");
        BindingUtils.putLayoutIds(R.layout.fragment_my_subscription, layoutIds, "layout/fragment_my_subscription_0", R.layout.fragment_notifiation_list, "layout/fragment_notifiation_list_0");
        BindingUtils.putLayoutIds(R.layout.fragment_onboarding, layoutIds, "layout/fragment_onboarding_0", R.layout.fragment_onboarding_auth, "layout/fragment_onboarding_auth_0");
        BindingUtils.putLayoutIds(R.layout.fragment_other_issue, layoutIds, "layout/fragment_other_issue_0", R.layout.fragment_other_payment_methods, "layout/fragment_other_payment_methods_0");
        BindingUtils.putLayoutIds(R.layout.fragment_parent_books_library, layoutIds, "layout/fragment_parent_books_library_0", R.layout.fragment_pause_period, "layout/fragment_pause_period_0");
        BindingUtils.putLayoutIds(R.layout.fragment_payment_details, layoutIds, "layout/fragment_payment_details_0", R.layout.fragment_payment_reminder, "layout/fragment_payment_reminder_0");
        BindingUtils.putLayoutIds(R.layout.fragment_paypal, layoutIds, "layout/fragment_paypal_0", R.layout.fragment_publisher_books, "layout/fragment_publisher_books_0");
        // Within each call, the first id comes before the map and the second id comes after the
        // first key. Putting an id in its neighbour's slot would file it under the wrong key
        // without any compile error, since both are plain ints.
        BindingUtils.putLayoutIds(R.layout.fragment_publisher_contest, layoutIds, "layout/fragment_publisher_contest_0", R.layout.fragment_publisher_writers, "layout/fragment_publisher_writers_0");
        BindingUtils.putLayoutIds(R.layout.fragment_questionnaire, layoutIds, "layout/fragment_questionnaire_0", R.layout.fragment_reading_achievement, "layout/fragment_reading_achievement_0");
        BindingUtils.putLayoutIds(R.layout.fragment_reading_goal_set, layoutIds, "layout/fragment_reading_goal_set_0", R.layout.fragment_reamining_days_cancel, "layout/fragment_reamining_days_cancel_0");
        BindingUtils.putLayoutIds(R.layout.fragment_receive_issue_success, layoutIds, "layout/fragment_receive_issue_success_0", R.layout.fragment_recommendation_books, "layout/fragment_recommendation_books_0");
        BindingUtils.putLayoutIds(R.layout.fragment_referral, layoutIds, "layout/fragment_referral_0", R.layout.fragment_reset_password, "layout/fragment_reset_password_0");
        BindingUtils.putLayoutIds(R.layout.fragment_resubscribed, layoutIds, "layout/fragment_resubscribed_0", R.layout.fragment_search, "layout/fragment_search_0");
        BindingUtils.putLayoutIds(R.layout.fragment_second_questionnaire, layoutIds, "layout/fragment_second_questionnaire_0", R.layout.fragment_second_step_creating_account, "layout/fragment_second_step_creating_account_0");
        BindingUtils.putLayoutIds(R.layout.fragment_see_all_main_content, layoutIds, "layout/fragment_see_all_main_content_0", R.layout.fragment_see_more, "layout/fragment_see_more_0");
        BindingUtils.putLayoutIds(R.layout.fragment_select_phone_number_dialog, layoutIds, "layout/fragment_select_phone_number_dialog_0", R.layout.fragment_selectable_dialog, "layout/fragment_selectable_dialog_0");
        BindingUtils.putLayoutIds(R.layout.fragment_semi_trans_info, layoutIds, "layout/fragment_semi_trans_info_0", R.layout.fragment_sigle_category, "layout/fragment_sigle_category_0");
        BindingUtils.putLayoutIds(R.layout.fragment_signup, layoutIds, "layout/fragment_signup_0", R.layout.fragment_social_challenge_web, "layout/fragment_social_challenge_web_0");
        BindingUtils.putLayoutIds(R.layout.fragment_sub_benefits, layoutIds, "layout/fragment_sub_benefits_0", R.layout.fragment_sub_stages, "layout/fragment_sub_stages_0");
        BindingUtils.putLayoutIds(R.layout.fragment_success_status, layoutIds, "layout/fragment_success_status_0", R.layout.fragment_third_questionnaire, "layout/fragment_third_questionnaire_0");
        // The first, second and third account-creation step layouts are separate entries, each
        // reached by its own key; nothing here links them in sequence.
        BindingUtils.putLayoutIds(R.layout.fragment_third_step_creating_account, layoutIds, "layout/fragment_third_step_creating_account_0", R.layout.fragment_users_reviews, "layout/fragment_users_reviews_0");
        BindingUtils.putLayoutIds(R.layout.fragment_writer_books, layoutIds, "layout/fragment_writer_books_0", R.layout.fragment_writer_quotes, "layout/fragment_writer_quotes_0");
        BindingUtils.putLayoutIds(R.layout.fragment_you_got_free_month, layoutIds, "layout/fragment_you_got_free_month_0", R.layout.fragment_you_will_miss, "layout/fragment_you_will_miss_0");
        BindingUtils.putLayoutIds(R.layout.fragment_zoomable_image, layoutIds, "layout/fragment_zoomable_image_0", R.layout.help_form_fragment, "layout/help_form_fragment_0");
        BindingUtils.putLayoutIds(R.layout.help_me_payment_cell, layoutIds, "layout/help_me_payment_cell_0", R.layout.help_subscribe_titles_fragment, "layout/help_subscribe_titles_fragment_0");
        // Every key in this table ends in "_0". Callers can form a key as "layout/" + name + "_0"
        // for any entry except payment_option_cell.
        BindingUtils.putLayoutIds(R.layout.how_to_cellar_google, layoutIds, "layout/how_to_cellar_google_0", R.layout.how_to_credit_card_google, "layout/how_to_credit_card_google_0");
        BindingUtils.putLayoutIds(R.layout.icon_cell, layoutIds, "layout/icon_cell_0", R.layout.indicator_layout_item, "layout/indicator_layout_item_0");
        BindingUtils.putLayoutIds(R.layout.issue_title_cell, layoutIds, "layout/issue_title_cell_0", R.layout.item_in_all_books_view, "layout/item_in_all_books_view_0");
        BindingUtils.putLayoutIds(R.layout.item_notification, layoutIds, "layout/item_notification_0", R.layout.item_period, "layout/item_period_0");
        BindingUtils.putLayoutIds(R.layout.item_writer, layoutIds, "layout/item_writer_0", R.layout.layout_book_header, "layout/layout_book_header_0");
        BindingUtils.putLayoutIds(R.layout.layout_book_header_rating, layoutIds, "layout/layout_book_header_rating_0", R.layout.main_banner_view, "layout/main_banner_view_0");
        BindingUtils.putLayoutIds(R.layout.main_categories_with_image_rv_item, layoutIds, "layout/main_categories_with_image_rv_item_0", R.layout.main_page_book_item, "layout/main_page_book_item_0");
        BindingUtils.putLayoutIds(R.layout.mini_list_layout, layoutIds, "layout/mini_list_layout_0", R.layout.mini_player_viewholder, "layout/mini_player_viewholder_0");
        BindingUtils.putLayoutIds(R.layout.my_library_item, layoutIds, "layout/my_library_item_0", R.layout.my_old_library_item, "layout/my_old_library_item_0");
        BindingUtils.putLayoutIds(R.layout.network_item, layoutIds, "layout/network_item_0", R.layout.new_book_item, "layout/new_book_item_0");
        BindingUtils.putLayoutIds(R.layout.new_book_library_type_view, layoutIds, "layout/new_book_library_type_view_0", R.layout.new_main_page_book_item, "layout/new_main_page_book_item_0");
        BindingUtils.putLayoutIds(R.layout.new_profile_fragment, layoutIds, "layout/new_profile_fragment_0", R.layout.new_subscribe_fragment, "layout/new_subscribe_fragment_0");
        // The second key here uses the "layout-v21/" folder instead of "layout/", so
        // payment_option_cell is reachable only under that string; "layout/payment_option_cell_0"
        // returns null.
        BindingUtils.putLayoutIds(R.layout.payment_cell, layoutIds, "layout/payment_cell_0", R.layout.payment_option_cell, "layout-v21/payment_option_cell_0");
        BindingUtils.putLayoutIds(R.layout.profile_badges_rv_item, layoutIds, "layout/profile_badges_rv_item_0", R.layout.publisher_contest_details_layout, "layout/publisher_contest_details_layout_0");
        BindingUtils.putLayoutIds(R.layout.questionnaire_sub_category_item_rv, layoutIds, "layout/questionnaire_sub_category_item_rv_0", R.layout.reading_acheivements_view, "layout/reading_acheivements_view_0");
        BindingUtils.putLayoutIds(R.layout.reading_achievements_category_item_rv, layoutIds, "layout/reading_achievements_category_item_rv_0", R.layout.reading_achievements_item_rv, "layout/reading_achievements_item_rv_0");
        BindingUtils.putLayoutIds(R.layout.registered_device_rv_item, layoutIds, "layout/registered_device_rv_item_0", R.layout.right_down_reading_goal_fragment, "layout/right_down_reading_goal_fragment_0");
        BindingUtils.putLayoutIds(R.layout.search_history_item, layoutIds, "layout/search_history_item_0", R.layout.see_more_detail_view_holder, "layout/see_more_detail_view_holder_0");
        BindingUtils.putLayoutIds(R.layout.setting_view_holder, layoutIds, "layout/setting_view_holder_0", R.layout.single_categoty_book, "layout/single_categoty_book_0");
        // Removing a layout file breaks this class at compile time through its R.layout reference,
        // which shows that the id and its key must be deleted together.
        BindingUtils.putLayoutIds(R.layout.social_connection_item, layoutIds, "layout/social_connection_item_0", R.layout.sub_benefits_sheet, "layout/sub_benefits_sheet_0");
        BindingUtils.putLayoutIds(R.layout.sub_stages_view, layoutIds, "layout/sub_stages_view_0", R.layout.subscribe_header, "layout/subscribe_header_0");
        BindingUtils.putLayoutIds(R.layout.subscribe_resulty_fragment, layoutIds, "layout/subscribe_resulty_fragment_0", R.layout.subscribtion_package_cell, "layout/subscribtion_package_cell_0");
        BindingUtils.putLayoutIds(R.layout.view_holder_author_header, layoutIds, "layout/view_holder_author_header_0", R.layout.view_holder_categories_with_image, "layout/view_holder_categories_with_image_0");
        BindingUtils.putLayoutIds(R.layout.view_holder_coming_soon, layoutIds, "layout/view_holder_coming_soon_0", R.layout.view_holder_currently_reading, "layout/view_holder_currently_reading_0");
        BindingUtils.putLayoutIds(R.layout.view_holder_daily_pick, layoutIds, "layout/view_holder_daily_pick_0", R.layout.view_holder_event_details, "layout/view_holder_event_details_0");
        BindingUtils.putLayoutIds(R.layout.view_holder_filtration, layoutIds, "layout/view_holder_filtration_0", R.layout.view_holder_grouped_event_name, "layout/view_holder_grouped_event_name_0");
        BindingUtils.putLayoutIds(R.layout.view_holder_main_categories, layoutIds, "layout/view_holder_main_categories_0", R.layout.view_holder_main_categories_see_more, "layout/view_holder_main_categories_see_more_0");
        BindingUtils.putLayoutIds(R.layout.view_holder_mini_list, layoutIds, "layout/view_holder_mini_list_0", R.layout.view_holder_name_categories, "layout/view_holder_name_categories_0");
        BindingUtils.putLayoutIds(R.layout.view_holder_search_book_result, layoutIds, "layout/view_holder_search_book_result_0", R.layout.view_holder_search_publisher_result, "layout/view_holder_search_publisher_result_0");
        // To add a layout, supply both its R.layout id and its key, spelled exactly as callers
        // will look it up. Once the total passes 186, raising the capacity above restores the
        // no-resize sizing.
        BindingUtils.putLayoutIds(R.layout.view_holder_search_writer_result, layoutIds, "layout/view_holder_search_writer_result_0", R.layout.view_holder_spot_light, "layout/view_holder_spot_light_0");
    }
}
