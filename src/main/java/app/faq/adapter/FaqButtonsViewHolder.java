/*
 * Holds the data binding for one FAQ button row, bound to the faq_butons layout, together with the
 * parent article name it was created with.
 */
package app.faq.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LinearContainerBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.article.ArticleResponse;


public final class FaqButtonsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Left null by the constructor and assigned from outside.
     */
    public ArticleResponse article;
    public final LinearContainerBinding binding;
    public final String parentArticleName;

    public FaqButtonsViewHolder(View view, String parentArticleName) {
        super(view);
        this.parentArticleName = parentArticleName;
        LinearContainerBinding bind = (LinearContainerBinding) ViewDataBinding.bind(view, R.layout.faq_butons, null);
        this.binding = bind;
    }
}
