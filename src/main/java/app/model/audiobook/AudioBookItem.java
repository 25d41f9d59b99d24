package app.model.audiobook;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity;

import java.util.List;
import java.util.Objects;

/**
 * One stored audio book with its chapters and its listening progress, as AudioBookDaoImpl's
 * queries build it: the audio_books row, the chapters rows of the same bookId, and the
 * audio_book_progress row of that bookId, or null when the book has no progress yet.
 */
public final class AudioBookItem {
    @Embedded
    public final AudioBookEntity entity;

    @Relation(entity = ChapterEntity.class, entityColumn = "bookId", parentColumn = "bookId")
    public final List<ChapterEntity> chapters;

    @Relation(entity = AudioBookProgressEntity.class, entityColumn = "bookId", parentColumn = "bookId")
    public AudioBookProgressEntity progress;

    public AudioBookItem(AudioBookEntity entity, List<ChapterEntity> chapters, AudioBookProgressEntity progress) {
        this.entity = entity;
        this.chapters = chapters;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioBookItem)) {
            return false;
        }
        AudioBookItem other = (AudioBookItem) obj;
        return Objects.equals(this.entity, other.entity) && Objects.equals(this.chapters, other.chapters)
                && Objects.equals(this.progress, other.progress);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.entity, this.chapters, this.progress);
    }
}
