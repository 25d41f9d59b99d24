/*
 * Callback passed to RelationUtil.recursiveFetchLongSparseArray when a relation key set exceeds
 * 999. Each invocation receives a smaller LongKeyedMap and reruns the matching loader on the DAO:
 * type 0 for slider jumps and any other value for audio records.
 */
package app.audiobook.dao;

import collection.LongKeyedMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationFetchAction implements Function1 {
    public final int type;
    public final AudioBookCacheDao dao;

    public RelationFetchAction(AudioBookCacheDao dao, int type) {
        this.type = type;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        AudioBookCacheDao dao = this.dao;
        LongKeyedMap map = (LongKeyedMap) p1;
        switch (type) {
            case 0:
                dao.loadSliderJumps(map);
                return unit;
            default:
                dao.loadAudioRecords(map);
                return unit;
        }
    }
}
