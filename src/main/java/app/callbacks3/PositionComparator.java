package app.callbacks3;

import com.bellador.reader.model.db.UserPosition;

import java.util.Comparator;

/** Orders reading positions newest first (by the time they were recorded). */
public final class PositionComparator implements Comparator<UserPosition> {
    public final int kind;

    public PositionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(UserPosition first, UserPosition second) {
        return Long.compare(second.time, first.time);
    }
}
