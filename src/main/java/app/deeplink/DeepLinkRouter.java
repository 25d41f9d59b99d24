/*
 * Turns an incoming link into an in-app destination and then opens it. handleDeepLink splits the
 * link into a prefix and ids. It fills a PageReference with a page type, those ids, the UTM
 * parameters and the link itself, and hands that reference to a callback. If no fragment activity
 * is available, or the page needs a signed-in user and the session check fails, the reference is
 * queued through AppInitializer; otherwise executeDeepLink runs at once. executeDeepLink picks one
 * branch per page type, mostly pushing a fragment, switching a tab or starting a request, and when
 * asked then logs the click with its campaign parameters; isAppHost decides whether an unmatched
 * link stays in the in-app web view.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.contest.MemberReferral;
import com.bellador.app.model.api.response.article.ArticleResponse;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.PrefixAndID;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.book.BookDetailsActivity;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import app.account.UserSessionManager;
import app.analytics.DeviceIdentifier;
import app.base.RtlBaseActivity;
import app.book.navigation.AppNavigator;
import app.aldarel.FragmentTaskRunnable;
import app.callbacks.ContestFragment;
import app.callbacks.ContestTabsAdapter;
import app.callbacks.IdentifiedListener;
import app.callbacks.DispatchLambda;
import app.callbacks.TabItem;
import app.cardchange.ChangeCardFragment;
import app.databinding2.GlobalBarBinding;
import app.errors.ErrorReporter;
import app.logging.EventLogger;
import app.fragments.FragmentCompanion;
import app.genericpage.BookDetailsFragmentFactory;
import app.genericpage.GenericPageKind;
import app.lambdas.ParsedLinkCallback;
import app.logging.AppLogger;
import xy.Logger2;
import app.network.ApiFactory;
import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;
import app.session.PageTypes;
import app.parcel.ActionSource;
import app.parcel.CancellationReason;
import app.parcel.UtmParams;
import app.payment.flow.ReferralFragment;
import app.persistence.ReaderUtils;
import app.profile.ProfileNavigator;
import app.startup.AppInitializer;
import app.tabs.TabbedScreen;
import app.callbacks3.FragmentTransactions;
import app.util4.AppUtils;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import lx.o_2;
import lx.q_2;

import tw.v_2;

import uy.h_2;

/**
 * Holds only static members; being abstract keeps it from being instantiated.
 */
public abstract class DeepLinkRouter {
    /**
     * Opens the page described by ref from the given activity and, when shouldtrack is set, logs a
     * deep_link_clicked event afterwards. Most branches end with break so the tracking block runs.
     * The branches that return instead skip tracking: a reset-password link missing its ids, and a
     * default-branch link that q_2.f0 matches to one of the three fixed links. openWebForVoucher
     * both gates saving UTM values and is reported as was_user_signed_out.
     */
    public static void executeDeepLink(PageReference ref, Activity context, boolean shouldtrack, ActionSource source,
            boolean openWebForVoucher) {
        Logger2 logger = AppLogger.instance;
        String message = "Redirecting now to :" + ref;
        logger.log("ReadappX - " + EventLogger.levelName(2) + " with message : " + message);
        // Type 0 gives the selector -1, which matches no case, so it lands in the default branch.
        // Other types go through EnumIndexMap, so a case number here is not the page type value
        // that handleDeepLink assigned.
        int pageType = ref.pageType;
        // page type 0 means no page; other types go through their when-mapping
        switch (pageType == 0 ? -1 : EnumIndexMap.ordinalMap[FragmentTransactions.ordinal(pageType)]) {
            // Needs the member id, the token, and an id for which o_2.e0 gives a non-null value.
            // The id is then read with Long.parseLong, and the pair goes to validateResetPassword,
            // whose answer ResetPasswordLinkCallback handles with the same id and token.
            case 1: {
                String memberId = ref.id;
                String token = ref.secondId;
                if (memberId != null && token != null && o_2.e0(memberId) != null) {
                    long parseLong = Long.parseLong(memberId);
                    ApiFactory.getApi(MainApplication.appContext).validateResetPassword(parseLong, token)
                            .enqueue(new ResetPasswordLinkCallback(parseLong, token));
                    break;
                }
                // Returning rather than breaking means an incomplete reset link logs no tracking
                // event even when shouldtrack is set.
                return;
            }
            case 2:
                // Any exception from launchAction is reported and swallowed so the tracking step
                // still runs.
                try {
                    AppNavigator.launchAction(context, source, ref.id, false);
                    break;
                } catch (Exception ex) {
                    ErrorReporter.reportException(ex);
                    break;
                }
            case 3: {
                String profileId = ref.id;
                // With no id the link only switches MainTabbedActivity to tab index 2; from any
                // other activity it does nothing.
                if (profileId == null) {
                    if (context instanceof MainTabbedActivity) {
                        ((TabbedScreen) context).selectTab(2);
                    }
                    break;
                }
                if (context instanceof MainTabbedActivity) {
                    FragmentActivity activity = (MainTabbedActivity) context;
                    // -1 doubles as the failure marker, so an unparsable id and a literal "-1" id
                    // are both dropped here without opening anything.
                    long parsedId = -1L;
                    try {
                        parsedId = Long.parseLong(profileId);
                    } catch (Exception ignored) {
                    }
                    if (parsedId == -1L) {
                        break;
                    }
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Animations are set only when AppUtils.shouldSkipAnimations says not to skip
                    // them. The back-stack entry lets Back remove the added fragment, and
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // has saved its state, at the cost of the change not being restored. The
                    // branches below that push fragments follow the same pattern.
                    if (!AppUtils.shouldSkipAnimations(activity)) {
                        transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.addToBackStack(null);
                    // The id is parsed a second time here; the same string already parsed above,
                    // so this call cannot fail.
                    transaction.add(android.R.id.content,
                            com.google.gson.internal.e_2.k(Long.parseLong(profileId)), null);
                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            case 4:
                // Tab switches, here and in the next two branches, act only on MainTabbedActivity;
                // from any other activity the link does nothing apart from tracking.
                if (context instanceof MainTabbedActivity) {
                    ((TabbedScreen) context).selectTab(4);
                }
                break;
            case 5: {
                String id = ref.id;
                // Opens only when o_2.e0 gives a non-null value for the id and the activity is
                // MainTabbedActivity. A null source is replaced by a deep_link ActionSource before
                // the fragment is built.
                if ((id != null ? o_2.e0(id) : null) != null && context instanceof MainTabbedActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    // A list link opens the list's page over the main screen, as a home row's "see more" does.
                    activity.getSupportFragmentManager().beginTransaction().addToBackStack(null).add(android.R.id.content,
                            navigators.BookNavigator.createSeeMoreFragment(Long.parseLong(ref.id), "", "",
                                    source != null ? source : new ActionSource(app.parcel.ActionSourceScreen.deep_link)), null)
                            .commitAllowingStateLoss();
                }
                break;
            }
            case 6:
                if (context instanceof MainTabbedActivity) {
                    ((TabbedScreen) context).selectTab(1);
                }
                break;
            case 7:
                if (context instanceof MainTabbedActivity) {
                    ((TabbedScreen) context).selectTab(0);
                }
                break;
            case 8:
                // Opens the subscription gate with no id; branch 13 below does the same with
                // ref.id and a different trailing number.
                AppNavigator.gateSubscriptionActionFrom$default(context, source, null, 12);
                break;
            case 9: {
                String id = ref.id;
                Long writerId;
                // Writer and publisher branches open a page only when o_2.e0 gives a non-null
                // value for ref.id; a null or rejected id does nothing.
                if (id != null) {
                    writerId = o_2.e0(id);
                } else {
                    writerId = null;
                }
                if (writerId != null) {
                    AppNavigator.openWriterPage(context, writerId);
                }
                break;
            }
            case 10: {
                String id = ref.id;
                Long publisherId;
                if (id != null) {
                    publisherId = o_2.e0(id);
                } else {
                    publisherId = null;
                }
                if (publisherId != null) {
                    AppNavigator.openPublisherPage(context, publisherId);
                }
                break;
            }
            case 11: {
                // Shows the loading state only when AppUtils.asActivity gives an RtlBaseActivity.
                // It then requests the article for ref.id and passes the call to
                // ReaderUtils.enqueueLogRequest with a DispatchLambda that carries ref, so the
                // response handling has the same reference.
                Activity asActivity = AppUtils.asActivity(null);
                RtlBaseActivity rtlBaseActivity;
                if (asActivity instanceof RtlBaseActivity) {
                    rtlBaseActivity = (RtlBaseActivity) asActivity;
                } else {
                    rtlBaseActivity = null;
                }
                if (rtlBaseActivity != null) {
                    rtlBaseActivity.showLoading(false);
                }
                h_2<ArticleResponse> article = uy.h_2.of(ApiFactory.getApi(MainApplication.appContext).getArticle(ref.id));
                ReaderUtils.enqueueLogRequest(article, 7, "FAQ", new DispatchLambda(ref, 15));
                break;
            }
            case 12: {
                String id = ref.id;
                // The details page opens only when o_2.e0 accepts the id; the id is then read
                // again with Long.parseLong.
                if ((id != null ? o_2.e0(id) : null) != null) {
                    AppNavigator.openDetailsPage(context, Long.parseLong(ref.id));
                }
                break;
            }
            case 13:
                AppNavigator.gateSubscriptionActionFrom$default(context, source, ref.id, 8);
                break;
            case 14:
                AppNavigator.gateSubscriptionAction(context, source, ref.id, true);
                break;
            case 15: {
                // ref.id is used here not as an identifier but as the title header passed to
                // RedeemOneMonthFragment. When AppUtils.asFragmentActivity gives null, no
                // transaction is built and nothing opens.
                String titleHeader = ref.id;
                FragmentActivity activity = AppUtils.asFragmentActivity(null);
                FragmentTransaction transaction;
                if (activity == null) {
                    transaction = null;
                } else {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    transaction = fragmentManager.beginTransaction();
                    if (!AppUtils.shouldSkipAnimations(activity)) {
                        transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.addToBackStack(null);
                }
                if (transaction != null) {
                    transaction.add(android.R.id.content,
                            app.offer.RedeemOneMonthFragment.newInstance(CancellationReason.none, false, "", true, titleHeader), null);
                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            case 16:
                // Only starts the subscription request; what happens next depends on the
                // FragmentCompanion callback built with 4.
                ApiFactory.getApi(MainApplication.appContext).getSubscriptionApi().enqueue(new FragmentCompanion(4));
                break;
            case 17: {
                // Opens MySubscriptionFragment with true, null and false, the same arguments as
                // the next branch; nothing opens without a fragment activity.
                FragmentActivity activity = AppUtils.asFragmentActivity(null);
                FragmentTransaction transaction;
                if (activity == null) {
                    transaction = null;
                } else {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    transaction = fragmentManager.beginTransaction();
                    if (!AppUtils.shouldSkipAnimations(activity)) {
                        transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.addToBackStack(null);
                }
                if (transaction != null) {
                    transaction.add(android.R.id.content, app.zaltevex.pending.MySubscriptionFragment.newInstance(true, null, false), null);
                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            case 18: {
                FragmentActivity activity = AppUtils.asFragmentActivity(null);
                FragmentTransaction transaction;
                if (activity == null) {
                    transaction = null;
                } else {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    transaction = fragmentManager.beginTransaction();
                    if (!AppUtils.shouldSkipAnimations(activity)) {
                        transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.addToBackStack(null);
                }
                if (transaction != null) {
                    transaction.add(android.R.id.content, app.zaltevex.pending.MySubscriptionFragment.newInstance(true, null, false), null);
                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            case 19:
                try {
                    // Opens the Play Store payment-methods page through a VIEW intent. Any
                    // failure, such as no app able to handle the intent, is swallowed and tracking
                    // continues.
                    Context current = AppUtils.asFragmentActivity(null);
                    if (current != null) {
                        current.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/paymentmethods")));
                    }
                } catch (Exception ignored) {
                }
                break;
            case 20:
                AppNavigator.showSectionFragment(null, false);
                break;
            case 21:
                AppNavigator.showDefaultFragment();
                break;
            case 22: {
                logger.log("DeepLinkX activate referral");
                // A referrer id that o_2.e0 rejects drops the link. An accepted one is sent
                // through PersistentNetworkDispatcher as an OfflineRequestDispatchModel, with
                // EmptySuccessCallback receiving the result.
                Long referrerId = ref.id != null ? o_2.e0(ref.id) : null;
                if (referrerId == null) {
                    break;
                }
                long parseLong = referrerId;
                PersistentNetworkDispatcher.sendRequest(new OfflineRequestDispatchModel("readers/v1/MemberReferral", 1,
                        new MemberReferral(parseLong), v_2.b), EmptySuccessCallback.INSTANCE);
                break;
            }
            case 23: {
                Activity asActivity = AppUtils.asActivity(null);
                FragmentActivity fragmentActivity;
                if (asActivity instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) asActivity;
                } else {
                    fragmentActivity = null;
                }
                // Finds the contest screen by its "ContestFragment" tag and then its pager
                // adapter. If the activity, the fragment or the adapter is missing or of another
                // type, nothing changes.
                if (fragmentActivity != null) {
                    Fragment fragment = fragmentActivity.getSupportFragmentManager()
                            .findFragmentByTag("ContestFragment");
                    ContestFragment contestFragment;
                    if (fragment instanceof ContestFragment) {
                        contestFragment = (ContestFragment) fragment;
                    } else {
                        contestFragment = null;
                    }
                    if (contestFragment != null) {
                        GlobalBarBinding viewBinding = contestFragment.binding71;
                        PagerAdapter adapter = viewBinding.pagerView.getAdapter();
                        ContestTabsAdapter contestTabsAdapter;
                        if (adapter instanceof ContestTabsAdapter) {
                            contestTabsAdapter = (ContestTabsAdapter) adapter;
                        } else {
                            contestTabsAdapter = null;
                        }
                        if (contestTabsAdapter != null) {
                            // selects the referral tab
                            int index = 0;
                            // index counts every tab, not only matches, so it stays equal to the
                            // pager position. If several tabs hold a ReferralFragment, the last
                            // one ends up selected.
                            for (TabItem tab : (ArrayList<TabItem>) contestTabsAdapter.tabs) {
                                if (tab.fragment instanceof ReferralFragment) {
                                    GlobalBarBinding binding = contestFragment.binding71;
                                    binding.pagerView.setCurrentItem(index);
                                }
                                index++;
                            }
                        }
                    }
                }
                break;
            }
            case 24:
                app.billing4.AppUtils.loadContests();
                break;
            case 25: {
                // Opens the app store only when AppUtils.asActivity gives an activity.
                Activity asActivity = AppUtils.asActivity(null);
                if (asActivity != null) {
                    app.billing4.AppUtils.openAppStore(asActivity);
                }
                break;
            }
            case 26: {
                String id = ref.id;
                // A null or empty id opens nothing. A non-empty one opens the generic page of
                // content kind with an empty source string.
                if (id != null && id.length() != 0) {
                    String pageId = ref.id;
                    FragmentActivity activity = AppUtils.asFragmentActivity(null);
                    FragmentTransaction transaction;
                    if (activity == null) {
                        transaction = null;
                    } else {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        transaction = fragmentManager.beginTransaction();
                        if (!AppUtils.shouldSkipAnimations(activity)) {
                            transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in,
                                    R.anim.anim_out);
                        }
                        transaction.addToBackStack(null);
                    }
                    if (transaction != null) {
                        transaction.add(android.R.id.content,
                                BookDetailsFragmentFactory.newInstance(pageId, "", GenericPageKind.content), null);
                        transaction.commitAllowingStateLoss();
                    }
                }
                break;
            }
            case 27:
                ProfileNavigator.openProfile();
                break;
            case 28: {
                String id = ref.id;
                // A non-empty id opens the generic page of activity kind, with "deep_link" as its
                // source.
                if (id != null && id.length() != 0) {
                    String pageId = ref.id;
                    FragmentActivity activity = AppUtils.asFragmentActivity(null);
                    FragmentTransaction transaction;
                    if (activity == null) {
                        transaction = null;
                    } else {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        transaction = fragmentManager.beginTransaction();
                        if (!AppUtils.shouldSkipAnimations(activity)) {
                            transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in,
                                    R.anim.anim_out);
                        }
                        transaction.addToBackStack(null);
                    }
                    if (transaction != null) {
                        transaction.add(android.R.id.content,
                                BookDetailsFragmentFactory.newInstance(pageId, "deep_link", GenericPageKind.activity),
                                null);
                        transaction.commitAllowingStateLoss();
                    }
                    break;
                }
                // Without an id, a FragmentTaskRunnable built with 2 is posted to the UI thread.
                // This is skipped when the activity is a BookDetailsActivity or not an
                // RtlBaseActivity at all.
                FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(null);
                RtlBaseActivity rtlBaseActivity;
                if (asFragmentActivity instanceof RtlBaseActivity) {
                    rtlBaseActivity = (RtlBaseActivity) asFragmentActivity;
                } else {
                    rtlBaseActivity = null;
                }
                if (rtlBaseActivity instanceof BookDetailsActivity || rtlBaseActivity == null) {
                    break;
                }
                rtlBaseActivity.runOnUiThread(new FragmentTaskRunnable(rtlBaseActivity, 2));
                break;
            }
            case 29: {
                // Chooses by the signed-in user's payment method. The value of getSTRIPE opens the
                // card-change fragment under ChangeCardFragment's tag, and the value of getGOOGLE
                // opens the store payment-methods page. A missing user or any other method does
                // nothing.
                UserSessionManager userSessionManager = UserSessionManager.instance;
                AppUser loadedUser = userSessionManager.loadUser();
                if (loadedUser != null) {
                    Integer paymentMethod = loadedUser.paymentMethod;
                    int stripe = SubscriptionDetailsResponse.Companion.getSTRIPE();
                    if (paymentMethod != null && paymentMethod.intValue() == stripe) {
                        FragmentActivity activity = AppUtils.asFragmentActivity(null);
                        FragmentTransaction transaction;
                        if (activity == null) {
                            transaction = null;
                        } else {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            transaction = fragmentManager.beginTransaction();
                            if (!AppUtils.shouldSkipAnimations(activity)) {
                                transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in,
                                        R.anim.anim_out);
                            }
                            transaction.addToBackStack(null);
                        }
                        if (transaction != null) {
                            app.text.ResponseCallback companion = ChangeCardFragment.Companion;
                            transaction.add(android.R.id.content,
                                    app.text.ResponseCallback.newInstance(false, new IdentifiedListener(activity, 2)),
                                    companion.getTag());
                            transaction.commitAllowingStateLoss();
                        }
                        break;
                    }
                }
                // The user is loaded again here. This path is reached when the first load gave
                // null or its method did not equal getSTRIPE.
                AppUser reloadedUser = userSessionManager.loadUser();
                if (reloadedUser != null) {
                    Integer paymentMethod = reloadedUser.paymentMethod;
                    int google = SubscriptionDetailsResponse.Companion.getGOOGLE();
                    if (paymentMethod == null || paymentMethod.intValue() != google) {
                        break;
                    }
                    try {
                        Context current = AppUtils.asFragmentActivity(null);
                        if (current != null) {
                            current.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/paymentmethods")));
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            default: {
                // A null link only leads to tracking. A link whose path q_2.f0 matches to one of
                // the three fixed links returns without tracking. Any other link is reported as
                // unidentified, unless its path is null or q_2.f0 matches one of the three social
                // names, and is then opened.
                Uri originalLink = ref.originalLink;
                if (originalLink != null) {
                    String path = originalLink.getPath();
                    if (path == null
                            || !q_2.f0(path, "https://play.google.com/store/apps/details?id=com.example.readapp", false)) {
                        String path1 = originalLink.getPath();
                        if (path1 == null || !q_2.f0(path1, "https://readapp.example/download", false)) {
                            String path2 = originalLink.getPath();
                            if (path2 == null || !q_2.f0(path2, "https://readappltd.example/", false)) {
                                // The parsed prefix and id are used only in the error message.
                                PrefixAndID parse = PrefixAndID.Companion.parse(originalLink.toString());
                                String path3 = originalLink.getPath();
                                if (path3 != null && !q_2.f0(path3, "facebook", false)) {
                                    String path4 = originalLink.getPath();
                                    if (path4 != null && !q_2.f0(path4, "twitter", false)) {
                                        String path5 = originalLink.getPath();
                                        if (path5 != null && !q_2.f0(path5, "instagram", false)) {
                                            ErrorReporter.reportException(new Exception(
                                                    new StringBuilder("Un identified deep link page : ")
                                                            .append(parse.getPrefix()).append("   ")
                                                            .append(parse.getId()).append(" ")
                                                            .append(originalLink).toString()));
                                        }
                                    }
                                }
                                String uri = originalLink.toString();
                                // Links on the fixed web domain open in WebViewActivity. Other
                                // links go to the system through a VIEW intent, except those that
                                // q_2.E0 matches to the custom scheme prefix, which stop here. A
                                // failed startActivity is reported rather than thrown.
                                if (isAppHost(originalLink)) {
                                    WebViewActivity.start(context, uri, "");
                                    break;
                                }
                                if (context != null) {
                                    String uri2 = originalLink.toString();
                                    if (q_2.E0(uri2, "readapp://")) {
                                        break;
                                    }
                                    Intent intent = new Intent("android.intent.action.VIEW", originalLink);
                                    try {
                                        context.startActivity(intent);
                                    } catch (Exception e2) {
                                        ErrorReporter.reportException(e2);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    return;
                }
                break;
            }
        }
        // Runs after every branch that breaks. UTM values are parsed from the value
        // com.bumptech.glide.f_2.Z0 gives for the original link. They are saved only when
        // openWebForVoucher is set and the result is not empty, while DeviceIdentifier receives
        // the campaign info in every case.
        if (shouldtrack) {
            Logger2 trackLogger = AppLogger.instance;
            UtmParams pageExtra = ref.pageExtra;
            Uri originalLink = ref.originalLink;
            trackLogger.log("UtmX deep link attribution " + pageExtra + " " + originalLink);
            UtmParams parseUtmLink = AppUtils.parseUtmLink(com.bumptech.glide.f_2.Z0(ref.originalLink));
            if (openWebForVoucher && !parseUtmLink.isEmptyOrNotSet()) {
                AppUtils.saveUtms(parseUtmLink);
            }
            DeviceIdentifier.addCampaignInfo(parseUtmLink);
            // The link is parsed a second time to fill the event map; page_name stays null for
            // page type 0 instead of a name.
            UtmParams parseUtmLink2 = AppUtils.parseUtmLink(com.bumptech.glide.f_2.Z0(ref.originalLink));
            HashMap<String, Object> hashMap = new HashMap<>();
            int trackedPageType = ref.pageType;
            hashMap.put("page_name", trackedPageType != 0 ? PageTypes.pageName(trackedPageType) : null);
            hashMap.put("id", ref.id);
            hashMap.put("original_link", com.bumptech.glide.f_2.Z0(ref.originalLink));
            hashMap.put("parsed_campaign", parseUtmLink2.utmCampaign);
            hashMap.put("parsed_source", parseUtmLink2.utmSource);
            hashMap.put("parsed_medium", parseUtmLink2.utmMedium);
            // A failed decode, such as one on a malformed percent escape, is reported and leaves
            // that key out of the map, but the event is still logged.
            try {
                hashMap.put("parsed_term", URLDecoder.decode(parseUtmLink2.utmTerm, "utf-8"));
            } catch (Exception e3) {
                ErrorReporter.reportException(e3);
            }
            try {
                hashMap.put("parsed_content", URLDecoder.decode(parseUtmLink2.utmContent, "utf-8"));
            } catch (Exception e4) {
                ErrorReporter.reportException(e4);
            }
            hashMap.put("was_user_signed_out", openWebForVoucher);
            EventLogger.logEvent("deep_link_clicked", hashMap, null, 1020);
        }
    }

    /**
     * Parses data into a PageReference and either opens it now or queues it. mask is a bit set of
     * defaulted arguments: bit 0x8 forces openWebForVoucher to false, and bit 0x10 replaces cb
     * with DefaultParseCallback. No other bit is read here. For example, mask 0x18 resets both,
     * while mask 0 keeps both as passed.
     */
    public static void handleDeepLink(Uri data, boolean shouldtrack, ActionSource source, boolean openWebForVoucher,
            ParsedLinkCallback cb, int mask) {
        kotlin.jvm.functions.Function1 onDeepLinkParsed = cb;
        boolean requiresLogin = false;
        // mask bits mark arguments left at their defaults
        if ((mask & 8) != 0) {
            openWebForVoucher = false;
        }
        if ((mask & 0x10) != 0) {
            onDeepLinkParsed = DefaultParseCallback.INSTANCE;
        }
        // The prefix and ids come from the link's string form. The UTM parameters are read from
        // the same string here, and tracking later reads them again from the stored Uri.
        PrefixAndID parse = PrefixAndID.Companion.parse(data.toString());
        PageReference pageReference = new PageReference();
        pageReference.pageExtra = AppUtils.parseUtmLink(data.toString());
        pageReference.originalLink = data;
        // Each known prefix sets one page type, and some also copy the first id. A prefix matched
        // by nothing leaves the reference's fields as PageReference created them. "resetpassword"
        // is the only prefix that fills secondId.
        String prefix = parse.getPrefix();
        if ("book".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 1;
        } else if ("profile".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 3;
        } else if ("author".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 4;
        } else if ("publisher".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 5;
        } else if ("promocode".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 6;
        } else if ("auto_promocode".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 7;
        } else if ("activities".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 23;
        } else if ("reading_challenge".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 19;
        } else if ("resetpassword".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 20;
            pageReference.secondId = parse.getSecondId();
        } else if ("referral".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 17;
        } else if ("referralscreen".equals(prefix)) {
            pageReference.pageType = 18;
        } else if ("managesubscription".equals(prefix)) {
            pageReference.pageType = 16;
        } else if ("stripechangecard".equals(prefix)) {
            pageReference.pageType = 13;
        } else if ("addonetimepayment".equals(prefix)) {
            pageReference.pageType = 12;
        } else if ("storecheckpaymentmethod".equals(prefix)) {
            pageReference.pageType = 14;
        } else if ("offerredemption".equals(prefix)) {
            pageReference.id = parse.getId();
            pageReference.pageType = 10;
        } else if ("mylibrary".equals(prefix)) {
            pageReference.pageType = 21;
        } else if ("editprofile".equals(prefix)) {
            pageReference.pageType = 15;
        } else if ("abjjadeyat".equals(prefix)) {
            pageReference.pageType = 22;
        } else if ("updatestore".equals(prefix)) {
            pageReference.pageType = 26;
        } else if ("dyanamiccontentpages".equals(prefix)) {
            pageReference.pageType = 24;
            pageReference.id = parse.getId();
        } else if ("article".equals(prefix)) {
            pageReference.pageType = 28;
            pageReference.id = parse.getId();
        } else if ("changecard".equals(prefix)) {
            pageReference.pageType = 25;
        } else if ("myprofile".equals(prefix)) {
            pageReference.pageType = 27;
        } else if (!"subscribe".equals(prefix) && !"subscriptions".equals(prefix)) {
            Locale locale = Locale.ROOT;
            // The constant is lowercased with Locale.ROOT, so its hex escapes become lowercase.
            // Only a prefix written with lowercase escapes is equal to it.
            String encodedPrefix = "%D8%AA%D8%B7%D8%A8%D9%8A%D9%82-%D8%A3%D8%A8%D8%AC%D8%AF-%D9%84%D9%84%D9%82%D8%B1%D8%A7%D8%A1%D8%A9"
                    .toLowerCase(locale);
            if (!encodedPrefix.equals(prefix)) {
                String encodedPrefix2 = "%D8%A7%D8%B4%D8%AA%D8%B1%D8%A7%D9%83-%D8%A3%D8%A8%D8%AC%D8%AF-%D8%A8%D9%84%D8%A7-%D8%AD%D8%AF%D9%88%D8%AF"
                        .toLowerCase(locale);
                if (!encodedPrefix2.equals(prefix)) {
                    // Under "books", a first id of "lists" means the list id sits in the second
                    // slot, giving type 8; any other first id gives type 9.
                    if ("books".equals(prefix)) {
                        if ("lists".equals(parse.getId())) {
                            pageReference.id = parse.getSecondId();
                            pageReference.pageType = 8;
                        } else {
                            pageReference.id = parse.getId();
                            pageReference.pageType = 9;
                        }
                    } else if ("contactsupport".equals(prefix)) {
                        pageReference.pageType = 29;
                    } else if ("zaltevex".equals(prefix) && "checkpendingpayment".equals(parse.getId())) {
                        pageReference.pageType = 11;
                    }
                } else {
                    pageReference.pageType = 2;
                }
            } else {
                pageReference.pageType = 2;
            }
        } else {
            pageReference.pageType = 2;
        }
        // The callback sees the filled reference before any navigation or queuing.
        onDeepLinkParsed.invoke(pageReference);
        // With no fragment activity the link cannot run now, so it is queued with AppInitializer
        // together with whether its page type needs login. Type 0 keeps requiresLogin false, so
        // such a link is queued without a login requirement.
        FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(null);
        if (asFragmentActivity == null) {
            int pageType = pageReference.pageType;
            if (pageType != 0) {
                EventLogger.checkParameter(pageType, "pageType");
                requiresLogin = PageTypes.requiresLogin(pageType);
            }
            AppInitializer.runWhenReady(
                    new PendingDeepLinkTask(pageReference, shouldtrack, source, openWebForVoucher, 0), requiresLogin);
        } else {
            int pageType = pageReference.pageType;
            // pages that need a signed-in user wait unless a session is active
            loginCheck: {
                // A login-only page runs now only when the activity is not LoginActivity and
                // com.google.gson.internal.f_2.k() returns true. Otherwise it is queued with the
                // login requirement and the method returns. Pages that need no login, and type 0,
                // run at once.
                if (pageType != 0) {
                    EventLogger.checkParameter(pageType, "pageType");
                    if (PageTypes.requiresLogin(pageType)) {
                        if (!(asFragmentActivity instanceof LoginActivity)) {
                            if (com.google.gson.internal.f_2.k()) {
                                break loginCheck;
                            }
                        }
                        // requiresLogin is recomputed from the same nonzero page type that passed
                        // the check above, so it is true here.
                        int pendingPageType = pageReference.pageType;
                        if (pendingPageType != 0) {
                            EventLogger.checkParameter(pendingPageType, "pageType");
                            requiresLogin = PageTypes.requiresLogin(pendingPageType);
                        }
                        AppInitializer.runWhenReady(
                                new PendingDeepLinkTask(pageReference, shouldtrack, source, openWebForVoucher, 1),
                                requiresLogin);
                        return;
                    }
                }
            }
            // Reached when the page needs no login or the session check passed; the fragment
            // activity found above becomes the context.
            executeDeepLink(pageReference, asFragmentActivity, shouldtrack, source, openWebForVoucher);
        }
    }

    /**
     * Answers whether the link points at the fixed web domain; a null host gives false. The host
     * is lowercased with Locale.ROOT, so letter case in the link does not matter. It must equal
     * the domain exactly or end with a dot plus the domain. A subdomain such as "m." in front
     * matches, while a host that only ends in the same letters without the dot does not.
     */
    public static boolean isAppHost(Uri link) {
        String host = link.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("readapp.example") || host.endsWith(".readapp.example");
    }
}
