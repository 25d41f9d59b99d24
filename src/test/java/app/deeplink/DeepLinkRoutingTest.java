package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.network.Person;
import app.network.StandInSession;
import app.profile.ProfileFragment;

import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.activities.book_owners.WriterActivity;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Deep links: DeepLinkRouter.handleDeepLink, the entry LoginActivity and push opens use, on the screen the
 * member is on (the activity tracker's current activity): on the main screen a profile link opens that member's
 * profile and an author link that author's page, and a link of
 * no known page opens no screen of the app but is handed to a viewer as it is. A link the system hands the launcher
 * (LoginActivity) for a signed-in member reaches its page as the launcher goes on to the tabs (a profile's, a content page's or a book
 * list's, which open over the tabs, once they are up); one of no known page on the app's own site opens in the app's
 * web view. A list link opens that list over the tabs, as a home row's "see more" does.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutingTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void profileAndAuthorLinksOpenTheirPages() throws Exception {
        session.signIn("links@example.org");
        long memberId = session.api.getProfile().execute().body().getId();
        ActivityController<MainTabbedActivity> controller = Robolectric.buildActivity(MainTabbedActivity.class).setup();
        MainTabbedActivity main = controller.get();
        DeepLinkRouter.handleDeepLink(Uri.parse("https://www.bellador.com/profile/" + memberId), false, null, false, null, 0x10);
        StandInSession.until(() -> main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProfileFragment);
        assertEquals(memberId, main.getSupportFragmentManager().findFragmentById(android.R.id.content).requireArguments().getLong("EXTRA_USER_ID"));

        DeepLinkRouter.handleDeepLink(Uri.parse("https://www.bellador.com/author/11?utm_source=push"), false, null, false, null, 0x10);
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (opened != null && !WriterActivity.class.getName().equals(opened.getComponent() == null ? null : opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(11L, opened.getSerializableExtra("writerIDArg"));
        controller.pause().stop().destroy();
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

    /** The book's screen while the audiobook feature is off (the stand-in's configuration turns it on nowhere). */
    private static final String BOOK_SCREEN = com.bellador.app.ui.activities.book.BookActivity.class.getName();
    private static final String BOOK_EXTRA = "EXTRA_BOOK_ID";

    /** The launcher opened by the system with a link, as the manifest's link filter has it opened. */
    private static LoginActivity openTheLauncherWith(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .addCategory(Intent.CATEGORY_BROWSABLE);
        return LoginScreens.launch(intent).get();
    }

    /** The screens the activity started, by class name, with their intents, once the main looper has run. */
    private static java.util.Map<String, Intent> startedFrom(android.app.Activity activity, String awaited) {
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        StandInSession.until(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                started.put(next.getComponent() == null ? String.valueOf(next.getAction()) : next.getComponent().getClassName(), next);
            }
            return started.containsKey(awaited);
        });
        return started;
    }

    @Test
    public void aBookLinkHandedToTheLauncherOpensTheBook() throws Exception {
        session.signIn("links@example.org");
        LoginActivity launcher = openTheLauncherWith("https://readapp.example/book/101");
        java.util.Map<String, Intent> started = startedFrom(launcher, BOOK_SCREEN);
        assertEquals("101", started.get(BOOK_SCREEN).getStringExtra(BOOK_EXTRA));
        assertEquals(true, started.containsKey(MainTabbedActivity.class.getName()));
    }

    @Test
    public void aProfileLinkHandedToTheLauncherWaitsForTheMainScreen() throws Exception {
        session.signIn("links@example.org");
        long memberId = session.api.getProfile().execute().body().getId();
        LoginActivity launcher = openTheLauncherWith("https://readapp.example/profile/" + memberId);
        Intent tabs = startedFrom(launcher, MainTabbedActivity.class.getName()).get(MainTabbedActivity.class.getName());
        ActivityController<MainTabbedActivity> controller = Robolectric.buildActivity(MainTabbedActivity.class, tabs).setup();
        MainTabbedActivity main = controller.get();
        StandInSession.until(() -> main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProfileFragment);
        assertEquals(memberId, main.getSupportFragmentManager().findFragmentById(android.R.id.content).requireArguments().getLong("EXTRA_USER_ID"));
        controller.pause().stop().destroy();
        app.billing3.BillingManager.instance = null;
    }

    /** The tabs the launcher goes on to once the system hands it the link, with no page left on the launcher. */
    private static ActivityController<MainTabbedActivity> tabsAfterTheLauncherWith(String link) {
        LoginActivity launcher = openTheLauncherWith(link);
        Intent tabs = startedFrom(launcher, MainTabbedActivity.class.getName()).get(MainTabbedActivity.class.getName());
        assertEquals(0, launcher.getSupportFragmentManager().getBackStackEntryCount());
        return Robolectric.buildActivity(MainTabbedActivity.class, tabs).setup();
    }

    /** The texts of the list page shown over the main screen, once that list's books are in. */
    private static java.util.List<String> listPage(MainTabbedActivity main, long listId) {
        StandInSession.until(() -> main.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof app.booklist.page.SeeMoreFragment list && list.listId == listId && list.getAdapter() != null);
        return Person.texts(main.getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
    }

    @Test
    public void aListLinkOpensTheListOverTheMainScreen() throws Exception {
        session.signIn("links@example.org");
        ActivityController<MainTabbedActivity> controller = tabsAfterTheLauncherWith("https://readapp.example/books/lists/2");
        MainTabbedActivity main = controller.get();
        java.util.List<String> texts = listPage(main, 2);
        assertTrue(texts.toString(), texts.contains("Night Garden"));
        assertEquals("Most read", Person.read(main.getSupportFragmentManager().findFragmentById(android.R.id.content).getView()
                .findViewById(com.bellador.app.R.id.bar_center_title))); // the list's name in its bar

        // With the tabs open, another list's link opens that list over them.
        DeepLinkRouter.handleDeepLink(Uri.parse("https://www.bellador.com/books/lists/1"), false, null, false, null, 0x10);
        texts = listPage(main, 1);
        assertTrue(texts.toString(), texts.contains("Seven Doors"));
        controller.pause().stop().destroy();
        app.billing3.BillingManager.instance = null;
    }

    @Test
    public void aContentPageLinkHandedToTheLauncherOpensOverTheMainScreen() throws Exception {
        session.signIn("links@example.org");
        ActivityController<MainTabbedActivity> controller = tabsAfterTheLauncherWith("https://readapp.example/dyanamiccontentpages/fair-guide");
        MainTabbedActivity main = controller.get();
        StandInSession.until(() -> main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof app.genericpage.GenericDetailsFragment page
                && page.getView() != null && Person.texts(page.getView()).contains("Halls open at ten."));
        controller.pause().stop().destroy();
        app.billing3.BillingManager.instance = null;
    }

    @Test
    public void aLinkOfNoKnownPageHandedToTheLauncherOpensInTheAppsWebView() throws Exception {
        session.signIn("links@example.org");
        LoginActivity launcher = openTheLauncherWith("https://readapp.example/nothing-here/5");
        java.util.Map<String, Intent> started = startedFrom(launcher, WebViewActivity.class.getName());
        assertEquals("https://readapp.example/nothing-here/5", started.get(WebViewActivity.class.getName()).getStringExtra("EXTRA_URL"));
        assertEquals(true, started.containsKey(MainTabbedActivity.class.getName()));
    }
}
