package com.bellador.app.ui.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.book.navigation.AppNavigator;
import app.network.Person;
import app.network.StandInSession;
import app.profile.ProfileFragment;
import com.bellador.app.ui.activities.main_content.MainTabs;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddAbjjadyehRequest;
import com.bellador.app.model.api.request.profile.GetProfileFollowersRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Profiles and following: another member's profile, opened as AppNavigator.openProfile opens it, shows their
 * name and counts, and behind the posts tab the post the visitor wrote on it; its follow button, which says so, follows them at the server,
 * which counts the follower and lists the visitor among the followers; it offers no button to set a yearly goal, and its
 * bar, titled with their name, no settings. The member's own profile (tab 4) offers its settings and no follow button.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private ProfileFragment open(long memberId) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppNavigator.openProfile(memberId, from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        StandInSession.until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        ProfileFragment profile = (ProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> profile.getViewModel().loadedProfile != null && "reader".contentEquals(profile.bi.dateText.getText()));
        return profile;
    }

    @Test
    public void anotherMembersProfileShowsThemAndFollowsThem() throws Exception {
        session.logIn("owner@example.org");
        long ownerId = session.api.getProfile().execute().body().getId();
        session.signIn("visitor@example.org");
        // Written on the owner's profile, as its composer sends it: filed on their board.
        assertTrue(session.api.addNewsFeedPost(new AddAbjjadyehRequest("Reading The Salt Road on the night bus.", ownerId)).execute().isSuccessful());

        ProfileFragment profile = open(ownerId);
        assertEquals("reader", Person.read(profile.bi.dateText));
        assertEquals("0", Person.read(profile.bi.nameText));
        // Their bar is titled with their name and offers none of the visitor's own settings.
        assertEquals("reader", Person.read(profile.bi.profileBar.myAccountText));
        assertFalse(Person.sees(profile.bi.profileBar.settingsIcon));
        // Once their statistics are in, their profile offers the visitor no button to set a goal.
        TextView books = profile.bi.achievementsView.findViewById(R.id.totalBooksCount);
        StandInSession.until(() -> books.length() > 0);
        assertFalse(Person.sees(profile.bi.editButton));
        Person.tap(profile.bi.genderRadio);
        assertTrue(Person.texts(profile.bi.viewSwitcher).contains("Reading The Salt Road on the night bus."));

        assertEquals(profile.getString(R.string.follow), Person.read(profile.bi.followButton));
        Person.tap(profile.bi.followButton);
        StandInSession.until(() -> profile.bi.followButton.isEnabled());
        assertEquals(profile.getString(R.string.unfollow), Person.read(profile.bi.followButton));
        assertEquals(Long.valueOf(1), session.api.getProfileById(String.valueOf(ownerId)).execute().body().getFollowerCount());
        assertEquals(1, session.api.getFollowers(new GetProfileFollowersRequest(ownerId, 1)).execute().body().getFollowers().size());
    }

    /**
     * Another member's profile pulled to refresh while the server cannot be reached drops what it had loaded: its
     * report button, still shown, then opens nothing and the profile stays.
     */
    @Test
    public void theReportButtonOfAProfileWhoseRefreshFailedOpensNothing() throws Exception {
        session.logIn("owner@example.org");
        long ownerId = session.api.getProfile().execute().body().getId();
        session.signIn("visitor@example.org");
        ProfileFragment profile = open(ownerId);
        session.backend.stop(); // offline
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(profile.bi.refreshLayout, "mListener")).onRefresh(); // pulled down
        StandInSession.settle();
        Person.tap(profile.bi.avatarImage);
        assertEquals("reader", Person.read(profile.bi.dateText));
    }

    /** A profile the server answers with an error (no such member) stops its loading animation. */
    @Test
    public void aProfileTheServerRefusesStopsLoading() throws Exception {
        session.signIn("visitor@example.org");
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppNavigator.openProfile(987654L, from);
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        StandInSession.until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        ProfileFragment profile = (ProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> !Person.sees(profile.bi.loadingAnimation));
    }

    @Test
    public void theMembersOwnProfileOffersNoFollowButton() throws Exception {
        session.signIn("owner@example.org");
        MainTabs tab = new MainTabs(4);
        ProfileFragment profile = (ProfileFragment) tab.tab;
        StandInSession.until(() -> "reader".contentEquals(profile.bi.dateText.getText()));
        assertEquals("reader", Person.read(profile.bi.dateText));
        assertFalse(Person.sees(profile.bi.followButton));
        assertEquals(View.GONE, profile.bi.followButton.getVisibility());
        assertTrue(Person.sees(profile.bi.profileBar.settingsIcon));
        // The reading section says the member reads nothing yet, and behind the posts tab the posts section that they
        // wrote nothing yet (each section its own empty text).
        assertTrue(Person.texts(profile.bi.viewSwitcher).contains(profile.getString(R.string.empty_read_books_msg)));
        Person.tap(profile.bi.genderRadio);
        assertTrue(Person.texts(profile.bi.viewSwitcher).contains(profile.getString(R.string.empty_abjjadeyyat_msg)));
        tab.close();
    }
}
