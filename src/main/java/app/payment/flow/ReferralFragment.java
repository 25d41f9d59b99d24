/*
 * Shows a contest's referral challenge and lets the member copy or share a referral link. onCreate
 * must run first: it stores the contest from the arguments on the view model, and every later
 * getContest call throws without it. setupViews binds the layout, wires the copy and share buttons
 * and fills the info and count texts. It then resolves the link, either taking it from the contest
 * or having the view model build deep link and share parameters. The buttons read the view model's
 * referralUrl at click time, so they use whatever value that resolution leaves there.
 */
package app.payment.flow;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bumptech.glide.g_2;

import app.basefragment.BaseFragment;
import app.clipboard.ClipboardUtils;
import app.common.BooleanStrings;
import app.contest.ContestAboutFragment;
import app.databinding2.ImageTextItemBinding;
import app.databinding2.ReferralBinding;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.ui.rate.CardValidCallback;
import app.util5.AppUtils;
import app.session.StringUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;


import tu.a_2;

import uu.q_2;

import wu.b_2;

import xw.f_2;

import xy.c_2;

public final class ReferralFragment extends BaseFragment {
    public static final BooleanStrings companion = new BooleanStrings(28, 0);
    public ImageTextItemBinding binding81;
    /**
     * Resolved on the first getViewModel call, so the fragment and its click handlers all work
     * with the same view model instance.
     */
    public final Lazy viewModelLazy = sl.a_2.P(ObjectFactory.INSTANCE);

    public final int getTitleResId() {
        return 0;
    }

    public final boolean showsBottomNav() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_referral;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        // Hand this fragment to the layout binding and schedule a rebind
        ReferralBinding bindingImpl = (ReferralBinding) (this.binding81 = (ImageTextItemBinding) requireBinding());
        bindingImpl.fragment = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        // The block is launched on the view's lifecycle scope and is cancelled when that
        // lifecycle is destroyed.
        f_2.h(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new RepeatOnStartedJob(this, null), 3);

        ImageView copy = binding81.copy;
        Intrinsics.checkNotNullExpressionValue(copy, "bi.copy");
        g_2.o0(copy);

        ImageView share = binding81.share;
        Intrinsics.checkNotNullExpressionValue(share, "bi.share");
        g_2.o0(share);
        // Copy puts the member's referral link on the clipboard; share hands it to a share screen.
        copy.setOnClickListener(view -> ClipboardUtils.copyToClipboard(requireContext(), getViewModel().referralUrl, "referral"));
        share.setOnClickListener(view -> stdlib.Intrinsics.shareText(requireContext(), getViewModel().referralUrl));

        TextView referralInfo = binding81.referralInfo;
        Intrinsics.checkNotNullExpressionValue(referralInfo, "bi.referralInfo");
        String referralScreenTextMap = getViewModel().getContest().getReferralScreenTextMap();
        ActionSourceScreen source = ActionSourceScreen.contest;
        AppUtils.bindTextMap(referralInfo, referralScreenTextMap, true, new ActionSource(source, null, 6), null);

        binding81.achievedCountText.setText(StringUtils.concat("عدد الدعوات الناجحة: ", getViewModel().getContest().getReferralChallenge().getAchievedCount()));
        ReferralViewModel viewModel = getViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        viewModel.getClass();
        String url = viewModel.getContest().getReferralChallenge().getReferralURL();
        // Use the contest's referral URL when present, otherwise generate a deep link
        if (url != null && url.length() != 0) {
            c_2.a.c("ReferralViewModel  use ");
            String url2 = viewModel.getContest().getReferralChallenge().getReferralURL();
            Intrinsics.checkNotNull(url2);
            // Setting referralUrl here makes copy and share use the contest's link, and urlState
            // then moves from idle to a generated state carrying that same URL.
            viewModel.referralUrl = url2;
            viewModel.urlState.setValue(new ReferralUrlGenerated(viewModel.getContest().getReferralChallenge().getReferralURL()));
        } else {
            c_2.a.c("ReferralViewModel  createDeepLink");
            try {
                // Both builders need a signed-in user and the stored contest, and their null
                // checks throw before any link request starts when either is missing.
                a_2 referralUrl2 = viewModel.createDeepLinkParams();
                b_2 referralUrl3 = viewModel.createShareParams();
                CardValidCallback cardValidCallback = new CardValidCallback(viewModel, 8);

                // When the flag read under "bnc_tracking_state" is set, the link is taken straight
                // from c() and passed to the callback's h; otherwise b() is given the callback to
                // report the result itself.
                if (q_2.c(context).a("bnc_tracking_state")) {
                    cardValidCallback.h(referralUrl2.a(context, referralUrl3).c());
                } else {
                    referralUrl2.a(context, referralUrl3).b(cardValidCallback);
                }
            } catch (Exception e) {
                // Any exception from building or requesting the link is only logged and not
                // rethrown, so setupViews still completes and the screen stays open.
                AppUtils.logException(e);
            }
        }
    }

    public final ReferralViewModel getViewModel() {
        return (ReferralViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ReferralViewModel viewModel = getViewModel();
        Bundle requireArguments = requireArguments();
        ContestAboutFragment.Companion.contestArgKey();
        // The contest must arrive as a parcelable under "contestArg"; if it is missing, the null
        // check below makes onCreate throw.
        ContestDetails parcelable = requireArguments.getParcelable("contestArg");
        Intrinsics.checkNotNull(parcelable);
        ContestDetails contestDetails = parcelable;
        viewModel.getClass();
        viewModel.contest = contestDetails;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed stops the fragment holding old views;
        // setupViews assigns it again for the next view.
        this.binding81 = null;
    }
}
