/*
 * Gathers unrelated static helpers in one companion object: building reader text spans, float
 * tensor kernels, resolving server-value placeholders in sync-tree writes, analytics for push
 * messages, level-gated logging, parsing system properties, creating channels, wrapping values as
 * JSON, ECDH key derivation, NV21 conversion and small future and reflection utilities. For reader
 * text, applySpans walks the collected SpanInfo lists and sets each span through setSpanSafely,
 * which stores failures on the SpanInfo and, in debug mode, in SpanErrorLog. addSpanInfo and
 * addMatchedSpans build those SpanInfo lists. Sync writes flow from resolveDeferredValueMerge
 * through resolveDeferredValueSnapshot to resolveDeferredValue, using the map that serverValues
 * builds. The companion fields are shared mutable state: decimalFormat is created lazily by
 * snapToStep, and logLevel and loggingEnabled gate the four log helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View

import analytics.AnalyticsLogger
import analytics.AnalyticsProvider
import app.reader.ZipArchive as BookSource
import channels.BufferedChannel
import channels.ChannelDefaults
import channels.ConflatedChannel
import org.jsoup.helper.Validate as ArgumentChecks
import colors.ColorMath
import common.CommonUtils
import androidx.core.content.ContextCompat as ResourceCompat
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import debug.SpanErrorLog
import com.google.common.util.concurrent.Futures
import factory.NodeFactory
import firebase.FirebaseInstance
import app.reader.settings2.ArabicFont
import com.google.common.base.Strings as Formatting
import holders.ResultHolder
import layout.LayoutFactory
import app.reader.text.MailOrLinkSpan as LinkSpan
import app.reader.text.ReferenceClickSpan
import logging.LogLevels
import messaging.PushPayloads
import nodes.ChildKey
import nodes.Node
import nodes.ParentNode
import org.jsoup.parser.Parser as DocumentParser
import priority.PriorityParser
import provider.NodeValueProvider
import ranges.TextRanges
import app.reader.layout.ReaderResource
import kotlin.Result.Failure
import shapes.TensorShapes
import android.view.View as SliderView
import span.SpanInfo
import spans.FontNameSpan
import spans.ParagraphSpacingSpan
import spans.ScaleXSpan
import spans.StyledTextSpan
import spans.TabSpan
import spans.TextSizeSpan
import spans.TypefaceSpan
import sync.CompoundWrite
import sync.DeferredChildVisitor
import sync.Path
import sync.PathValueProvider
import sync.SyncTree
import com.google.common.util.concurrent.ListenableFuture as ListenableTask
import tasks.NullableValue
import com.google.common.util.concurrent.FutureCallback as TaskCallback
import text.ReaderText
import util.BookFiles
import time.ServerClock
import androidx.core.graphics.drawable.DrawableCompat as DrawableTint
import org.jsoup.parser.HtmlTreeBuilder as TreeBuilder
import app.gesture.FontCache
import app.gesture.RegexPatterns
import com.google.mlkit.vision.common.InputImage as VisionImage
import org.jsoup.Connection
import org.jsoup.helper.HttpConnection as WebConnection

import androidx.appcompat.widget.g4_2
import androidx.fragment.app.FragmentActivity

import com.bellador.app.R
import com.bellador.reader.ui.activity.ReaderActivity
import com.bumptech.glide.g_2
import androidx.appcompat.content.res.AppCompatResources
import com.google.mlkit.common.MlKitException
import com.nimbusds.jose.JOSEException

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Array as ReflectArray
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Future

import javax.crypto.KeyAgreement
import javax.crypto.spec.SecretKeySpec

import org.json.JSONArray
import org.json.JSONObject

abstract class AppHelpers {
    companion object {
        /**
         * Stays null until snapToStep first runs. After that, the same English-symbol format is
         * reused for every later call.
         */
        @JvmField
        var decimalFormat: DecimalFormat? = null

        @JvmField
        var lastTime: Long = 0

        /**
         * isLoggable compares this level with the caller's level through LogLevels.rank. The log
         * helpers below pass 1, 2, 4 and 5.
         */
        @JvmField
        var logLevel: Int = 4

        /**
         * Master switch for logVerbose, logWarning, logDebug and logError. While it is false, none
         * of them writes anything, whatever logLevel is.
         */
        @JvmField
        var loggingEnabled: Boolean = false

        /** Adds a span info of [type] for every pattern match inside the range of [info]. */
        @JvmStatic
        fun addMatchedSpans(
            info: SpanInfo,
            text: CharSequence,
            type: Int,
            spacing: Float?,
            indent: Int?,
            spacingExtra: Float?,
            checkWords: Boolean,
            result: ArrayList<SpanInfo>,
        ) {
            try {
                // The matcher runs over the subsequence, so its match offsets are relative to
                // info.start and must be shifted back before use.
                val matcher = RegexPatterns.word.matcher(text.subSequence(info.start, info.end))
                while (matcher.find()) {
                    // Converts match offsets to positions in the full text. For example, with
                    // info.start = 10, a match at 2..5 becomes 12..15.
                    val start = matcher.start() + info.start
                    val end = matcher.end() + info.start
                    // Matches that fail TextRanges.isValidRange for the given checkWords setting
                    // are dropped, so result may gain fewer entries than there are matches, or
                    // none at all.
                    if (TextRanges.isValidRange(text, checkWords, start, end)) {
                        // Each match becomes a new SpanInfo that copies the section index and
                        // takes the caller's type and layout values. The source info itself is
                        // never added to result.
                        val match = SpanInfo(start, end)
                        match.sectionIndex = info.sectionIndex
                        match.type = type
                        // Binds the new span to the full text, not to the subsequence the matcher
                        // ran on.
                        match.bindText(text)
                        match.spacing = spacing
                        match.indent = indent
                        match.spacingExtra = spacingExtra
                        result.add(match)
                    }
                }
            } catch (e: Exception) {
                // Matches added before the failure stay in result. The error is logged and
                // recorded under the source info's section index.
                CommonUtils.logException(e)
                recordError(info, e, info.sectionIndex)
            }
        }

        @JvmStatic
        fun applyForegroundColor(text: SpannableString, info: SpanInfo, color: String) {
            // Debug colouring only. Outside debug mode, or with showDebugColors off, the span is
            // not set. Color.parseColor is called outside setSpanSafely's try, so an unparseable
            // colour string throws to the caller.
            if (ReaderResource.debugMode && NodeValueProvider.showDebugColors) {
                setSpanSafely(text, info, ForegroundColorSpan(Color.parseColor(color)))
            }
        }

        @JvmStatic
        fun applyBackgroundColor(text: SpannableString, info: SpanInfo, color: String) {
            // applySpans uses this to tint centred, tab and paragraph-spacing ranges with
            // translucent colours while debugging.
            if (ReaderResource.debugMode && NodeValueProvider.showDebugColors) {
                setSpanSafely(text, info, BackgroundColorSpan(Color.parseColor(color)))
            }
        }

        @JvmStatic
        fun optionalOf(value: Any?): NullableValue {
            // A null maps to the shared NullableValue.EMPTY, so no new wrapper is allocated for
            // it.
            if (value == null) {
                return NullableValue.EMPTY
            }
            return NullableValue(value)
        }

        /** Checks whether the point lies on the curve y^2 = x^3 + ax + b over the prime field. */
        @JvmStatic
        fun isOnCurve(x: BigInteger, y: BigInteger, spec: ECParameterSpec): Boolean {
            val curve = spec.curve
            val a = curve.a
            val b = curve.b
            // The cast assumes a prime-field curve. A curve over a binary field would throw
            // ClassCastException here.
            val p = (curve.field as ECFieldFp).p
            // Both sides are reduced mod p before comparing, so coordinates do not need to be
            // reduced first. For example, with p = 7, a = 0 and b = 3, the point (1, 2) gives 4 on
            // both sides and passes.
            return y.pow(2).mod(p) == x.pow(3).add(a.multiply(x)).add(b).mod(p)
        }

        @JvmStatic
        fun logToScion(extras: Bundle?, event: String?) {
            // getInstance throws IllegalStateException when the default Firebase app is missing.
            // In that case the event is skipped after an error log instead of failing the caller.
            try {
                FirebaseInstance.getInstance()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            // A null extras bundle is treated as empty, so only the message type and the
            // event-dependent field can still be set.
            val source = extras ?: Bundle()
            val params = Bundle()
            // The campaign id and name are copied whenever the key is present. The label and
            // channel just below are copied only when they are non-empty.
            val messageId = source.getString("google.c.a.c_id")
            if (messageId != null) {
                params.putString("_nmid", messageId)
            }
            val messageName = source.getString("google.c.a.c_l")
            if (messageName != null) {
                params.putString("_nmn", messageName)
            }
            val label = source.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(label)) {
                params.putString("label", label)
            }
            val messageChannel = source.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(messageChannel)) {
                params.putString("message_channel", messageChannel)
            }
            var topic = source.getString("from")
            var deviceTime: String? = null
            // Only a sender of the form "/topics/…" is reported as a topic. For example,
            // "/topics/news" is sent under "_nt", while any other "from" value is left out.
            if (topic == null || !topic.startsWith("/topics/")) {
                topic = null
            }
            if (topic != null) {
                params.putString("_nt", topic)
            }
            val timestamp = source.getString("google.c.a.ts")
            if (timestamp != null) {
                try {
                    // The timestamp must be an Int string. A non-numeric or out-of-range value is
                    // only warned about, and "_nmt" is left out of the payload.
                    params.putInt("_nmt", timestamp.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            // The device-time flag is read only when its key exists, and it goes through the same
            // parse-or-warn handling as the timestamp.
            if (source.containsKey("google.c.a.udt")) {
                deviceTime = source.getString("google.c.a.udt")
            }
            if (deviceTime != null) {
                try {
                    params.putInt("_ndt", deviceTime.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }
            // The message type is attached only to the "_nr" and "_nf" events. Every other event
            // carries no "_nmc" field.
            val messageType = if (PushPayloads.isNotification(source)) "display" else "data"
            if ("_nr" == event || "_nf" == event) {
                params.putString("_nmc", messageType)
            }
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$params")
            }
            // The analytics provider is looked up on the app instance. If it is missing, only a
            // warning is written. Otherwise the event is logged with origin "fcm".
            val analytics = FirebaseInstance.getInstance().get(AnalyticsProvider::class.java) as AnalyticsProvider?
            if (analytics != null) {
                (analytics as AnalyticsLogger).logEvent("fcm", event, params)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        @JvmStatic
        fun maxPool(matrix: Tensor, windowSize: Int): Tensor? {
            // Like every tensor helper here, this returns null at once while CrashShieldHandler
            // marks the class as crashing, and it returns null after handing any throwable to
            // handleThrowable.
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
            try {
                val shape = matrix.shape
                val batchSize = shape[0]
                val seqLength = shape[1]
                val numFilters = shape[2]
                // This is a valid-only window, so there is no padding. For example, 5 sequence
                // positions with window 3 give 3 outputs, and output 0 covers inputs 0 to 2.
                val outputSeqLength = seqLength - windowSize + 1
                val result = Tensor(intArrayOf(batchSize, outputSeqLength, numFilters))
                val inputData = matrix.data
                val outputData = result.data
                if (batchSize > 0) {
                    var batch = 0

                    do {
                        val nextBatch = batch + 1
                        if (numFilters > 0) {
                            var filter = 0

                            do {
                                val nextFilter = filter + 1
                                if (outputSeqLength > 0) {
                                    var seqPos = 0

                                    do {
                                        val nextSeqPos = seqPos + 1
                                        val posOffset = seqPos * numFilters
                                        // The data is row-major over [batch, position, filter].
                                        // The output and input offsets share posOffset and differ
                                        // only in the batch stride, which uses the output and
                                        // input lengths respectively.
                                        val outputIndex = batch * outputSeqLength * numFilters + posOffset + filter
                                        val inputIndex = batch * seqLength * numFilters + posOffset + filter
                                        // Starting from negative infinity lets the first window
                                        // value always replace it, including negative values.
                                        outputData[outputIndex] = Float.NEGATIVE_INFINITY
                                        if (windowSize > 0) {
                                            var windowPos = 0

                                            do {
                                                val nextWindowPos = windowPos + 1
                                                // windowPos * numFilters steps one sequence position
                                                // further at the same filter, so each output is the
                                                // maximum over windowSize consecutive positions.
                                                outputData[outputIndex] =
                                                    max(outputData[outputIndex], inputData[windowPos * numFilters + inputIndex])
                                                val shouldContinue = nextWindowPos >= windowSize
                                                windowPos = nextWindowPos
                                            } while (!shouldContinue)
                                        }

                                        val shouldBreak = nextSeqPos >= outputSeqLength
                                        seqPos = nextSeqPos
                                    } while (!shouldBreak)
                                }

                                val shouldExit = nextFilter >= numFilters
                                filter = nextFilter
                            } while (!shouldExit)
                        }

                        val shouldFinish = nextBatch >= batchSize
                        batch = nextBatch
                    } while (!shouldFinish)
                }

                return result
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun matrixMultiply(matrix1: Tensor, matrix2: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
            try {
                val rows1 = matrix1.shape[0]
                // The shared dimension comes from matrix2's rows, and matrix1's column count is
                // not checked. For example, 2×3 times 3×4 gives 2×4.
                val sharedDim = matrix2.shape[0]
                val cols2 = matrix2.shape[1]
                val result = Tensor(intArrayOf(rows1, cols2))
                val data1 = matrix1.data
                val data2 = matrix2.data
                val resultData = result.data
                if (rows1 > 0) {
                    var row = 0

                    do {
                        val nextRow = row + 1
                        if (cols2 > 0) {
                            var col = 0

                            do {
                                val nextCol = col + 1
                                val resultIndex = row * cols2 + col
                                resultData[resultIndex] = 0.0f
                                if (sharedDim > 0) {
                                    var k = 0

                                    do {
                                        val nextK = k + 1
                                        // Accumulates the dot product of row `row` of matrix1 and
                                        // column `col` of matrix2. Entry (1,2) of a 2×3 by 3×4
                                        // product sums data1[3+k]·data2[4k+2] for k = 0 to 2.
                                        resultData[resultIndex] =
                                            data1[row * sharedDim + k] * data2[k * cols2 + col] + resultData[resultIndex]
                                        val shouldContinue = nextK >= sharedDim
                                        k = nextK
                                    } while (!shouldContinue)
                                }

                                val shouldBreak = nextCol >= cols2
                                col = nextCol
                            } while (!shouldBreak)
                        }

                        val shouldExit = nextRow >= rows1
                        row = nextRow
                    } while (!shouldExit)
                }

                return result
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun clampNegativesToZero(tensor: Tensor) {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return
            try {
                val data = tensor.data
                // Runs over the whole backing array in place, zeroing every negative entry, so the
                // shape is not consulted.
                val totalElements = data.size

                for (i in 0 until totalElements) {
                    if (data[i] < 0.0f) {
                        data[i] = 0.0f
                    }
                }
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return
            }
        }

        /** Recursively deletes cached image files below [file]. */
        @JvmStatic
        fun deleteImageFiles(file: File) {
            try {
                // Descends first, so the children are handled before the directory's own name is
                // tested. File.delete leaves a directory that still has contents in place.
                if (file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (child in files) {
                            deleteImageFiles(child)
                        }
                    }
                }
                // A file or directory is deleted only when its name contains one of the two fixed
                // markers. All other files are kept.
                if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }

        /** Replaces a server value placeholder (timestamp or increment) by its resolved value. */
        @JvmStatic
        fun resolveDeferredValue(value: Any?, provider: NodeValueProvider, serverValues: Map<String, Any?>): Any? {
            // Anything that is not a map carrying ".sv" is returned unchanged, so plain values
            // pass through at no cost.
            if (value !is Map<*, *>) {
                return value
            }
            if (!value.containsKey(".sv")) {
                return value
            }
            val operation = value[".sv"]
            var resolved: Any? = null
            if (operation is String) {
                // Only the "timestamp" operation is resolved, and only when serverValues holds it.
                // Other string operations leave the placeholder map as it was.
                if ("timestamp" == operation && serverValues.containsKey(operation)) {
                    resolved = serverValues[operation]
                }
            } else if (operation is Map<*, *>) {
                if (operation.containsKey("increment")) {
                    val delta = operation["increment"]
                    // A non-numeric increment leaves resolved null, so the placeholder is
                    // returned. When the existing node is not a numeric leaf, the delta alone
                    // becomes the new value.
                    if (delta is Number) {
                        resolved = delta
                        val existing = provider.node()
                        if (existing.isLeafNode() && existing.getValue() is Number) {
                            val existingNumber = existing.getValue() as Number
                            // Integer addition is used only when neither operand is Double or
                            // Float. Any floating operand makes the sum a Double.
                            if (resolved !is Double && resolved !is Float && existingNumber !is Double &&
                                existingNumber !is Float
                            ) {
                                val deltaLong = delta.toLong()
                                val existingLong = existingNumber.toLong()
                                val sum = deltaLong + existingLong
                                // Falls back to double arithmetic when the long addition overflows.
                                resolved = if (((deltaLong xor sum) and (existingLong xor sum)) >= 0L) {
                                    // The sum overflowed only if it differs in sign from both
                                    // operands. Long.MAX_VALUE + 1 fails the test and becomes a
                                    // Double, while 3 + 4 stays the Long 7.
                                    sum
                                } else {
                                    existingNumber.toDouble() + delta.toDouble()
                                }
                            } else {
                                resolved = existingNumber.toDouble() + delta.toDouble()
                            }
                        }
                    }
                }
            }
            // A placeholder that could not be resolved is returned unchanged rather than as null,
            // so the caller can compare the result with its input.
            if (resolved == null) {
                return value
            }
            return resolved
        }

        @JvmStatic
        fun resolveDeferredValueMerge(
            write: CompoundWrite,
            syncTree: SyncTree,
            path: Path,
            serverValues: HashMap<String, Any?>,
        ): CompoundWrite {
            // Each resolved child is added to a write that starts from EMPTY, so only entries of
            // the given write appear in the result.
            var resolved = CompoundWrite.EMPTY
            @Suppress("UNCHECKED_CAST")
            for (entry in write.writeTree as Iterable<Map.Entry<Path, Node>>) {
                // The provider points at the absolute location path + entry key. An increment then
                // reads the current value stored there, not at the write's root.
                val provider = PathValueProvider(syncTree, path.child(entry.key))
                resolved = resolved.addWrite(entry.key, resolveDeferredValueSnapshot(entry.value, provider, serverValues))
            }
            return resolved
        }

        @JvmStatic
        fun resolveDeferredValueSnapshot(node: Node, provider: NodeValueProvider, serverValues: Map<String, Any?>): Node {
            val priorityValue = node.getPriority().getValue()
            // The priority is resolved against the ".priority" child, so a placeholder used as a
            // priority is replaced too.
            val resolvedPriority = resolveDeferredValue(
                priorityValue,
                provider.getImmediateChild(ChildKey.fromString(".priority")),
                serverValues,
            )
            if (node.isLeafNode()) {
                val resolvedValue = resolveDeferredValue(node.getValue(), provider, serverValues)
                // If neither the value nor the priority changed, the original node is returned, so
                // an unchanged leaf keeps its identity.
                if (resolvedValue!! == node.getValue() && resolvedPriority == priorityValue) {
                    return node
                }
                return NodeFactory.fromValue(resolvedValue, PriorityParser.parsePriority(null, resolvedPriority))
            }
            if (node.isEmpty()) {
                return node
            }
            // The cast relies on a non-leaf, non-empty node being a ParentNode.
            val childrenNode = node as ParentNode
            val holder = ResultHolder(childrenNode, 8)
            // The visitor resolves each child and stores the rebuilt node in holder, which starts
            // out holding the original node.
            childrenNode.forEachChild(DeferredChildVisitor(provider, serverValues, holder), false)
            // The priority is replaced only when it differs, which avoids creating another node
            // when it is already correct.
            if ((holder.value as Node).getPriority() != resolvedPriority) {
                return (holder.value as Node).updatePriority(PriorityParser.parsePriority(null, resolvedPriority))
            }
            return holder.value as Node
        }

        /** Sets [span] over the range of [info]; failures are recorded instead of thrown. */
        @JvmStatic
        fun setSpanSafely(text: SpannableString, info: SpanInfo, span: Any) {
            try {
                text.setSpan(span, info.start, info.end, 33)
            } catch (e: Exception) {
                // For example, a range past the end of the text makes setSpan throw. The span is
                // then skipped, and the message is kept on info instead of aborting the caller.
                CommonUtils.logException(e)
                if (e.localizedMessage == null) {
                    info.errorMessage = "Null crash !"
                } else {
                    info.errorMessage = e.localizedMessage
                }
                // Failed spans are collected in SpanErrorLog only in debug mode. Otherwise the
                // only trace is the logged exception and info.errorMessage.
                if (ReaderResource.debugMode) {
                    SpanErrorLog.errors.add(info)
                }
            }
        }

        @JvmStatic
        fun isLoggable(level: Int): Boolean {
            // A level passes when its rank is not above the rank of the configured logLevel.
            return LogLevels.rank(level) <= LogLevels.rank(logLevel)
        }

        @JvmStatic
        fun shouldUploadMetrics(intent: Intent?): Boolean {
            var result = false
            // Intents with the direct-boot receive action never count. This returns true only when
            // the extras value is exactly "1", so "true" or a missing key gives false.
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    result = "1" == extras.getString("google.c.a.e")
                }
            }
            return result
        }

        @JvmStatic
        fun softmax(tensor: Tensor) {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return
            try {
                val shape = tensor.shape
                val batchSize = shape[0]
                // Shape [batch, features]: each batch row is normalised on its own, in place.
                val features = shape[1]
                val data = tensor.data
                if (batchSize > 0) {
                    var index = 0

                    do {
                        val nextIndex = index + 1
                        val start = index * features
                        val end = start + features
                        var maximum = Float.MIN_VALUE
                        var i: Int
                        if (start < end) {
                            i = start

                            do {
                                val nextI = i + 1
                                if (data[i] > maximum) {
                                    maximum = data[i]
                                }
                                val shouldStop = nextI >= end
                                i = nextI
                            } while (!shouldStop)
                        }

                        var exponentialSum = 0.0f
                        var h: Int
                        if (start < end) {
                            h = start

                            do {
                                val nextH = h + 1
                                // Subtracting maximum before exp keeps large inputs from
                                // overflowing. The value of each entry is replaced by its
                                // exponential and added to the row sum.
                                data[h] = exp((data[h] - maximum).toDouble()).toFloat()
                                exponentialSum += data[h]
                                val shouldStop = nextH >= end
                                h = nextH
                            } while (!shouldStop)
                        }

                        var j: Int
                        if (start < end) {
                            j = start

                            do {
                                val nextJ = j + 1
                                // Dividing by the sum makes the row add up to 1. For example, [1,
                                // 2] becomes exp(−1) and 1, then about 0.269 and 0.731.
                                data[j] /= exponentialSum
                                val shouldStop = nextJ >= end
                                j = nextJ
                            } while (!shouldStop)
                        }

                        val shouldExit = nextIndex >= batchSize
                        index = nextIndex
                    } while (!shouldExit)
                }

                return
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return
            }
        }

        @JvmStatic
        fun getStackTraceString(e: Exception): String {
            val writer = StringWriter()
            // Captures the full printed trace, including causes, as one string.
            e.printStackTrace(PrintWriter(writer))
            return writer.toString()
        }

        /** Reads a long system property, checking that it lies within [minValue]..[maxValue]. */
        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var value: String? = null
            // A SecurityException while reading the property is ignored, so the default is used in
            // that case.
            try {
                value = System.getProperty(propertyName)
            } catch (e: SecurityException) {
            }
            var result = defaultValue
            if (value != null) {
                // A value that is present but not numeric throws instead of falling back to the
                // default.
                val parsed = value.toLongOrNull()
                    ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
                result = parsed
                // Only a value that was read is range-checked, never the default. For example,
                // with bounds 1..10, the value "0" throws.
                if (minValue > result || result > maxValue) {
                    throw IllegalStateException(
                        "System property '$propertyName' should be in range $minValue..$maxValue, but is '$result'"
                    )
                }
            }
            return result
        }

        /** Int variant of [systemProp]; bits 4 and 8 of [mask] select the default bounds. */
        @JvmStatic
        fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int, mask: Int): Int {
            // Bit 4 of mask replaces the minimum with 1, and bit 8 replaces the maximum with
            // Int.MAX_VALUE. With mask 12, the bounds are 1..Int.MAX_VALUE whatever was passed.
            // The final toInt cannot lose bits, because the result lies within Int bounds.
            return systemProp(
                propertyName,
                defaultValue.toLong(),
                (if ((mask and 4) != 0) 1 else minValue).toLong(),
                (if ((mask and 8) != 0) Int.MAX_VALUE else maxValue).toLong(),
            ).toInt()
        }

        @JvmStatic
        fun throwIfFailed(value: Any?) {
            // Rethrows the stored exception of a failed Result value. Any other value, including
            // null, is ignored.
            if (value is Failure) {
                throw value.exception
            }
        }

        @JvmStatic
        fun intToBytes(value: Int): ByteArray {
            // Big-endian order, most significant byte first. For example, 0x01020304 becomes [1,
            // 2, 3, 4].
            return byteArrayOf(
                (value ushr 24).toByte(),
                (value ushr 16 and 0xff).toByte(),
                (value ushr 8 and 0xff).toByte(),
                (value and 0xff).toByte(),
            )
        }

        @JvmStatic
        fun transpose(tensor: Tensor?): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
            try {
                // A null tensor throws here, inside the try, so the crash shield turns it into a
                // null result.
                val shape = tensor!!.shape
                val rows = shape[0]
                val cols = shape[1]
                val result = Tensor(intArrayOf(cols, rows))
                val data = tensor.data
                val resultData = result.data
                if (rows > 0) {
                    var i = 0

                    do {
                        val nextI = i + 1
                        if (cols > 0) {
                            var j = 0

                            do {
                                val nextJ = j + 1
                                // Element (i, j) of the rows×cols input moves to (j, i). In a 2×3
                                // input, index 5 (row 1, column 2) goes to index 2·2+1 = 5 of the
                                // 3×2 result.
                                resultData[j * rows + i] = data[i * cols + j]
                                val shouldStop = nextJ >= cols
                                j = nextJ
                            } while (!shouldStop)
                        }

                        val shouldExit = nextI >= rows
                        i = nextI
                    } while (!shouldExit)
                }

                return result
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return null
            }
        }

        /** Reverses the order of the three dimensions of [tensor]. */
        @JvmStatic
        fun permuteDims(tensor: Tensor?): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
            try {
                val shape = tensor!!.shape
                val d0 = shape[0]
                val d1 = shape[1]
                val d2 = shape[2]
                val permuted = Tensor(intArrayOf(d2, d1, d0))
                val src = tensor.data
                val dst = permuted.data
                for (i in 0 until d0) {
                    for (j in 0 until d1) {
                        for (k in 0 until d2) {
                            // dst is [k][j][i] in shape (d2, d1, d0) and src is [i][j][k]. With
                            // dimensions (2,3,4), source element (1,2,3) at offset 23 lands at
                            // destination offset 3·6+2·2+1 = 23.
                            dst[j * d0 + k * d0 * d1 + i] = src[j * d2 + i * d1 * d2 + k]
                        }
                    }
                }

                return permuted
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun logVerbose(message: String) {
            // Empty messages are dropped. All four log helpers write under the same fixed tag.
            if (loggingEnabled && isLoggable(5) && message.length > 0) {
                Log.v("BranchSDK", message)
            }
        }

        @JvmStatic
        fun logWarning(message: String) {
            // Passes level 2 to isLoggable, unlike level 5 for verbose and 4 for debug.
            if (loggingEnabled && isLoggable(2) && message.length > 0) {
                Log.w("BranchSDK", message)
            }
        }

        /** Creates a channel for the given capacity and overflow mode; [mask] marks defaulted arguments. */
        @JvmStatic
        fun createChannel(capacity: Int, onBufferOverflow: Int, mask: Int): BufferedChannel {
            var channelCapacity = capacity
            var overflow = onBufferOverflow
            // Mask bit 1 defaults the capacity to 0, and bit 2 defaults the overflow mode to 1,
            // the default mode that the error message below refers to. For example,
            // createChannel(7, 7, 3) behaves like createChannel(0, 1, 0).
            if ((mask and 1) != 0) {
                channelCapacity = 0
            }
            if ((mask and 2) != 0) {
                overflow = 1
            }
            val channel: BufferedChannel
            // Capacity −2 uses ChannelDefaults.defaultCapacity with the default overflow mode.
            // With any other mode, it becomes a one-slot ConflatedChannel.
            if (channelCapacity != -2) {
                if (channelCapacity != -1) {
                    channel = if (channelCapacity != 0) {
                        if (channelCapacity != Int.MAX_VALUE) {
                            // A positive capacity other than Int.MAX_VALUE gives a plain buffer
                            // under the default mode, otherwise a ConflatedChannel of that size.
                            // For example, (5, 3, 0) gives ConflatedChannel(5, 3).
                            if (overflow == 1) {
                                BufferedChannel(channelCapacity, null)
                            } else {
                                ConflatedChannel(channelCapacity, overflow, null)
                            }
                        } else {
                            // An unlimited capacity ignores the overflow mode completely.
                            BufferedChannel(Int.MAX_VALUE, null)
                        }
                    } else if (overflow == 1) {
                        BufferedChannel(0, null)
                    } else {
                        // A zero capacity with a non-default mode is given one slot, because the
                        // mode needs at least one buffered element to act on.
                        ConflatedChannel(1, overflow, null)
                    }
                } else {
                    // Capacity −1 accepts only the default overflow mode and always maps to
                    // ConflatedChannel(1, 2, null).
                    if (overflow != 1) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    channel = ConflatedChannel(1, 2, null)
                }
            } else if (overflow == 1) {
                channel = BufferedChannel(ChannelDefaults.defaultCapacity, null)
            } else {
                channel = ConflatedChannel(1, overflow, null)
            }
            return channel
        }

        /** Converts [value] into a JSON-compatible value, or null when it cannot be represented. */
        @JvmStatic
        fun wrapJson(value: Any?): Any? {
            var result = value
            // A Kotlin null becomes JSONObject.NULL, while a value that cannot be converted
            // becomes a real null, so callers can tell the two apart.
            if (result == null) {
                return JSONObject.NULL
            }
            // Existing JSON containers and JSONObject.NULL are returned as they are, without
            // copying.
            if (result !is JSONArray && result !is JSONObject) {
                if (result == JSONObject.NULL) {
                    return result
                }
                try {
                    if (result is Collection<*>) {
                        val array = JSONArray()
                        for (item in result) {
                            array.put(wrapJson(item))
                        }
                        return array
                    }
                    // Arrays are read through reflection, so primitive arrays such as IntArray are
                    // wrapped element by element just like object arrays.
                    if (result.javaClass.isArray) {
                        val array = JSONArray()
                        val length = ReflectArray.getLength(result)
                        for (i in 0 until length) {
                            array.put(wrapJson(ReflectArray.get(result, i)))
                        }
                        return array
                    }
                    if (result is Map<*, *>) {
                        val json = JSONObject()
                        for (entry in result.entries) {
                            // Map keys are cast to String. A non-string key throws, is caught
                            // below, and makes the whole map wrap to null.
                            json.put(entry.key as String, wrapJson(entry.value))
                        }
                        return json
                    }
                    if (result is Boolean || result is Byte || result is Char || result is Double ||
                        result is Float || result is Int || result is Long || result is Short ||
                        result is String
                    ) {
                        return result
                    }
                    // Any other class from a java.* package is stored as its toString text. A
                    // class with no package information throws here and ends as null.
                    if (result.javaClass.getPackage().name.startsWith("java.")) {
                        result = result.toString()
                        return result
                    }
                } catch (e: Exception) {
                }
                // Every type not handled above, and every failure, gives null.
                result = null
            }
            return result
        }

        @JvmStatic
        fun <V> addCallback(task: ListenableTask<V>, callback: TaskCallback<in V>, executor: Executor) {
            // The callback runs on executor once the task completes, and it receives either the
            // value or the failure.
            Futures.addCallback(task, callback, executor)
        }

        /** Stores the failure message on the span info and keeps it for debugging. */
        @JvmStatic
        fun recordError(info: SpanInfo?, e: Exception, sectionIndex: Int) {
            // The error is recorded only in debug mode. Outside it, the call does nothing.
            if (ReaderResource.debugMode) {
                val fallback = SpanInfo()
                var target = info
                // A fresh SpanInfo stands in when no span was being processed, so the failure and
                // its section index are still listed.
                if (target == null) {
                    target = fallback
                }
                if (e.localizedMessage == null) {
                    target.errorMessage = "Null crash !"
                } else {
                    target.errorMessage = e.localizedMessage
                }
                // This also overwrites sectionIndex on the caller's own info when one was passed.
                target.sectionIndex = sectionIndex
                if (ReaderResource.debugMode) {
                    SpanErrorLog.errors.add(target)
                }
            }
        }

        @JvmStatic
        fun addInPlace(input: Tensor, bias: Tensor) {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return
            try {
                val shape = input.shape
                val batchSize = shape[0]
                val seqLength = shape[1]
                val features = shape[2]
                val inputData = input.data
                val biasData = bias.data
                if (batchSize > 0) {
                    var batch = 0

                    do {
                        val nextBatch = batch + 1
                        if (seqLength > 0) {
                            var seq = 0

                            do {
                                val nextSeq = seq + 1
                                if (features > 0) {
                                    var feature = 0

                                    do {
                                        val nextFeature = feature + 1
                                        // Row-major offset of [batch, seq, feature]. The bias is
                                        // indexed only by feature, so the same vector is added at
                                        // every batch and position. With shape [1,2,3], offset 4
                                        // gets bias[1].
                                        val index = seq * features + batch * seqLength * features + feature
                                        inputData[index] = inputData[index] + biasData[feature]
                                        val shouldStop = nextFeature >= features
                                        feature = nextFeature
                                    } while (!shouldStop)
                                }

                                val shouldStopSeq = nextSeq >= seqLength
                                seq = nextSeq
                            } while (!shouldStopSeq)
                        }

                        val shouldExit = nextBatch >= batchSize
                        batch = nextBatch
                    } while (!shouldExit)
                }

                return
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return
            }
        }

        /** Applies the reader's typeface, size and all collected style spans to [text]. */
        @JvmStatic
        fun applySpans(
            text: SpannableString,
            spanLists: g4_2,
            book: BookSource?,
            context: ReaderActivity,
            sectionIndex: Int,
        ) {
            val sizedSpans = ArrayList<SpanInfo>()
            val length = text.length
            // A span covering the whole text carries the base typeface, the optional bold style
            // and the size. Spans set later over narrower ranges take precedence over it.
            val whole = SpanInfo(0, length)
            val typeface = FontCache.getInstance().getDefaultTypeface(context)
            setSpanSafely(text, whole, TypefaceSpan(typeface))
            if (ReaderResource.settings.isForcedBold) {
                setSpanSafely(text, whole, StyleSpan(1))
            }
            val settings = ReaderResource.settings
            // The base size is the font family's size plus the user's fontAdd offset.
            val textSize = g_2.t(settings.fontFamily.textSize + settings.fontAdd, context)
            setSpanSafely(text, whole, AbsoluteSizeSpan(textSize))
            if (ReaderResource.debugMode) {
                // The log is emptied at the start of each call, so in debug mode it holds only
                // this text's failures.
                SpanErrorLog.errors.clear()
            }
            // Remembers the span being handled, so that a failure in the loop is recorded against
            // it.
            var current: SpanInfo? = null
            try {
                val iterator = (spanLists.a as ArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    val info = iterator.next() as SpanInfo
                    current = info
                    // The branches dispatch on SpanInfo.type codes. Codes with no branch are
                    // passed over silently.
                    when (info.type) {
                        0 -> setSpanSafely(text, info, StyleSpan(1))
                        1 -> {
                            setSpanSafely(text, info, StyleSpan(2))
                            CommonUtils.fixSlantedSpan(info, text, context)
                        }
                        2 -> {
                            spanLists.j()
                            // Types 2, 113 and the size group skip a span when the SparseIntArray
                            // read from spanLists.g maps its start to exactly its end.
                            if ((spanLists.g as SparseIntArray).get(info.start) != info.end) {
                                // Skips leading blanks so the underline starts at visible text.
                                while (info.start < text.length) {
                                    val start = info.start
                                    // The blank skipping never moves start past end, so an
                                    // all-blank range becomes empty rather than inverted.
                                    if (start >= info.end) {
                                        break
                                    }
                                    val ch = text[start]
                                    if (!Character.isSpaceChar(ch) && !ReaderText.isIgnorable(ch) &&
                                        !ReaderText.isNewline(ch)
                                    ) {
                                        break
                                    }
                                    info.start++
                                }
                                setSpanSafely(text, info, UnderlineSpan())
                            }
                        }
                        112 -> {
                            val fontCache = FontCache.getInstance()
                            val fontName = info.fontName
                            val cache = fontCache.typefaceCache
                            val fontTypeface: Typeface
                            // Typefaces are cached by font name. A font missing from the book
                            // falls back to the default typeface, and that fallback is cached too,
                            // so the book is not searched again for the same name.
                            if (cache.containsKey(fontName)) {
                                fontTypeface = cache[fontName]!! as Typeface
                            } else {
                                fontTypeface = BookFiles.loadFont(book, fontName, context) ?: fontCache.getDefaultTypeface(context)
                                cache[fontName] = fontTypeface
                            }
                            // A null font name is passed on as an empty string.
                            setSpanSafely(text, info, FontNameSpan(fontTypeface, info.fontName ?: ""))
                        }
                        113 -> {
                            spanLists.j()
                            if ((spanLists.g as SparseIntArray).get(info.start) != info.end) {
                                val color = info.colorValue
                                // Colours with luminance below 0.034 are not applied, so very dark
                                // book colours leave the text's base colour in place.
                                if (!(ColorMath.luminance(color) < 0.034)) {
                                    setSpanSafely(text, info, ForegroundColorSpan(color))
                                }
                            }
                        }
                        116 -> {
                            setSpanSafely(text, info, StyleSpan(3))
                            CommonUtils.fixSlantedSpan(info, text, context)
                        }
                        10 -> setSpanSafely(text, info, AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL))
                        // Paragraph alignment for this type is delegated along with spanLists, so
                        // the alignment decision depends on the other collected spans.
                        11 -> ReaderText.applyParagraphAlignment(spanLists, info, text)
                        12 -> {
                            setSpanSafely(text, info, AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER))
                            applyBackgroundColor(text, info, "#FF00FF")
                        }
                        106 -> setSpanSafely(text, info, StrikethroughSpan())
                        107 -> setSpanSafely(text, info, SubscriptSpan())
                        108 -> setSpanSafely(text, info, SuperscriptSpan())
                        109 -> {
                            g_2.D0(null, text, info, true, book, context, false)
                            // The click span covers the same range. Type-109 spans are also
                            // collected at the end of this method and may be centred there.
                            setSpanSafely(text, info, ReferenceClickSpan(info))
                        }
                        110 -> {
                            // Moves start past leading blanks, ignorable characters and newlines,
                            // so the link begins at visible text.
                            while (info.start < text.length) {
                                val ch = text[info.start]
                                if (!Character.isSpaceChar(ch) && !ReaderText.isIgnorable(ch) &&
                                    !ReaderText.isNewline(ch)
                                ) {
                                    break
                                }
                                info.start++
                            }
                            setSpanSafely(text, info, LinkSpan(info, context))
                        }
                        100, 101, 102, 103, 104, 105, 120 -> {
                            spanLists.j()
                            if ((spanLists.g as SparseIntArray).get(info.start) != info.end) {
                                // The size is computed from the span's own type code and recorded
                                // in sizedSpans, so that tab widths measured later use the size in
                                // effect at the tab.
                                val size = info.textSize(info.type, context)
                                setSpanSafely(text, info, TextSizeSpan(size))
                                sizedSpans.add(info)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in the loop ends the whole method after recording the failing
                // span. The styled, tab, newline, margin, script and centring passes below do not
                // run for this text.
                CommonUtils.logException(e)
                recordError(current, e, sectionIndex)
                return
            }
            // These passes run outside the try above. Only the span setting goes through
            // setSpanSafely, so other exceptions here reach the caller.
            @Suppress("UNCHECKED_CAST")
            for (info in spanLists.j() as ArrayList<SpanInfo>) {
                val styled = SpanInfo(info.start, info.end)
                // Each styled range is registered in sizedSpans as type 102, so a tab inside it is
                // measured at that size.
                styled.type = 102
                sizedSpans.add(styled)
                val accentColor = info.accentColor!!
                val primaryColor = ResourceCompat.getColor(context, R.color.reader_colorPrimary)
                val styledTypeface = FontCache.getInstance().getDefaultTypeface(context)
                val size = info.textSize(styled.type, context)
                // The styled span combines the entry's accent colour, the theme's primary colour,
                // the default typeface and the size for type 102.
                setSpanSafely(text, styled, StyledTextSpan(accentColor, primaryColor, styledTypeface, size))
            }
            val tabSpans = spanLists.i()
            val resource = context.vm.resourceInstance!!
            @Suppress("UNCHECKED_CAST")
            for (info in tabSpans as ArrayList<SpanInfo>) {
                val position = info.tabPosition
                if (position != null) {
                    var size = -1
                    // The loop does not stop at the first hit, so the last sized span whose
                    // inclusive range contains the position decides the size.
                    for (sized in sizedSpans) {
                        if (position >= sized.start && position <= sized.end) {
                            size = sized.textSize(sized.type, context)
                        }
                    }
                    val spaceWidth: Float
                    if (size == -1) {
                        // When no sized span covers the tab, the value g_2.g is used as the space
                        // width.
                        spaceWidth = g_2.g
                    } else if (resource.fontCache.containsKey(size)) {
                        // Space widths are cached per text size in the resource's fontCache, so
                        // each size is measured once.
                        spaceWidth = resource.fontCache[size] as Float
                    } else {
                        // Measures the width of one space at this text size.
                        val sample = SpannableString(" ")
                        // Fifteen spaces' worth of horizontal scale makes the line width
                        // measurable with less rounding.
                        sample.setSpan(AbsoluteSizeSpan(size), 0, sample.length, 33)
                        sample.setSpan(ScaleXSpan(15.0f), 0, sample.length, 33)
                        val paint = ReaderResource.getTextPaint(context, null, size)
                        val measured = paint.measureText(' '.toString())
                        // The formula simplifies to lineWidth / 15, the laid-out width of one
                        // unscaled space. For example, a 90 px line gives a space width of 6.
                        spaceWidth = LayoutFactory.build(paint, sample).getLineWidth(0) / (15.0f * measured) * measured
                        resource.fontCache[size] = spaceWidth
                    }
                    // The indent expressed in space widths. For example, indent 30 with space
                    // width 6 gives 5. The tab span covers the single character at tabPosition.
                    val ratio = info.indent!!.toFloat() / spaceWidth
                    val tabStart = info.tabPosition!!
                    val tabEnd = info.tabPosition!! + 1
                    val tab = SpanInfo(tabStart, tabEnd)
                    val indent = info.indent!!
                    setSpanSafely(text, tab, TabSpan(ratio, indent))
                    applyBackgroundColor(text, tab, "#59FF0000")
                }
            }
            val matcher = RegexPatterns.newlines.matcher(text)
            val font = ReaderResource.settings.fontFamily
            val sizeOffset = ReaderResource.settings.fontAdd
            // Two reduced sizes are computed once: 35% and 50% of the base size.
            val smallSize = g_2.t((font.textSize + sizeOffset) * 0.35f, context)
            val font2 = ReaderResource.settings.fontFamily
            val sizeOffset2 = ReaderResource.settings.fontAdd
            val mediumSize = g_2.t((font2.textSize + sizeOffset2) * 0.5f, context)
            while (matcher.find()) {
                // Matches shorter than 3 characters get the 35% size and longer ones the 50% size.
                // The span starts one character in, so the first character keeps the normal size.
                // A 2-character match gets its second character at 35%.
                if (matcher.end() - matcher.start() < 3) {
                    text.setSpan(AbsoluteSizeSpan(smallSize), matcher.start() + 1, matcher.end(), 33)
                    continue
                }
                text.setSpan(AbsoluteSizeSpan(mediumSize), matcher.start() + 1, matcher.end(), 33)
            }
            @Suppress("UNCHECKED_CAST")
            for (info in spanLists.k() as ArrayList<SpanInfo>) {
                val indent = info.indent
                if (indent != null && indent > 0) {
                    // A leading margin is added only for a positive indent.
                    setSpanSafely(text, info, LeadingMarginSpan.Standard(info.indent!!))
                }
                val spacing = info.spacing
                // Spacing is applied over the paragraph range that info.paragraphRange gives, not
                // over the span itself, and it requires spacingExtra to be set.
                if (spacing != null && spacing > 0.0f && !info.ignoreSpacing) {
                    val range = info.paragraphRange(text)
                    setSpanSafely(text, range, ParagraphSpacingSpan(info.spacing!!, info.spacingExtra!!))
                    applyBackgroundColor(text, range, "#322BFF00")
                }
            }
            val scriptMatcher = RegexPatterns.bismillah.matcher(text)
            while (scriptMatcher.find()) {
                // Matches of the bismillah pattern get the ArabicFont.amiri typeface and a fixed
                // 18 plus fontAdd size, which overrides the sizes set above.
                val scriptTypeface = FontCache.getInstance().getTypeface(0, context, ArabicFont.amiri)
                text.setSpan(TypefaceSpan(scriptTypeface), scriptMatcher.start(), scriptMatcher.end(), 33)
                val scriptSize = g_2.t(18.0f + ReaderResource.settings.fontAdd, context)
                text.setSpan(AbsoluteSizeSpan(scriptSize), scriptMatcher.start(), scriptMatcher.end(), 33)
            }
            // The list of type-109 spans is built on the first call and stored in spanLists.e.
            // Later calls reuse it instead of scanning spanLists.a again.
            if (spanLists.e == null) {
                val all = spanLists.a as ArrayList<*>
                val references = ArrayList<Any?>()
                for (item in all) {
                    if ((item as SpanInfo).type == 109) {
                        references.add(item)
                    }
                }
                spanLists.e = ArrayList(references)
            }
            @Suppress("UNCHECKED_CAST")
            val references = spanLists.e as ArrayList<SpanInfo>?
            // Centers a reference that is not followed by more text on its line.
            for (info in references!!) {
                // A reference that already overlaps an AlignmentSpan is left alone.
                if (text.getSpans(info.start, info.end, AlignmentSpan::class.java).size == 0) {
                    var pos = info.end
                    // Scans forward from the reference end. A letter or digit before the next
                    // newline means text follows, so nothing changes. A newline or the end of the
                    // text centres the reference. For example, "[1]\nNext" is centred and "[1]
                    // see" is not.
                    while (true) {
                        if (pos < text.length) {
                            val ch = text[pos]
                            if (!ReaderText.isNewline(ch)) {
                                if (Character.isLetterOrDigit(ch)) {
                                    break
                                }
                                pos++
                                continue
                            }
                        }
                        // Reached only at a newline or the end of the text, never after finding a
                        // letter or digit.
                        setSpanSafely(text, info, AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER))
                        break
                    }
                }
            }
        }

        @JvmStatic
        fun addSpanInfo(
            info: SpanInfo,
            builder: StringBuilder,
            result: ArrayList<SpanInfo>,
            type: Int,
            checkWords: Boolean,
            forceSplit: Boolean,
        ) {
            // A span starting on a newline is moved one character forward. Otherwise the span's
            // own normalize adjusts it against builder.
            if (ReaderText.isNewline(builder[info.start])) {
                info.start++
            } else {
                info.normalize(builder)
            }
            // A valid range is kept as one span unless forceSplit is set. Otherwise it is split
            // into per-match spans, which get the caller's type and spacingExtra but null spacing
            // and indent.
            if (!forceSplit && TextRanges.isValidRange(builder, checkWords, info.start, info.end)) {
                info.bindText(builder)
                result.add(info)
            } else {
                addMatchedSpans(info, builder, type, null, null, info.spacingExtra, checkWords, result)
            }
        }

        /** Converts a touch position on the slider into a value snapped to [step]. */
        @JvmStatic
        fun snapToStep(slider: SliderView, step: Float, x: Float): Float {
            // English symbols with '.' as separator keep the formatted text parseable by toFloat
            // below on any device locale.
            if (decimalFormat == null) {
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                symbols.decimalSeparator = '.'
                decimalFormat = DecimalFormat("#.##", symbols)
            }
            val format: NumberFormat = decimalFormat!!
            // The touch offset as a fraction of the width is rounded to two decimals and then
            // snapped to the nearest multiple of step. For example, left 0, width 200, x 130 gives
            // 0.65, which snaps to 0.7 with step 0.1.
            val snapped = Math.round(format.format(((x - slider.left) / slider.width).toDouble()).toFloat() / step) * step
            // The result is tag − (1 − snapped), rounded to two decimals. With tag 3 and 0.7
            // snapped, the result is 2.7. slider.tag must hold an Int, or the cast throws.
            return format.format(((slider.tag as Int) - (1.0f - snapped)).toDouble()).toFloat()
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<Any?>) {
            // Only the first count elements are checked. A count larger than the array throws an
            // index exception instead of a null error.
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        @JvmStatic
        fun concatColumns(matrices: Array<Tensor>?): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
            try {
                // The row count comes from the first matrix, and every other matrix is assumed to
                // have the same number of rows. An empty or null array throws, which the shield
                // turns into null.
                val numRows = matrices!![0].shape[0]
                var numCols = 0
                for (currentMatrix in matrices) {
                    numCols += currentMatrix.shape[1]
                }
                val resultMatrix = Tensor(intArrayOf(numRows, numCols))
                val resultData = resultMatrix.data
                if (numRows > 0) {
                    var rowIndex = 0

                    do {
                        val nextRow = rowIndex + 1

                        // currentCol begins at the absolute start of the result row. Each matrix's
                        // row is copied after the previous one's. Joining 2×3 with 2×1 gives 2×4,
                        // and row 1 takes offsets 4 to 6 from the first and 7 from the second.
                        var currentCol = rowIndex * numCols
                        for (matrixSegment in matrices) {
                            val segData = matrixSegment.data
                            val segCols = matrixSegment.shape[1]
                            System.arraycopy(segData, rowIndex * segCols, resultData, currentCol, segCols)
                            currentCol += segCols
                        }

                        val shouldStop = nextRow >= numRows
                        rowIndex = nextRow
                    } while (!shouldStop)
                }

                return resultMatrix
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return null
            }
        }

        /** Creates a GET connection to [url] with the default request settings. */
        @JvmStatic
        fun connect(url: String): WebConnection {
            val connection = WebConnection()
            val request = connection.request() as WebConnection.Request
            // Preset defaults: no proxy, HTTP errors raise exceptions, 30 s timeout, a 2 MiB (2 ×
            // 1024 × 1024) body limit, redirects followed, GET with gzip allowed, a fixed
            // desktop-browser User-Agent and an HTML tree-builder parser.
            request.proxy(null as java.net.Proxy?)
            request.ignoreHttpErrors(false)
            request.postDataCharset("UTF-8")
            request.timeout(30000)
            request.maxBodySize(2097152)
            request.followRedirects(true)
            request.data().clear()
            request.method(Connection.Method.GET)
            request.header("Accept-Encoding", "gzip")
            request.header(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.130 Safari/537.36",
            )
            val treeBuilder = TreeBuilder()
            request.parser(DocumentParser(treeBuilder))
            connection.request(request)
            // An empty URL fails here with an IllegalArgumentException before any URL parsing.
            ArgumentChecks.notEmpty(url, "Must supply a valid URL")
            // If the url does not parse, the raw string is used (jsoup encodes the URL when the
            // request runs). Only a URL that still cannot be built is reported as malformed.
            val encoded = try {
                URL(url).toExternalForm()
            } catch (e: Exception) {
                url
            }
            try {
                request.url(URL(encoded))
                return connection
            } catch (e: MalformedURLException) {
                // The original text is kept in the message, not the form that was tried.
                throw IllegalArgumentException("Malformed URL: $url", e)
            }
        }

        @JvmStatic
        fun convolve(input: Tensor, weights: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
            try {
                val shape = input.shape
                val batchSize = shape[0]
                val seqLength = shape[1]
                val embedDim = shape[2]
                val weightDim0 = weights.shape[0]
                // This is a valid-only convolution along the sequence: input [batch, seq, embed],
                // weights [kernel, embed, out], output [batch, seq−kernel+1, out]. For example,
                // seq 10 with kernel 3 gives 8 positions. There is no bias, and weights.shape[1]
                // is not read.
                val outputSeqLength = seqLength - weightDim0 + 1
                val outputDim = weights.shape[2]
                val result = Tensor(intArrayOf(batchSize, outputSeqLength, outputDim))
                val inputData = input.data
                val outputData = result.data
                val weightData = weights.data
                if (batchSize > 0) {
                    var batch = 0

                    do {
                        val nextBatch = batch + 1
                        if (outputDim > 0) {
                            var outCh = 0

                            do {
                                val nextOutCh = outCh + 1
                                if (outputSeqLength > 0) {
                                    var seqPos = 0

                                    do {
                                        val nextSeqPos = seqPos + 1
                                        var dotValue = 0.0f
                                        if (weightDim0 > 0) {
                                            var kSeq = 0

                                            do {
                                                val nextKSeq = kSeq + 1
                                                if (embedDim > 0) {
                                                    var kEmb = 0

                                                    do {
                                                        val nextKEmb = kEmb + 1
                                                        val inputIndex =
                                                            (kSeq + seqPos) * embedDim +
                                                                seqLength * embedDim * batch +
                                                                kEmb
                                                        val weightIndex =
                                                            (kSeq * embedDim + kEmb) * outputDim +
                                                                outCh
                                                        // Sums input[batch, seqPos+kSeq, kEmb] ×
                                                        // weights[kSeq, kEmb, outCh] over the whole kernel
                                                        // window and all embedding columns.
                                                        dotValue = inputData[inputIndex] * weightData[weightIndex] + dotValue
                                                        val shouldStopEmb = nextKEmb >= embedDim
                                                        kEmb = nextKEmb
                                                    } while (!shouldStopEmb)
                                                }

                                                val shouldStopSeq = nextKSeq >= weightDim0
                                                kSeq = nextKSeq
                                            } while (!shouldStopSeq)
                                        }

                                        outputData[seqPos * outputDim + outputSeqLength * outputDim * batch + outCh] = dotValue
                                        val shouldStopPos = nextSeqPos >= outputSeqLength
                                        seqPos = nextSeqPos
                                    } while (!shouldStopPos)
                                }

                                val shouldStopOutCh = nextOutCh >= outputDim
                                outCh = nextOutCh
                            } while (!shouldStopOutCh)
                        }

                        val shouldStopBatch = nextBatch >= batchSize
                        batch = nextBatch
                    } while (!shouldStopBatch)
                }

                return result
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return null
            }
        }

        /** Converts the bitmap of [image] into an NV21 byte buffer. */
        @JvmStatic
        fun toNv21Buffer(image: VisionImage): ByteBuffer {
            val format = image.format
            // Only images with format −1 reach the bitmap conversion below. Every other format
            // ends in an exception.
            if (format != -1) {
                if (format == 17) {
                    CommonUtils.checkNotNull(null)
                    throw NullPointerException()
                }
                if (format == 35) {
                    CommonUtils.checkNotNull(null)
                    throw NullPointerException()
                }
                if (format != 842094169) {
                    throw MlKitException("Unsupported image format", 13)
                }
                CommonUtils.checkNotNull(null)
                throw NullPointerException()
            }
            val source = image.bitmapInternal!!
            CommonUtils.checkNotNull(source)
            // Hardware bitmaps cannot be read with getPixels on Android, so they are copied into
            // ARGB_8888 first.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && source.config == Bitmap.Config.HARDWARE) {
                source.copy(Bitmap.Config.ARGB_8888, source.isMutable)
            } else {
                source
            }
            val width = bitmap.width
            val height = bitmap.height
            val frameSize = width * height
            val pixels = IntArray(frameSize)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            val chromaRows = Math.ceil(height / 2.0).toInt()
            // Allocates a full Y plane of width×height plus interleaved chroma of
            // 2·ceil(h/2)·ceil(w/2) bytes. A 5×3 image needs 15 + 12 = 27 bytes.
            val buffer = ByteBuffer.allocateDirect((chromaRows + chromaRows) * Math.ceil(width / 2.0).toInt() + frameSize)
            // Chroma bytes start right after the Y plane. The puts are absolute, so the buffer's
            // position stays 0 for the caller.
            var uvIndex = frameSize
            var pixelIndex = 0
            var yIndex = 0
            for (row in 0 until height) {
                for (col in 0 until width) {
                    val pixel = pixels[pixelIndex]
                    val red = pixel shr 16 and 0xff
                    val green = pixel shr 8 and 0xff
                    val blue = pixel and 0xff
                    // Integer BT.601 coefficients, with +128 for rounding and a shift by 8 for
                    // scaling. Luma is offset by 16 and chroma by 128. Only the upper bound is
                    // clamped to 255.
                    val u = ((blue * 112 + (red * -38 - green * 74) + 128) shr 8) + 128
                    val v = ((red * 112 - green * 94 - blue * 18 + 128) shr 8) + 128
                    buffer.put(yIndex, min(255, ((blue * 25 + (green * 129 + red * 66) + 128) shr 8) + 16).toByte())
                    yIndex++
                    if (row % 2 == 0 && pixelIndex % 2 == 0) {
                        // One V byte and then one U byte are written for each sampled pixel on an
                        // even row, giving the V-first interleaving of NV21.
                        buffer.put(uvIndex, min(255, v).toByte())
                        buffer.put(uvIndex + 1, min(255, u).toByte())
                        uvIndex += 2
                    }
                    pixelIndex++
                }
            }
            return buffer
        }

        /** Gives [view] a tinted rounded background with elevation, or a flat background. */
        @JvmStatic
        fun setElevated(view: View, elevated: Boolean) {
            if (elevated) {
                // The elevated look uses the rounded drawable, tinted with the current reader
                // theme's background colour, and an elevation value derived from 3.0 through
                // g_2.t.
                val unwrappedDrawable = AppCompatResources.getDrawable(view.context, R.drawable.black_corner_with_margin)
                val wrappedDrawable = g_2.d1(unwrappedDrawable!!)
                val colorRes = ReaderResource.settings.readerTheme.getBackgroundColor()
                DrawableTint.setTint(wrappedDrawable, ResourceCompat.getColor(view.context, colorRes))
                view.background = wrappedDrawable
                view.translationZ = g_2.t(3.0f, view.context).toFloat()
            } else {
                val colorRes = ReaderResource.settings.readerTheme.getBackgroundColor()
                // The flat variant uses the same theme colour as a plain fill and resets the
                // elevation to 0.
                view.setBackgroundColor(ResourceCompat.getColor(view.context, colorRes))
                view.translationZ = 0.0f
            }
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Failure {
            // Wraps the exception as a failed Result value. throwIfFailed rethrows it.
            return Failure(exception)
        }

        @JvmStatic
        fun logDebug(message: String?) {
            // Unlike the other log helpers, this one accepts null and drops it together with empty
            // messages.
            if (loggingEnabled && isLoggable(4) && message != null && message.length > 0) {
                Log.d("BranchSDK", message)
            }
        }

        @JvmStatic
        fun multiplyAdd(matrix: Tensor, weights: Tensor, bias: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
            try {
                val numRows = matrix.shape[0]
                val numBiases = bias.shape[0]
                // A null product from matrixMultiply fails the !! inside the try, and the shield
                // makes this call return null.
                val result = matrixMultiply(matrix, weights)!!
                val biasData = bias.data
                val resultData = result.data
                if (numRows > 0) {
                    var row = 0

                    do {
                        val nextRow = row + 1
                        if (numBiases > 0) {
                            var bIndex = 0

                            do {
                                val nextBIndex = bIndex + 1
                                // The bias is added per column, using numBiases as the row stride.
                                // It must therefore be as long as the product's column count, for
                                // example 4 for a 2×3 by 3×4 product.
                                val index = row * numBiases + bIndex
                                resultData[index] = resultData[index] + biasData[bIndex]
                                val shouldContinue = nextBIndex >= numBiases
                                bIndex = nextBIndex
                            } while (!shouldContinue)
                        }

                        val shouldExit = nextRow >= numRows
                        row = nextRow
                    } while (!shouldExit)
                }

                return result
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return null
            }
        }

        /** Derives an AES key from an ECDH agreement between the two keys. */
        @JvmStatic
        @Throws(JOSEException::class)
        fun deriveSharedKey(publicKey: ECPublicKey, privateKey: PrivateKey): SecretKeySpec {
            val agreement = try {
                // A provider without ECDH and an unusable key both surface as JOSEException, with
                // the cause kept.
                KeyAgreement.getInstance("ECDH")
            } catch (e: NoSuchAlgorithmException) {
                throw JOSEException("Couldn't get an ECDH key agreement instance: " + e.message, e)
            }
            try {
                agreement.init(privateKey)
                agreement.doPhase(publicKey, true)
            } catch (e: InvalidKeyException) {
                throw JOSEException("Invalid key for ECDH key agreement: " + e.message, e)
            }
            // The raw agreement output is used directly as the AES key bytes, with no further
            // derivation. Its length follows the curve's field size, for example 32 bytes on
            // P-256.
            return SecretKeySpec(agreement.generateSecret(), "AES")
        }

        @JvmStatic
        fun dpToPx(dp: Float, activity: Context): Int {
            // Truncates toward zero. For example, 1.5 dp at density 3 gives 4.5, which becomes 4
            // px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.resources.displayMetrics).toInt()
        }

        @JvmStatic
        fun logError(message: String) {
            if (loggingEnabled && isLoggable(1) && message.length > 0) {
                Log.e("BranchSDK", message)
            }
        }

        /** Looks up the embedding of the first 128 tokens of every text. */
        @JvmStatic
        fun lookupEmbeddings(texts: Array<String>?, embeddingSlot: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
            try {
                // Output shape [batch, 128, embedding size]. Each token id selects one row of
                // embeddingSlot, which is copied into place.
                val batchSize = texts!!.size
                val embeddingSize = embeddingSlot.shape[1]
                val result = Tensor(intArrayOf(batchSize, 128, embeddingSize))
                val resultData = result.data
                val slotData = embeddingSlot.data
                if (batchSize > 0) {
                    var batch = 0

                    do {
                        val nextBatch = batch + 1
                        val tokenIds = TextTokenizer.instance.encode(texts[batch])
                        var token = 0

                        do {
                            val nextToken = token + 1
                            // Copies row tokenIds[token] to offset token·E + E·128·batch, where E
                            // is the embedding size. Exactly 128 ids are used per text, so extra
                            // ids are ignored and fewer ids throw, which yields null.
                            System.arraycopy(
                                slotData,
                                tokenIds[token] * embeddingSize,
                                resultData,
                                token * embeddingSize + embeddingSize * 128 * batch,
                                embeddingSize,
                            )
                            if (nextToken >= 128) {
                                break
                            }
                            token = nextToken
                        } while (true)

                        val shouldStop = nextBatch >= batchSize
                        batch = nextBatch
                    } while (!shouldStop)
                }

                return result
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return null
            }
        }

        /** Flattens all dimensions after the first into one. */
        @JvmStatic
        fun reshape(tensor: Tensor) {
            if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return
            try {
                // Tensors with zero or one dimension are left unchanged.
                if (1 >= tensor.shape.size) {
                    return
                }
                val dimensions = tensor.shape.size
                var newCols: Int
                if (1 < dimensions) {
                    newCols = 1
                    var i = 1

                    do {
                        val nextIndex = i + 1
                        newCols *= tensor.shape[i]
                        val shouldStop = nextIndex >= dimensions
                        i = nextIndex
                    } while (!shouldStop)
                } else {
                    newCols = 1
                }

                // For example, shape [2,3,4] becomes [2,12]. The element count is unchanged, so
                // the copy below keeps the data in the same row-major order.
                tensor.shape = intArrayOf(tensor.shape[0], newCols)
                val newCapacity = TensorShapes.computeSize(tensor.shape)
                val newData = FloatArray(newCapacity)
                // Copies at most the smaller of the old capacity and the new size, then replaces
                // data and capacity together.
                System.arraycopy(tensor.data, 0, newData, 0, min(tensor.capacity, newCapacity))
                tensor.data = newData
                tensor.capacity = newCapacity
            } catch (crash: Throwable) {
                CrashShieldHandler.handleThrowable(crash, AppHelpers::class.java)
                return
            }
        }

        @JvmStatic
        fun serverValues(clock: ServerClock): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            // Read once when the map is built, so every "timestamp" placeholder resolved with this
            // map gets the same millisecond value.
            map["timestamp"] = clock.millis()
            return map
        }

        /** Returns the result of a completed future without being interrupted. */
        @JvmStatic
        fun <V> getDone(future: Future<V>): V {
            var interrupted = false
            // This never waits. A future that is not done raises IllegalStateException.
            if (!future.isDone) {
                throw IllegalStateException(Formatting.lenientFormat("Future was expected to be done: %s", future))
            }
            while (true) {
                val value: V
                try {
                    // get is retried after each interruption. Because the future is already done,
                    // each retry returns or throws at once.
                    value = future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        // The interrupt flag is restored before the failure from get, such as an
                        // ExecutionException, is rethrown.
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return value
            }
        }

        @JvmStatic
        fun getDecorViewHeight(activity: FragmentActivity?): Int {
            // Returns 0 when the activity, window or decor view is missing. A view that has not
            // been laid out also reports height 0.
            return activity?.window?.decorView?.height ?: 0
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> {
            // Primitive KClasses give their primitive Java class, so Int::class gives int. Use
            // javaObjectType when the boxed class is needed.
            return (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
        }

        /** Returns the boxed class for primitive types, the class itself otherwise. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> javaObjectType(kClass: KClass<T>): Class<T> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass as Class<T>
            }
            // Maps each primitive name, including void, to its wrapper class. For example,
            // Int::class gives java.lang.Integer. Any name not listed keeps jClass.
            val boxed: Class<*> = when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
            return boxed as Class<T>
        }
    }
}
