package app.audio_book.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.audiobook3.AudioBookManager;
import app.network.StandInSession;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Listening (J23), downloading (J24) and the listening record (J26), from the player the library opens: the
 * stand-in's chapter is a second of silent MP3 that media3 plays; the speed label follows the chosen speed, which
 * is posted as the member's preference; download all queues every chapter; closing the player sends the listening
 * session (its records) and the progress to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioBookPlayerTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void chapterPlaysAndTheLabelShowsTheChosenSpeed() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        StandInSession.until(() -> AudioBookManager.player.isPlaying() && AudioBookManager.player.getCurrentPosition() > 0);
        assertEquals(1, AudioBookManager.player.getMediaItemCount());
        StandInSession.until(() -> "00:00:01".contentEquals(screen.bi.durationText.getText()));
        assertEquals("1.0x", screen.bi.narratorText.getText().toString());

        screen.bi.narratorText.performClick();
        StandInSession.until(() -> "1.25x".contentEquals(screen.bi.narratorText.getText()));
        assertEquals(1.25f, AudioBookManager.player.getPlaybackParameters().speed, 0f);
        StandInSession.until(() -> !session.preferences("readerpref_").isEmpty());
        assertEquals("{\"speed_105\":2}", session.preferences("readerpref_").get(0).getValue());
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
        // The chapter plays on (a second of it, to its end at the latest).
        StandInSession.until(() -> AudioBookManager.player.getCurrentPosition() > 300);

        // The mini player's close releases the player, which ends the listening session.
        AudioBookManager.release(() -> kotlin.Unit.INSTANCE);
        StandInSession.until(() -> record(session) != null && session.backend.listeningProgress("listener@example.org", 105L) != null);
        JsonObject record = record(session);
        assertEquals(5001L, record.get("chapterId").getAsLong());
        assertTrue(record.get("timeSpentInChapter").getAsDouble() > 0);
        JsonObject progress = session.backend.listeningProgress("listener@example.org", 105L);
        assertEquals(5001L, progress.get("currentChapterId").getAsLong());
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

    private static List<WorkInfo> works(Context context) {
        try {
            return WorkManager.getInstance(context).getWorkInfosByTag("book_download_105").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
