package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.help.HowToCreditCardGoogleFragment;
import app.deeplink.DeepLinkRouter;
import app.network.StandInSession;

import com.bellador.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J41, help and support: a link to a help article (the FAQ buttons' and the app's article links) opens the article
 * from the stand-in's article tree in FaqFragment, whose FAQView lists the sub-articles under the article's title; a
 * link to an article the server does not know opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqArticlesTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static FaqFragment faq(FragmentActivity activity) {
        return (FaqFragment) activity.getSupportFragmentManager().findFragmentByTag(FaqFragment.class.getName());
    }

    @Test
    public void helpArticleShowsItsTitleAndSubArticles() throws Exception {
        session.signIn("faq@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeepLinkRouter.handleDeepLink(Uri.parse("https://www.bellador.com/article/help"), false, null, false, null, 0x10);
        StandInSession.until(() -> faq(activity) != null && faq(activity).getView() != null);

        assertEquals("Help", ((TextView) faq(activity).requireView().findViewById(R.id.faq_tile)).getText().toString());
        RecyclerView list = faq(activity).requireView().findViewById(R.id.faq_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, faq(activity).binding.faqView.historyList.size());
    }

    @Test
    public void anUnknownArticleOpensNothing() throws Exception {
        session.signIn("faq@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeepLinkRouter.handleDeepLink(Uri.parse("https://www.bellador.com/article/no-such-article"), false, null, false, null, 0x10);
        long settle = System.currentTimeMillis() + 1500;
        StandInSession.until(() -> System.currentTimeMillis() > settle);
        assertNull(faq(activity));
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
