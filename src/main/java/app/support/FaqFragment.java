/*
 * Shows one FAQ article: onCreate reads the article, the parent article name and a hide flag from
 * the fragment arguments, and setupViews later binds the layout, sets this fragment as the
 * binding's viewModel and passes the three values to FAQView.showArticle. onCreate must run before
 * setupViews, because setupViews throws while articleResponse is still unset.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import app.basefragment.BaseFragment;
import app.databinding2.FaqBinding;
import app.databinding2.FaqItemBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.article.ArticleResponse;
import com.bellador.app.ui.custom_view.faq.FAQView;
import com.bumptech.glide.g_2;

import p5.MergedCompanion;

import kotlin.jvm.internal.Intrinsics;

public final class FaqFragment extends BaseFragment {
    public static final MergedCompanion COMPANION = new MergedCompanion(28, 0);
    public ArticleResponse articleResponse;
    public FaqItemBinding binding;
    /**
     * Starts empty and is replaced by an argument that itself defaults to empty, so it is never
     * null.
     */
    public String parentArticleName = "";
    /**
     * When true, the close icon is passed to g_2.Y and showArticle receives the flag as well.
     */
    public boolean shouldHideActionBar;

    @Override
    public final int getLayoutId() {
        return R.layout.faq_fragment;
    }

    public final int getNavigationIconRes() {
        return 0;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public final void setupViews() {
        FaqItemBinding faqItemBinding = (FaqItemBinding) requireBinding();
        this.binding = faqItemBinding;
        // bind this fragment to the layout and schedule a rebind
        FaqBinding faqBinding = (FaqBinding) faqItemBinding;
        faqBinding.viewModel = this;
        synchronized (faqBinding) {
            faqBinding.mDirtyFlags |= 1L;
        }
        faqBinding.notifyChange();
        faqBinding.requestRebind();
        // The close icon is touched only when the flag is set; otherwise it keeps the state the
        // layout gives it.
        if (this.shouldHideActionBar) {
            FaqItemBinding faqItemBinding2 = this.binding;
            if (faqItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            ImageView imageView = faqItemBinding2.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "bi.closeIcon");
            g_2.Y(imageView);
        }
        FaqItemBinding faqItemBinding3 = this.binding;
        if (faqItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        FAQView fAQView = faqItemBinding3.faqView;
        ArticleResponse articleResponse = this.articleResponse;
        if (articleResponse != null) {
            fAQView.showArticle(articleResponse, this.parentArticleName, this.shouldHideActionBar);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("articleResponse");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getParcelable returns null when the argument is absent, and checkNotNull then throws, so
        // this fragment cannot be created without an article.
        Parcelable parcelable = requireArguments().getParcelable("articleResponseArg");
        Intrinsics.checkNotNull(parcelable);
        this.articleResponse = (ArticleResponse) parcelable;
        // The two-argument getString supplies "" for a missing key, so arguments without
        // parentArticleNameArg yield an empty parent name.
        String string = requireArguments().getString("parentArticleNameArg", "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getSt\u2026(parentArticleNameArg,\"\")");
        this.parentArticleName = string;
        // A missing flag defaults to false, which leaves the close icon untouched in setupViews.
        this.shouldHideActionBar = requireArguments().getBoolean("shouldHideActionBarArg", false);
    }
}
