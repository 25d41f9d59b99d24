/*
 * Shows one contest: a header with the title, either the user's score and rank or banner text, and
 * the banner image, above a tab pager whose pages depend on the contest status. onCreate copies
 * the ContestDetails from the "contestArg" argument into ContestViewModel, and every later step
 * reads it from there, so this must happen before setupViews runs. setupViews builds the tabs, may
 * request the FAQ article, and then fills the header. While registered on EventBus, between
 * onResume and onDestroyView, global events either re-fetch contests through ContestTaskRunnable
 * or swap in new details and rebuild the header and tabs.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import app.contest.ContestAboutFragment;
import app.contest.challenges.ContestChallengesFragment;
import app.contest2.ContestTransactionsFragment;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import app.databinding2.GlobalBarBinding;
import app.common.BooleanStrings;
import glide.GlideRequests;
import app.ui.util.BackActionListener;
import app.leaderboard.LeaderBoardFragment;
import app.logging.EventLogger;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.payment.flow.ReferralFragment;
import app.prefs.AppPreferences;
import spanutils.SpanUtils;
import app.tasks.CharClass;
import app.ui.toast.CustomTypefaceSpan;
import app.util5.AppUtils;
import spans2.SpanSpec;
import spans2.SpannedBuilder;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.api.response.contest.ContestStatus;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public final class ContestFragment extends BaseFragment implements BackActionListener {
	public static final BooleanStrings companion = new BooleanStrings(26, 0);
	/**
	 * Holds the view binding from setupViews until onDestroyView clears it. The methods below
	 * check it with checkNotNull, so calling them with no view throws NullPointerException.
	 */
	public GlobalBarBinding binding71;
	public ContestTabsAdapter adapter;
	/**
	 * Both lazies build their value on the first getValue, so the About fragment is a single
	 * instance that goes into every tab list setupTabs builds.
	 */
	public final kotlin.Lazy viewModelLazy;
	public final kotlin.Lazy aboutFragmentLazy;

	public ContestFragment() {
		this.viewModelLazy = LazyKt.lazy(new ContestFragmentFactory(this, 1));
		this.aboutFragmentLazy = LazyKt.lazy(new ContestFragmentFactory(this, 0));
	}

	public final int getNavigationMode() {
		return 0;
	}

	public final boolean showsToolbar() {
		return false;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_contest;
	}

	@Override
	public final String getScreenName() {
		return null;
	}

	@Override
	public final void setupViews() {
		// The assignment inside this expression is what first stores binding71. A missing bar
		// button throws UninitializedPropertyAccessException.
		ImageView button = (binding71 = (GlobalBarBinding) this.requireBinding()).globalBarView.secondRightBarButton;
		if (button == null) {
			Intrinsics.throwUninitializedPropertyAccessException("secondRightBarButton");
			throw null;
		} else {
			button.setVisibility(View.GONE);
			GlobalBarBinding bi = binding71;
			Intrinsics.checkNotNull(bi);
			bi.globalBarView.setOnHeaderBack(this);
			bi = binding71;
			Intrinsics.checkNotNull(bi);
			button = bi.globalBarView.leftBarButton;
			if (button == null) {
				Intrinsics.throwUninitializedPropertyAccessException("leftBarButton");
				throw null;
			} else {
				button.setVisibility(View.GONE);
				// Tabs are built before updateHeader, and both need the contest that onCreate has
				// already set.
				this.setupTabs();
				ContestViewModel viewModel = this.getViewModel();
				// The listener goes to ContestResponseCallback in mode 0, so it is only called
				// with a non-null article from a successful response.
				DispatchLambda listener = new DispatchLambda(this, 0);
				viewModel.getClass();
				AppPreferences prefs = AppPreferences.INSTANCE;
				Context context = MainApplication.appContext;
				Intrinsics.checkNotNull(context);
				// The FAQ article is requested only when the SHOW_CONTEST_FAQ preference is true.
				// With no stored value, the default false skips the request.
				if (prefs.getBoolean("SHOW_CONTEST_FAQ", false, context)) {
					Context context2 = MainApplication.appContext;
					Intrinsics.checkNotNull(context2);
					ApiFactory.getDefaultApi(context2).getArticle("CONTEST_FAQ").enqueue(new ContestResponseCallback(0, listener));
				}

				this.updateHeader();
			}
		}
	}

	public final void updateHeader() {
		// Does nothing unless canUpdateUi returns true.
		if (this.canUpdateUi()) {
			Context context = this.requireContext();
			Typeface typeface = FontHelper.loadTypeface(this.getString(R.string.font_bold), false, context);
			GlobalBarBinding bindingLocal = binding71;
			Intrinsics.checkNotNull(bindingLocal);
			String title = getViewModel().getContest().getTitle();
			bindingLocal.globalBarView.setTitle(title);
			// Participants get three styled lines in titleView: a label at 14, the score at 24 and
			// the rank at 16, each size passed through CharClass.toPx. Everyone else gets the
			// contest's banner text map bound into the same view.
			if (getViewModel().getContest().isUserParticipated()) {
				SpannedBuilder builder = new SpannedBuilder();
				CustomTypefaceSpan spanWrapped = new CustomTypefaceSpan(typeface, 7);
				builder.appendWithSpans("مجموع نقاطك", new SpanSpec(spanWrapped), SpanUtils.colorSpan(-1), SpanUtils.sizeSpan(CharClass.toPx(14)));
				builder.appendSafely("\n");
				// The score is joined by concatenation, so a score of 120 gives "120 نقطة".
				String score = getViewModel().getContest().getScore() + " نقطة";
				spanWrapped = new CustomTypefaceSpan(typeface, 8);
				// Color -1 is opaque white in ARGB, while the rank line below uses a translucent
				// color with alpha CC.
				builder.appendWithSpans(score, new SpanSpec(spanWrapped), SpanUtils.colorSpan(-1), SpanUtils.sizeSpan(CharClass.toPx(24)));
				// The double line break leaves an empty line between the score and the rank.
				builder.appendSafely("\n\n");
				String rank = "أنت في المركز " + getViewModel().getContest().getRank();
				spanWrapped = new CustomTypefaceSpan(typeface, 9);
				builder.appendWithSpans(rank, new SpanSpec(spanWrapped), SpanUtils.colorSpan(Color.parseColor("#CCF5F3EF")), SpanUtils.sizeSpan(CharClass.toPx(16)));
				GlobalBarBinding bi = binding71;
				Intrinsics.checkNotNull(bi);
				bi.titleView.setText(builder);
			} else {
				GlobalBarBinding bi1 = binding71;
				Intrinsics.checkNotNull(bi1);
				TextView contestCoverText = bi1.titleView;
				Intrinsics.checkNotNullExpressionValue(contestCoverText, "bi.contestCoverText");
				AppUtils.bindTextMap(contestCoverText, getViewModel().getContest().getBannerTextMap(), true, new ActionSource(ActionSourceScreen.contest, null, 6), null);
			}

			// The banner image is loaded into iconView in both branches, with Glide bound to the
			// host activity.
			FragmentActivity activity = this.requireActivity();
			RequestBuilder request = ((GlideRequests) Glide.with(activity)).loadString(getViewModel().getContest().getBannerImageURL());
			GlobalBarBinding bi = binding71;
			Intrinsics.checkNotNull(bi);
			request.into(bi.iconView);
		}
	}

	/**
	 * A contest that is neither active nor pending gets About, leaderboard and a
	 * ContestTransactionsFragment with "isTabArg" true. An active or pending contest gets About,
	 * challenges, leaderboard and, when the referral challenge is enabled, a referral tab, so 3 or
	 * 4 pages. Every page except About is a new fragment carrying the contest under "contestArg".
	 */
	public final void setupTabs() {
		ArrayList tabs = new ArrayList<>();
		ContestStatus status = this.getViewModel().getContest().getContestStatus();
		ContestStatus active = ContestStatus.active;
		kotlin.Lazy aboutLazy = this.aboutFragmentLazy;
		if (status != active && this.getViewModel().getContest().getContestStatus() != ContestStatus.pending) {
			ContestAboutFragment contestAboutFragment = (ContestAboutFragment) aboutLazy.getValue();
			tabs.add(new TabItem(contestAboutFragment, "عن المسابقة"));
			BooleanStrings leaderCompanion = LeaderBoardFragment.companion;
			LeaderBoardFragment leaderBoardFragment = new LeaderBoardFragment();
			leaderBoardFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("contestArg", this.getViewModel().getContest())));
			tabs.add(new TabItem(leaderBoardFragment, "قائمة المتصدرين"));
			BooleanStrings transactionsCompanion = ContestTransactionsFragment.Companion;
			ContestTransactionsFragment transactionsFragment = new ContestTransactionsFragment();
			transactionsFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("contestArg", this.getViewModel().getContest()), new kotlin.Pair("isTabArg", true)));
			tabs.add(new TabItem(transactionsFragment, "سجل نقاطك"));
		} else {
			ContestAboutFragment contestAboutFragment = (ContestAboutFragment) aboutLazy.getValue();
			tabs.add(new TabItem(contestAboutFragment, "عن المسابقة"));
			BooleanStrings challengesCompanion = ContestChallengesFragment.DEFAULT_ARGS;
			ContestDetails contest = this.getViewModel().getContest();
			ContestChallengesFragment contestChallengesFragment = new ContestChallengesFragment();
			switch (challengesCompanion.kind) {
				case 27:
					break;
				default: {
					BooleanStrings transactionsCompanion = ContestTransactionsFragment.Companion;
					break;
				}
			}
			contestChallengesFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("contestArg", contest)));
			tabs.add(new TabItem(contestChallengesFragment, "التحديات"));
			BooleanStrings leaderCompanion = LeaderBoardFragment.companion;
			LeaderBoardFragment leaderFragment = new LeaderBoardFragment();
			leaderFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("contestArg", this.getViewModel().getContest())));
			tabs.add(new TabItem(leaderFragment, "قائمة المتصدرين"));
			if (this.getViewModel().getContest().getReferralChallenge().isEnabled()) {
				BooleanStrings referralCompanion = ReferralFragment.companion;
				ContestDetails contest2 = this.getViewModel().getContest();
				ReferralFragment referralFragment = new ReferralFragment();
				referralCompanion.getClass();
				referralFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("contestArg", contest2)));
				tabs.add(new TabItem(referralFragment, "دعوة الأصدقاء"));
			}
		}

		GlobalBarBinding bindingLocal = binding71;
		Intrinsics.checkNotNull(bindingLocal);
		// A new adapter is made only when the pager has none. Later calls, such as from
		// ContestTaskRunnable, only call notifyDataSetChanged on the adapter already set.
		if (bindingLocal.pagerView.getAdapter() == null) {
			FragmentManager childFragmentManager = this.getChildFragmentManager();
			Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
			// Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
			// the visible page is resumed.
			ContestTabsAdapter contestTabsAdapter = new ContestTabsAdapter(childFragmentManager, 1);
			contestTabsAdapter.tabs = tabs;
			adapter = contestTabsAdapter;
			GlobalBarBinding bi = binding71;
			Intrinsics.checkNotNull(bi);
			// For tabs A, B and C the reversed title list is C, B, A. The loop below therefore
			// adds getPageTitle(2) = A, then B, then C, and each tab position matches its page
			// position.
			bi.pagerView.setAdapter(adapter);
			// The tabs above the pager name its pages and turn it; the adapter gives the titles last page first.
			for (int i = contestTabsAdapter.getCount() - 1; i >= 0; i--) bi.tabLayout.addTab(bi.tabLayout.newTab().setText(contestTabsAdapter.getPageTitle(i)));
			// Together these two listeners keep tab selection and pager position in step in both
			// directions.
			bi.pagerView.addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(bi.tabLayout));
			bi.tabLayout.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener(bi.pagerView));
		} else {
			GlobalBarBinding bi = binding71;
			Intrinsics.checkNotNull(bi);
			PagerAdapter pagerAdapter = bi.pagerView.getAdapter();
			if (pagerAdapter != null) {
				pagerAdapter.notifyDataSetChanged();
			}
		}

		GlobalBarBinding bi = binding71;
		Intrinsics.checkNotNull(bi);
		// A limit of 6 is more than the at most 4 pages built above, so the pager keeps every page
		// alive once it has been created.
		bi.pagerView.setOffscreenPageLimit(6);
	}

	/**
	 * The view model is created on first use, and its getContest throws until onCreate has set the
	 * contest.
	 */
	public final ContestViewModel getViewModel() {
		return (ContestViewModel) this.viewModelLazy.getValue();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContestViewModel viewModel = this.getViewModel();
		// A missing "contestArg" fails checkNotNull with NullPointerException, and a value that
		// isn't a ContestDetails fails the cast.
		Parcelable parcelable = this.requireArguments().getParcelable("contestArg");
		Intrinsics.checkNotNull(parcelable);
		ContestDetails details = (ContestDetails) parcelable;
		viewModel.getClass();
		viewModel.contest = details;
		AnalyticsTracker tracker = AnalyticsUtils.tracker;
		String key = this.getViewModel().getContest().getKey();
		String title = this.getViewModel().getContest().getTitle();
		tracker.getClass();
		// Key and title must be non-null, or checkNotNullParameter throws before the
		// entered_contest_page event is logged.
		Intrinsics.checkNotNullParameter(key, "contestKey");
		Intrinsics.checkNotNullParameter(title, "contestName");
		HashMap<String, Object> params = new HashMap<>();
		params.put("contest_key", key);
		params.put("contest_name", title);
		EventLogger.logEvent("entered_contest_page", params, null, 1020);
	}

	@Override
	public final void onDestroyView() {
		// Unregistering here pairs with the register in onResume, so no event reaches the handler
		// after binding71 is set to null below.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
		binding71 = null;
	}

	/**
	 * MAIN delivery runs on the main thread, and UI work is handed to ContestTaskRunnable through
	 * post.
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public final void onMessageEvent(BelladorMessageEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
		// The switch map turns the event into 1, 2 or 3. Any other event maps to 0 and is ignored.
		switch (GlobalEventsSwitchMap.$SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents[event.getEvent().ordinal()]) {
			case 1:
			case 2: {
				ViewDataBinding dataBinding = this.binding71;
				Intrinsics.checkNotNull(dataBinding);
				// Achievement and reload events re-fetch contests through ContestTaskRunnable mode
				// 0, posted on the root view so that it runs after this handler returns.
				Runnable r = new ContestTaskRunnable(this, 0);
				dataBinding.getRoot().post(r);
				break;
			}
			case 3: {
				Object attachment = event.attachment;
				ContestDetails details;
				if (attachment instanceof ContestDetails) {
					details = (ContestDetails) attachment;
				} else {
					details = null;
				}

				// The attachment must be a ContestDetails. Anything else becomes null, and
				// checkNotNull then throws NullPointerException.
				Intrinsics.checkNotNull(details);
				ContestViewModel viewModel = this.getViewModel();
				viewModel.getClass();
				viewModel.contest = details;
				ViewDataBinding dataBinding = this.binding71;
				Intrinsics.checkNotNull(dataBinding);
				// The new details are already in the view model when mode 1 rebuilds the header
				// and tabs from them.
				Runnable r = new ContestTaskRunnable(this, 1);
				dataBinding.getRoot().post(r);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		try {
			// EventBus throws when a subscriber registers twice, and this catch keeps a second
			// onResume without an onDestroyView in between from crashing.
			EventBus.getDefault().register(this);
		} catch (Exception ignored) {
		}
	}
}
