/*
 * Holds one FAQView, which FaqCategoryViewHolder keeps as onArticleClicked.
 */
package app.faq.adapter;

import com.bellador.app.ui.custom_view.faq.FAQView;

public final class FaqViewWrapper {
    public final FAQView view;

    public FaqViewWrapper(FAQView view) {
        this.view = view;
    }
}
