package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J33, deep links: DeepLinkRouter.handleDeepLink, the entry LoginActivity and push opens use,
 * parses each link into the page it opens and hands it to the parse callback before routing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutingTest {
    private final List<PageReference> parsed = new ArrayList<>();

    private PageReference open(String link) {
        DeepLinkRouter.handleDeepLink(Uri.parse(link), false, null, false,
                ref -> { parsed.add((PageReference) ref); return null; }, 0);
        return parsed.get(parsed.size() - 1);
    }

    @Test
    public void linksAreParsedIntoTheirPages() {
        PageReference book = open("https://www.bellador.com/book/123?utm_source=push");
        assertEquals(1, book.pageType);
        assertEquals("123", book.id);

        PageReference list = open("https://www.bellador.com/books/lists/42");
        assertEquals(8, list.pageType);
        assertEquals("42", list.id);

        PageReference reset = open("https://www.bellador.com/resetpassword/77/Tok3n");
        assertEquals(20, reset.pageType);
        assertEquals("77", reset.id);
        assertEquals("Tok3n", reset.secondId);

        PageReference subscribe = open("https://www.bellador.com/subscribe");
        assertEquals(2, subscribe.pageType);

        PageReference unknown = open("https://www.bellador.com/nothing-here/5");
        assertEquals(0, unknown.pageType);
        assertNull(unknown.id);
    }
}
