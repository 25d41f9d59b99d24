/*
 * Holds one cached listening session with its audio records and slider jumps, so all three travel
 * together; the constructor keeps the references exactly as given, without copying or checking for
 * null.
 */
package app.audiobook.relation;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedListeningSessionEntity;

import java.util.List;

/** A cached listening session with the audio records and slider jumps stored under its id. */
public final class CachedSessionBundle {
    public final CachedListeningSessionEntity session;
    /**
     * Only the reference is final: this is the caller's own list, so any later change to it shows
     * up here too.
     */
    public final List<CachedAudioRecordEntity> records;
    public final List<CachedSliderJumpEntity> jumps;

    public CachedSessionBundle(CachedListeningSessionEntity session, List<CachedAudioRecordEntity> records,
            List<CachedSliderJumpEntity> jumps) {
        this.session = session;
        this.records = records;
        this.jumps = jumps;
    }
}
