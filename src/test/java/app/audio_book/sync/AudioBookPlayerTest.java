package app.audio_book.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.audiobook3.AudioBookManager;
import app.audiobook3.AudioBookManager2;
import app.audiobook3.PlaybackState;
import app.network.StandInSession;

import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase;
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectableFragmentDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Listening (J23), downloading (J24) and the listening record (J26), from the player the library opens: the
 * stand-in's chapter is five seconds of silent MP3 that media3 plays under its title (a member's sample is the first
 * chapter, a subscriber's the whole book); the speed and sleep-timer views
 * open their choices, the chosen speed shows on the label and is posted as the member's preference, the chosen sleep
 * time counts down; download all queues every chapter and stores it, tapped again it cancels; a scrub of the time bar
 * is kept as a slider jump; closing the player sends the listening session (its records and jumps) and the progress
 * to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioBookPlayerTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The sleep timer a test started (the rule releases the player). */
    @After
    public void release() {
        PlaybackState.reset(false);
    }

    @Test
    public void chapterPlaysUnderItsTitleAndTheLabelShowsTheChosenSpeed() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        StandInSession.until(() -> AudioBookManager.player.isPlaying() && AudioBookManager.player.getCurrentPosition() > 0);
        assertEquals(1, AudioBookManager.player.getMediaItemCount());
        StandInSession.until(() -> "00:00:05".contentEquals(screen.bi.durationText.getText()));
        assertEquals("Chapter 1: The well", screen.bi.chapterTitle.getText().toString());
        assertEquals("1.0x", screen.bi.narratorText.getText().toString());

        // The speed label opens the speed choice; 1.25x is picked and saved.
        screen.bi.narratorText.performClick();
        choose(screen, 2);
        StandInSession.until(() -> "1.25x".contentEquals(screen.bi.narratorText.getText()));
        StandInSession.until(() -> AudioBookManager.player.getPlaybackParameters().speed == 1.25f);
        StandInSession.until(() -> !session.preferences("readerpref_").isEmpty());
        assertEquals("{\"speed_105\":2}", session.preferences("readerpref_").get(0).getValue());
    }

    @Test
    public void subscriberHearsTheWholeBookAndTheNextChapterShowsItsTitle() throws Exception {
        AudioBookPlayerFragment screen = openAsSubscriber();
        StandInSession.until(() -> AudioBookManager.player.isPlaying());
        assertEquals(3, AudioBookManager.player.getMediaItemCount());

        // The layout's skipNext (the binding's own transport listener) moves to chapter 2, whose title shows.
        screen.bi.downloadButton.performClick();
        StandInSession.until(() -> "Chapter 2: The storm".contentEquals(screen.bi.chapterTitle.getText()));
        assertEquals(1, AudioBookManager.player.getCurrentMediaItemIndex());
    }

    @Test
    public void sleepTimerChoiceStartsTheTimerAndHideClosesThePlayer() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);

        // The sleep timer opens its choice; 15 minutes is picked and counts down on the player.
        screen.bi.controlsLayout.performClick();
        choose(screen, 1);
        StandInSession.until(() -> screen.bi.sleepTimerText.getText().toString().matches("1[45]:\\d\\d"));
        assertEquals(1, PlaybackState.retryCount);
        assertTrue(PlaybackState.positionMillis > 14 * 60 * 1000);

        screen.bi.rewindButton.performClick();
        StandInSession.until(() -> !screen.isAdded());
    }

    @Test
    public void downloadAllQueuesEveryChapterAndCancelStopsThem() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        Context context = RuntimeEnvironment.getApplication();
        screen.bi.downloadView.getAudioFullyDownload().performClick();
        StandInSession.until(() -> works(context).size() == AudioBookManager.state.bookChapters.size());
        assertTrue(AudioBookManager.state.isFullyDownloadingChapters);

        // Tapped again while it runs, the book's download is cancelled.
        screen.bi.downloadView.getAudioFullyDownload().performClick();
        StandInSession.until(() -> works(context).stream().allMatch(w -> w.getState() == WorkInfo.State.CANCELLED));
        assertFalse(AudioBookManager.state.isFullyDownloadingChapters);
    }

    @Test
    public void closingThePlayerSendsTheListeningSessionAndProgress() throws Exception {
        session.signIn("listener@example.org");
        PlayerScreen.openFromLibrary(session);
        // The chapter plays on: half a second of the device's clock runs (the main looper alone does not move it).
        StandInSession.until(() -> AudioBookManager.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandInSession.until(() -> AudioBookManager.player.getCurrentPosition() > 300);

        // The mini player's close releases the player, which ends the listening session.
        AudioBookManager.release(() -> kotlin.Unit.INSTANCE);
        // The library's first sync may report the book's progress (with no chapter yet) before the session's report.
        StandInSession.until(() -> record(session) != null && session.backend.listeningProgress("listener@example.org", 105L) != null
                && session.backend.listeningProgress("listener@example.org", 105L).has("currentChapterId"));
        JsonObject record = record(session);
        assertEquals(5001L, record.get("chapterId").getAsLong());
        assertTrue(record.get("timeSpentInChapter").getAsDouble() > 0);
        JsonObject progress = session.backend.listeningProgress("listener@example.org", 105L);
        assertEquals(5001L, progress.get("currentChapterId").getAsLong());
    }

    @Test
    public void downloadAllStoresTheChapterForOfflinePlay() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        Context context = RuntimeEnvironment.getApplication();
        screen.bi.downloadView.getAudioFullyDownload().performClick();
        StandInSession.until(() -> !works(context).isEmpty() && works(context).stream().allMatch(w -> w.getState() == WorkInfo.State.SUCCEEDED));

        File stored = new File(context.getFilesDir(), AudioBookManager2.buildAudioFilePath("0", "105", "mp3"));
        assertTrue(stored.length() > 0);
        StandInSession.until(() -> stored.getName().equals(savedFileName(5001L)));
    }

    @Test
    public void scrubbedJumpIsRecordedAndSentWithTheSessionButACancelledDragIsNot() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        StandInSession.until(() -> AudioBookManager.player.isPlaying() && screen.bi.seekBar.getWidth() > 0);

        // A drag given up (cancelled) leaves the place as it is; a finished one moves it back near the chapter's
        // start and, once the slider has rested (half a second), is kept as a slider jump of the listening session.
        scrub(screen.bi.seekBar, 0.9f, MotionEvent.ACTION_CANCEL);
        scrub(screen.bi.seekBar, 0.1f, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
        // The chapter is five seconds long: the main looper stays still while the jump is stored, so its end (which
        // sends the session and clears it from the store) waits.
        long until = System.currentTimeMillis() + 10_000;
        while (count("SELECT COUNT(*) FROM slider_jump WHERE type = 0") == 0 && System.currentTimeMillis() < until) Thread.sleep(20);
        assertEquals(1, count("SELECT COUNT(*) FROM slider_jump"));

        // The jump goes to the stand-in with its listening session when the player is released.
        AudioBookManager.release(() -> kotlin.Unit.INSTANCE);
        StandInSession.until(() -> !sentJumps(session).isEmpty());
        assertEquals(1, sentJumps(session).size());
        JsonObject jump = sentJumps(session).get(0);
        assertEquals(0, jump.get("type").getAsInt());
        assertEquals(5001L, jump.get("destinationChapterId").getAsLong());
        // In seconds: the book from the jump's chapter on (754 s) and the place in it (under a second).
        assertEquals(754.5, jump.get("destinationPosition").getAsDouble(), 0.5);
    }

    /** Picks the row at position in the player's selection dialog and saves it. */
    private static void choose(AudioBookPlayerFragment screen, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        SelectableFragmentDialog dialog = (SelectableFragmentDialog) screen.getChildFragmentManager().findFragmentByTag("SelectableFragmentDialog");
        View view = dialog.requireView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        dialog.binding.itemList.getChildAt(position).performClick();
        dialog.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put on the time bar's start and dragged to fraction of its width, then lifted (or the drag cancelled). */
    private static void scrub(View bar, float fraction, int end) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, end, bar.getWidth() * fraction, y, 0));
    }

    private static long count(String sql) {
        try (Cursor c = AudioBookDatabase.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private static String savedFileName(long chapterId) {
        try (Cursor c = AudioBookDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT savedFileName FROM chapters WHERE chapterId = ?", new Object[]{chapterId})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The slider jumps of every listening session the stand-in got. */
    private static List<JsonObject> sentJumps(StandInSession session) {
        List<JsonObject> jumps = new ArrayList<>();
        for (JsonObject sent : session.backend.listeningSessions("listener@example.org")) {
            sent.getAsJsonArray("jumps").forEach(jump -> jumps.add(jump.getAsJsonObject()));
        }
        return jumps;
    }

    /** The first listening record of book 105 among the sessions the stand-in got, or null. */
    private static JsonObject record(StandInSession session) {
        for (JsonObject sent : session.backend.listeningSessions("listener@example.org")) {
            if (sent.get("bookId").getAsLong() == 105L && sent.getAsJsonArray("records").size() > 0) {
                return sent.getAsJsonArray("records").get(0).getAsJsonObject();
            }
        }
        return null;
    }

    /** A member with a paid subscription (set by the test's own call) opens the player from the library: the whole book. */
    private AudioBookPlayerFragment openAsSubscriber() throws Exception {
        session.logIn("subscriber@example.org");
        session.backend.setSubscription("subscriber@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "com.bellador.premium.notrial");
        session.signIn("subscriber@example.org");
        return PlayerScreen.openFromLibrary(session);
    }

    private static List<WorkInfo> works(Context context) {
        try {
            return WorkManager.getInstance(context).getWorkInfosByTag("book_download_105").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tappedPlaylistRowPlaysItsChapterOnTheLaidOutPlayer() throws Exception {
        AudioBookPlayerFragment screen = openAsSubscriber();
        StandInSession.until(() -> AudioBookManager.player.isPlaying() && screen.bi.seekBar.getWidth() > 0);

        // The layout: hide and title, cover, chapter name, time bar, play, then speed, sleep, download and settings,
        // each with a size and none over another.
        View[] controls = {screen.bi.rewindButton, screen.bi.titleText, screen.bi.audioBookCoverWrapper, screen.bi.chapterTitle,
                screen.bi.seekBar, screen.bi.forwardButton, screen.bi.narratorText, screen.bi.controlsLayout,
                screen.bi.downloadView, screen.bi.bookmarkImage};
        List<android.graphics.Rect> placed = new ArrayList<>();
        for (View control : controls) {
            int[] at = new int[2];
            control.getLocationOnScreen(at);
            android.graphics.Rect rect = new android.graphics.Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
            assertFalse(rect.isEmpty());
            for (android.graphics.Rect other : placed) assertFalse(rect + " over " + other, android.graphics.Rect.intersects(rect, other));
            placed.add(rect);
        }

        // The playlist button opens the chapters; a tap on the second row plays chapter 2 and closes the list.
        screen.bi.chaptersPlaylist.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StandInSession.until(() -> screen.bi.chaptersPlaylistRV.findViewHolderForAdapterPosition(1) != null);
        screen.bi.chaptersPlaylistRV.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, AudioBookManager.player.getCurrentMediaItemIndex());
        StandInSession.until(() -> "Chapter 2: The storm".contentEquals(screen.bi.chapterTitle.getText()));
        assertEquals(View.GONE, screen.bi.chaptersPlaylistRV.getVisibility());
    }
}
