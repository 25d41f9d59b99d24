package app.callbacks3;

import app.analytics.AnalyticsTracker;
import app.faq.adapter.FaqDescriptionViewHolder;

import com.bellador.app.model.api.response.article.ArticleResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Told when a link in an article's text is tapped, with the link's text and address; the link
 * itself is opened by the text's click span. Kind 1 is a FAQ page's description: the tap is
 * recorded with the page's article and the article it was reached from.
 */
public final class ArticleClickCallback implements Function2 {
    public final int kind;
    public final ArticleResponse article;
    public final Object holder;

    public ArticleClickCallback(int kind, ArticleResponse article, Object holder) {
        this.kind = kind;
        this.article = article;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object linkTitle, Object linkUrl) {
        FaqDescriptionViewHolder descriptionHolder = (FaqDescriptionViewHolder) holder;
        AnalyticsTracker.trackFaqLinkClicked(article.getTitle(), null, descriptionHolder.parentArticleName, (String) linkTitle, (String) linkUrl);
        return Unit.INSTANCE;
    }
}
