package app.session;

/**
 * The pages a deep link can open, compiled to ints (ordinal + 1, 0 for none): each one's name, the
 * link prefix it is read from (DeepLinkRouter.handleDeepLink), and whether opening it needs a
 * signed-in member (pages of the member's own account, library, payments and activities, and members' profiles,
 * books, book lists and content pages, which open over the main screen).
 */
public final class PageTypes {
    private static final String[] NAMES = {
            "book", "subscribe", "profile", "author", "publisher", "promocode", "auto_promocode",
            "book_list", "books", "offer_redemption", "check_pending_payment", "add_one_time_payment",
            "stripe_change_card", "store_check_payment_method", "edit_profile", "manage_subscription",
            "referral", "referral_screen", "reading_challenge", "reset_password", "my_library",
            "abjjadeyat", "activities", "dynamic_content_pages", "change_card", "update_store",
            "my_profile", "article", "contact_support"};

    private static final boolean[] REQUIRES_LOGIN = {
            false, false, true, false, false, true, true,
            true, true, true, true, true,
            true, true, true, true,
            true, true, true, false, true,
            false, true, true, true, false,
            true, false, false};

    private PageTypes() {
    }

    /** The page's name; an empty string for a value that names no page. */
    public static String pageName(int pageType) {
        return pageType >= 1 && pageType <= NAMES.length ? NAMES[pageType - 1] : "";
    }

    /** Whether the page needs a signed-in member; false for a value that names no page. */
    public static boolean requiresLogin(int pageType) {
        return pageType >= 1 && pageType <= REQUIRES_LOGIN.length && REQUIRES_LOGIN[pageType - 1];
    }
}
