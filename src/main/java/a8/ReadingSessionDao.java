/*
 * Holds three untyped slots whose meaning depends on how the instance was filled, and each method
 * casts them to the types it needs. Filled with key size, tag size and variant, the slots yield
 * validated CmacParameters. Filled with encoder maps and a fallback encoder, they encode an object
 * by its class; filled with a Room database and an insertion adapter, they read and insert
 * reading_session rows. Other uses are a three-string builder, a chain linked through fallback, a
 * last-known-location lookup and a Glide drawable transcoder. The two static helpers size and
 * write the Synthetic, Signature and Deprecated attributes, and they must agree byte for byte.
 */
package a8;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bumptech.glide.load.Options;

import com.bellador.app.repo.local_db.room.model.ReadingSessionDatabaseModel;
import com.google.firebase.encoders.EncodingException;

import com.bumptech.glide.load.engine.Resource;

import fu.LayoutConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import mp.DataWriter;

import np.ReplayActionTask;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import oo.CmacParameters;
import oo.CmacVariant;

import pq.EncodingContext;

import sy.AldaRelRequest;
import sy.ReadingSource;


import mq.ValueEncoder;
import mq.ValueEncoderImpl;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import a0.ComponentHelper;

public final class ReadingSessionDao implements ResourceTranscoder {
    public static ReadingSessionDao instance;
    public Object primaryMap;
    public Object secondaryMap;
    public Object fallback;

    /**
     * Leaves all slots null, so build reports all three properties as missing until they are
     * assigned.
     */
    public ReadingSessionDao() {
    }

    /**
     * With preset 7 nothing is assigned and all slots stay null. In the other case, setKeySize and
     * setTagSize must both be called before createKeyParameters.
     */
    public ReadingSessionDao(int i) {
        // Any preset other than 7 starts with unset sizes and the default variant
        if (i != 7) {
            primaryMap = null;
            secondaryMap = null;
            fallback = CmacVariant.DEFAULT;
        }
    }

    /**
     * Only primaryMap is set, so build still needs the other two slots.
     */
    public ReadingSessionDao(String name) {
        primaryMap = name;
    }


    /**
     * Returns the number of bytes writeAttributes will emit for the same arguments, and registers
     * each attribute name with layoutConfig along the way. Synthetic and Deprecated take 6 bytes
     * each (a 2-byte name index plus a 4-byte length), and Signature takes 8 because it adds a
     * 2-byte index. Example: i = 4096 | 131072, majorVersion 48 and i2 = 5 give 6 + 8 + 6 = 20.
     */
    public static int computeAttributeSize(LayoutConfig layoutConfig, int i, int i2) {
        int i3 = 0;
        // Bit 4096 adds a Synthetic attribute only when majorVersion is below 49; at 49 or higher
        // the bit is ignored.
        if ((i & 4096) != 0 && layoutConfig.majorVersion < 49) {
            layoutConfig.addUtf8("Synthetic");
            i3 = 6;
        }
        if (i2 != 0) {
            layoutConfig.addUtf8("Signature");
            i3 += 8;
        }
        if ((131072 & i) != 0) {
            layoutConfig.addUtf8("Deprecated");
            i3 += 6;
        }
        return i3;
    }

    /**
     * Must test the same conditions, in the same order, as computeAttributeSize, or the size
     * reported earlier will not match the bytes written. Only Signature has a body: its length
     * field is 2, followed by the index i2.
     */
    public static void writeAttributes(LayoutConfig layoutConfig, int i, int i2, DataWriter dataWriter) {
        if ((i & 4096) != 0 && layoutConfig.majorVersion < 49) {
            dataWriter.writeShort(layoutConfig.addUtf8("Synthetic"));
            dataWriter.writeInt(0);
        }
        if (i2 != 0) {
            dataWriter.writeShort(layoutConfig.addUtf8("Signature"));
            dataWriter.writeInt(2);
            dataWriter.writeShort(i2);
        }
        if ((i & 131072) != 0) {
            dataWriter.writeShort(layoutConfig.addUtf8("Deprecated"));
            dataWriter.writeInt(0);
        }
    }

    /**
     * fallback keeps the value that readingSource.current() returned at construction, and
     * secondaryMap gets a new AldaRelRequest.
     */
    public ReadingSessionDao(ReadingSource readingSource) {
        primaryMap = readingSource;
        fallback = readingSource.current();
        secondaryMap = new AldaRelRequest();
    }

    /**
     * Lists every null slot before failing: if only primaryMap is set, it throws
     * IllegalStateException("Missing required properties: libraryName buildId"). All three slots
     * must hold Strings for the casts to succeed.
     */
    public ReplayActionTask build() {
        String str = "";
        if (primaryMap == null) {
            str = " arch";
        }
        if (secondaryMap == null) {
            str = str.concat(" libraryName");
        }
        if (fallback == null) {
            str = ComponentHelper.concat(str, " buildId");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ReplayActionTask(
                (String) primaryMap,
                (String) secondaryMap,
                (String) fallback
        );
    }

    /**
     * Stores the three values as given, with no checks; which methods then work depends on their
     * types.
     */
    public ReadingSessionDao(Object primaryMap, Object secondaryMap, Object fallback)
    {
        this.primaryMap = primaryMap;
        this.secondaryMap = secondaryMap;
        this.fallback = fallback;
    }

    /**
     * Takes the size in bytes and accepts only 16 and 32. The error message reports bits, so n =
     * 24 gives "Invalid key size 192; ...".
     */
    public void setKeySize(int n) throws InvalidAlgorithmParameterException {
        if (n != 16 && n != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", n * 8));
        }
        this.primaryMap = n;
    }

    /**
     * Accepts 10 through 16 inclusive; 9 or 17 throws GeneralSecurityException.
     */
    public void setTagSize(int n) throws GeneralSecurityException {
        if (n < 10 || 16 < n) {
            throw new GeneralSecurityException(ComponentHelper.concatWithInt("Invalid tag size for AesCmacParameters: ", n));
        }
        this.secondaryMap = n;
    }

    /**
     * Checks key size, tag size and variant in that order and fails on the first unset one, so
     * with nothing set the message is "key size not set". The values were range-checked only if
     * they came through setKeySize and setTagSize.
     */
    public CmacParameters createKeyParameters() throws GeneralSecurityException {
        Object primaryMap = this.primaryMap;
        if (primaryMap == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if (this.secondaryMap == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        if (this.fallback == null) {
            throw new GeneralSecurityException("variant not set");
        }
        return new CmacParameters(
                (Integer)this.primaryMap,
                (Integer)this.secondaryMap,
                (CmacVariant)this.fallback
        );
    }

    /**
     * The context is built before the null check, so a null obj writes nothing to the stream. The
     * map lookup uses the exact runtime class as its key, so a subclass without its own entry
     * throws EncodingException even when its superclass has an encoder.
     */
    public void encodeObject(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        EncodingContext encodingContext = new EncodingContext(
                byteArrayOutputStream,
                (Map)this.primaryMap,
                (Map)this.secondaryMap,
                (ValueEncoderImpl)this.fallback
        );
        if (obj == null) {
            return;
        }
        ValueEncoder valueEncoder = (ValueEncoderImpl) ((Map)this.primaryMap).get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, encodingContext);
            return;
        }
        throw new EncodingException("No encoder for " + obj.getClass());
    }

    /**
     * Reads every row of reading_session into a list sized by the cursor's row count, and an empty
     * table gives an empty list. The id column goes into timestamp and body goes into payload.
     */
    public ArrayList<ReadingSessionDatabaseModel> getAllSessions() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * From reading_session", 0);
        RoomDatabase db = (RoomDatabase) this.primaryMap;
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "body");
            ArrayList<ReadingSessionDatabaseModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ReadingSessionDatabaseModel readingSessionDatabaseModel = new ReadingSessionDatabaseModel();
                readingSessionDatabaseModel.timestamp = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                // Throws if a row's body is NULL, because payload must be non-null; the finally
                // still closes the cursor.
                Intrinsics.checkNotNullParameter(string, "<set-?>");
                readingSessionDatabaseModel.payload = string;
                arrayList.add(readingSessionDatabaseModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Counts this instance plus each one reached by following fallback until it is null, so a lone
     * instance gives 1 and a → b → null gives 2. The chain must end in null, and every fallback
     * along it must be a ReadingSessionDao.
     */
    public int countChain() {
        int c = 0;
        ReadingSessionDao node = this;
        while (true) {
            int i = c + 1;
            node = (ReadingSessionDao) node.fallback;
            if (node == null) {
                return i;
            }
            c = i;
        }
    }

    /**
     * Returns null when the provider is disabled, when it has no last fix, or when the call
     * throws, e.g. a SecurityException without location permission. Failures are logged at DEBUG
     * under TwilightManager.
     */
    public Location getLastKnownLocation(String str) {
        try {
            if (((LocationManager)this.secondaryMap).isProviderEnabled(str)) {
                return ((LocationManager)this.secondaryMap).getLastKnownLocation(str);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }

    /**
     * A BitmapDrawable is unwrapped to its bitmap, wrapped as a BitmapResource backed by the pool
     * in primaryMap, and passed to the transcoder in secondaryMap. A GifDrawable resource goes
     * unchanged to the transcoder in fallback, and any other drawable type yields null.
     */
    @Override
    public Resource transcode(Resource ias, Options options) {
        Drawable drawable = (Drawable) ias.get();
        Resource unsupported = (Resource)null;
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder)this.secondaryMap).transcode(
                    BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), (BitmapPool) this.primaryMap),
                    options
            );
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder)this.fallback).transcode(ias, options);
        }
        return unsupported;
    }


    /**
     * Returns the row id the adapter reports for the inserted session. The insert runs in its own
     * transaction, so on failure it rolls back and the exception propagates with no id returned.
     */
    public long insertSession(final ReadingSessionDatabaseModel session) {
        RoomDatabase db = (RoomDatabase) primaryMap;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = ((EntityInsertionAdapter<ReadingSessionDatabaseModel>) secondaryMap).insertAndReturnId(session);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }
}
