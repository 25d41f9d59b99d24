/*
 * Holds one FAQ category row. It binds the faq_category layout, registers itself on the binding as
 * listener and forces a rebind so the layout sees this holder at once. It keeps the FaqViewWrapper
 * and parent article name it is given.
 */
package app.faq.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.FaqCategoryItemBinding;
import app.databinding2.FaqCategoryBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.article.ArticleResponse;
import com.bumptech.glide.g_2;


public final class FaqCategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until it is assigned after construction.
     */
    public ArticleResponse article;
    public final FaqViewWrapper onArticleClicked;
    public final FaqCategoryBinding binding;
    public final String superArticleName;

    public FaqCategoryViewHolder(
            View itemView,
            FaqViewWrapper onArticleClicked,
            String superArticleName) {
        super(itemView);
        this.onArticleClicked = onArticleClicked;
        this.superArticleName = superArticleName;

        FaqCategoryBinding bind = (FaqCategoryBinding) ViewDataBinding.bind(itemView, R.layout.faq_category, null);
        this.binding = bind;

        // Hand this holder to the binding and request a rebind
        FaqCategoryItemBinding faqCatBind = (FaqCategoryItemBinding) bind;
        faqCatBind.listener = this;
        synchronized (faqCatBind) {
            // Bit 1 is set while the binding's monitor is held, before notifyChange and
            // requestRebind run.
            faqCatBind.dirtyFlags |= 1L;
        }
        faqCatBind.notifyChange();
        faqCatBind.requestRebind();

        ConstraintLayout root = binding.rootLayout;
        g_2.o0(root);
    }
}
