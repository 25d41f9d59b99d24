/*
 * Holds one FAQ question row. It binds the faq_question layout, sets itself as the binding's
 * viewModel and forces a rebind so the layout reads from this holder. The parent category and
 * article name are fixed, while article is set later and read through getArticle.
 */
package app.faq.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.FaqQuestionBindingImpl;
import app.databinding2.GroupedEventBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.article.ArticleResponse;


public final class FaqQuestionViewHolder extends RecyclerView.ViewHolder {
    public final ArticleResponse parentCategory;
    public final String superArticleName;
    public final GroupedEventBinding binding;
    public ArticleResponse article;


    public FaqQuestionViewHolder(View itemView, ArticleResponse parentCategory, String superArticleName) {
        super(itemView);
        this.parentCategory = parentCategory;
        this.superArticleName = superArticleName;

        GroupedEventBinding bind = (GroupedEventBinding) ViewDataBinding.bind(itemView, R.layout.faq_question, null);
        this.binding = bind;

        // Hand this holder to the binding and request a rebind
        FaqQuestionBindingImpl faqItemBind = (FaqQuestionBindingImpl) this.binding;
        faqItemBind.viewModel = this;
        synchronized (faqItemBind) {
            faqItemBind.mDirtyFlags |= 1L;
        }
        faqItemBind.notifyChange();
        faqItemBind.requestRebind();
    }

    /**
     * Returns null until article has been assigned.
     */
    public final ArticleResponse getArticle() {
        return article;
    }
}
