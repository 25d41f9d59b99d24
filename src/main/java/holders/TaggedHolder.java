/*
 * Holds two untyped slots, first and second, whose meaning is set by kind; each constructor fixes
 * a kind and fills the slots, and each method casts them back to the types its role expects. Roles
 * include gradient colors with stop positions, an atomic file with its backup, a bitmap pool keyed
 * by size and config, a transport stream program table parser, a locked linked queue, an auth
 * token provider, Play review flows, a Gson EnumMap constructor and a pair with value equality.
 * Calling a method meant for a different kind fails with a ClassCastException or
 * NullPointerException, so callers must match methods to the constructor used.
 */
package holders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.work.t_2;
import androidx.work.v_2;
import androidx.work.w_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.mlkit_common.zzmq;
import com.google.android.gms.internal.mlkit_common.zznb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import auth.AuthHolder;

import buffers.ByteSink;
import buffers.LayoutConfig;

import callbacks.CallbackWrapper;
import callbacks.TaskCallback;

import components.ComponentLookup;

import config.ConfigGeneration;

import core.ReduceContext;
import core.Reducer;
import core.ResultHolder;
import core.TokenListener;

import errors.Formatting;

import extract.ExtractorSink;
import extract.HashOptions;

import futures.ObjectPool;

import imaging.BitmapSizes;
import imaging.ExceptionCatchingStream;

import inject.ConfigSource;

import app.ui.rate.CardValidCallback;

import logging.ActivityRecognitionHelper;

import media.AtomicFileWriter;
import media.AudioBookPlayerViewModel;
import media.BitReader;
import app.dispatch4.Logger2;
import media.TsPacketReader;

import messaging.AudioBookDao;

import messenger.MessengerExecutors;
import messenger.ResponseContinuation;
import messenger.TaskMessenger;

import pairs.ValuePair;

import playservice.ReviewCompleteListener;
import playservice.ReviewTask;
import playservice.ServiceConnectionManager;

import pool.ActionPopup;
import pool.EmulatorCheckJob;
import pool.KeyPool;
import pool.ProgressViewModel;
import pool.ReviewViewHolder;

import providers.LazyProvider;

import remote.ClientKey;
import remote.RemoteClient;
import remote.RemoteService;
import remote.ServiceCallback;

import results.ReviewActionListener;

import review.InAppReviewClient;
import review.ResultReceiverStub;
import review.ReviewParams;
import review.ReviewRequest;

import reviewcodes.ReviewErrorCodes;

import settings.ReaderDebugSpanItemBinding;

import snapshot.HashBuilder;
import snapshot.HashKind;
import snapshot.InnerNode;
import snapshot.ProgressFragment;
import snapshot.SnapshotNode;
import snapshot.ValueLeaf;

import states.ZipReader;

import strings.ComponentHelper;

import structures.HandlePopup;
import structures.QueueNode;

import app.session.StringUtils;

import tokens.PaymentMethodChosenListener;
import tokens.TaskSource;

import transport.BookSyncRequest;
import transport.ProgramTableReader;
import transport.SectionConsumer;
import transport.TrackIds;
import transport.TransportStreamExtractor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedHolder implements SectionConsumer, w_2, ProgressViewModel, LayoutConfig, Continuation, u_2, Reducer, PaymentMethodChosenListener, ObjectConstructor, AudioBookDao, ReviewActionListener {
    // Selects which of the roles below this instance plays.
    public final int kind;
    /**
     * Meaning depends on kind, for example the color array, the target file, the queue head or the
     * pool of reusable keys.
     */
    public Object first;

    /**
     * Companion to first, for example the stop positions, the backup file, the queue tail or the
     * key-to-bitmap map.
     */
    public Object second;

    /**
     * Two colors get evenly spread stops 0 and 1, so the arrays always have the same length.
     */
    public TaggedHolder(int startColor, int endColor) {
        kind = 1;
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0F, 1.0F};
    }

    /**
     * Three colors put the center color at stop 0.5, halfway between the ends.
     */
    public TaggedHolder(int startColor, int centerColor, int endColor) {
        kind = 1;
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * The backup sits beside the target with ".bak" appended, so "a/data.xml" pairs with
     * "a/data.xml.bak"; all the atomic-file methods rely on this pairing.
     */
    public TaggedHolder(File atomicFile) {
        kind = 2;
        this.first = atomicFile;
        File backupName = new File(atomicFile.getPath() + ".bak");
        this.second = backupName;
    }

    /**
     * Fills the slots by kind: 8 makes a key pool and bitmap map, 13 two Rects, 16 two counters,
     * 10 leaves both null, and any other kind creates LiveData plus an ObjectPool and publishes an
     * initial state into both.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 10) {
                if (kind != 13) {
                    if (kind != 16) {
                        this.first = new MutableLiveData();
                        this.second = new ObjectPool();
                        this.publish(w_2.M);
                        return;
                    } else {
                        this.first = new AtomicInteger();
                        this.second = new AtomicInteger();
                        return;
                    }
                } else {
                    this.first = new Rect();
                    this.second = new Rect();
                    return;
                }
            } else {
                return;
            }
        } else {
            this.first = new KeyPool(0);
            this.second = new HandlePopup(8);
            return;
        }
    }

    /**
     * The 4-byte BitReader is scratch space that readTable refills with each program entry; second
     * keeps the extractor whose reader map it updates.
     */
    public TaggedHolder(TransportStreamExtractor payloadReader) {
        kind = 4;
        this.second = payloadReader;
        this.first = new BitReader(new byte[4], 0, null);
    }

    /**
     * The value argument is not stored, so both slots stay null.
     */
    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
    }

    /**
     * Kind 19 keeps both lists as they are; any other kind copies them into a parallel int[] and
     * float[] of the first list's size, unboxing each element, so the second list needs at least
     * as many Float entries as the first has Integers.
     */
    public TaggedHolder(List firstList, int kind, List secondList) {
        this.kind = kind;
        if (kind != 19) {
            int dim = firstList.size();
            this.first = new int[dim];
            this.second = new float[dim];
            int i = 0;
            while (i < dim) {
                ((int[]) this.first)[i] = (Integer) firstList.get(i);
                ((float[]) this.second)[i] = (Float) secondList.get(i);
                i += 1;
            }
            return;
        }
        // For kind 19 the second list must have exactly one more element than the first, for
        // example 3 hashes need 2 posts; any other count is rejected before the lists are stored.
        if (firstList.size() != secondList.size() - 1) {
            String str = "Number of posts need to be n-1 for n hashes in CompoundHash";
            throw new IllegalArgumentException(str);
        }

        this.first = firstList;
        this.second = secondList;
    }

    /**
     * Pairs the component lookup with a metric logger obtained for "common".
     */
    public TaggedHolder(ComponentLookup componentLookup) {
        kind = 0;
        zzmq metricLogger = (zzmq) zznb.zzb("common");
        this.first = componentLookup;
        this.second = metricLogger;
    }

    /**
     * The main-looper Handler is later handed to the result receiver in launchReviewFlow so
     * results are delivered on the main thread.
     */
    public TaggedHolder(InAppReviewClient reviewResponseLauncher) {
        kind = 14;
        this.second = new Handler(Looper.getMainLooper());
        this.first = reviewResponseLauncher;
    }

    /**
     * The AtomicReference starts empty; the callback registered with the provider runs once the
     * provider is available, and until then refreshToken answers with a null token.
     */
    public TaggedHolder(ConfigSource manager) {
        kind = 17;
        this.first = manager;
        this.second = new AtomicReference();
        CardValidCallback callback = new CardValidCallback(this, 12);
        ((LazyProvider) manager).whenAvailable(callback);
    }

    /**
     * Note the order: second before first, the reverse of the next constructor.
     */
    public TaggedHolder(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public TaggedHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a callback around the task completion source, puts the callback, the key held in
     * second and a null into the service's parcel in that order, and sends it with code 2;
     * anything thrown is rethrown unchecked.
     */
    @Override
    public final void accept(Object taskApiCall, Object taskCompletionSource) {
        try {
            RemoteClient apiClient = (RemoteClient) taskApiCall;
            TaskCompletionSource task = (TaskCompletionSource) taskCompletionSource;
            ServiceCallback resultHolder = new ServiceCallback(task, 1);

            zaa iInterface = (RemoteService) apiClient.getService();
            ClientKey request = (ClientKey) this.second;
            Parcel parcel = iInterface.zaa();
            zac.zad(parcel, resultHolder);
            zac.zac(parcel, request);
            zac.zad(parcel, null);
            iInterface.zac(2, parcel);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Keys come from a recycling queue, or are created when the queue is empty, so offering a
     * bitmap reuses key objects instead of allocating one each time; the bitmap is filed under its
     * own width, height and config.
     */
    @Override
    public final void offerBitmap(Bitmap bitmap) {
        KeyPool keyPool = (KeyPool) this.first;

        EmulatorCheckJob key;
        {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            ReviewViewHolder pooled = (ReviewViewHolder) ((Queue) keyPool.queue).poll();
            if (pooled != null) {
                key = (EmulatorCheckJob) pooled;
            } else {
                key = (EmulatorCheckJob) keyPool.create();
            }
            key.width = width;
            key.height = height;
            key.config = config;
        }
        ((HandlePopup) this.second).put(key, bitmap);
    }

    /**
     * Builds a lookup key the same way offerBitmap does, so a stored bitmap is only found with
     * exactly matching width, height and config.
     */
    @Override
    public final Bitmap takeBitmap(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) this.first;

        EmulatorCheckJob key;
        {
            ReviewViewHolder pooled = (ReviewViewHolder) ((Queue) keyPool.queue).poll();
            if (pooled != null) {
                key = (EmulatorCheckJob) pooled;
            } else {
                key = (EmulatorCheckJob) keyPool.create();
            }
            key.width = width;
            key.height = height;
            key.config = config;
        }
        HandlePopup strategyPool = (HandlePopup) this.second;
        return (Bitmap) strategyPool.get(key);
    }

    /**
     * Parses a program association section: a table id other than 0, or a clear top bit in the
     * next byte, ends parsing with nothing changed.
     */
    @Override
    public final void readTable(TsPacketReader tsPacketReader) {
        if (tsPacketReader.readUnsignedByte() != 0) {
            return;
        }

        int flags = tsPacketReader.readUnsignedByte() & 128;
        if (flags == 0) {
            return;
        }

        // Skips the rest of the fixed header; everything left is read as 4-byte entries, so 12
        // remaining bytes give 3 entries.
        tsPacketReader.skipBytes(6);
        int entryCount = tsPacketReader.bytesLeft() / 4;

        int i = 0;
        while (i < entryCount) {
            BitReader bitReader = (BitReader) this.first;
            tsPacketReader.readBytes(bitReader.data, 0, 4);
            bitReader.setPosition(0);
            // Each entry holds a 16-bit program number, 3 skipped bits and a 13-bit id, read from
            // the scratch reader reset to position 0.
            int programNumber = ((BitReader) this.first).readBits(16);
            ((BitReader) this.first).skipBits(3);
            // Program number 0 carries no program table id, so its 13 bits are skipped and no
            // reader is added.
            if (programNumber == 0) {
                ((BitReader) this.first).skipBits(13);
            } else {
                int pid = ((BitReader) this.first).readBits(13);
                // Only ids without a reader get a new program table reader, so a repeated id does
                // not raise the pending count twice.
                if (((TransportStreamExtractor) this.second).readers.get(pid) == null) {
                    TransportStreamExtractor extractor = (TransportStreamExtractor) this.second;
                    extractor.readers.put(pid,
                        new BookSyncRequest(new ProgramTableReader(extractor, pid)));
                    ((TransportStreamExtractor) this.second).pendingTables = ((TransportStreamExtractor) this.second).pendingTables + 1;
                }
            }
            // After the loop the reader at id 0 is removed, so later sections with that id are no
            // longer handed to this parser.
            ++i;
        }

        ((TransportStreamExtractor) this.second).readers.remove(0);
    }

    /**
     * With no auth object yet the listener gets a null token straight away; otherwise the auth
     * task's success and failure are routed to the listener through wrappers 2 and 3.
     */
    @Override
    public final void refreshToken(boolean forceRefresh, TokenListener listener) {
        AuthHolder authHolder = (AuthHolder) ((AtomicReference) this.second).get();

        if (null != authHolder) {
            FirebaseAuth firebaseAuth = (FirebaseAuth) authHolder;
            Task task = firebaseAuth.g(firebaseAuth.f, forceRefresh);
            CallbackWrapper callbackWrapper = new CallbackWrapper(listener, 2);
            CallbackWrapper callbackWrapper1 = new CallbackWrapper(listener,
                3);
            task.addOnSuccessListener(callbackWrapper).addOnFailureListener(callbackWrapper1);
        } else {
            listener.onSuccess(null);
        }
    }

    /**
     * Only kind 6 has value equality, and it compares against ValuePair objects, matching both
     * elements with null-safe equals; all other kinds use identity.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result; {
            switch (kind) {
                case 6: {
                    break;
                }
                default: {
                    return super.equals(obj);
                }
            }

            result = false;
            if (obj instanceof ValuePair) {
                Object object = first;
                ValuePair pair = (ValuePair) obj;
                if (pair.first == object || (pair.first != null && pair.first.equals(object))) {
                    object = pair.second;
                    Object object2 = second;
                    if (object == object2 || (object != null && object.equals(object2))) {
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * If the stream recorded an IOException while decoding, the bitmap is returned to the pool
     * before the exception is rethrown, so a failed decode does not lose the pooled bitmap.
     */
    @Override
    public final void deliverBitmap(Bitmap bitmap, ActionPopup bitmapPool) {
        {
            try {
                IOException ioException = ((ExceptionCatchingStream) this.second).exception;
                if (ioException != null) {
                    if (null != bitmap) {
                        bitmapPool.put(bitmap);
                    }
                    throw ioException;
                }
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }
    }

    /**
     * Turns the exception into the error reply list and sends it through the reply target held in
     * second.
     */
    @Override
    public final void replyError(Exception e) {
        ArrayList errorBundle = Formatting.wrapError(e);
        ((AudioBookDao) this.second).reply(errorBundle);
    }

    /**
     * Collects each element into the list held in first; returning null means no running value is
     * kept.
     */
    @Override
    public final Object accumulate(ReduceContext reduceContext, Object object, Object obj) {
        ((ArrayList) this.first).add(object);
        return null;
    }

    /**
     * For kind 6 this XORs the element hashes with null counted as 0, so first null and second
     * hashing to 5 gives 5, consistent with equals.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 6: {
                int nullable;
                Object object = this.first;
                if (object == null) {
                    nullable = 0;
                } else {
                    nullable = object.hashCode();
                }

                object = this.second;

                int secondHash = 0;
                if (object != null) {
                    secondHash = object.hashCode();
                }
                return nullable ^ secondHash;
            }
            default: {
                return super.hashCode();
            }
        }
    }

    /**
     * Locks on the sink itself so the limit change cannot interleave with other code that holds
     * the same lock.
     */
    @Override
    public final void rewind() {
        ByteSink byteSink = (ByteSink) this.first;
        synchronized (byteSink) {
            ((ByteSink) this.first).limit = ((ByteSink) this.first).buffer.length;
            return;
        }

    }

    /**
     * The task and result holder run through the callback only once the lazy provider is
     * available.
     */
    @Override
    public final void postTask(TaskSource task, ResultHolder resultHolder) {
        ConfigSource configSource = (ConfigSource) this.first;
        TaskCallback callback = new TaskCallback(task, resultHolder, 2);

        ((LazyProvider) configSource).whenAvailable(callback);
    }

    /**
     * Uses the same text format as describe, so keys and stored bitmaps log alike.
     */
    @Override
    public final String describeKey(int n, int n2, Bitmap.Config config) {
        return TaggedHolder.describeBitmap(n, n2, config);
    }

    @Override
    public final int sizeOf(Bitmap bitmap) {
        return BitmapSizes.byteSizeOf(bitmap);
    }

    @Override
    public final String describe(Bitmap bitmap) {
        return TaggedHolder.describeBitmap(bitmap.getWidth(),
            bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Returns the original task unless it succeeded with a bundle holding "google.messenger"; in
     * that case the stored request is sent through the messenger on the direct executor and the
     * response continuation's task is returned.
     */
    @Override
    public final Object then(Task task) {
        Task task2 = task;
        TaskMessenger messenger = (TaskMessenger) this.first;
        Bundle request = (Bundle) this.second;
        if (task2.isSuccessful()) {
            Bundle bundle = (Bundle) task2.getResult();
            if ((bundle != null && bundle.containsKey("google.messenger"))) {
                task2 = messenger.send(request).onSuccessTask(MessengerExecutors.DIRECT, ResponseContinuation.INSTANCE);
            }
        }
        return task2;
    }

    /**
     * Kept empty: this role takes no action when configured.
     */
    @Override
    public final void onConfigure(AudioBookPlayerViewModel mediaItem,
        ExtractorSink extractorInput, TrackIds callback) {
    }

    /**
     * Kind 6 prints "Pair{first second}", kind 8 prints the bitmap map under a header, and other
     * kinds fall back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 6: {
                return ComponentHelper.finish(new StringBuilder("Pair{").append(this.first).append(" "),
                    this.second, "}");
            }
            case 8: {
                return "AttributeStrategy:\n  " + (HandlePopup) this.second;
            }
            default: {
                return super.toString();
            }
        }
    }

    // Restores the backup first if a previous write did not finish.
    public final FileInputStream openInputStream()
        throws FileNotFoundException {
        // A remaining backup means the last write did not finish, so the partial target is deleted
        // and the backup renamed into its place before reading.
        if (((File) this.second).exists()) {
            ((File) this.first).delete();
            ((File) this.second).renameTo((File) this.first);
        }
        return new FileInputStream((File) this.first);
    }

    /**
     * Unlinks the head; when that empties the queue the tail is cleared too, keeping head and tail
     * both null or both set, which enqueue checks.
     */
    public final synchronized QueueNode poll2() {
        QueueNode queueNode = (QueueNode) this.first;
        if (null != queueNode) {
            QueueNode nextNode = queueNode.next;
            this.first = nextNode;
            if (nextNode == null) {
                this.second = null;
            }
        }
        return queueNode;
    }

    /**
     * Waits at most once, for up to one second, releasing the lock so enqueue can add and notify;
     * if the queue is still empty afterwards the poll returns null.
     */
    public final synchronized QueueNode take()
        throws InterruptedException {
        if ((QueueNode) this.first == null) {
            this.wait(1000);
        }
        return this.poll2();
    }

    /**
     * Removes from the bitmap map held in second; the key pool is not touched.
     */
    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((HandlePopup) this.second).removeLast();
    }

    /**
     * Inserts a null at index 0, shifting existing entries one place, then sends the whole list
     * through the reply target.
     */
    @Override
    public final void success(Object object) {
        ((ArrayList) first).add(0, null);
        ((AudioBookDao) second).reply((ArrayList) first);
    }

    /**
     * Removes this config generation from the shared queue and logs an error whenever other
     * generations are still queued after the removal.
     */
    @Override
    public final void reply(Object object) {
        ((ConcurrentLinkedQueue) ((ReaderDebugSpanItemBinding) second).queue).remove(
            (ConfigGeneration) first);

        if (!((ConcurrentLinkedQueue) ((ReaderDebugSpanItemBinding) second).queue).isEmpty()) {
            String str = "The queue becomes empty after removing config generation " + String.valueOf(0);
            Log.e("SettingsChannel", str);
        }
    }

    /**
     * A no-op review finishes at once with a null result; otherwise the wrapper activity is
     * started with the confirmation intent, the current system UI flags and a receiver that holds
     * the completion source, so the returned task completes only through that receiver.
     */
    public final Task launchReviewFlow(Activity activity, ReviewRequest reviewInfo) {
        ReviewParams reviewComponents = (ReviewParams) reviewInfo;
        if (reviewComponents.noOp) {
            return Tasks.forResult(null);
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewComponents.pendingIntent);
        int n = activity.getWindow().getDecorView().getWindowSystemUiVisibility();
        intent.putExtra("window_flags", n);

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

        ResultReceiverStub resultReceiver = new ResultReceiverStub((Handler) this.second, taskCompletionSource);
        intent.putExtra("result_receiver", resultReceiver);
        activity.startActivity(intent);

        return taskCompletionSource.getTask();
    }

    /**
     * The LiveData always gets the state; a v_2 state also completes the pool with that value and
     * a t_2 state with its stored exception, while other states reach only the LiveData.
     */
    public final void publish(ZipReader book) {
        ((MutableLiveData) this.first).postValue(book);

        if (book instanceof v_2) {
            ((ObjectPool) this.second).set((v_2) book);
        } else if (book instanceof t_2) {
            t_2 value = (t_2) book;
            ((ObjectPool) this.second).setException(value.f);
        }
    }

    /**
     * Needs a parameterized type whose first argument is a class: EnumMap<Color, String> gives new
     * EnumMap(Color.class), while a raw EnumMap or a wildcard key throws JsonIOException.
     */
    @Override
    public final Object construct() {
        Type type = (Type) this.first;
        if (!(((Type) this.first) instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.first).toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];

        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.first).toString());
    }

    /**
     * Removes both the target and its backup, and returns nothing even when a delete fails.
     */
    public final void deleteFiles() {
        ((File) this.first).delete();
        ((File) this.second).delete();
    }

    /**
     * Appends at the tail and wakes any thread waiting in take; a head without a tail breaks the
     * invariant poll2 keeps and throws.
     */
    public final synchronized void enqueue(QueueNode queueNode) {
        QueueNode tail = (QueueNode) this.second;
        if (tail != null) {
            tail.next = queueNode;
            this.second = queueNode;
        } else if ((QueueNode) this.first != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.second = queueNode;
            this.first = queueNode;
        }

        this.notifyAll();
    }

    /**
     * True if either file exists, so a leftover backup alone still counts.
     */
    public final boolean hasFiles() {
        return ((File) this.first).exists() || ((File) this.second).exists();
    }

    /**
     * Logs the package and then either fails at once or queues a request on the review service.
     */
    public final Task requestInAppReview() {
        InAppReviewClient reviewClient = (InAppReviewClient) this.first;
        ActivityRecognitionHelper logger = InAppReviewClient.logger;
        logger.info("requestInAppReview (%s)", new Object[]{reviewClient.packageName});

        Task task;

        // Without a service manager the task fails with error code -1; the message adds that
        // code's description and reference anchor when the code table has an entry, otherwise an
        // empty string.
        if (reviewClient.serviceManager == null) {
            Object[] emptyArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", ActivityRecognitionHelper.format(logger.tag,
                        "Play Store app is either not installed or not the official version",
                        emptyArgs));
            }

            Locale locale = Locale.getDefault();
            int n;
            String stringData = "Review Error(%d): %s";
            n = -1;

            Object[] objArr = new Object[2];
            {
                objArr[0] = Integer.valueOf(n);

                {
                    HashMap errorCodeNameMap = ReviewErrorCodes.descriptions;
                    if (!errorCodeNameMap.containsKey((Object) n)) {
                        objArr[1] = "";
                    } else {
                        String errorCodeName = (String) errorCodeNameMap.get((Object) n);
                        String errorCodeDocAnchor = (String) ReviewErrorCodes.anchors.get((Object) n);
                        objArr[1] =
                            StringUtils.concat(errorCodeName, " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                    errorCodeDocAnchor,
                                    ")");
                    }
                }
            }

            String formattedMessage = String.format(locale, stringData, objArr);
            Status status = new Status(n, formattedMessage, null, null);
            task = Tasks.forException(new ReviewException(status));
            return task;
        }

        // The same completion source is given to the request task twice and also recorded as
        // pending under the service lock, with a listener attached for when it completes.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ReviewTask reviewTask =
            new ReviewTask(reviewClient,
                taskCompletionSource, taskCompletionSource,
                2);

        ServiceConnectionManager reviewService = reviewClient.serviceManager;
        synchronized (reviewService.lock) {
            reviewService.pendingTasks.add(taskCompletionSource);
            Task taskObj = taskCompletionSource.getTask();
            taskObj.addOnCompleteListener(new ReviewCompleteListener(reviewService, taskCompletionSource, 0));
        }

        // A count already above 0 before incrementing means a connection is in use, which is only
        // logged; the connect task is posted either way.
        synchronized (reviewService.lock) {
            if (reviewService.connectionCount.getAndIncrement() > 0) {
                ActivityRecognitionHelper serviceLogger = reviewService.logger;
                Object[] noArgs = new Object[0];
                if (Log.isLoggable("PlayCore", 3)) {
                    Log.d("PlayCore",
                            ActivityRecognitionHelper.format(serviceLogger.tag,
                                "Already connected to the service.",
                                noArgs));
                }
            }
        }

        // The connect task wraps the service manager and the request task and runs on the
        // service's handler, so all connecting happens on that one thread.
        ReviewTask connectTask = new ReviewTask(
            reviewService,
            taskCompletionSource,
            reviewTask, 0);

        reviewService.handler().post(connectTask);

        return taskCompletionSource.getTask();
    }

    /**
     * Before writing, an existing target becomes the backup; if a backup is already there it is
     * treated as the good copy and the target is deleted, so a crash mid-write can be undone by
     * openInputStream.
     */
    public final AtomicFileWriter openAtomicFile()
        throws IOException {
        if (((File) this.first).exists()) {
            if (!((File) this.second).exists()) {
                if (!((File) this.first).renameTo((File) this.second)) {
                    String str = "Couldn't rename file " + (File) this.first + " to backup " +
                        "file " + (File) this.second;
                    // Failing to rename only logs a warning and the write still goes ahead.
                    Logger2.warn("AtomicFile", str);
                }
            } else {
                ((File) this.first).delete();
            }
        }

        try {
            return new AtomicFileWriter((File) this.first);
        } catch (FileNotFoundException e) {
            // Missing directories are created once and the open is retried; mkdirs also returns
            // false when the directories already exist, which is reported as a failure too.
            File parentFile = ((File) this.first).getParentFile();
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException(
                    "Couldn't create " + (File) this.first, e);
            }
            try {
                return new AtomicFileWriter((File) this.first);
            } catch (FileNotFoundException e2) {
                throw new IOException(
                    "Couldn't create " + (File) this.first, e2);
            }
        }

    }

    // Rethrows checked exceptions from methods whose interfaces do not declare them.
    private static <T extends Throwable> RuntimeException rethrow$(
        Throwable throwable)
        throws T {
        // The cast to the generic type is unchecked and erased, so a checked exception leaves
        // unwrapped; the return type lets callers write "throw rethrow$(...)" so the compiler sees
        // the method end.
        throw (T) throwable;
    }

    /**
     * Joins width, height and config in the order given, the format shared by describe and
     * describeKey.
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return ComponentHelper.builderOf("[", width, "x", height, "], ").append(config).toString();
    }

    public static void updateHash(SnapshotNode node, HashBuilder hashBuilder) {
        // A leaf appends its hash text and marks that a comma is needed; once the text passes the
        // split threshold the range is closed, unless the current path ends in a priority segment.
        if (node.isLeafNode()) {
            SnapshotNode leafNode = (ValueLeaf) node;
            hashBuilder.ensureRange();
            hashBuilder.lastLeftPath = hashBuilder.currentPath;
            hashBuilder.hashText.append(leafNode.hashRepresentation(2));
            hashBuilder.needsComma = true;
            HashOptions options = hashBuilder.splitOptions;
            int threshold = options.splitThreshold;
            if (hashBuilder.hashText.length() > threshold) {
                if ((hashBuilder.pathOf(hashBuilder.currentPath).isEmpty())
                    || !(hashBuilder.pathOf(hashBuilder.currentPath)
                    .back().equals(HashKind.PRIORITY))) {
                    hashBuilder.endRange();
                }
            }
        } else {
            // Empty nodes cannot be hashed, and any non-leaf must be an InnerNode before its
            // children are walked.
            if (node.isEmpty()) {
                String str = "Can't calculate hash on empty node!";
                throw new IllegalArgumentException(str);
            }

            if (!(node instanceof InnerNode)) {
                throw new IllegalStateException(
                    "Expected children node, but got: " + node);
            }

            final ProgressFragment hashListener = new ProgressFragment(hashBuilder);
            final boolean includePriority = true;
            InnerNode innerNode = (InnerNode) node;

            // Walks every child with the listener, priority included, so each child feeds the same
            // hash builder.
            innerNode.forEachChild(hashListener, includePriority);
        }

    }
}
