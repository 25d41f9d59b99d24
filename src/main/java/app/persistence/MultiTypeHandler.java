/*
 * Bundles many unrelated callbacks and helpers into one class, with two untyped fields, holder and
 * payload, that each method casts to whatever types it needs. The int type set at construction is
 * read only by onSuccess(Object) and by the int constructor. Every other method trusts that the
 * right constructor filled the fields, so calling a method meant for a differently built instance
 * can fail with ClassCastException. Its jobs include relaying okhttp results to an ApiCallback,
 * sizing an ExtendedFloatingActionButton, reading and writing Room preferences, keeping a
 * synchronized name-to-entries registry, running reflective no-arg construction, and completing
 * tasks and channel replies.
 */
package app.persistence;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.g4_2;
import androidx.cardview.widget.CardView;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;


import bv.BinaryMessenger;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.common.util.concurrent.FutureCallback;
import com.google.gson.internal.ObjectConstructor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellador.app.R;

import dn.EventCallback;
import dn.SizeProvider;

import dp.TaskResult;

import em.ExecutorProvider;
import em.TriggerData;

import ep.ReplayActionTask;

import f8.UpdateCallback;


import fo.ResultCallback;

import iv.ReplyHandle;
import iv.StandardCodec;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;



import nv.ChannelListener;

import org.json.JSONObject;

import p5.FeatureTracker;

import ri.RegistryEntry;

import sv.Formatting;

import uy.ApiCallback;
import uy.ApiLogger;
import uy.ApiRequest;
import uy.ApiResponse;

import xp.Disposable;

import app.billing5.ProductQuery;

import zp.ComponentRegistry;

import app.util5.AppUtils;

public final class MultiTypeHandler implements OnSuccessListener, FutureCallback, ResultCallback, SizeProvider, Continuation, Disposable, ObjectConstructor, ChannelListener, okhttp3.Callback {
    /**
     * Fixed at construction. In onSuccess(Object), 5 selects the feature-tracking branch and any
     * other value selects the trigger-registration branch.
     */
    public final int type;
    public Object holder;
    public Object payload;

    /**
     * Sets type 6 and leaves both fields null, so the caller must assign the public holder and
     * payload before using any method.
     */
    public MultiTypeHandler() {
        this.type = 6;
    }

    @Override
    public final void onFailure(okhttp3.Call apiCall, IOException e) {
        // Transport failures go through the same notifyFailure path as parse failures, so the
        // ApiCallback sees both kinds in onFailure.
        notifyFailure(e);
    }

    @Override
    public final void onResponse(okhttp3.Call apiCall, okhttp3.Response apiResponseBody) {
        ApiResponse response;
        // Parsing comes first. If it throws, the error is reported as a failure and the callback's
        // onResponse is never called.
        try {
            response = ((ApiRequest) this.payload).parseResponse(apiResponseBody);
        } catch (Throwable t) {
            // Each caught throwable goes to ApiLogger.throwIfFatal first and is forwarded only if
            // that call returns normally.
            ApiLogger.throwIfFatal(t);
            notifyFailure(t);
            return;
        }
        // An exception thrown by the callback's own onResponse is printed rather than passed to
        // onFailure, so one response never reaches both callback methods.
        try {
            ((ApiCallback) this.holder).onResponse((ApiRequest) this.payload, response);
        } catch (Throwable callbackError) {
            ApiLogger.throwIfFatal(callbackError);
            callbackError.printStackTrace();
        }
    }

    @Override
    public final void onError(String str) {
        ((TaskCompletionSource) this.holder).setException(new Exception(str));
    }

    /**
     * payload may be null (result null), a Map, or a JSONObject. Any other type throws
     * ClassCastException. A missing key gives null in both supported cases.
     */
    public final Object lookup(String str) {
        Object obj = this.payload;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Map) {
            return ((Map) obj).get(str);
        }
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).opt(str);
        }
        throw new ClassCastException();
    }

    /**
     * The checks run in this order. With holder null and payload "first_party", the first-party
     * message wins. The literal-first equals call also tolerates a null payload, which then fails
     * the third check.
     */
    public final ProductQuery build() {
        if ("first_party".equals((String) this.payload)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }
        if (((String) this.holder) == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (((String) this.payload) == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new ProductQuery(this);
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        Object obj = this.payload;
        // Passes a fixed pixel height through, maps a zero height to WRAP_CONTENT (-2), and always
        // makes the width MATCH_PARENT (-1).
        int i = ((ExtendedFloatingActionButton) obj).getLayoutParams().height == 0 ? -2 : ((ExtendedFloatingActionButton) obj).getLayoutParams().height;
        return new ViewGroup.LayoutParams(-1, i);
    }

    @Override
    public final void replyWithError(Exception exc) {
        // Formatting.wrapError turns the exception into the list that is sent back through the
        // ReplyHandle in payload.
        ArrayList error = Formatting.wrapError(exc);
        ((ReplyHandle) this.payload).reply(error);
    }

    /**
     * A fixed pixel height is returned as it stands, a zero or WRAP_CONTENT height uses the holder
     * SizeProvider, and MATCH_PARENT is measured from the parent. For example, a parent of height
     * 200 with padding 8 top and 8 bottom and margins 4+4 gives (200 - 8) - 16 = 176.
     */
    @Override
    public final int getHeight() {
        Object obj = this.payload;
        if (((ExtendedFloatingActionButton) obj).getLayoutParams().height != -1) {
            if (((ExtendedFloatingActionButton) obj).getLayoutParams().height != 0) {
                if (((ExtendedFloatingActionButton) obj).getLayoutParams().height != -2) {
                    return ((ExtendedFloatingActionButton) obj).getLayoutParams().height;
                }
            }
            return ((SizeProvider) this.holder).getHeight();
        }
        // Without a View parent there is nothing to measure, so the holder SizeProvider supplies
        // the value.
        if (!(((ExtendedFloatingActionButton) obj).getParent() instanceof View)) {
            return ((SizeProvider) this.holder).getHeight();
        }
        View view = (View) ((ExtendedFloatingActionButton) this.payload).getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // When the parent wraps its content, its height depends on this child, so the fallback is
        // used instead to avoid a circular size.
        if (layoutParams != null && layoutParams.height == -2) {
            return ((SizeProvider) this.holder).getHeight();
        }
        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ExtendedFloatingActionButton) this.payload).getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.payload).getLayoutParams() : null;
        return (view.getHeight() - (marginLayoutParams != null ? marginLayoutParams.topMargin + marginLayoutParams.bottomMargin : 0)) - paddingBottom;
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.payload).getPaddingEnd();
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.payload).getPaddingStart();
    }

    /**
     * Unlike getHeight, this ignores the button's own width params and measures from the parent
     * unless there is no View parent or the parent wraps its width. For example, a parent 360 wide
     * with padding 16+16 and non-margin params gives 360 - 0 - 32 = 328.
     */
    @Override
    public final int getWidth() {
        if (!(((ExtendedFloatingActionButton) this.payload).getParent() instanceof View)) {
            return ((SizeProvider) this.holder).getWidth();
        }
        View view = (View) ((ExtendedFloatingActionButton) this.payload).getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((SizeProvider) this.holder).getWidth();
        }
        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ExtendedFloatingActionButton) this.payload).getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.payload).getLayoutParams() : null;
        return (view.getWidth() - (marginLayoutParams != null ? marginLayoutParams.leftMargin + marginLayoutParams.rightMargin : 0)) - paddingRight;
    }

    /**
     * Shared by both failure paths. An exception from the callback's onFailure is printed, not
     * rethrown.
     */
    public final void notifyFailure(Throwable th) {
        try {
            ((ApiCallback) this.holder).onFailure((ApiRequest) this.payload, th);
        } catch (Throwable callbackError) {
            ApiLogger.throwIfFatal(callbackError);
            callbackError.printStackTrace();
        }
    }

    /**
     * Drops both references. Any later method that casts them will fail.
     */
    public final void clear() {
        this.holder = null;
        this.payload = null;
    }

    /**
     * Returns null when no row matches or the stored column is NULL. The cursor is closed before
     * the statement is released, and both happen even when reading throws.
     */
    public final Long queryLongValue(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        acquire.bindString(1, str);
        ((RoomDatabase) this.holder).assertNotSuspendingTransaction();
        Long l = null;
        Cursor query = DBUtil.query((RoomDatabase) this.holder, acquire, false, null);
        try {
            if (query.moveToFirst() && !query.isNull(0)) {
                l = Long.valueOf(query.getLong(0));
            }
            return l;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * holder keeps each name once, in first-seen order, and payload maps each name to its entry
     * list, which is created on first request. This method shares the instance monitor with
     * findAssignableValues. The int constructor builds these two collections for any type other
     * than 10, 14 or 16.
     */
    public final synchronized List getOrCreateList(String str) {
        if (!((List) this.holder).contains(str)) {
            ((List) this.holder).add(str);
        }
        List list = (List) ((Map) this.payload).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.payload).put(str, list);
        }
        return list;
    }

    /**
     * Reads orientation from a buffered stream over the rewound file descriptor, backed by the
     * ArrayPool in payload. On both success and failure, the stream is closed with close errors
     * ignored and the descriptor is rewound again, so the next reader starts at the beginning. The
     * original throwable is rethrown.
     */
    public final int decodeStream(ImageHeaderParser streamDecoder) throws IOException {
        RecyclableBufferedInputStream rewindableStream = null;
        int result;
        try {
            rewindableStream = new RecyclableBufferedInputStream(new FileInputStream(((ParcelFileDescriptorRewinder) this.holder).rewindAndGet().getFileDescriptor()), (ArrayPool) this.payload);
            result = streamDecoder.getOrientation(rewindableStream, (ArrayPool) this.payload);
        } catch (Throwable th) {
            if (rewindableStream != null) {
                try {
                    rewindableStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ParcelFileDescriptorRewinder) this.holder).rewindAndGet();
            throw th;
        }
        try {
            rewindableStream.close();
        } catch (IOException ignored) {
        }
        ((ParcelFileDescriptorRewinder) this.holder).rewindAndGet();
        return result;
    }

    public final boolean isCornerOverlapPrevented() {
        return ((CardView) this.payload).getPreventCornerOverlap();
    }

    /**
     * InvocationTargetException is unwrapped, so the constructor's own exception becomes the
     * cause. IllegalAccessException becomes an AssertionError.
     */
    @Override
    public final Object construct() {
        try {
            return ((Constructor) this.holder).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + ((Constructor) this.holder) + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + ((Constructor) this.holder) + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks names in holder order and skips names with no list. An entry matches when its
     * sourceClass is sourceClass or a supertype of it and its targetClass is targetClass or a
     * subtype of it. For example, entry Object→String with query (Integer, CharSequence) adds
     * String. Repeated targets are added once.
     */
    public final synchronized ArrayList findAssignableValues(Class sourceClass, Class targetClass) {
        ArrayList list = new ArrayList();
        for (String str : (List<String>) this.holder) {
            List entries = (List) ((Map) this.payload).get(str);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry entry : (List<RegistryEntry>) entries) {
                if (entry.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.targetClass) && !list.contains(entry.targetClass)) {
                    list.add(entry.targetClass);
                }
            }
        }
        return list;
    }

    /**
     * Clears the pending flag and continues registration just as the success branch does, so one
     * failed trigger does not stall the ones queued behind it. Only the log line differs.
     */
    @Override
    public final void onFailure(Throwable th) {
        ((ExecutorProvider) this.payload).checkThread();
        ((ExecutorProvider) this.payload).triggerRegistrationPending = false;
        ((ExecutorProvider) this.payload).continueTriggerRegistration();
        ((ExecutorProvider) this.payload).getLogger().errorLog.log("registerTriggerAsync failed with throwable", th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Type 5 forwards the replayed value and the UpdateCallback in holder to the tracker. All
        // other types treat payload as the ExecutorProvider and holder as the TriggerData.
        switch (this.type) {
            case 5:
                ((FeatureTracker) ((g4_2) this.payload).c).track(((ReplayActionTask) ((TaskResult) obj)).result.data.value, (UpdateCallback) this.holder);
                return;
            default:
                ((ExecutorProvider) this.payload).checkThread();
                ((ExecutorProvider) this.payload).triggerRegistrationPending = false;
                ((ExecutorProvider) this.payload).continueTriggerRegistration();
                ((ExecutorProvider) this.payload).getLogger().infoLog.log("registerTriggerAsync ran. uri", ((TriggerData) this.holder).uri);
                return;
        }
    }

    /**
     * Looks the name up among string resources of the package named in payload. getIdentifier
     * returns 0 when nothing matches, which gives null here.
     */
    public final String getStringByName(String str) {
        String str2 = (String) this.payload;
        int identifier = ((Resources) this.holder).getIdentifier(str, "string", str2);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.holder).getString(identifier);
    }

    /**
     * endTransaction sits in finally. If insert throws before setTransactionSuccessful, the
     * transaction is rolled back.
     */
    public final void insertPreference(Preference preference) {
        ((RoomDatabase) this.holder).assertNotSuspendingTransaction();
        ((RoomDatabase) this.holder).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.payload).insert(preference);
            ((RoomDatabase) this.holder).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.holder).endTransaction();
        }
    }

    public final void updateContentPadding(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) this.payload;
        // The view's own padding fields are private to the library; its public setter applies them.
        cardView.setContentPadding(i, i2, i3, i4);
    }

    @Override
    public final void success(Object obj) {
        List list = (List) obj;
        ((ArrayList) this.holder).add(0, list);
        ((ReplyHandle) this.payload).reply((ArrayList) this.holder);
    }

    @Override
    public final Object then(Task task) throws Exception {
        return ((Callable) this.holder).call();
    }

    /**
     * Type 10 gets a string holder and a new list payload. Type 14 loads the Android keystore into
     * payload. Type 16 leaves both fields null. Every other type gets the ArrayList/HashMap pair
     * used by getOrCreateList and findAssignableValues.
     */
    public MultiTypeHandler(int i) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.type = i;
        if (i != 10) {
            if (i != 14) {
                if (i != 16) {
                    this.holder = new ArrayList();
                    this.payload = new HashMap();
                    return;
                }
                return;
            }
            this.holder = null;
            this.payload = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                    this.payload = instance;
                    // A KeyStore must be loaded before use, and load(null) initializes the
                    // provider-backed store without an input stream.
                    instance.load(null);
                    return;
                } catch (GeneralSecurityException | IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Below Android M, type 14 cannot be constructed at all.
            throw new IllegalStateException("need Android Keystore on Android M or newer");
        }
        this.holder = "";
        this.payload = new ArrayList();
    }

    @Override
    public final void onSuccess(String str) {
        ((TaskCompletionSource) this.holder).setResult(str);
    }

    /**
     * The second argument is unused, and both fields stay null.
     */
    public MultiTypeHandler(int i, int i2) {
        this.type = i;
    }

    /**
     * The first object goes to payload and the second to holder, the reverse of the (Object,
     * Object, int) constructor.
     */
    public MultiTypeHandler(int i, Object obj, Object obj2) {
        this.type = i;
        this.payload = obj;
        this.holder = obj2;
    }

    public MultiTypeHandler(Object obj, Object obj2, int i) {
        this.type = i;
        this.holder = obj;
        this.payload = obj2;
    }

    /**
     * Stores Resources in holder and the package that owns the bundled string in payload, which is
     * the pair getStringByName relies on.
     */
    public MultiTypeHandler(Context context) {
        this.type = 11;
        AppUtils.checkNotNull(context);
        Resources resources = context.getResources();
        this.holder = resources;
        this.payload = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Type 0. Sets up the database and insertion adapter that queryLongValue and insertPreference
     * use.
     */
    public MultiTypeHandler(WorkDatabase workDatabase) {
        this.type = 0;
        this.holder = workDatabase;
        // holder is assigned first, so it is already set when PreferenceInsertionAdapter receives this.
        this.payload = new PreferenceInsertionAdapter(this, workDatabase, 1);
    }

    /**
     * Type 18. Takes the registry's event target and a logger tagged "EventRaiser".
     */
    public MultiTypeHandler(ComponentRegistry componentRegistry) {
        this.type = 18;
        this.holder = componentRegistry.eventTarget;
        this.payload = componentRegistry.getLogger("EventRaiser");
    }

    /**
     * Type 20. The channel's handler is the EventCallback in payload, which is given this
     * instance.
     */
    public MultiTypeHandler(BinaryMessenger binaryMessenger) {
        this.type = 20;
        EventCallback eventCallback = new EventCallback(this, 17);
        this.payload = eventCallback;
        MessageChannel channel = new MessageChannel(binaryMessenger, "flutter/backgesture", StandardCodec.INSTANCE, null);
        this.holder = channel;
        channel.setHandler(eventCallback);
    }

    /**
     * Type 1. The card in payload is what isCornerOverlapPrevented and updateContentPadding act
     * on.
     */
    public MultiTypeHandler(CardView cardView) {
        this.type = 1;
        this.payload = cardView;
    }
}
