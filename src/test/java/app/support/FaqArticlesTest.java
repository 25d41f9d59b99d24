package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.response.article.ArticleResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J41, help and support: the FAQ article tree (ApiService.getArticle, the articles-tree endpoint) from the backend
 * stand-in, shown the way the app opens it: FaqFragment with the article as articleResponseArg, whose FAQView lists
 * the sub-articles under the article's title. Behind the signing interceptor (the native secrets gate stays shut).
 */
@RunWith(RobolectricTestRunner.class)
public class FaqArticlesTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void helpArticleShowsItsTitleAndSubArticles() throws Exception {
        ArticleResponse help = session.api.getArticle("help").execute().body();
        assertEquals(2, help.getChilds().size());
        assertEquals("Subscription and payment", help.getChilds().get(0).getTitle());
        assertEquals("cancel", session.api.getArticle("subscription").execute().body().getChilds().get(0).getKey());
        assertFalse(session.api.getArticle("no-such-article").execute().isSuccessful());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FaqFragment faq = new FaqFragment();
        Bundle args = new Bundle();
        args.putParcelable("articleResponseArg", help);
        faq.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, faq).commitNow();

        assertEquals("Help", ((TextView) faq.requireView().findViewById(R.id.faq_tile)).getText().toString());
        RecyclerView list = faq.requireView().findViewById(R.id.faq_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, faq.binding.faqView.historyList.size());
    }
}
