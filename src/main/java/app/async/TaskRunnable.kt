/*
 * Runs one of nine numbered jobs or a fallback, chosen by kind, after casting the five constructor
 * arguments to the types that job needs. The jobs cover releasing an AudioTrack while keeping a
 * shared release count, starting a queued controller command, sending a custom media action
 * through an executor, building a legacy media session queue once every artwork load has reported
 * in, reading one JSON field over HTTP and then waking a waiting thread, and handing arguments on
 * to Instabug helpers. The object keeps no state of its own; shared state lives in
 * AudioTrackReleases and in the counters, locks and flags passed in.
 */
package app.async

import android.app.Activity
import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.instabug.early_crash.network.UploadCallbacks
import com.instabug.library.interactionstracking.IBGUINode
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.visualusersteps.Parent
import com.instabug.library.visualusersteps.p_2
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Log as MediaLog
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioSink
import android.support.v4.media.MediaDescriptionCompat
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import androidx.media3.session.MediaController
import app.tasks.CallbackRunnable
import app.tasks.ConnectedControllers
import app.tasks.ControllerKey
import java.util.concurrent.Callable
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks; [kind] selects the task and
 * [first] to [fifth] carry its arguments.
 */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Each branch casts its arguments before its main call, so a wrong type throws
     * ClassCastException and a null in a non-nullable cast also throws; in kind 0 only second and
     * fourth may be null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val track = first as AudioTrack
                val resultCallback = second as AudioSink.Listener?
                val handler = third as Handler
                val billingLogger = fourth as AudioSink.AudioTrackConfig?
                val closableHolder = fifth as ConditionVariable
                // Both the success path and the failure path post to resultCallback, call
                // closableHolder.open() and decrement AudioTrackReleases.o0, so the count drops once whatever flush
                // or release does.
                try {
                    // Release follows flush on the same track; a throw from either goes straight
                    // to the catch, which rethrows only after the callback, the condition variable
                    // and the counter have been handled.
                    track.flush()
                    track.release()
                } catch (th: Throwable) {
                    // The post is skipped when there is no callback or when the handler's looper
                    // thread has ended, since a message for a dead thread would never run.
                    if (resultCallback != null && handler.looper.thread.isAlive) {
                        handler.post(AudioTrackReleasedRunnable(resultCallback, billingLogger, 1))
                    }
                    closableHolder.open()
                    // The check and the reset happen under AudioTrackReleases.m0, so the decrement and the
                    // shutdown are atomic. Reaching zero assumes AudioTrackReleases.n0 is set, otherwise the !!
                    // throws.
                    synchronized(AudioTrackReleases.m0) {
                        AudioTrackReleases.o0 -= 1
                        if (AudioTrackReleases.o0 == 0) {
                            AudioTrackReleases.n0!!.shutdown()
                            AudioTrackReleases.n0 = null
                        }
                    }
                    // Rethrowing passes the original failure on to whatever thread ran this task,
                    // after the shared count has already been brought down.
                    throw th
                }
                if (resultCallback != null && handler.looper.thread.isAlive) {
                    handler.post(AudioTrackReleasedRunnable(resultCallback, billingLogger, 0))
                }
                // The success path keeps the same order: post the outcome, open the condition
                // variable, then decrement under the lock. With two releases in flight o0 goes
                // from 2 to 1 to 0, and only the second release shuts down and clears n0.
                closableHolder.open()
                synchronized(AudioTrackReleases.m0) {
                    AudioTrackReleases.o0 -= 1
                    if (AudioTrackReleases.o0 == 0) {
                        AudioTrackReleases.n0!!.shutdown()
                        AudioTrackReleases.n0 = null
                    }
                }
            }
            1 -> {
                // A queued controller command: running it starts the command, and once its future
                // is done the controller's queue is flushed again (CallbackRunnable kind 0).
                val tokenRequest = first as ConnectedControllers
                // call() runs on this thread, and its result must be a ListenableFuture; otherwise
                // the cast throws and no listener is attached.
                val requestParams = second as Callable<*>
                val atomicBoolean = third as AtomicBoolean
                val requestCallbacks = fourth as ControllerKey
                val atomicBoolean2 = fifth as AtomicBoolean
                val executorService = requestParams.call() as ListenableFuture<*>
                // With the direct executor the listener runs on whichever thread completes the
                // future, or right away on this thread if the future is already done.
                executorService.addListener(
                    CallbackRunnable(tokenRequest, atomicBoolean, requestCallbacks, atomicBoolean2),
                    MoreExecutors.directExecutor()
                )
            }
            2 -> {
                // first must be non-null; the wrapper is built before the remaining arguments are
                // cast.
                val messageSender = MediaNotificationParts(first!!)
                val str = third as String
                val bundle = fourth as Bundle
                val resultListener = fifth as MediaController
                // Fails with a NullPointerException when b is not set
                messageSender.b!!
                // The task is handed to messageSender.e rather than run here, so run returns
                // without waiting for CustomActionTask.
                messageSender.e.execute(
                    CustomActionTask(
                        messageSender,
                        resultListener,
                        str,
                        bundle,
                        2
                    )
                )
            }
            3 -> {
                val queueUpdater = first as MediaSessionCompat
                val atomicInteger = second as AtomicInteger
                val list = third as List<*>
                val list2 = fourth as List<*>
                val mediaQueueState = fifth as Timeline
                // Each run adds one to the shared counter, and only the run that brings it to
                // list.size builds the queue. With three media items the first two runs return at
                // once and the third does the work.
                if (atomicInteger.incrementAndGet() == list.size) {
                    val arrayList = ArrayList<MediaSessionCompat.QueueItem>()
                    val size = list2.size
                    // The loop walks list2 and reads list at the same index, so list must hold at
                    // least as many entries as list2; each queue id is that index.
                    for (i in 0 until size) {
                        val future = list2[i] as ListenableFuture<Any?>?
                        var bitmap: Bitmap? = null
                        // A null future, or one that failed or was cancelled, leaves bitmap null,
                        // and the item is still added, just without an icon.
                        if (future != null) {
                            try {
                                // Futures.getDone reads the result without blocking and wraps a
                                // failure in ExecutionException.
                                bitmap = Futures.getDone(future) as Bitmap?
                            } catch (e: CancellationException) {
                                MediaLog.e(
                                    "MediaSessionLegacyStub",
                                    "Failed to get bitmap",
                                    e
                                )
                            } catch (e: ExecutionException) {
                                MediaLog.e(
                                    "MediaSessionLegacyStub",
                                    "Failed to get bitmap",
                                    e
                                )
                            }
                        }
                        arrayList.add(
                            MediaSessionCompat.QueueItem(
                                toQueueDescription(
                                    list[i] as MediaItem,
                                    bitmap
                                ), i.toLong()
                            )
                        )
                    }
                    val i2 = Util.SDK_INT
                    val mediaSessionCompat = queueUpdater
                    // From API 21 the whole list is set; older versions get a list trimmed to what
                    // fits in one parcel.
                    if (i2 >= Build.VERSION_CODES.LOLLIPOP) {
                        mediaSessionCompat.setQueue(arrayList)
                    } else {
                        val linkedList = ArrayList<MediaSessionCompat.QueueItem>()
                        val obtain = Parcel.obtain()
                        try {
                            // Keep only the items that fit into the parcel size limit
                            var i3 = 0
                            while (i3 < arrayList.size) {
                                val queueItem = arrayList[i3]
                                // The parcel is never reset between items, so dataSize is the
                                // running total of everything written so far. For example, items
                                // of 100000 bytes each give 100000 and then 200000, both kept,
                                // then 300000, which ends the loop with two items; every later
                                // item is dropped.
                                obtain.writeParcelable(queueItem, 0)
                                if (obtain.dataSize() < 262144) {
                                    linkedList.add(queueItem)
                                    i3++
                                } else {
                                    break
                                }
                            }
                        } finally {
                            // recycle runs in finally, so the parcel goes back even if writing an
                            // item throws.
                            obtain.recycle()
                        }
                        // Logs only when fewer items are sent than mediaQueueState.getWindowCount().
                        if (linkedList.size != mediaQueueState.getWindowCount()) {
                            MediaLog.w(
                                "MediaSessionLegacyStub",
                                "Sending " + linkedList.size + " items out of " + mediaQueueState.getWindowCount()
                            );
                        }
                        mediaSessionCompat.setQueue(linkedList)
                    }
                }
            }
            4 -> {
                val url = first as URL
                val stringRef = second as Ref.ObjectRef<String>
                val str2 = third as String
                val reentrantLock = fourth as ReentrantLock
                val condition = fifth as Condition
                val httpURLConnection = url.openConnection() as HttpURLConnection
                try {
                    try {
                        // The whole body is read as UTF-8 text and parsed as one JSON object;
                        // optString gives an empty string when the key str2 is absent.
                        val inputStream = httpURLConnection.inputStream
                        val charset = Charsets.UTF_8
                        val bufferedReader = inputStream.bufferedReader(charset)
                        val text = bufferedReader.readText()
                        httpURLConnection.inputStream.close()
                        stringRef.element = JSONObject(text).optString(str2)
                    } catch (e2: Exception) {
                        // Any exception while reading or parsing is logged at debug level with its
                        // message, or a fixed text when it has none, and stringRef keeps its
                        // earlier value.
                        Log.d(
                            app.billing4.AppUtils::class.java.name,
                            if (e2.message != null) e2.message else "Error getting public key"
                        )
                    }
                } finally {
                    // Disconnecting and signalling sit in finally, so a thread waiting on
                    // condition is woken whether the fetch succeeded or failed.
                    httpURLConnection.disconnect()
                    // signal is called with reentrantLock held, because a ReentrantLock condition
                    // throws IllegalMonitorStateException if it is signalled without its lock. The
                    // unlock has its own finally, so the lock is released even if signal throws.
                    reentrantLock.lock()
                    try {
                        condition.signal()
                    } finally {
                        reentrantLock.unlock()
                    }
                }
            }
            5 -> {
                // Kinds 5 to 8 and the fallback only cast the five arguments in order and pass
                // them to a static function, with no logic of their own.
                com.instabug.bug.screenshot.a_2.c(
                    first as com.instabug.bug.screenshot.a_2,
                    second as ArrayList<*>,
                    third as com.instabug.bug.screenshot.viewhierarchy.b_2,
                    fourth as Activity,
                    fifth as (Any?) -> Unit
                )
            }
            6 -> {
                CrashReporting.c(
                    first as JSONObject,
                    second as Map<*, *>,
                    third as JSONObject,
                    fourth as IBGNonFatalException.Level,
                    fifth as String
                )
            }
            7 -> {
                UploadCallbacks.propagateSuccess(
                    first as com.instabug.early_crash.network.SynchronousEarlyCrashUploader,
                    second as String,
                    third as RequestResponse,
                    fourth as com.instabug.early_crash.threading.CacheOperationRunner,
                    fifth as (Any?) -> Unit
                )
            }
            8 -> {
                p_2.h(
                    first as p_2,
                    second as String,
                    third as String,
                    fourth as Parent,
                    fifth as String
                )
            }
            else -> {
                // Every kind outside 0 to 8, negative values included, lands here.
                p_2.n(
                    first as p_2,
                    second as Future<*>,
                    third as IBGUINode,
                    fourth as String,
                    fifth as String
                )
            }
        }
    }

    /** Queue entry description of a media item, with its artwork when it was loaded. */
    private fun toQueueDescription(item: MediaItem, bitmap: Bitmap?): MediaDescriptionCompat =
        MediaDescriptionCompat.Builder()
            .setMediaId(item.mediaId)
            .setTitle(item.mediaMetadata.title)
            .setSubtitle(item.mediaMetadata.subtitle)
            .setIconBitmap(bitmap)
            .build()
}
