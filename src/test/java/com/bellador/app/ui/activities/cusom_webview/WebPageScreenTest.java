package com.bellador.app.ui.activities.cusom_webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bellador.app.R;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.activities.setting.NotificationsSettingTest;

import app.network.Person;
import app.network.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Web pages: the settings' terms row opens WebViewActivity, which shows the page's title in its header and the
 * page below it, loads the terms' URL; its bar reloads the page and goes back only when there is a page before it; its
 * share button hands that URL to a share chooser and its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageScreenTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theTermsRowOpensThePageUnderItsTitleAndSharesItsUrl() throws Exception {
        session.signIn("pages@example.org");
        NewSettingsActivity settings = Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSettingsActivity.class)).setup().get();
        Person.tap(NotificationsSettingTest.row(settings, 5).getRoot());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        View header = page.getBinding().header;

        assertEquals(page.getString(R.string.terms_of_use), Person.read(header.findViewById(R.id.title)));
        // The page lies between the bar and the browser buttons: the layout measures it so. Its frame is then set by the
        // web engine (WebView.setFrame hands it to its provider), which Robolectric does not run, so it stays 0x0 here.
        assertTrue(page.getBinding().webView.getMeasuredHeight() > 1000);
        assertEquals("https://www.readerapp.example/static/terms", shadowOf(page.getBinding().webView).getLastLoadedUrl());

        // The browser bar: back shows its own word, not reload's; reload reloads the page; back, with no page before this
        // one, stays on it.
        assertEquals(R.drawable.web_page_back, Person.picture(page.getBinding().firstImage));
        Person.tap(page.getBinding().fourthImage);
        assertEquals(1, shadowOf(page.getBinding().webView).getReloadInvocations());
        Person.tap(page.getBinding().firstImage);
        assertEquals(0, shadowOf(page.getBinding().webView).getGoBackInvocations());

        Person.tap(header.findViewById(R.id.share_button));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.readerapp.example/static/terms", send.getStringExtra(Intent.EXTRA_TEXT));

        Person.tap(header.findViewById(R.id.back_button));
        assertTrue(page.isFinishing());
    }

    /** A link naming a page opens the older page screen on the app's own page, and on no outside one. */
    @Test
    public void aLinkOpensOnlyTheAppsOwnPage() throws Exception {
        session.signIn("pages@example.org");
        String link = "https://readapp.example/page?extra_url=";
        com.bellador.app.ui.activities.other.WebViewActivity own = Robolectric.buildActivity(com.bellador.app.ui.activities.other.WebViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link + "https://www.reader.example/static/terms"))).setup().get();
        assertEquals("https://www.reader.example/static/terms", shadowOf(((com.bellador.app.ui.activities.other.WebViewActivity.WebViewFragment)
                own.getSupportFragmentManager().getFragments().get(0)).mWebView).getLastLoadedUrl());
        assertTrue(Robolectric.buildActivity(com.bellador.app.ui.activities.other.WebViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link + "https://www.outside.example/"))).setup().get().isFinishing());
    }
}
