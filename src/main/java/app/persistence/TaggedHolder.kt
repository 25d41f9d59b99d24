/*
 * Holds two untyped slots, opc and opd, whose contents depend on the role code flgc that each
 * constructor picks. Each method casts the slots to the types its own role needs, so calling a
 * method on a holder built for another role fails on those casts. The roles include Room
 * dependency queries, ViewPager2 carousel wiring, markup serialization visiting, binary channel
 * message handling, key derivation, tree-change event generation, backend lookup, platform
 * detection and lock bookkeeping. loadBackend and getDevelopmentPlatform treat a null opd as not
 * yet computed, fill it on the first call and reuse it afterwards.
 */
package app.persistence

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.os.BaseBundle
import android.util.Log
import android.view.WindowInsetsAnimation

import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.viewpager2.widget.ViewPager2

import app.callbacks3.FragmentTransactions
import app.callbacks3.MultiLambda
import app.content.adapter.IndicatorAdapter
import app.dispatch2.PageChangeDispatcher as IndicatorPageCallback
import app.library.adapter2.MultiTypeAdapter
import app.util5.AppUtils
import com.nimbusds.jose.util.ByteUtils as SpanUtils
import channels.DeviceInfo
import com.bumptech.glide.e_2
import com.bumptech.glide.g_2
import com.nimbusds.jose.jca.JCAContext as ProviderHolder
import com.nimbusds.jose.util.IntegerUtils as IntBytes
import sv.Formatting
import futures.CompletionCallback
import androidx.core.graphics.Insets as EdgeInsets
import handlers.ReplyForwarder
import flow.internal.Uninitialized
import keyderivation.DerivationOptions
import com.bumptech.glide.util.MultiClassKey as ClassTripleKey
import locking.HeldLock
import logging.Logs
import androidx.collection.ArrayMap as CompactMap
import markup.MarkupNode
import markup.MarkupSettings
import messaging.BinaryHandler
import messaging.ChannelCodec
import messaging.ChannelHandler
import messaging.ReplySink
import nodes.ChildName
import nodes.IndexedTree
import nodes.NamedEntry
import nodes.NodeIndex
import nodes.PriorityOrder
import outcomes.OutcomeListener
import pagers.BillingLogger
import platforms.PlatformInfo
import pool.TaggedComparator
import pooling.ResultCallback
import querying.NodeChange
import querying.QueryTarget
import registrations.EventRegistrant
import replies.BinaryResponder
import results.ReplyResult
import a0.ComponentHelper
import visitors.TreeVisitor

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.util.IntegerOverflowException
import com.onesignal.R

import org.jsoup.SerializationException

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.spec.SecretKeySpec

/**
 * Multi-purpose holder: [flgc] selects the role, [opc] and [opd] hold the state that role works on.
 */
class TaggedHolder(
    @JvmField var flgc: Int,
    @JvmField var opc: Any?,
    @JvmField var opd: Any?,
) : CompletionCallback, OutcomeListener, ObjectConstructor<Any?>, BinaryHandler, ReplyResult, TreeVisitor {

    /**
     * The primary constructor has already set both slots to null, so role 17 keeps them null. Role
     * 4 wraps a buffer with initial capacity 512 in a DataOutputStream, so writes through opd land
     * in the stream held by opc. Role 9 gives the map and pool that releaseLock uses, and role 10
     * gives the map that cacheList uses. Any other code, including 0, gets the HashMap and
     * ArrayList that putEntry expects.
     */
    constructor(flgc: Int) : this(flgc, null, null) {
        when (flgc) {
            4 -> {
                val stream = ByteArrayOutputStream(512)
                opc = stream
                opd = DataOutputStream(stream)
            }

            15 -> {
                opc = null
                opd = Uninitialized.marker
            }

            17 -> {
                // Both slots stay empty.
            }

            9 -> {
                opc = HashMap<Any?, Any?>()
                opd = ResultCallback(15)
            }

            10 -> {
                opc = AtomicReference<Any?>()
                opd = CompactMap<Any?, Any?>()
            }

            else -> {
                opc = HashMap<Any?, Any?>()
                opd = ArrayList<Any?>()
            }
        }
    }

    /**
     * opd starts null, which loadBackend and getDevelopmentPlatform read as a cache not yet
     * filled.
     */
    constructor(context: Context, flgc: Int) : this(flgc, context, null)

    constructor(@Suppress("UNUSED_PARAMETER") config: HolderConfig) : this(7, null, null)

    /**
     * The parameter order differs from the primary constructor: opd comes first and flgc comes
     * last.
     */
    constructor(opd: Any?, opc: Any?, flgc: Int) : this(flgc, opc, opd)

    /**
     * Role 23 puts the ChannelHandler in opc and the DeviceInfo in opd, matching the casts in
     * handleMessage.
     */
    constructor(channel: DeviceInfo, handler: ChannelHandler) : this(channel, handler, 23)

    /**
     * Role 12 puts an empty list in opc for the "key=value" strings that addPair adds, and puts in
     * opd the object whose simple class name toString prints. checkNotNull rejects a null opd.
     */
    constructor(opd: Any?) : this(12, ArrayList<Any?>(), opd) {
        AppUtils.checkNotNull(opd)
    }

    constructor(vp2: ViewPager2, rv2: RecyclerView) : this(6, vp2, rv2)

    /**
     * The insertion adapter is built from this holder and the database, and the queries below read
     * the database back from opc.
     */
    constructor(database: RoomDatabase) : this(0, database, null) {
        opd = DependencyInsertionAdapter(this, database, 0)
    }

    /**
     * Role 19 keeps the query in opc for event creation and its index in opd, which is the
     * ordering addApplicableItems checks against.
     */
    constructor(query: QueryTarget) : this(19, query, query.params.index)

    /**
     * opc holds the digest algorithm name read by deriveKey, and opd holds the provider source.
     * The options argument is ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") options: DerivationOptions) : this(22, "SHA-256", ProviderHolder())

    /**
     * Both bounds are converted to compat insets, which toString prints for role 2.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        2,
        EdgeInsets.toCompatInsets(bounds.lowerBound),
        EdgeInsets.toCompatInsets(bounds.upperBound)
    )

    /**
     * prepareEncoder runs once here, before head and tail write into the builder.
     */
    constructor(sb: StringBuilder, settings: MarkupSettings) : this(25, sb, settings) {
        settings.prepareEncoder()
    }

    /**
     * For example, addPair(3, "size") adds "size=3". A null value is written as "null".
     */
    fun addPair(value: Any?, key: String) {
        val joined = ComponentHelper.join(key, "=", value.toString())
        (opc as MutableList<Any?>).add(joined)
    }

    fun setupPager(list: List<Any?>, adapterFlag: Boolean) {
        val adapter = MultiTypeAdapter(1, list, adapterFlag)
        val vp2 = opc as ViewPager2

        // Example: with size 4, 1073741823 % 4 = 3, so the start is 1073741820. That is a multiple
        // of 4, so the first page shows item 0, which matches the indicator position set below. An
        // empty list starts at 0.
        val size = list.size
        // Start at a multiple of the list size near Int.MAX_VALUE / 2.
        val startPosition = if (size == 0) 0 else 1073741823 - 1073741823 % size

        // With clipping off and an offscreen limit of 3, neighbouring pages can draw outside the
        // padding.
        vp2.apply {
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false
        }

        // The first child of ViewPager2 is its internal RecyclerView, which gets the same clipping
        // settings and a cache of 5 item views.
        val childAt = vp2.getChildAt(0)
        val view = childAt as RecyclerView
        view.let {
            it.clipChildren = false
            it.clipToPadding = false
            it.setItemViewCacheSize(5)
        }

        vp2.adapter = adapter
        adapter.shareOptions = MultiLambda(adapter, vp2, list)

        val indicator = IndicatorAdapter(list.size)
        val rv2 = opd as RecyclerView
        rv2.adapter = indicator

        // One of two g_2 calls is applied to the indicator, chosen by whether the list has more
        // than one item.
        if (list.size > 1) {
            g_2.N0(rv2)
        } else {
            g_2.Y(rv2)
        }

        // The pager jumps to the computed start without animation, after the adapter has been
        // attached.
        vp2.setCurrentItem(startPosition, false)
        indicator.setSelectedPosition(0)

        // The registered callback receives every page change from the pager together with the
        // adapter, the list and the indicator.
        val indicatorListener = MultiLambda(adapter, list, indicator, 6)
        vp2.registerOnPageChangeCallback(IndicatorPageCallback(vp2, indicatorListener))

        vp2.setPageTransformer(BillingLogger())
    }

    /**
     * Text nodes get no closing output; only other nodes do. IOException from the Appendable is
     * rethrown as the unchecked SerializationException.
     */
    override fun tail(node: MarkupNode, depth: Int) {
        if (!node.nodeName().equals("#text")) {
            try {
                node.writeTail(opc as Appendable, depth, opd as MarkupSettings)
            } catch (e: IOException) {
                throw SerializationException(e)
            }
        }
    }

    /**
     * Every node, including text, gets head output, with IOException wrapped the same way as in
     * tail.
     */
    override fun head(node: MarkupNode, depth: Int) {
        try {
            node.writeHead(opc as Appendable, depth, opd as MarkupSettings)
        } catch (e: IOException) {
            throw SerializationException(e)
        }
    }

    /**
     * The same key is then removed from the list in opd. MutableList.remove drops only the first
     * occurrence and does nothing if the key is absent.
     */
    fun putEntry(value: Any, key: String) {
        val entries = opc as MutableMap<String, Any>
        entries.put(key, value)
        (opd as MutableList<Any?>).remove(key)
    }

    /**
     * The buffer is decoded with the channel's codec, and the handler answers through a
     * ReplyForwarder bound to reply. Any RuntimeException is logged under a tag built from the
     * channel name, and reply.send(null) then answers the caller.
     */
    override fun handleMessage(buffer: ByteBuffer?, reply: BinaryResponder) {
        try {
            val channel = opd as DeviceInfo
            val codec = channel.codec as ChannelCodec
            val message = codec.decode(buffer)
            (opc as ChannelHandler).handle(message, ReplyForwarder(this, reply, 22))
        } catch (e: RuntimeException) {
            Log.e("BasicMessageChannel#" + ((opd as DeviceInfo).name as String?), "Failed to handle message", e)
            reply.send(null)
        }
    }

    /**
     * The error is wrapped by Formatting.wrapError and sent through the ReplySink in opd.
     */
    override fun replyError(error: Exception) {
        val wrapped = Formatting.wrapError(error)
        (opd as ReplySink).reply(wrapped)
    }

    /**
     * Derives a 256-bit AES key by hashing a round counter, the shared key and the concatenated other info.
     */
    @Throws(JOSEException::class)
    fun deriveKey(
        sharedKey: SecretKeySpec,
        first: ByteArray?,
        second: ByteArray?,
        third: ByteArray?,
        fourth: ByteArray?,
        fifth: ByteArray?
    ): SecretKeySpec {
        // The five info parts are joined into one array, which the loop checks for null before
        // hashing.
        val otherInfo = SpanUtils.concat(first, second, third, fourth, fifth)
        val stream = ByteArrayOutputStream()
        // A null provider makes getInstance use the default provider lookup.
        val provider: Provider? = (opd as ProviderHolder).provider
        val digest: MessageDigest
        try {
            digest = if (provider == null) {
                MessageDigest.getInstance(opc as String)
            } else {
                MessageDigest.getInstance(opc as String, provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw JOSEException("Couldn't get message digest for KDF: " + e.message, e)
        }
        // Each round hashes the counter bytes, the shared key bytes and otherInfo. digest() resets
        // the MessageDigest, so every round starts fresh.
        var round = 1
        while (true) {
            // The bit count is computed as a Long and narrowed to Int; a mismatch after narrowing
            // means overflow.
            val digestBits = digest.digestLength * 8L
            val digestBitsInt = digestBits.toInt()
            if (digestBitsInt.toLong() != digestBits) {
                throw IntegerOverflowException()
            }
            // The loop runs ceil(256 / digest bits) rounds. For SHA-256, (256+255)/256 = 1 round
            // gives 32 bytes. A 160-bit digest needs (160+255)/160 = 2 rounds, which gives 40
            // bytes.
            if (round > (digestBitsInt + 255) / digestBitsInt) {
                break
            }
            digest.update(IntBytes.toBytes(round))
            digest.update(sharedKey.encoded)
            if (otherInfo != null) {
                digest.update(otherInfo)
            }
            try {
                stream.write(digest.digest())
                round++
            } catch (e: IOException) {
                throw JOSEException("Couldn't write derived key: " + e.message, e)
            }
        }
        val derived = stream.toByteArray()
        // Output longer than 32 bytes keeps only its first 32, so the 40 bytes in the example
        // above become 32.
        return if (derived.size == 32) {
            SecretKeySpec(derived, "AES")
        } else {
            SecretKeySpec(SpanUtils.subArray(derived, 0, 32), "AES")
        }
    }

    /**
     * Adds an event for every registration that responds to [eventType], for each matching change.
     */
    fun addApplicableItems(
        events: ArrayList<Any?>,
        eventType: Int,
        changes: ArrayList<NodeChange>,
        registrations: List<EventRegistrant>,
        indexedTree: IndexedTree
    ) {
        // Only changes whose event type matches eventType are kept.
        val filtered = ArrayList<NodeChange>()
        for (change in changes)
            if (FragmentTransactions.matches(change.eventType, eventType))
                filtered.add(change)

        // The filtered changes are sorted with TaggedComparator(this, 6). Events are then appended
        // change by change, one for each responding registration, in list order.
        Collections.sort(filtered, TaggedComparator(this, 6))
        for (change in filtered) {
            for (registration in registrations) {
                if (registration.respondsTo(eventType)) {
                    // Changes of types 5 and 1 pass through unchanged. For every other type, the
                    // change is rebuilt with its predecessor child name recomputed from
                    // indexedTree.
                    val adjusted: NodeChange =
                        if (FragmentTransactions.matches(change.eventType, 5) || FragmentTransactions.matches(change.eventType, 1))
                            change
                        else {
                            val node = change.tree.node
                            val queryIndex = opd as NodeIndex
                            val treeIndex = indexedTree.index
                            // The tree's index must be PriorityOrder.INSTANCE or the query index
                            // in opd; otherwise IllegalArgumentException is thrown.
                            if (!treeIndex.equals(PriorityOrder.INSTANCE) && !treeIndex.equals(queryIndex)) {
                                throw IllegalArgumentException("Index not available in IndexedNode!")
                            }
                            // When indexed is FALLBACK, the predecessor comes from the node
                            // itself. Otherwise it is the name of the entry before (childName,
                            // node) in the backing map, or null if there is none.
                            indexedTree.ensureIndexed()
                            val predecessor: ChildName? =
                                if (indexedTree.indexed == IndexedTree.FALLBACK) {
                                    indexedTree.node.predecessorChildName(change.childName)
                                } else {
                                    val entry = indexedTree.indexed.backingMap
                                        .previousKey(NamedEntry(change.childName, node)) as NamedEntry?
                                    entry?.name
                                }
                            NodeChange(change.eventType, change.tree, change.childName, predecessor, change.oldTree)
                        }
                    // Each event is created from the adjusted change and the query held in opc.
                    events.add(registration.createEvent(adjusted, this.opc as QueryTarget))
                }
            }
        }
    }

    /**
     * Backends are listed in the TransportBackendDiscovery service metadata under "backend:" keys.
     */
    fun loadBackend(name: String?): CctBackendFactory? {
        // The name-to-class map is built once and cached in opd. An empty map is also cached when
        // the metadata can't be read, so later calls don't read it again.
        if (opd == null) {
            val context = opc as Context
            var bundle: BaseBundle? = null
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    // The metadata comes from the TransportBackendDiscovery component in this
                    // app's package.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                    } else {
                        bundle = serviceInfo.metaData
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
            }
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                backends = Collections.emptyMap()
            } else {
                // Each "backend:" key holds a comma-separated String of names, and each trimmed,
                // non-empty name maps to the key minus its 8-character prefix. For example,
                // "backend:p.Factory" with value " a, b ," gives {a=p.Factory, b=p.Factory}. A
                // later key with the same name overwrites the earlier mapping.
                val found = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val entry = bundle.get(key)
                    if (entry is String && key.startsWith("backend:")) {
                        for (part in entry.split(",")) {
                            val trimmed = part.trim()
                            if (!trimmed.isEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            opd = backends
        }
        // A name with no mapping returns null.
        val className = (opd as Map<*, *>).get(name) as String? ?: return null
        // The class is loaded, narrowed to CctBackendFactory and built through its no-argument
        // constructor. Each reflection failure caught below is logged, and the method then returns
        // null.
        try {
            return Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Returns work_spec_id for every dependency row whose prerequisite is id. A null id is bound
     * as NULL. A NULL column value becomes a null entry in the list.
     */
    fun getDependentWorkSpecIds(id: String?): ArrayList<String?> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?",
            1
        )
        id?.let { query.bindString(1, it) } ?: query.bindNull(1)
        (opc as RoomDatabase).assertNotSuspendingTransaction()
        val database = opc as RoomDatabase
        val cursor = query(database, query, false, null)
        try {
            val ids = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                cursor.isNull(0).takeIf { it.not() }?.let { ids.add(cursor.getString(0)) }
                    ?: ids.add(null)
            }
            return ids
        } finally {
            // In finally, the cursor is closed and the query released even when reading throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * The SQL yields 1 when no dependency row of id has a prerequisite whose state is not 2, and 0
     * otherwise. The method returns true for a nonzero value and false for 0 or for no row.
     */
    fun hasNoUnfinishedPrerequisites(id: String?): Boolean {
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
            1
        )
        id?.also { query.bindString(1, it) } ?: query.bindNull(1)
        (opc as RoomDatabase).assertNotSuspendingTransaction()
        val database = opc as RoomDatabase
        var result = true
        val cursor = query(database, query, false, null)
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) == 0) {
                    result = false
                }
                return result
            }
            return false
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Detects Unity or Flutter once and caches the result in [opd].
     */
    fun getDevelopmentPlatform(): PlatformInfo {
        // Unity is checked before Flutter. Unity is detected when that string resource exists in
        // the package from getResourcePackageName; getIdentifier returns 0 when it doesn't.
        if (opd == null) {
            val platform = PlatformInfo()
            platform.owner = this
            val context = opc as Context
            val resourceId = context.resources.getIdentifier("com.google.firebase.crashlytics.unity_version", "string", getResourcePackageName(context))
            if (resourceId != 0) {
                platform.platform = "Unity"
                platform.version = context.resources.getString(resourceId)
                val message = "Unity Editor version is: " + platform.version
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null)
                }
            } else {
                // Flutter is detected by opening and closing that asset, and an IOException means
                // it is absent. If neither platform is found, both fields are null.
                var hasFlutterAssets = false
                if (context.assets != null) {
                    try {
                        context.assets.open("flutter_assets/NOTICES.Z")?.close()
                        hasFlutterAssets = true
                    } catch (e: IOException) {
                        // No Flutter assets bundled.
                    }
                }
                if (hasFlutterAssets) {
                    platform.platform = "Flutter"
                    platform.version = null
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                } else {
                    platform.platform = null
                    platform.version = null
                }
            }
            opd = platform
        }
        return opd as PlatformInfo
    }

    /**
     * Always throws JsonIOException with the message from opc and never returns.
     */
    override fun construct(): Any? {
        throw JsonIOException(opc as String?)
    }

    /**
     * The key is built from the three classes in the given order. Puts are serialized on the map
     * instance itself.
     */
    fun cacheList(first: Class<*>, second: Class<*>, third: Class<*>, list: List<Any?>) {
        synchronized(opd as CompactMap<Any?, Any?>) {
            (opd as CompactMap<Any?, Any?>).put(ClassTripleKey(first, second, third), list)
        }
    }

    /**
     * The log message includes the command name held in opc.
     */
    override fun onFailure(error: Throwable) {
        Logs.write(
            "MediaNtfMng",
            "custom command " + (opc as String?) + " produced an error: " + error.message,
            error
        )
    }

    override fun onSuccess(result: Any?) {
        // Nothing to do when the command succeeds.
    }

    /**
     * Releases the write lock held for [safeKey] and returns it to the pool once no thread is interested.
     */
    fun releaseLock(safeKey: String) {
        // Under this holder's monitor, the lock's interest count must be at least 1. It is
        // decremented; at 0 the entry is removed, checked to be the same lock and recycled into
        // the pool in opd. For example, a count of 2 becomes 1 and the lock stays mapped, while a
        // count of 1 becomes 0 and the lock is removed.
        val lock: HeldLock = synchronized(this) {
            val found = (opc as MutableMap<String, Any?>).get(safeKey)
            e_2.m(found, "Argument must not be null")
            val held = found as HeldLock
            val count = held.interestedThreads
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + held.interestedThreads
                )
            }
            held.interestedThreads = count - 1
            if (held.interestedThreads == 0) {
                val removed = (opc as MutableMap<String, Any?>).remove(safeKey) as HeldLock
                if (!removed.equals(held)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + held +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (opd as ResultCallback).recycle(removed)
            }
            // The block yields the lock so that it is unlocked after the monitor is released.
            held
        }
        // Unlock outside the synchronized block.
        lock.lock.unlock()
    }

    /**
     * The result is inserted at index 0 of the list in opc, and the whole list is sent. For
     * example, [a] followed by success(r) replies with [r, a].
     */
    override fun success(result: Any?) {
        (opc as ArrayList<Any?>).add(0, result)
        (opd as ReplySink).reply(opc as ArrayList<Any?>)
    }

    /**
     * Only roles 2 and 12 have custom text; every other role uses the default toString.
     */
    override fun toString(): String {
        return when (flgc) {
            2 -> {
                "Bounds{lower=${this.opc as EdgeInsets} upper=${this.opd as EdgeInsets}}"
            }

            12 -> {
                val sb = StringBuilder(100)
                // For example, an opd of class Foo with list ["a=1", "b=2"] prints "Foo{a=1,
                // b=2}".
                sb.append(this.opd!!::class.java.simpleName).append('{')
                val size: Int = (this.opc as List<String>).size
                for (i in 0 until size) {
                    sb.append((this.opc as List<String>)[i])
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}')
                return sb.toString()
            }

            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun getResourcePackageName(context: Context): String {
            return try {
                context.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            } catch (e: Resources.NotFoundException) {
                context.packageName
            }
        }
    }
}
