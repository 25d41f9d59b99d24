/*
 * Lists the screens and entry points an action can come from and makes them Parcelable by writing
 * the constant's name. Only name() is written, so reordering constants leaves the parcelled form
 * unchanged. Renaming a constant changes the string that is written. The identifiers are
 * themselves the written strings, so their exact spelling, including the lowercase form, is part
 * of the parcelled data.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum ActionSourceScreen implements Parcelable {
    home_top_categories,
    home_bottom_categories,
    home_grouped_book_list,
    home_mini_book_list,
    home_categories_full_list,
    home_daily_book,
    deep_link,
    content_page,
    activity_page,
    search,
    book_details_screen,
    settings_page,
    home_banner,
    resubscribe_blocker,
    contest,
    subscribed_with_promo_code_convert,
    zaltevex_add_new_payment,
    book_list_page_by_group,
    book_list_page_by_category,
    library_downloaded_books,
    own_library_read,
    own_library_to_be_read,
    own_library_reading,
    abjjadyat,
    author_books,
    publisher_books,
    profile_page,
    cancellation_flow_new_books,
    add_to_my_reading,
    payment_reminder,
    home_page_currently_reading_list,
    change_package_screen,
    initial_query_for_subscription,
    push_notifiication,
    reader_download_for_relink,
    reader_open_book_failed_retrial,
    reader_top_banner,
    reader_end_of_book,
    reader_download_convert,
    in_app_popup,
    other_payments,
    book_reading_dialog_block,
    defer_offer,
    reader_bookmark_block,
    reader_highlight_block,
    search_lists,
    faq,
    reading_stats_book,
    reading_stats_category,
    recommendation_by_author_and_publisher,
    book_recommendation_lists,
    audio_player_change_chapter_buttons,
    audio_player_download_full_book,
    audio_player_end_of_sample,
    audio_player_out_of_sample_toc,
    own_library_listened,
    own_library_to_be_listened,
    own_library_listening,
    library_downloaded_audio_books,
    audio_player_subscribe_banner,
    audio_book_no_sample,
    choose_library_subscribe_banner,
    home_mini_banner;

    /**
     * Built with argument 0 of the factory that the other parcel types in this package also use.
     */
    public static final Parcelable.Creator<ActionSourceScreen> CREATOR = new ParcelableCreator(0);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writing the name rather than the ordinal keeps the parcelled value independent of
        // declaration order.
        out.writeString(name());
    }

    ActionSourceScreen() {}
}
