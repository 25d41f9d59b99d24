/*
 * Tracks one listening session at a time in static fields shared by every caller. startSession
 * builds a ListeningSessionRequestModel from playbackState, startNewRecord opens an AudioRecord at
 * a playback position, and endCurrentRecord closes it into records. endCurrentSession first closes
 * the open record, then fills the session with records, jumps, duration and drive-mode flags,
 * sends it through AudioSessionCache, builds a ListeningProgressRequestModel for the resume point
 * and resets the state. Starting a session, starting a record and ending a record also each hand a
 * cache job to xw.f_2.h together with MainApplication.ioScope.
 */
package app.audiobook3;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.request.library.ListeningProgressRequestModel;
import com.bellador.app.model.api.request.listening_session.AudioRecord;
import com.bellador.app.model.api.request.listening_session.ListeningSessionRequestModel;
import com.bellador.app.model.api.request.listening_session.SliderJump;

import app.audio.cache.AudioSessionCache;
import app.audio.cache.CacheEndedRecordJob;
import app.audio.cache.CacheSessionJob;
import app.audio.cache.CacheStartedRecordJob;
import app.audio.cache.SubmitProgressJob;

import audiobook.ChapterRecordMetadata;

import callbacks.CallbackWrapper;
import com.google.gson.Gson;
import format.Formatting;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.Logs;
import app.persistence.ReaderUtils;
import app.util5.AppUtils;

import java.util.ArrayList;

public final class AudioSessionManager {
    public static final AudioSessionManager INSTANCE = new AudioSessionManager();
    /**
     * Slider jumps of the current session; endCurrentSession attaches them to the session, takes
     * the last one's destination as the resume point, and then clears the list.
     */
    public static final ArrayList jumps = new ArrayList();

    /**
     * Playback details read when building sessions and records; startNewRecord can overwrite its
     * playbackSpeed before building a record.
     */
    public static ChapterRecordMetadata playbackState = new ChapterRecordMetadata(-1L, 0, 0L, false, 0.0d, 0.0d, 0.0d, 0);
    /**
     * Finished records of the current session; endCurrentRecord appends to it,
     * calculateSessionDuration sums it and endCurrentSession clears it.
     */
    public static final ArrayList records = new ArrayList();

    /**
     * Null while no session exists; set by startSession and reset to null by endCurrentSession.
     */
    public static ListeningSessionRequestModel currentSession = null;

    /**
     * The record still being listened to; null between records, which makes updateCurrentRecord
     * open a new one.
     */
    public static AudioRecord currentRecord = null;
    public static boolean sessionActive = false;
    /** While set, starting playback opens no new session (PlaybackStateListener). */
    public static boolean sessionsPaused = false;
    /**
     * Both drive-mode flags are copied onto the session when it ends and are not reset there.
     */
    public static boolean wasOnDriveMode = false;
    public static boolean driveModeActivated = false;
    /**
     * Sent as the book id of the progress request in endCurrentSession.
     */
    public static Long bookId = null;

    public static void startSession() {
        // Skipped only when a session is both marked active and present; if either is missing, a
        // new session replaces currentSession.
        if (!sessionActive || currentSession == null) {
            ChapterRecordMetadata playbackState2 = playbackState;
            long contentId = playbackState2.bookId;
            boolean sessionFlag = playbackState2.isSample;
            // Built from the book id, sample flag, chapter count and rounded book duration; every
            // other field starts empty or false.
            ListeningSessionRequestModel listeningSessionRequestModel = new ListeningSessionRequestModel(contentId, sessionFlag, playbackState2.totalBookChaptersCount, Formatting.round(playbackState2.audioBookDurationInSeconds), null, false, false, null, null, null);
            Logs.logger.log("AudioSessionCacheHandler, cacheSession");
            xw.f_2.h(MainApplication.ioScope, null, 0, new CacheSessionJob(listeningSessionRequestModel, null), 3);
            currentSession = listeningSessionRequestModel;
            sessionActive = true;
            Logs.logger.log("AudioSessionManager, createNewSession");
        }
    }

    /**
     * With an open record, caches its end using positionMs for the position plus the time spent
     * and session duration computed from stored state; with no open record, it starts one at
     * positionMs instead.
     */
    public final void updateCurrentRecord(long positionMs) {
        if (currentRecord != null) {
            double position = AppUtils.millisToSeconds(positionMs);
            // Time spent comes from currentRecord's stored start and end positions, not from
            // positionMs.
            double timeSpent = calculateTimeSpent();
            double sessionDuration = calculateSessionDuration();
            long now = ReaderUtils.currentTimeMillis();
            Logs.logger.log("AudioSessionCacheHandler, cacheEndedRecord");
            // Ended-record caching is keyed by AudioSessionCache.lastAudioRecordId; when that id
            // is null the job is skipped and nothing else happens.
            Number recordId = AudioSessionCache.lastAudioRecordId;
            if (recordId != null) {
                long id = recordId.longValue();
                xw.f_2.h(MainApplication.ioScope, null, 0, new CacheEndedRecordJob(id, position, timeSpent, now, sessionDuration, null), 3);
            }
        } else {
            startNewRecord("updateCurrentRecord", positionMs, null, null);
        }
    }

    /**
     * Does nothing when no record is open; otherwise fills in the end position, time spent and end
     * time, keeps the record unless it has zero length, and clears currentRecord.
     */
    public static void endCurrentRecord(Long positionMs) {
        AudioRecord audioRecord = currentRecord;
        if (audioRecord != null) {
            Logs.logger.log("AudioSessionManager, endCurrentRecord " + positionMs);
            // The end is the smaller of the position and the chapter length, rounded; a null
            // position counts as 0. For example, a position of 125 s in a 120 s chapter ends at
            // 120.
            audioRecord.setChapterPlaybackEndPosition(Double.valueOf(Formatting.round(Math.min(positionMs != null ? AppUtils.millisToSeconds(positionMs.longValue()) : 0.0d, playbackState.chapterDuration))));
            // Computed after the end position is set, so calculateTimeSpent sees the new end.
            audioRecord.setTimeSpentInChapter(Double.valueOf(calculateTimeSpent()));
            audioRecord.setClientEndListeningTimeInMillis(ReaderUtils.currentTimeMillis());
            double chapterPlaybackStartPosition = audioRecord.getChapterPlaybackStartPosition();
            Double chapterPlaybackEndPosition = audioRecord.getChapterPlaybackEndPosition();
            // A record whose start equals its end is dropped: it is neither added to records nor
            // cached.
            if (chapterPlaybackEndPosition == null || chapterPlaybackStartPosition != chapterPlaybackEndPosition.doubleValue()) {
                records.add(audioRecord);
                if (positionMs != null) {
                    // currentRecord is still set at this point, so updateCurrentRecord takes its
                    // caching branch rather than opening a record; a null position skips this
                    // caching.
                    INSTANCE.updateCurrentRecord(positionMs.longValue());
                }
            }
            // Cleared in every case, including when the record was dropped for zero length.
            currentRecord = null;
        }
    }

    /**
     * With no session, onSessionEnded runs at once on the calling thread; otherwise it is handed
     * to the progress job and the session state is reset.
     */
    public static void endCurrentSession(Function0 onSessionEnded) {
        Intrinsics.checkNotNullParameter(onSessionEnded, "onSessionEnded");
        ListeningSessionRequestModel listeningSessionRequestModel = currentSession;
        if (listeningSessionRequestModel != null) {
            androidx.media3.exoplayer.ExoPlayer exoPlayer = AudioBookManager.player;
            // Closing the open record first, at the player's position or 0 without a player, puts
            // it into records before the duration below is summed.
            endCurrentRecord(exoPlayer != null ? Long.valueOf(exoPlayer.getCurrentPosition()) : 0L);
            listeningSessionRequestModel.setSessionDurationInSeconds(Double.valueOf(calculateSessionDuration()));
            ArrayList arrayList = records;
            listeningSessionRequestModel.setRecords(arrayList);
            ArrayList arrayList2 = jumps;
            listeningSessionRequestModel.setJumps(arrayList2);
            listeningSessionRequestModel.setClientTimeInMillis(Long.valueOf(ReaderUtils.currentTimeMillis()));
            listeningSessionRequestModel.setWasOnDriveMode(Boolean.valueOf(wasOnDriveMode));
            listeningSessionRequestModel.setActivatedDriveMode(Boolean.valueOf(driveModeActivated));
            Logs.logger.log("AudioSessionManager, endCurrentSession " + new Gson().toJson(currentSession));
            // The session is sent before the progress request is built, and both read records and
            // jumps, so clearing waits until after them.
            AudioSessionCache.INSTANCE.sendSessionRequest(listeningSessionRequestModel);
            // The last kept record supplies chapter id, chapter number, end position and speed;
            // with no records all four stay null.
            AudioRecord audioRecord = (AudioRecord) kotlin.collections.CollectionsKt.lastOrNull(arrayList);
            Long lastBookId = bookId;
            // The cast drops any fraction of the completion rate, for example 87.9 becomes 87.
            Integer numValueOf = Integer.valueOf((int) AudioBookManager.INSTANCE.getCompletionRate());
            Long lValueOf = audioRecord != null ? Long.valueOf(audioRecord.getChapterId()) : null;
            Integer numValueOf2 = audioRecord != null ? Integer.valueOf(audioRecord.getChapterNumber()) : null;
            Double chapterPlaybackEndPosition = audioRecord != null ? audioRecord.getChapterPlaybackEndPosition() : null;
            // The last slider jump, when there is one, decides the resume position ahead of the
            // last record's end.
            SliderJump sliderJump = (SliderJump) kotlin.collections.CollectionsKt.lastOrNull(arrayList2);
            double destinationPosition;
            if (sliderJump != null) {
                destinationPosition = sliderJump.getDestinationPosition();
            } else {
                // Without a jump, the last record's end position decides where playback resumes.
                Double lastEndPosition = audioRecord != null ? audioRecord.getChapterPlaybackEndPosition() : null;
                double endPosition = lastEndPosition != null ? lastEndPosition.doubleValue() : 0.0d;
                // The end in seconds is multiplied by 1000 and truncated to a long before it goes
                // through currentPosition, for example 42.5 becomes 42500; the result is converted
                // back to seconds.
                destinationPosition = AppUtils.millisToSeconds(AudioBookManager.INSTANCE.currentPosition((long) (endPosition * 1000)));
            }
            Long clientTime = ReaderUtils.currentTimeMillis();
            Double playbackSpeed = audioRecord != null ? Double.valueOf(audioRecord.getPlaybackSpeed()) : null;
            ListeningProgressRequestModel progressModel = new ListeningProgressRequestModel(lastBookId, numValueOf, lValueOf, numValueOf2, chapterPlaybackEndPosition, Double.valueOf(destinationPosition), clientTime, playbackSpeed);
            CallbackWrapper callback = new CallbackWrapper(3, onSessionEnded);
            // onSessionEnded is not run here; it goes, wrapped in a CallbackWrapper, to
            // SubmitProgressJob.
            xw.f_2.h(MainApplication.ioScope, null, 0, new SubmitProgressJob(progressModel, callback, null), 3);
            Logs.logger.log("AudioSessionCacheHandler, clearCurrentSession");
            // Resetting comes after everything above has read currentSession, records and jumps;
            // sessionActive is false afterwards, so the next startSession builds a new session.
            AudioSessionCache.INSTANCE.clearCurrentSession();
            currentSession = null;
            jumps.clear();
            records.clear();
            sessionActive = false;
            return;
        }
        onSessionEnded.invoke();
    }

    public static void endSession() {
        endCurrentSession(PaymentMethodChosenListener.sessionEndedCallback);
    }

    /**
     * Time spent is (end minus start) divided by playback speed, rounded and clamped at 0; for
     * example, start 30, end 90 and speed 1.5 give 40. With no open record it is 0, and with no
     * end yet the negative difference clamps to 0.
     */
    public static double calculateTimeSpent() {
        try {
            AudioRecord audioRecord = currentRecord;
            Double endPosition = audioRecord != null ? audioRecord.getChapterPlaybackEndPosition() : null;
            double endPositionValue = endPosition != null ? endPosition.doubleValue() : 0.0d;
            AudioRecord audioRecord2 = currentRecord;
            double chapterPlaybackStartPosition = audioRecord2 != null ? audioRecord2.getChapterPlaybackStartPosition() : 0.0d;
            AudioRecord audioRecord3 = currentRecord;
            return Math.max(0.0d, Formatting.round((endPositionValue - chapterPlaybackStartPosition) / (audioRecord3 != null ? audioRecord3.getPlaybackSpeed() : 1.0d)));
        } catch (Exception e) {
            AppUtils.logException(e);
            return 0.0d;
        }
    }

    /**
     * Adds every finished record's time spent, counting a missing value as 0, and rounds the
     * total; the open record is not included.
     */
    public static double calculateSessionDuration() {
        double total = 0.0d;
        for (AudioRecord audioRecord : (ArrayList<AudioRecord>) records) {
            Double timeSpentInChapter = audioRecord.getTimeSpentInChapter();
            total += timeSpentInChapter != null ? timeSpentInChapter.doubleValue() : 0.0d;
        }
        return Formatting.round(total);
    }

    /**
     * Opens a new record at positionMs, first starting a session if needed, ending the previous
     * record when previousPositionMs is given and applying a new playback speed, then caches the
     * started record.
     */
    public static void startNewRecord(String source, long positionMs, Long previousPositionMs, Double playbackSpeed) {
        StringBuilder sb;
        // A session is created only when there are no finished records and no current session.
        if (records.isEmpty() && currentSession == null) {
            Logs.logger.warn("AudioSessionManager, No session created yet!, will generate a new one now.");
            startSession();
        }
        // The old record must be ended before currentRecord is replaced below, or it would be lost
        // without being added to records.
        if (previousPositionMs != null) {
            endCurrentRecord(previousPositionMs);
        }
        // The speed is stored before the record is built, so the new record carries it.
        if (playbackSpeed != null) {
            playbackState.playbackSpeed = playbackSpeed.doubleValue();
        }
        double startPosition = AppUtils.millisToSeconds(positionMs);
        sb = new StringBuilder();
        sb.append("AudioSessionManager, startNewRecord from ");
        sb.append(source);
        Logs.logger.log(sb.toString());
        // The new record has only its start fields set: rounded speed, start position and chapter
        // duration, chapter number and id, and start time; its end fields are null until
        // endCurrentRecord.
        AudioRecord audioRecord = new AudioRecord(Formatting.round(playbackState.playbackSpeed), Formatting.round(startPosition), null, Formatting.round(playbackState.chapterDuration), playbackState.chapterNumber, null, ReaderUtils.currentTimeMillis(), null, playbackState.chapterId);
        currentRecord = audioRecord;
        // Computed after currentRecord is replaced, so it covers only finished records.
        double sessionDuration = calculateSessionDuration();
        long now = ReaderUtils.currentTimeMillis();
        Logs.logger.log("AudioSessionCacheHandler, cacheStartedRecord");
        xw.f_2.h(MainApplication.ioScope, null, 0, new CacheStartedRecordJob(audioRecord, sessionDuration, now, null), 3);
    }
}
