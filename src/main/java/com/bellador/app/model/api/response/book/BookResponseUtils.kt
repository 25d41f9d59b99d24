package com.bellador.app.model.api.response.book

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import channels.DeviceInfo
import com.google.android.gms.internal.firebase_auth_api.zzxr
import com.google.android.gms.internal.mlkit_common.zzbh
import com.google.android.gms.internal.mlkit_common.zzbl
import com.google.android.gms.internal.mlkit_vision_barcode.zzdf
import com.google.android.gms.internal.mlkit_vision_barcode.zzdj
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_common.zzai
import com.google.android.gms.internal.play_billing.zzgr
import com.google.android.recaptcha.internal.zzhh
import com.google.crypto.tink.shaded.protobuf.q_2
import com.google.protobuf.j_2
import com.instabug.flutter.generated.ApmPigeon
import com.instabug.flutter.generated.InstabugPigeon
import com.instabug.flutter.generated.k_2
import com.instabug.library.core.InstabugCore
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import kotlin.Pair as AppFlowSessionEvent
import java.nio.ByteBuffer
import kotlin.jvm.internal.d0_2
import kotlin.jvm.internal.o_2
import app.util6.ApiErrorHandler
import popup.ActionPopup

object BookResponseUtils {

    fun computeFieldSize(fieldNumber: Int, size: Int, extraSize: Int): Int {
        return size + extraSize + zzhh.zzy(fieldNumber)
    }

    fun computeTaggedFieldSize(
        fieldNumber: Int,
        size: Int,
        headerSize: Int,
        trailerSize: Int,
    ): Int {
        return size + headerSize + trailerSize + j_2.v(fieldNumber)
    }

    /**
     * Only codes 1 to 4 are mapped; any other value, including 0 or a negative, throws
     * NullPointerException instead of returning a default.
     */
    fun paymentMethodName(paymentType: Int): String =
        when (paymentType) {
            1 -> "stripe"
            2 -> "google"
            3 -> "e_wallet"
            4 -> "zaltevex"
            else -> throw NullPointerException()
        }

    /**
     * Only 1 and 2 are mapped; any other value throws NullPointerException.
     */
    fun groupingTypeName(groupingType: Int): String =
        when (groupingType) {
            1 -> "category"
            2 -> "grouped_books"
            else -> throw NullPointerException()
        }

    /**
     * Only 1 and 2 are mapped; any other value throws NullPointerException.
     */
    fun contentTypeName(contentType: Int): String =
        when (contentType) {
            1 -> "question"
            2 -> "category"
            else -> throw NullPointerException()
        }

    /**
     * Only 1 and 2 are mapped; any other value throws NullPointerException.
     */
    fun pageSourceName(pageSource: Int): String =
        when (pageSource) {
            1 -> "reader"
            2 -> "book_page"
            else -> throw NullPointerException()
        }

    /**
     * For example, height 10 with scale 2 and offset 5 gives 25; the offset is added after
     * scaling.
     */
    fun scaledRectHeight(rect: RectF, scale: Float, offset: Float): Float =
        rect.height() * scale + offset

    fun computeTagSize(fieldNumber: Int, size: Int, extraSize: Int): Int {
        return size + extraSize + zzgr.zzz(fieldNumber)
    }

    fun computeRepeatedSize(
        fieldNumber: Int,
        size: Int,
        headerSize: Int,
        trailerSize: Int,
    ): Int {
        return size + headerSize + trailerSize + q_2.L(fieldNumber)
    }

    /**
     * A null string is added too, and a duplicate leaves the set unchanged, yet the result is
     * always rawSize + delta.
     */
    fun readStringIntoSet(parcel: Parcel, set: LinkedHashSet<String?>, rawSize: Int, delta: Int): Int {
        set.add(parcel.readString())
        return rawSize + delta
    }

    /**
     * key must be non-null, and the buffer needs at least four bytes remaining or putInt throws;
     * array() returns the whole backing array, not only the bytes written.
     */
    fun wrapIntKey(key: Int?, buffer: ByteBuffer): zzxr {
        return zzxr.zza(buffer.putInt(key!!).array())
    }

    fun buildCommonOptions(type: Int): zzbl {
        val builder = zzbh()
        builder.zza(type)
        return builder.zzb()
    }

    fun buildBarcodeOptions(type: Int): zzdj {
        val builder = zzdf()
        builder.zza(type)
        return builder.zzb()
    }

    fun buildVisionOptions(type: Int): zzai {
        val builder = zzae()
        builder.zza(type)
        return builder.zzb()
    }

    /**
     * An empty iterable gives "". Each element must be a CharSequence or null, else
     * ClassCastException; null appends "null". For example, ["a", "b"] gives "a,b" with no
     * trailing comma.
     */
    fun joinWithComma(items: Iterable<*>): String {
        val sb = StringBuilder()
        val it = items.iterator()
        if (it.hasNext()) {
            while (true) {
                sb.append(it.next() as CharSequence?)
                if (it.hasNext()) {
                    sb.append(",")
                } else {
                    break
                }
            }
        }
        return sb.toString()
    }

    /**
     * The given builder is mutated, so any earlier content stays in front of the three parts.
     */
    fun concatThree(sb: StringBuilder, first: String, second: String, third: String): String {
        sb.append(first)
        sb.append(second)
        sb.append(third)
        return sb.toString()
    }

    /**
     * The passed builder keeps the appended code; the returned builder is new and holds only
     * prefix.
     */
    fun logResponseCode(response: RequestResponse, sb: StringBuilder, tag: String, prefix: String): StringBuilder {
        sb.append(response.getResponseCode())
        InstabugSDKLogger.d(tag, sb.toString())
        return StringBuilder(prefix)
    }

    fun newStringBuilder(initial: String): StringBuilder {
        return StringBuilder().append(initial)
    }

    /**
     * The count is written before any element, so the reader must read this int first and the
     * caller must write exactly list.size elements.
     */
    fun writeListSizeAndIterate(list: List<*>, parcel: Parcel): Iterator<*> {
        parcel.writeInt(list.size)
        return list.iterator()
    }

    /**
     * Same rule as for lists: the count goes first and must match the elements written.
     */
    fun writeSetSizeAndIterate(set: Set<*>, parcel: Parcel): Iterator<*> {
        parcel.writeInt(set.size)
        return set.iterator()
    }

    fun createNamedMap(key: String, block: Map<*, *>): Map<*, *> {
        return ApiErrorHandler.toMap(AppFlowSessionEvent(key, block))
    }

    fun createPropertyReference(factory: d0_2, cls: Class<*>, name: String, signature: String): o_2 {
        return o_2(cls, name, signature)
    }

    // Only null is accepted; any value fails the cast.
    fun checkParcelable(value: Parcelable?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun setUpApmHostApi(api: ApmPigeon.ApmHostApi, id: Int, messenger: DeviceInfo) {
        messenger.setHandler(com.instabug.flutter.generated.a_2(api, id))
    }

    fun setUpInstabugHostApi(api: InstabugPigeon.InstabugHostApi, id: Int, messenger: DeviceInfo) {
        messenger.setHandler(k_2(api, id))
    }

    // Only null is accepted; any value fails the cast.
    fun checkNullable(value: ActionPopup?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * A null message appends "null".
     */
    fun logException(e: Exception, sb: StringBuilder, tag: String) {
        sb.append(e.message)
        InstabugSDKLogger.e(tag, sb.toString())
    }

    /**
     * Three throwables play separate roles: error1 shapes the message, err2 is reported and error3
     * is logged.
     */
    fun reportAndLogError(message: String, error1: Throwable, err2: Throwable, tag: String, error3: Throwable) {
        val fullMessage = message.constructErrorMessage(error1)
        InstabugCore.reportError(err2, fullMessage)
        InstabugSDKLogger.e(tag, fullMessage, error3)
    }

    fun logThrowable(e: Throwable, sb: StringBuilder, tag: String) {
        sb.append(e.message)
        InstabugSDKLogger.e(tag, sb.toString())
    }

    /**
     * cause is logged with the message, while only e supplies the text.
     */
    fun logThrowableWithCause(e: Throwable, sb: StringBuilder, tag: String, cause: Throwable) {
        sb.append(e.message)
        InstabugSDKLogger.e(tag, sb.toString(), cause)
    }
}
