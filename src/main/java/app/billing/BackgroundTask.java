/*
 * Type-tagged task whose payload means something different for each type code. Types 0 to 3 run a
 * shared Room statement through a DAO inside a transaction; type 6 renders a view into a small
 * Base64 JPEG; other codes hand back the payload unchanged. call runs the task as a Callable,
 * while apply, as a ValueMapper, ignores its argument and returns the payload.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import androidx.room.SharedSQLiteStatement;


import app.functional.ValueMapper;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable, ValueMapper {
    public final int type;
    public final Object payload;
    /**
     * The view is held through a WeakReference so that a queued task does not keep the view alive.
     */
    public BackgroundTask(View view) {
        this.type = 6;
        this.payload = new WeakReference<>(view);
    }

    public BackgroundTask(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }


    /**
     * Types 0, 1 and 2 expect a FormatDao, ReaderBookDao and PageDao payload, and every other type
     * falls to the IncludedLayouts branch, which is how type 3 from call is handled.
     */
    public final Unit executeUpdate() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                // The statement is taken from the pool before the transaction opens and is
                // returned in the outer finally, so it is released even if beginning or ending the
                // transaction throws.
                SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) ((FormatDao) this.payload).statementPool).acquire();
                try {
                    ((FormatDao) this.payload).database.beginTransaction();
                    try {
                        // The affected row count is ignored. If this throws,
                        // setTransactionSuccessful is skipped and endTransaction rolls the change
                        // back.
                        _stmt.executeUpdateDelete();
                        ((FormatDao) this.payload).database.setTransactionSuccessful();
                    } finally {
                        ((FormatDao) this.payload).database.endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) ((FormatDao) this.payload).statementPool).release(_stmt);
                }
                return unit;
            }
            case 1: {
                SupportSQLiteStatement _stmt2 = ((SharedSQLiteStatement) ((ReaderBookDao) this.payload).statementPool).acquire();
                try {
                    ((ReaderBookDao) this.payload).database.beginTransaction();
                    try {
                        _stmt2.executeUpdateDelete();
                        ((ReaderBookDao) this.payload).database.setTransactionSuccessful();
                    } finally {
                        ((ReaderBookDao) this.payload).database.endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) ((ReaderBookDao) this.payload).statementPool).release(_stmt2);
                }
                return unit;
            }
            case 2: {
                SupportSQLiteStatement _stmt3 = ((SharedSQLiteStatement) ((PageDao) this.payload).statementPool).acquire();
                try {
                    ((PageDao) this.payload).database.beginTransaction();
                    try {
                        _stmt3.executeUpdateDelete();
                        ((PageDao) this.payload).database.setTransactionSuccessful();
                    } finally {
                        ((PageDao) this.payload).database.endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) ((PageDao) this.payload).statementPool).release(_stmt3);
                }
                return unit;
            }
            default: {
                // This branch also serves type 3, so that payload must be an IncludedLayouts.
                SupportSQLiteStatement _stmt4 = ((SharedSQLiteStatement) ((IncludedLayouts) this.payload).statementPool).acquire();
                try {
                    ((IncludedLayouts) this.payload).database.beginTransaction();
                    try {
                        _stmt4.executeUpdateDelete();
                        ((IncludedLayouts) this.payload).database.setTransactionSuccessful();
                    } finally {
                        ((IncludedLayouts) this.payload).database.endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) ((IncludedLayouts) this.payload).statementPool).release(_stmt4);
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        // Types 0–3 run the update and 6 is handled inline (4, 5 and 7 are BackgroundTaskServices'), and any
        // other type returns payload unchanged.
        switch (this.type) {
            case 0:
                executeUpdate();
                return Unit.INSTANCE;
            case 1:
                executeUpdate();
                return Unit.INSTANCE;
            case 2:
                executeUpdate();
                return Unit.INSTANCE;
            case 3:
                executeUpdate();
                return Unit.INSTANCE;
            case 6: {
                // get returns null once the view has been garbage-collected, and the result is
                // then an empty string.
                View view = (View) ((WeakReference) this.payload).get();
                String str = "";
                // A view that has not been laid out has zero width or height, and
                // Bitmap.createBitmap rejects zero sizes, so those cases also return an empty
                // string.
                if ((view == null || view.getWidth() == 0 || view.getHeight() == 0) ? false : true) {
                    // RGB_565 takes 2 bytes per pixel and drops alpha; a 1080 by 1920 view needs
                    // 1080 × 1920 × 2 = 4,147,200 bytes before compression.
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    view.draw(new Canvas(bitmap));
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // A quality of 10 out of 100 keeps the encoded string short at the cost of
                    // image detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream);
                    // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
                    str = Base64.encodeToString(outputStream.toByteArray(), 2);
                }
                return str;
            }
            default:
                // Any type not listed above returns the payload as is.
                return this.payload;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return this.payload;
    }
}
