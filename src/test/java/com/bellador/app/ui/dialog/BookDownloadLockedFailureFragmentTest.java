package com.bellador.app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.account.UserSessionManager;
import app.network.Person;
import app.network.StandInSession;

import cancellation.SubscribeResultFragment;

import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.custom_view.subscribe.SubscribeView;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The subscription's locked-book entry: BookDownloadLockedFailureFragment shows the subscribe view (its "2" set, under the
 * blocked feature's title). The billing stand-in lists no product, so the view shows its placeholder price and
 * a usable button; the button's Play purchase, answered unpaid, ends on the failure screen with the member still
 * unsubscribed. The close icon removes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadLockedFailureFragmentTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void lockedDialogOffersTheSubscriptionAndNoPurchasePasses() {
        UserSessionManager.instance.currentUser = new AppUser("token-1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BookDownloadLockedFailureFragment dialog = new BookDownloadLockedFailureFragment();
        Bundle args = new Bundle();
        args.putString("featureBlockedTitleArg", "التظليل");
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "book_download_locked_mdoal");
        ShadowLooper.idleMainLooper();

        SubscribeView view = dialog.subscribeView;
        assertEquals(R.id.locked_book_modal, view.getId());
        assertEquals(view.findViewById(R.id.subscribe_button2), view.subscribeButton);

        // No store price: the content shows with the placeholder price and the button is usable.
        await(() -> view.rootView.getVisibility() == View.VISIBLE && view.subscribeButton.isClickable());
        assertEquals(View.GONE, view.loadingBar.getVisibility());
        assertEquals("التظليل", Person.read(view.this_book_is_available_title_label));
        assertEquals(activity.getString(R.string.freetTrialSubscribeButtonText), Person.read(view.subscribeButtonText));
        // The footer: the free month, then the price each month (no placeholder left unfilled).
        assertEquals("مجانًا لمدة شهر ثم  ٥.٩٩ دولار شهريًا، يمكنك الإلغاء في أي وقت", Person.read(view.footerText));

        Person.tap(view.subscribeButton);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i()) != null);
        // The Play purchase ends on the failure screen (the store lists no product to pay for), the member unsubscribed.
        Bundle result = activity.getSupportFragmentManager().findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i()).requireArguments();
        assertFalse(result.getBoolean("isSuccessArg", true));
        assertEquals(0, UserSessionManager.instance.loadUser().subscriptionStatus);

        Person.tap(view.closeIcon);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("book_download_locked_mdoal"));
    }
}
