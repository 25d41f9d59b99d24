package app.instrument;

import android.database.Cursor;

import app.db.DatabaseAction;

/** A read of a cursor of the events database; the callers use kind 15: whether it has any row. */
public final class PaymentMethodChosenListener implements DatabaseAction {
    public final int kind;

    public PaymentMethodChosenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object target) {
        return ((Cursor) target).getCount() > 0;
    }
}
