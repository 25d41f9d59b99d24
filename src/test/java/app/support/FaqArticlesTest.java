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

import app.deeplink.DeepLinkRouter;
import app.faq.adapter.FaqCategoryViewHolder;
import app.faq.adapter.FaqQuestionViewHolder;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Help and support: a link to a help article (the FAQ buttons' and the app's article links) opens the article
 * from the stand-in's article tree in FaqFragment, whose FAQView lists the sub-articles under the article's title; a
 * sub-article opens, its question unfolds the answer, and the way back returns; a link to an article the server does
 * not know opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqArticlesTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static FaqFragment faq(FragmentActivity activity) {
        return (FaqFragment) activity.getSupportFragmentManager().findFragmentByTag(FaqFragment.class.getName());
    }

    @Test
    public void helpArticleListsItsSubArticlesAndOpensOne() throws Exception {
        session.signIn("faq@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeepLinkRouter.handleDeepLink(Uri.parse("https://www.bellador.com/article/help"), false, null, false, null, 0x10);
        StandInSession.until(() -> faq(activity) != null && faq(activity).getView() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View page = faq(activity).requireView();
        TextView title = page.findViewById(R.id.faq_tile);
        assertEquals("Help", Person.read(title));
        RecyclerView list = page.findViewById(R.id.faq_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        FaqCategoryViewHolder reading = (FaqCategoryViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Reading books", Person.read(reading.binding.titleText));
        Person.tap(reading.binding.rootLayout);
        StandInSession.until(() -> "Reading books".equals(title.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The sub-article's question unfolds its answer; the way back leads to the article above.
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(0) instanceof FaqQuestionViewHolder);
        FaqQuestionViewHolder question = (FaqQuestionViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Can I read without internet?", Person.read(question.binding.labelView));
        Person.tap(question.itemView);
        assertEquals("Downloaded books open offline.", Person.read(question.binding.textView));
        assertEquals("Help", Person.read(page.findViewById(R.id.back_title)));
        Person.tap(page.findViewById(R.id.back_container));
        assertEquals("Help", Person.read(title));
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
}
