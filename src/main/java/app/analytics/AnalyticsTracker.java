/*
 * Builds analytics events for book publishing, reading sessions, subscriptions, help pages,
 * notifications and user blocking, and hands each one to EventLogger.logEvent as an event name
 * plus a map of parameters. Each tracking method is static and independent. It checks its required
 * arguments, turns numeric type codes into readable names through BookResponseUtils and
 * AnalyticsUtils, and fills a fresh HashMap. The subscription methods also send an Adjust event
 * and pass Firebase Analytics as an explicit tool list. Subscribe failures read shared state from
 * CampaignHelper, UserSessionManager and SubscriptionFlow. trackAnalyticalEvent instead fans an
 * already-built event out to listeners, the debug log list and the EventBus.
 */
package app.analytics;

import com.bellador.app.model.api.request.reading_session.ReadingRecord;
import com.bellador.app.model.api.request.reading_session.ReadingSessionRequest;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.bellador.app.model.api.response.user.CurrencyAndRevenue;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.PaymentPeriod;
import com.bellador.app.model.common.SubStatus;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.account.UserSessionManager;
import app.analytics2.AnalyticsEvent2;
import app.analytics2.AnalyticsTool;
import app.billing4.AppUtils;
import app.aldarel.CampaignHelper;
import app.parcel.ActionSource;
import app.parcel.AuthorAnalyticsModel;
import app.parcel.CategoryAnalyticalModel;
import app.payment.SubscriptionFlow;
import app.persistence.ReaderUtils;

import kotlin.collections.CollectionsKt;

import debug.AnalyticsLogItem;
import debug.DebugListsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import utils.BindingUtils;

import org.greenrobot.eventbus.EventBus;

import tracking.EventLogger;

import reader.callback.ReaderCallback;

import runtime.Intrinsics;

public final class AnalyticsTracker {

    /**
     * Shared instance; the class has no instance fields and every method is static, so it carries
     * no state.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * Logs eventName with book details. The author and category lists are each turned into a list
     * of small maps, so the event carries every entry and not only the main author.
     */
    public static void trackBookPublished(
            String eventName,
            String bookTitle,
            String bookId,
            ArrayList authors,
            ArrayList categories,
            String publisherName,
            String publisherId,
            boolean isFree,
            Integer publishingYear,
            Integer pageCount,
            ActionSource action,
            HashMap metadata
    ) {

        ArrayList authorsParamList = new ArrayList<>();

        // The raw lists are cast element by element, so authors must hold only
        // AuthorAnalyticsModel and categories only CategoryAnalyticalModel, or a
        // ClassCastException is thrown.
        for (AuthorAnalyticsModel author : (ArrayList<AuthorAnalyticsModel>) authors) {

            HashMap params = new HashMap<>();
            params.put("is_main_author", author.isMainAuthor);
            params.put("name", author.authorName);
            params.put("id", author.authorId);
            authorsParamList.add(params);
        }

        ArrayList categoriesParamList = new ArrayList<>();

        for (CategoryAnalyticalModel category : (ArrayList<CategoryAnalyticalModel>) categories) {

            HashMap params = new HashMap<>();
            params.put("id", category.id);
            params.put("title", category.title);
            params.put("parent_title", category.parentTitle);
            categoriesParamList.add(params);
        }

        // Finds the first author flagged as main. If none is flagged, or the list is empty,
        // element ends as null and the main_author keys are left out below.
        Iterator iterator = authors.iterator();

        Object element;

        while (true) {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
            if (((AuthorAnalyticsModel) element).isMainAuthor) {
                break;
            }
        }

        AuthorAnalyticsModel mainAuthor = (AuthorAnalyticsModel) element;
        HashMap params = new HashMap<>();

        params.put("book_title", bookTitle);
        params.put("book_id", bookId);
        params.put("categories", categoriesParamList);
        params.put("authors", authorsParamList);
        params.put("is_free", isFree);
        params.put("publisher_name", publisherName);
        params.put("publisher_id", publisherId);
        params.put("publishing_year", publishingYear);
        params.put("page_count", pageCount);

        if (mainAuthor != null) {

            params.put("main_author_name", mainAuthor.authorName);
            params.put("main_author_id", mainAuthor.authorId);
        }

        // A null action leaves out all three source keys rather than sending nulls.
        if (action != null) {

            params.put("source_category", action.source.name());
            params.put("source_name", action.actionName);
            params.put("source_id", action.actionId);
        }

        // Metadata goes in last, so a key that matches a standard one wins: metadata {"book_id":
        // "x"} replaces the bookId argument. metadata must not be null, because entrySet is called
        // on it directly.
        for (Map.Entry entry : (Set<Map.Entry>) metadata.entrySet()) {

            params.put(entry.getKey(), entry.getValue());
        }

        EventLogger.logEvent(eventName, params, null, 1020);
    }

    public static void trackDriveModeActivated(String causeType, String causeReason, boolean isOptional) {

        Intrinsics.i(causeType, "causeType");
        Intrinsics.i(causeReason, "causeReason");

        // true is sent as "optional" and false as "non_optional".
        String showType = isOptional ? "optional" : "non_optional";
        HashMap params = new HashMap<>();

        params.put("show_type", showType);
        params.put("cause_type", causeType);
        params.put("cause_reason", causeReason);
        EventLogger.logEvent("drive_mode_activated", params, null, 1020);
    }

    public static void trackFaqButtonClicked(String parentArticle, int faqType, String parentTitle, String buttonLink, String buttonText) {

        Intrinsics.i(parentArticle, "parentArticle");
        EventLogger.requireParam(faqType, "faqType");

        HashMap params = new HashMap<>();

        // The numeric faqType is sent as its name from BookResponseUtils.contentTypeName, not as
        // the raw code.
        params.put("parent_type", BookResponseUtils.contentTypeName(faqType));
        params.put("parent_title", parentTitle);
        params.put("button_link", buttonLink);
        params.put("button_text", buttonText);
        params.put("super_article", parentArticle);
        EventLogger.logEvent("faq_button_clicked", params, null, 1020);
    }

    public static void trackFaqLinkClicked(String parentCategory, String questionTitle, String parentArticle, String linkTitle, String linkUrl) {

        Intrinsics.i(parentArticle, "parentArticle");

        HashMap params = new HashMap();

        // Only these two context keys are optional; link_title and link_url are put even when
        // null.
        if (parentCategory != null) {
            params.put("parent_category", parentCategory);
        }

        if (questionTitle != null) {
            params.put("question_title", questionTitle);
        }

        params.put("super_article", parentArticle);
        params.put("link_title", linkTitle);
        params.put("link_url", linkUrl);

        EventLogger.logEvent("faq_link_clicked", params, null, 1020);
    }

    public static void trackNotificationClicked(String page, Object pageId, String campaignName, String title, String body) {

        Intrinsics.i(page, "page");

        HashMap params = new HashMap();

        params.put("notification_title", title);
        params.put("notification_body", body);
        params.put("notification_page_name", page);

        // pageId is an Object, so it is sent with whatever type the caller passes, and it is left
        // out when null.
        if (pageId != null) {
            params.put("notification_page_id", pageId);
        }

        // A null or empty campaign name leaves the key out, so "" is never sent.
        if (campaignName != null && campaignName.length() != 0) {
            params.put("notification_campaign_name", campaignName);
        }

        EventLogger.logEvent("notification_clicked", params, null, 1020);
    }

    /** trackSubscribeFailed under the name the payment callbacks use. */
    public static void logSubscribeFailure(String product, String stepName, int paymentMethod, String failureReason, Integer failureCode) {
        trackSubscribeFailed(product, stepName, paymentMethod, failureReason, failureCode);
    }

    /** The analytics name of a package's payment period. */
    public static String formatPeriod(String packageId) {
        return AnalyticsUtils.paymentPeriodName(packageId);
    }

    /**
     * Reports a failed purchase step with the product's period, the user's current subscription
     * status, the active campaign and the display currency.
     */
    public static void trackSubscribeFailed(String product, String stepName, int paymentMethod, String failureReason, Integer failureCode) {

        Boolean isOfferApplied;
        String campaignName;
        String campaignKey;
        String productPeriod;

        Intrinsics.i(product, "product");
        Intrinsics.i(stepName, "stepName");
        EventLogger.requireParam(paymentMethod, "paymentMethod");

        // The override campaign takes priority, and the default is used only when no override is
        // set. The same choice is made again for the name, the key and the tags below.
        ActiveCampaignResponse override = CampaignHelper.overrideCampaign;
        if (override == null) {
            override = CampaignHelper.defaultCampaign;
        }
        boolean anyCampaignApplied = override != null;

        if (anyCampaignApplied) {

            ActiveCampaignResponse campaign = CampaignHelper.overrideCampaign;
            if (campaign == null) {
                campaign = CampaignHelper.defaultCampaign;
            }
            Intrinsics.f(campaign);

            campaignName = campaign.getName();

            ActiveCampaignResponse keyCampaign = CampaignHelper.overrideCampaign;
            if (keyCampaign == null) {
                keyCampaign = CampaignHelper.defaultCampaign;
            }
            Intrinsics.f(keyCampaign);

            campaignKey = keyCampaign.getKey();

            ActiveCampaignResponse tagCampaign = CampaignHelper.overrideCampaign;
            if (tagCampaign == null) {
                tagCampaign = CampaignHelper.defaultCampaign;
            }

            Collection tags;

            // isOfferApplied is true only when the chosen campaign has a non-empty tag collection
            // for this product. Missing or empty tags give false, and no campaign at all gives
            // null.
            if (tagCampaign != null && (tags = tagCampaign.getTagsFor(product)) != null) {
                isOfferApplied = !tags.isEmpty();
            } else {
                isOfferApplied = !(new ArrayList<>()).isEmpty();
            }

        } else {
            isOfferApplied = null;
            campaignKey = null;
            campaignName = null;
        }

        // The period id is compared with the PaymentPeriod constants. An id equal to getYEARLY()
        // is sent as "annual", and an id that matches none of the four is sent as "promo_code".
        int periodId = AppUtils.getPeriodFromPackageId(product);

        PaymentPeriod period = PaymentPeriod.INSTANCE;

        if (periodId == period.getMONTHLY()) {

            productPeriod = "monthly";

        } else if (periodId == period.getQuarterly()) {

            productPeriod = "quarterly";

        } else if (periodId == period.getBI_YEARLY()) {

            productPeriod = "semi_annual";

        } else if (periodId == period.getYEARLY()) {

            productPeriod = "annual";

        } else {

            productPeriod = "promo_code";
        }

        HashMap params = new HashMap();

        params.put("payment_method", BookResponseUtils.paymentMethodName(paymentMethod));
        params.put("failure_reason", failureReason);
        params.put("failure_code", failureCode);
        params.put("step_name", stepName);
        params.put("product", product);
        params.put("product_period", productPeriod);

        UserSessionManager sessionManager = UserSessionManager.instance;

        // The status name and id each come from their own loadUser call; with no user, or a user
        // without a status, both are sent as null.
        AppUser user = sessionManager.loadUser();
        SubStatus status = user != null ? user.getUserStatus() : null;
        params.put("current_sub_status_name", status != null ? status.getAnalyticalName() : null);

        AppUser user2 = sessionManager.loadUser();
        SubStatus status2 = user2 != null ? user2.getUserStatus() : null;
        params.put("current_sub_status_id", status2 != null ? status2.getId() : null);
        params.put("is_offer_applied_to_package", isOfferApplied);
        params.put("first_applied_campaign_key", campaignKey);
        params.put("first_applied_campaign_name", campaignName);

        // The currency code is lowercased, so "USD" is sent as "usd".
        String lowerCase = SubscriptionFlow.currencyCode.toLowerCase();
        Intrinsics.h(lowerCase, "this as java.lang.String).toLowerCase()");
        params.put("current_currency", lowerCase);
        EventLogger.logEvent("subscribe_failed", params, null, 1020);
    }

    /**
     * Sends nothing when the summed page time is 0. That check comes before any key counts are
     * taken, so a session without records sends nothing.
     */
    public static void trackReadingSessionFinished(ReadingSessionRequest request, boolean fromSessionDatabase) {

        Intrinsics.i(request, "request");

        int totalReadingTime = 0;
        int timeSpent = 0;

        // timeSpent only decides the early return; the reported total is summed again below into
        // totalReadingTime.
        for (ReadingRecord record : request.getRecords()) {
            timeSpent += record.getTimeSpentInPage();
        }

        if (timeSpent == 0) {
            return;
        }

        // The most frequent key of each kind is taken from the per-key record counts
        Iterable records = (Iterable) request.getRecords();
        // Kind 0 asks ReaderUtils.countRecordsByKey for counts keyed by the value later read as
        // the device id. The result must be a LinkedHashMap, or the cast fails.
        Iterator deviceIterator = ((LinkedHashMap) ReaderUtils.countRecordsByKey(new IndexedRecords(records, 0))).entrySet().iterator();

        // An empty count map throws NoSuchElementException. The timeSpent check above ensures at
        // least one record exists when this runs.
        if (!deviceIterator.hasNext()) {
            throw new NoSuchElementException();
        }

        Object deviceEntry = deviceIterator.next();

        if (deviceIterator.hasNext()) {

            int maxDeviceCount = ((Number) ((Map.Entry) deviceEntry).getValue()).intValue();

            do {

                Object entry = deviceIterator.next();
                int count = ((Number) ((Map.Entry) entry).getValue()).intValue();

                // The strict comparison keeps the earlier entry on a tie. Counts {7: 3, 9: 3, 4:
                // 1} in that iteration order pick device 7.
                if (maxDeviceCount < count) {
                    deviceEntry = entry;
                    maxDeviceCount = count;
                }
            } while (deviceIterator.hasNext());
        }

        int mostUsedDeviceId = ((Number) ((Map.Entry) deviceEntry).getKey()).intValue();

        Iterable toolRecords = (Iterable) request.getRecords();
        // Kind 1 repeats the same most-frequent selection for the key read as the tool id.
        Iterator toolIterator = ((LinkedHashMap) ReaderUtils.countRecordsByKey(new IndexedRecords(toolRecords, 1))).entrySet().iterator();

        if (!toolIterator.hasNext()) {
            throw new NoSuchElementException();
        }

        Object toolEntry = toolIterator.next();

        if (toolIterator.hasNext()) {

            int maxToolCount = ((Number) ((Map.Entry) toolEntry).getValue()).intValue();

            do {

                Object entry = toolIterator.next();
                int count = ((Number) ((Map.Entry) entry).getValue()).intValue();

                if (maxToolCount < count) {
                    toolEntry = entry;
                    maxToolCount = count;
                }
            } while (toolIterator.hasNext());
        }

        int mostUsedToolId = ((Number) ((Map.Entry) toolEntry).getKey()).intValue();

        Iterable flagRecords = (Iterable) request.getRecords();
        // Kind 2 counts records by a key read as a Boolean. The most frequent value becomes
        // has_identical_touches, and ties again go to the earlier entry.
        Iterator flagIterator = ((LinkedHashMap) ReaderUtils.countRecordsByKey(new IndexedRecords(flagRecords, 2))).entrySet().iterator();

        if (!flagIterator.hasNext()) {
            throw new NoSuchElementException();
        }

        Object flagEntry = flagIterator.next();

        if (flagIterator.hasNext()) {

            int maxFlagCount = ((Number) ((Map.Entry) flagEntry).getValue()).intValue();

            do {

                Object entry = flagIterator.next();
                int count = ((Number) ((Map.Entry) entry).getValue()).intValue();

                if (maxFlagCount < count) {
                    flagEntry = entry;
                    maxFlagCount = count;
                }
            } while (flagIterator.hasNext());
        }

        Boolean hasIdenticalTouches = (Boolean) ((Map.Entry) flagEntry).getKey();

        HashMap params = new HashMap();

        // The chosen device and tool ids, with their key names, are handed to BindingUtils.putIds
        // together with params.
        BindingUtils.putIds(mostUsedDeviceId, params, "device_id", mostUsedToolId, "tool_id");

        params.put("clicker_app", request.getAutoSwiperApp());
        params.put("has_identical_touches", hasIdenticalTouches);
        params.put("allowed_reading_time_in_seconds", request.getSessionDurationInSeconds());

        for (ReadingRecord record : request.getRecords()) {
            totalReadingTime += record.getTimeSpentInPage();
        }

        params.put("total_reading_time_in_seconds", totalReadingTime);
        // pages_count is the plain record count, so records with zero time spent still count.
        params.put("pages_count", request.getRecords().size());
        params.put("from_session_database", fromSessionDatabase);
        params.put("book_title", request.getBookTitle());
        params.put("book_id", request.getBookId());
        params.put("is_sample", request.isSample());
        params.put("publisher_name", request.getBookPublisher());
        params.put("main_author_name", request.getBookAuthorName());
        EventLogger.logEvent("user_finished_reading_session", params, null, 1020);
    }

    /**
     * Sends a fixed-token Adjust event first, then logs the trial with a one-element tool list
     * holding Firebase Analytics instead of null.
     */
    public static void trackFreeTrialStarted(String product, int paymentMethod) {

        Intrinsics.i(product, "product");
        EventLogger.requireParam(paymentMethod, "paymentMethod");

        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_FREE_TRIAL_TOKEN");
        Adjust.trackEvent(adjustEvent);

        HashMap params = new HashMap();

        params.put("product", product);
        params.put("payment_method", BookResponseUtils.paymentMethodName(paymentMethod));

        AnalyticsUtils analyticsUtils = AnalyticsUtils.instance;
        // product_type is the package's period name from AnalyticsUtils.paymentPeriodName, the
        // same mapping that formatPeriod returns.
        params.put("product_type", AnalyticsUtils.paymentPeriodName(product));

        AnalyticsTool[] tools = new AnalyticsTool[1];
        tools[0] = AnalyticsTool.firebase_analytics;

        EventLogger.logEvent("subscription_free_trial_started", params, CollectionsKt.arrayListOf(tools), 1016);
    }

    /**
     * Works like trackFreeTrialStarted, but the Adjust event carries the purchase amount and
     * currency. revenue must be non-null because it is read without a check.
     */
    public static void trackSubscriptionStarted(CurrencyAndRevenue revenue, String product, int paymentMethod) {

        Intrinsics.i(product, "product");
        EventLogger.requireParam(paymentMethod, "paymentMethod");

        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_SUBSCRIPTION_TOKEN");
        adjustEvent.setRevenue(revenue.getAmount(), revenue.getCurrency());
        Adjust.trackEvent(adjustEvent);

        HashMap params = new HashMap();

        params.put("product", product);
        params.put("payment_method", BookResponseUtils.paymentMethodName(paymentMethod));
        AnalyticsUtils analyticsUtils = AnalyticsUtils.instance;
        params.put("product_type", AnalyticsUtils.paymentPeriodName(product));

        AnalyticsTool[] tools = new AnalyticsTool[1];
        tools[0] = AnalyticsTool.firebase_analytics;

        EventLogger.logEvent("subscription_started", params, CollectionsKt.arrayListOf(tools), 1016);
    }

    /**
     * Unlike trackBookPublished, source is required here: it is dereferenced directly, so a null
     * source throws NullPointerException.
     */
    public static void trackBookListOpened(String listId, String listName, int bookListType, ActionSource source) {

        Intrinsics.i(listId, "listId");
        Intrinsics.i(listName, "listName");
        EventLogger.requireParam(bookListType, "bookListType");

        HashMap params = new HashMap();

        params.put("name", listName);
        params.put("id", listId);
        // bookListType is sent as its grouping-type name, not as the number.
        params.put("type", BookResponseUtils.groupingTypeName(bookListType));
        params.put("source_category", source.source.name());
        params.put("source_id", source.actionId);
        params.put("source_name", source.actionName);
        EventLogger.logEvent("book_list_opened", params, null, 1020);
    }

    public static void trackUserBlocked(String reason, String pageName) {

        Intrinsics.i(reason, "reason");

        HashMap params = new HashMap();

        // pageName is not checked and is sent as a null value when absent.
        params.put("reason", reason);
        params.put("page_name", pageName);
        EventLogger.logEvent("user_blocked", params, null, 1020);
    }

    /**
     * Delivers an already-built event. Each listener in AnalyticsUtils.identificationListeners
     * gets onPageEvent in list order, and the event is appended to
     * DebugListsFragment.analyticsLogs. Only then is analyticalEventFired posted on the default
     * EventBus, so subscribers find the log list already updated.
     */
    public static void trackAnalyticalEvent(AnalyticsEvent2 analyticsEvent) {

        Iterator iterator = AnalyticsUtils.identificationListeners.iterator();

        while (iterator.hasNext()) {
            ((ReaderCallback) iterator.next()).onPageEvent(analyticsEvent);
        }

        DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(analyticsEvent));
        EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));
    }
}
