/*
 * A confirmation screen shown once a free month is granted. onCreate reads the title, subtitle,
 * two button texts and an image resource from the arguments, turning missing strings into empty
 * ones, and posts a reloaduser event through my.d_2.b(). setupViews later binds those stored
 * values into the layout, so onCreate must run before it. Back navigation opens the home tab and
 * reports the press as handled.
 */
package app.offer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.databinding2.ImageTitleBinding;
import app.databinding2.ImageTitleItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.basefragment.BaseFragment;

import app.book.navigation.AppNavigator;

import app.util4.AppUtils;

public final class YouGotFreeMonthFragment extends BaseFragment {
    public static final int defaultImageRes;
    public String actionButtonText;
    public ImageTitleItemBinding bi;
    public String subTitle;
    public String title;
    public int imageRes;
    public String secondActionButtonText;

    static {
        // A missing imageResArg also gives 0, because Bundle.getInt falls back to 0.
        defaultImageRes = 0;
    }

    public YouGotFreeMonthFragment() {
        // All text fields start empty, and onCreate replaces them from the arguments.
        this.title = "";
        this.subTitle = "";
        this.actionButtonText = "";
        this.secondActionButtonText = "";
    }


    public final ImageTitleItemBinding getBinding() {
        ImageTitleItemBinding binding = bi;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return binding;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_you_got_free_month;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        // The binding is cast both to ImageTitleItemBinding and to ImageTitleBinding, so its type
        // must satisfy both casts.
        bi = (ImageTitleItemBinding) requireBinding();
        ImageTitleBinding imageBinding = (ImageTitleBinding) getBinding();
        imageBinding.fragment = this;
        // The flag change is made under the binding's monitor. notifyChange and requestRebind then
        // apply the new fragment variable.
        synchronized (imageBinding) {
            imageBinding.dirtyFlags |= 1L;
        }
        imageBinding.notifyChange();
        imageBinding.requestRebind();
        TextView textView = getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(textView, "bi.actionButton");
        com.bumptech.glide.g_2.o0(textView);
        getBinding().actionButton.setText(actionButtonText);
        // bodyText is set and made visible only for a non-empty second text. Otherwise it keeps
        // its layout text and visibility.
        if (secondActionButtonText.length() > 0) {
            getBinding().bodyText.setText(secondActionButtonText);
            getBinding().bodyText.setVisibility(View.VISIBLE);
        }
        getBinding().iconView.setImageResource(imageRes);
        // The title goes into subtitleText and subTitle goes into arrowView; callers placing text
        // must follow this pairing.
        getBinding().subtitleText.setText(title);
        getBinding().arrowView.setText(subTitle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String titleValue = requireArguments().getString("titleArg");
        if (titleValue == null) {
            titleValue = "";
        }
        title = titleValue;
        String actionText = requireArguments().getString("actionButtonTextArg");
        if (actionText == null) {
            actionText = "";
        }
        actionButtonText = actionText;
        // Unlike the other keys, this key has no Arg suffix, so callers must pass exactly
        // secondActionButtonText.
        String secondActionText = requireArguments().getString("secondActionButtonText");
        if (secondActionText == null) {
            secondActionText = "";
        }
        secondActionButtonText = secondActionText;
        String subTitleValue = requireArguments().getString("subTitleArg");
        if (subTitleValue == null) {
            subTitleValue = "";
        }
        subTitle = subTitleValue;
        imageRes = requireArguments().getInt("imageResArg");
        // Posted on every onCreate, including re-creation after a configuration change, so the
        // reload can run more than once per visit.
        my.d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
    }

    /**
     * Opens the home tab and returns true in every case.
     */
    public final boolean onBackPressed() {
        AppNavigator.openHomeTab(AppUtils.asActivity(requireActivity()));
        return true;
    }

    public final int getScreenMode() {
        return 0;
    }
}
