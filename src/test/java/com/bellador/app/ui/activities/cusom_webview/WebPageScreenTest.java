package com.bellador.app.ui.activities.cusom_webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bellador.app.R;

import app.network.Person;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J52, web pages: WebViewActivity opened the way WebViewActivity.start opens it shows the page
 * title in its header, loads the URL, and its share button hands that URL to a share chooser.
 * The screen is created and started; its resume is where the secrets gate stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageScreenTest {
    @Test
    public void opensThePageUnderItsTitleAndSharesItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("EXTRA_URL", "https://www.books.example/terms")
                .putExtra("EXTRA_TITLE", "Terms of use");
        // Created and started, not resumed: RtlBaseActivity.onResume asks for the stored member
        // (MiniPlayerManager.showMiniPlayer), which is where the secrets gate stops every screen.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).create().start().visible();
        WebViewActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("Terms of use", Person.read(activity.getBinding().header.getRoot().findViewById(R.id.title)));
        assertEquals("https://www.books.example/terms", shadowOf(activity.getBinding().webView).getLastLoadedUrl());

        Person.tap(activity.getBinding().header.getRoot().findViewById(R.id.share_button));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.books.example/terms", send.getStringExtra(Intent.EXTRA_TEXT));
        controller.stop().destroy();
    }
}
