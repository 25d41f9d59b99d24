package com.bellador.app.ui.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.book.navigation.AppNavigator;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddAbjjadyehRequest;
import com.bellador.app.model.api.request.profile.GetProfileFollowersRequest;
import com.bellador.app.ui.fragments.profile.ProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J28, profiles and following: another member's profile, opened as AppNavigator.openProfile opens it, shows their
 * name, counts and latest post; its follow button follows them at the server, which counts the follower and lists
 * the visitor among the followers. An unknown member id shows the screen's error.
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
        return (ProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void anotherMembersProfileShowsThemAndFollowsThem() throws Exception {
        session.logIn("owner@example.org");
        long ownerId = session.api.getProfile().execute().body().getId();
        assertTrue(session.api.addNewsFeedPost(new AddAbjjadyehRequest("Reading The Salt Road on the night bus.", ownerId)).execute().isSuccessful());
        session.signIn("visitor@example.org");

        ProfileFragment profile = open(ownerId);
        StandInSession.until(() -> profile.profile != null);
        assertEquals("reader", profile.username.getText().toString());
        assertEquals("0", profile.followersCount.getText().toString());
        assertEquals(View.VISIBLE, profile.followUnfollow.getVisibility());
        assertEquals(1, profile.profile.getPosts().size());

        profile.followUnfollow.performClick();
        StandInSession.until(() -> profile.followUnfollow.isEnabled());
        assertTrue(profile.followUnfollow.isChecked());
        assertEquals(Long.valueOf(1), session.api.getProfileById(String.valueOf(ownerId)).execute().body().getFollowerCount());
        assertEquals(1, session.api.getFollowers(new GetProfileFollowersRequest(ownerId, 1)).execute().body().getFollowers().size());
    }

    @Test
    public void anUnknownMemberShowsTheError() throws Exception {
        session.signIn("visitor@example.org");
        ProfileFragment profile = open(999999);
        StandInSession.until(() -> profile.loadingHelperView.errorText != null && profile.loadingHelperView.errorText.getVisibility() == View.VISIBLE
                && profile.loadingHelperView.errorText.getText().length() > 0);
        assertEquals(profile.getString(R.string.unexpected_error_msg), profile.loadingHelperView.errorText.getText().toString());
    }
}
