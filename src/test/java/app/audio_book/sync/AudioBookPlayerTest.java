package app.audio_book.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.audiobook3.AudioBookManager;
import app.audiobook3.AudioBookManager2;
import app.audiobook3.AudioSessionManager;
import app.audiobook3.PlaybackState;
import app.books.library.ParentBooksLibraryFragment;
import app.library.ui.ChapterViewHolder;
import app.network.Person;
import app.network.StandInSession;
import app.playlist.SubscribeFragment;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;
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
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Listening, downloading and the listening record, from the player that tab 1's audiobook library
 * opens: the stand-in's chapter is five seconds of silent MP3 that media3 plays under its title (a member's sample is
 * the first chapter, the later ones locked; a subscriber's the whole book); the clock under the time bar counts the
 * place; the play button pauses and shows it, and the paused player reopened from the mini player shows its place; the
 * speed and sleep-timer views open their choices, the chosen speed shows on the label and is posted as the member's
 * preference, the chosen sleep time counts down; hidden, the player leaves the mini player on the main screen; download
 * all queues every chapter and stores it (a paused player stays paused), tapped again it cancels; a stored chapter's
 * playlist row deletes its file; a scrub of the time
 * bar is kept as a slider jump; the mini player's close sends the listening session (its records and jumps) and the progress to the stand-in.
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
        assertEquals("Chapter 1: The well", Person.read(screen.bi.chapterTitle));
        assertEquals("1.0x", Person.read(screen.bi.narratorText));
        // The play button shows pause while the chapter plays; tapped, playback pauses and it shows play.
        StandInSession.until(() -> screen.bi.playButton.isSelected());
        assertEquals(R.drawable.baseline_pause_circle_filled_24, Person.picture(screen.bi.playButton)); // its word: إيقاف
        Person.tap(screen.bi.playButton);
        StandInSession.until(() -> !AudioBookManager.player.isPlaying() && !screen.bi.playButton.isSelected());
        assertEquals(R.drawable.baseline_play_circle_filled_24, Person.picture(screen.bi.playButton)); // its word: تشغيل

        // The speed label opens the speed choice; 1.25x is picked and saved.
        Person.tap(screen.bi.narratorText);
        choose(screen, 2);
        StandInSession.until(() -> "1.25x".equals(Person.read(screen.bi.narratorText)));
        StandInSession.until(() -> AudioBookManager.player.getPlaybackParameters().speed == 1.25f);
        StandInSession.until(() -> !session.preferences("readerpref_").isEmpty());
        assertEquals("{\"speed_105\":2}", session.preferences("readerpref_").get(0).getValue());
    }

    /**
     * The clock left under the time bar moves on as the chapter plays (the right one shows its length); paused and hidden,
     * the player opened again from the mini player shows the chapter and its place, still paused.
     */
    @Test
    public void positionClockMovesAndThePausedPlayerReopensAtItsPlace() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        StandInSession.until(() -> "00:00:00".equals(Person.read(screen.bi.positionText)) && AudioBookManager.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        StandInSession.until(() -> Person.read(screen.bi.positionText).matches("00:00:0[1-4]"));
        Person.tap(screen.bi.playButton);
        StandInSession.until(() -> !AudioBookManager.player.isPlaying());

        FragmentActivity activity = screen.requireActivity();
        Person.tap(hideToTab1(screen));
        StandInSession.until(() -> PlayerScreen.player(activity) != null && PlayerScreen.player(activity).getView() != null);
        AudioBookPlayerFragment reopened = PlayerScreen.player(activity);
        StandInSession.until(() -> "Chapter 1: The well".equals(Person.read(reopened.bi.chapterTitle)));
        assertTrue(Person.read(reopened.bi.positionText).matches("00:00:0[1-4]"));
        assertEquals("00:00:05", Person.read(reopened.bi.durationText));
        assertFalse(reopened.bi.playButton.isSelected());
    }

    @Test
    public void subscriberHearsTheWholeBookAndTheNextChapterShowsItsTitle() throws Exception {
        AudioBookPlayerFragment screen = openAsSubscriber();
        StandInSession.until(() -> AudioBookManager.player.isPlaying());
        assertEquals(3, AudioBookManager.player.getMediaItemCount());

        // The layout's skipNext (the binding's own transport listener) moves to chapter 2, whose title shows.
        Person.tap(screen.bi.downloadButton);
        StandInSession.until(() -> "Chapter 2: The storm".equals(Person.read(screen.bi.chapterTitle)));
        assertEquals(1, AudioBookManager.player.getCurrentMediaItemIndex());
    }

    @Test
    public void sleepTimerChoiceStartsTheTimerAndHideClosesThePlayer() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);

        // The sleep timer opens its choice; 15 minutes is picked and counts down on the player.
        Person.tap(screen.bi.controlsLayout);
        choose(screen, 1);
        StandInSession.until(() -> Person.read(screen.bi.sleepTimerText).matches("1[45]:\\d\\d"));
        assertEquals(1, PlaybackState.retryCount);
        assertTrue(PlaybackState.positionMillis > 14 * 60 * 1000);

        // Hidden, the player leaves the mini player on the main screen, whose tab keeps its place.
        FragmentActivity activity = screen.requireActivity();
        View mini = hideToTab1(screen);
        assertEquals("Chapter 1: The well", Person.read(mini.findViewById(R.id.chapterNameText)));
        Person.reach(PlayerScreen.selector(activity).binding41.addToReadListView);
    }

    @Test
    public void downloadAllQueuesEveryChapterAndCancelStopsThem() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        Context context = RuntimeEnvironment.getApplication();
        Person.tap(screen.bi.downloadView.getAudioFullyDownload());
        StandInSession.until(() -> works(context).size() == AudioBookManager.state.bookChapters.size());
        assertTrue(AudioBookManager.state.isFullyDownloadingChapters);

        // Tapped again while it runs, the book's download is cancelled.
        Person.tap(screen.bi.downloadView.getAudioFullyDownload());
        StandInSession.until(() -> works(context).stream().allMatch(w -> w.getState() == WorkInfo.State.CANCELLED));
        assertFalse(AudioBookManager.state.isFullyDownloadingChapters);
    }

    @Test
    public void closingThePlayerSendsTheListeningSessionAndProgress() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        // The chapter plays on: half a second of the device's clock runs (the main looper alone does not move it).
        StandInSession.until(() -> AudioBookManager.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandInSession.until(() -> AudioBookManager.player.getCurrentPosition() > 300);

        // Hidden, the player leaves the mini player, whose close releases the player and ends the listening session.
        View mini = hideToTab1(screen);
        Person.tap(mini.findViewById(R.id.miniClose));
        StandInSession.until(() -> AudioBookManager.player == null);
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
    public void downloadAllStoresTheChapterForOfflinePlayAPausedPlayerStaysPausedAndTheRowDeletesIt() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        Context context = RuntimeEnvironment.getApplication();
        // Paused first: the finished download rebuilds the playlist, which plays the chapter from its file and stays paused.
        StandInSession.until(() -> screen.bi.playButton.isSelected());
        Person.tap(screen.bi.playButton);
        MediaItem streamed = AudioBookManager.player.getCurrentMediaItem();
        Person.tap(screen.bi.downloadView.getAudioFullyDownload());
        // A sample's locked chapters come without their files, so only chapter 1's download can succeed.
        StandInSession.until(() -> !works(context).isEmpty() && works(context).stream().allMatch(w -> w.getState().isFinished()));

        File stored = new File(context.getFilesDir(), AudioBookManager2.buildAudioFilePath("0", "105", "mp3"));
        assertTrue(stored.length() > 0);
        StandInSession.until(() -> stored.getName().equals(savedFileName(5001L)));
        StandInSession.until(() -> AudioBookManager.player.getCurrentMediaItem() != streamed && AudioBookManager.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(Uri.fromFile(stored), AudioBookManager.player.getCurrentMediaItem().localConfiguration.uri);
        assertFalse(AudioBookManager.player.isPlaying());
        assertFalse(screen.bi.playButton.isSelected());

        // The stored chapter's row shows its delete mark; tapped and confirmed, the chapter's file leaves the device and the row offers its download again.
        Person.tap(screen.bi.chaptersPlaylist);
        BelladorAudioBookDownloadView mark = (BelladorAudioBookDownloadView) ((ChapterViewHolder) PlayerScreen.row(screen.bi.chaptersPlaylistRV, 0)).binding.fourthText;
        StandInSession.until(() -> Person.sees(mark.getDownloadedAudioImage()));
        Person.tap(mark.getDownloadedAudioImage());
        Button yes = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("نعم", yes.getText().toString());
        Person.tap(yes);
        StandInSession.until(() -> !stored.exists() && savedFileName(5001L) == null);
        StandInSession.until(() -> Person.sees(((BelladorAudioBookDownloadView) ((ChapterViewHolder) PlayerScreen.row(screen.bi.chaptersPlaylistRV, 0)).binding.fourthText).getAudioFullyDownload()));
    }

    @Test
    public void scrubbedJumpIsRecordedAndSentWithTheSessionButACancelledDragIsNot() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        // The listening session the jump belongs to has started.
        StandInSession.until(() -> AudioBookManager.player.isPlaying() && AudioSessionManager.currentSession != null);
        Person.reach(screen.bi.seekBar);

        // A drag given up (cancelled) leaves the place as it is; a finished one moves it back near the chapter's
        // start and, once the slider has rested (half a second), is kept as a slider jump of the listening session.
        // The clock runs as a device's until the jump is kept: the jump's wait starts on the main thread after the
        // seek, at times a frame (15 ms) later.
        scrub(screen.bi.seekBar, 0.9f, MotionEvent.ACTION_CANCEL);
        scrub(screen.bi.seekBar, 0.1f, MotionEvent.ACTION_UP);
        for (int rested = 0; AudioSessionManager.jumps.isEmpty() && rested < 2000; rested += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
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
        // In seconds, the place in the whole book: no chapter comes before the jump's first one, so only the place in it
        // (under a second).
        assertEquals(0.5, jump.get("destinationPosition").getAsDouble(), 0.5);
    }

    /**
     * Hides the player (its hide button) and goes back from the audiobook library to tab 1 (the library's back
     * button): the main screen's mini player, once shown.
     */
    private static View hideToTab1(AudioBookPlayerFragment screen) {
        FragmentActivity activity = screen.requireActivity();
        Person.tap(screen.bi.rewindButton);
        StandInSession.until(() -> !screen.isAdded());
        Person.tap(PlayerScreen.find(activity, ParentBooksLibraryFragment.class).binding42.toolbar.backButton);
        StandInSession.until(() -> PlayerScreen.find(activity, ParentBooksLibraryFragment.class) == null);
        View mini = activity.findViewById(R.id.miniPlayerView);
        StandInSession.until(() -> Person.sees(mini));
        return mini;
    }

    /** Picks the row at position in the player's selection dialog and saves it. */
    private static void choose(AudioBookPlayerFragment screen, int position) {
        StandInSession.until(() -> screen.getChildFragmentManager().findFragmentByTag("SelectableFragmentDialog") != null);
        SelectableFragmentDialog dialog = (SelectableFragmentDialog) screen.getChildFragmentManager().findFragmentByTag("SelectableFragmentDialog");
        Person.tap(PlayerScreen.row(dialog.binding.itemList, position).itemView);
        Person.tap(dialog.binding.actionButton);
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
        Person.tap(screen.bi.chaptersPlaylist);
        ChapterViewHolder row = (ChapterViewHolder) PlayerScreen.row(screen.bi.chaptersPlaylistRV, 1);
        assertEquals("Chapter 2: The storm", Person.read((TextView) row.binding.firstText));
        assertEquals("00:13:33", Person.read((TextView) row.binding.secondText));
        // The name reads against the row's fill.
        assertTrue(ColorUtils.calculateContrast(((TextView) row.binding.firstText).getCurrentTextColor(),
                ((ColorDrawable) row.binding.thirdText.getBackground()).getColor()) >= 4.5);
        Person.tap(row.itemView);
        assertEquals(1, AudioBookManager.player.getCurrentMediaItemIndex());
        StandInSession.until(() -> "Chapter 2: The storm".equals(Person.read(screen.bi.chapterTitle)));
        assertEquals(View.GONE, screen.bi.chaptersPlaylistRV.getVisibility());
    }

    /** A sample's later chapters come locked: tapped in the playlist, the row opens the subscribe prompt instead. */
    @Test
    public void lockedChapterOfASampleOpensTheSubscribePrompt() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        StandInSession.until(() -> AudioBookManager.player.isPlaying());
        Person.tap(screen.bi.chaptersPlaylist);
        Person.tap(PlayerScreen.row(screen.bi.chaptersPlaylistRV, 2).itemView);
        StandInSession.until(() -> PlayerScreen.find(screen.requireActivity(), SubscribeFragment.class) != null);
        assertEquals(0, AudioBookManager.player.getCurrentMediaItemIndex());
        assertEquals(1, AudioBookManager.player.getMediaItemCount());
    }
}
