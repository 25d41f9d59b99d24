package app.audiobook.dao;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.collection.LongSparseArray;

public final class DualCallback implements Function1 {
    public final int index;
    public final AudioBookDaoImpl callback;

    public DualCallback(final AudioBookDaoImpl cb, final int index) {
        this.index = index;
        this.callback = cb;
    }

    @Override
    public final Object invoke(final Object p0) {
        final Unit unit = Unit.INSTANCE;
        final int idx = this.index;
        final AudioBookDaoImpl cb = this.callback;
        final LongSparseArray map = (LongSparseArray) p0;
        // Index 0 loads progress and every other index loads chapters. p0 must be a LongSparseArray, or the
        // cast above throws.
        switch (idx) {
            case 0:
                cb.loadAudioBookProgress(map);
                return unit;
            default:
                cb.loadChaptersByBookId(map);
                return unit;
        }
    }
}
