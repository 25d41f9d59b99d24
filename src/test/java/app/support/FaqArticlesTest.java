package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.help.HowToCreditCardGoogleFragment;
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

    /** The card how-to, opened over the content as the payment screen's help link opens it, lays out its two card logos. */
    @Test
    public void cardHowToLaysOutItsCardLogos() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HowToCreditCardGoogleFragment howTo = new HowToCreditCardGoogleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, howTo).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView logos = howTo.getBinding().itemsList;
        logos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        logos.layout(0, 0, 1080, logos.getMeasuredHeight());
        assertEquals(2, logos.getChildCount());
    }
}
