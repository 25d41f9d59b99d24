package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.network.StandInSession;

import com.bellador.app.ui.activities.book_owners.WriterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J33, deep links: DeepLinkRouter.handleDeepLink, the entry LoginActivity and push opens use, on the screen the
 * member is on (the activity tracker's current activity): an author link opens that author's page, and a link of
 * no known page opens no screen of the app but is handed to a viewer as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutingTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void anAuthorLinkOpensTheAuthorsPage() throws Exception {
        session.signIn("links@example.org");
        FragmentActivity current = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeepLinkRouter.handleDeepLink(Uri.parse("https://www.bellador.com/author/11?utm_source=push"), false, null, false, null, 0x10);
        Intent opened = shadowOf(current).getNextStartedActivity();
        assertEquals(WriterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(11L, opened.getSerializableExtra("writerIDArg"));
    }

    @Test
    public void aLinkOfNoKnownPageOpensNothing() throws Exception {
        session.signIn("links@example.org");
        FragmentActivity current = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeepLinkRouter.handleDeepLink(Uri.parse("https://www.bellador.com/nothing-here/5"), false, null, false, null, 0x10);
        Intent opened = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.bellador.com/nothing-here/5", opened.getDataString());
        assertNull(opened.getComponent());
        assertEquals(0, current.getSupportFragmentManager().getFragments().size());
    }
}
