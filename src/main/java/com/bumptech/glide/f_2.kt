package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.bellador.app.model.api.base.ErrorInfo
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Helpers that the shrinker merged into one class under Glide's package: Google Play services'
 * SafeParcelReader (handed on to play-services-basement; the header comes first here, the parcel
 * second) and the app's own error, format, timing and window helpers, each worked out from its callers.
 */
object f_2 {
    private const val TAG = "Bellador"

    // SafeParcelReader, argument order as the callers give it.
    /**
     * Checks a new password and its retyped copy, in order: at least 6 characters, the copy given,
     * both equal. Runs the callback of the first failed check, or onValid when all pass.
     */
    @JvmStatic
    fun g1(
        context: Context, password: String?, verifyPassword: String?, onMismatch: () -> Unit,
        onNotRepeated: () -> Unit, onShort: () -> Unit, onValid: () -> Unit, autoLogin: Boolean,
    ) {
        when {
            password == null || password.length < 6 -> onShort()
            verifyPassword.isNullOrEmpty() -> onNotRepeated()
            password != verifyPassword -> onMismatch()
            else -> onValid()
        }
    }

    @JvmStatic fun f1(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)
    @JvmStatic fun W0(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)
    @JvmStatic fun Q(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)
    @JvmStatic fun E(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)
    @JvmStatic fun t0(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)
    @JvmStatic fun u0(header: Int, parcel: Parcel): Boolean? = SafeParcelReader.readBooleanObject(parcel, header)
    @JvmStatic fun C0(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)
    @JvmStatic fun D0(header: Int, parcel: Parcel): Int? = SafeParcelReader.readIntegerObject(parcel, header)
    @JvmStatic fun F0(header: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, header)
    @JvmStatic fun G0(header: Int, parcel: Parcel): Long? = SafeParcelReader.readLongObject(parcel, header)
    @JvmStatic fun x0(header: Int, parcel: Parcel): Double? = SafeParcelReader.readDoubleObject(parcel, header)
    @JvmStatic fun A(header: Int, parcel: Parcel): ByteArray? = SafeParcelReader.createByteArray(parcel, header)
    @JvmStatic fun F(header: Int, parcel: Parcel): Array<String>? = SafeParcelReader.createStringArray(parcel, header)
    @JvmStatic fun G(header: Int, parcel: Parcel): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)
    @JvmStatic fun z(header: Int, parcel: Parcel): Bundle? = SafeParcelReader.createBundle(parcel, header)

    @JvmStatic
    fun <T : Parcelable> D(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun <T> I(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    /** Checks that the field holds exactly [size] bytes. */
    @JvmStatic
    fun j1(parcel: Parcel, header: Int, size: Int) {
        val actual = SafeParcelReader.readSize(parcel, header)
        if (actual != size) {
            throw SafeParcelReader.ParseException(
                "Expected size $size got $actual (0x${Integer.toHexString(actual)})", parcel)
        }
    }

    /** The server's error (message and codes) from a failed retrofit response's body (or the app's wrapper of one). */
    @JvmStatic
    fun U(response: Any?): ErrorInfo {
        val retrofitResponse = (response as? uy.t0_2<*>)?.response ?: response as? retrofit2.Response<*>
        val fallback = retrofitResponse?.message().orEmpty()
        val body = try {
            retrofitResponse?.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        val parsed = try {
            if (body.isNullOrEmpty()) null else Gson().fromJson(body, ErrorInfo::class.java)
        } catch (e: RuntimeException) {
            null
        }
        @Suppress("SENSELESS_COMPARISON")
        if (parsed != null && parsed.message != null && parsed.errorCodes != null) return parsed
        return ErrorInfo(parsed?.message ?: fallback, parsed?.errorCodes ?: emptyList())
    }

    /** The value as text ("null" for none). */
    @JvmStatic
    fun Z0(value: Any?): String = value.toString()

    /** The text as a realtime-database key: the characters that keys forbid become '_'. */
    @JvmStatic
    fun S(key: String?): String = key.orEmpty().replace(Regex("[.#$\\[\\]/]"), "_")

    /** A count with the locale's digit grouping. */
    @JvmStatic
    fun b1(value: Any?): String = if (value is Number) NumberFormat.getInstance(Locale.ENGLISH).format(value) else value.toString()

    /** Hours and minutes as h:mm. */
    @JvmStatic
    fun T(hours: Int, minutes: Int): String = String.format(Locale.ENGLISH, "%d:%02d", hours, minutes)

    /** Seconds since [startNanos] (a System.nanoTime), logged under [label]. */
    @JvmStatic
    fun P(startNanos: Long, label: String): Double {
        val seconds = (System.nanoTime() - startNanos) / 1.0E9
        e(seconds, label)
        return seconds
    }

    /** Logs how long a step took. */
    @JvmStatic
    fun e(seconds: Double, label: String) {
        Log.d(TAG, "$label took $seconds s")
    }

    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun a0(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the semi-transparent loading screen over the activity while a payment request runs. */
    @JvmStatic
    fun b0(activity: Activity?) {
        activity ?: return
        val event = com.bellador.app.model.common.events.BelladorMessageEvent(
            com.bellador.app.model.common.events.BelladorGlobalEvents.onSeminTransparentLoadingHideToggle
        )
        event.attachment = true
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }

    /** Sets the image from a resource. */
    @JvmStatic
    fun N0(view: ImageView?, resId: Int) {
        view?.setImageResource(resId)
    }

    /** A bitmap scaled to the given size. */
    @JvmStatic
    fun W(width: Int, height: Int, bitmap: Bitmap): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** Throws with [message] when [value] is null. */
    @JvmStatic
    fun <T> p(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /** A handler on the looper whose messages skip the vsync barrier. */
    @JvmStatic
    fun w(looper: Looper): Handler = HandlerCompat.createAsync(looper)

    /** Paints the status bar behind the fragment with a colour resource; [lightBar] gives it dark icons. */
    @JvmStatic
    fun j(colorRes: Int, fragment: Fragment, lightBar: Boolean) {
        val activity = fragment.activity ?: return
        val window = activity.window ?: return
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightBar
    }

    /** A white status bar with dark icons for the activity about to show its light layout. */
    @JvmStatic
    fun U0(activity: Activity) {
        val window = activity.window ?: return
        window.statusBarColor = ContextCompat.getColor(activity, android.R.color.white)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** The currency's symbol as Arabic text shows it ("EGP" gives its Arabic sign), else the code itself. */
    @JvmStatic
    fun c1(currencyCode: String): String = try {
        Currency.getInstance(currencyCode.uppercase(Locale.ROOT)).getSymbol(Locale("ar"))
    } catch (e: IllegalArgumentException) {
        currencyCode
    }

    /**
     * Shares [url] as a text message (ShareExtensions' Activity.P0). [defaults] is the Kotlin default-argument
     * mask of the function it stands for; [title] is one of the defaulted arguments and is not needed to share it.
     */
    @JvmStatic
    fun P0(activity: Activity, title: String?, url: String, defaults: Int) {
        activity.P0(message = url)
    }

    /** [j] with defaults: bit 1 of [defaults] takes white for the colour, bit 2 dark icons. */
    @JvmStatic
    fun l(fragment: Fragment, colorRes: Int, defaults: Int) {
        j(if (defaults and 1 != 0) android.R.color.white else colorRes, fragment, true)
    }

    /**
     * Shows a message dialog built from [request]: its title (when set), its text (the string
     * message when given, else the resource), the positive button running onClicked with true and,
     * when hasNegative, the negative button, which runs onClicked with false only when
     * triggeresNegative. [cancelable] lets back and outside taps close it when the request allows.
     */
    @JvmStatic
    fun T0(activity: Activity, request: com.bellador.app.model.common.MessageRequest, cancelable: Boolean) {
        if (activity.isFinishing) return
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        if (request.title != -1) builder.setTitle(request.title)
        if (request.messageString.isNotEmpty()) builder.setMessage(request.messageString) else builder.setMessage(request.messageRes)
        builder.setPositiveButton(request.positiveRes) { _, _ -> request.onClicked?.handle(true) }
        if (request.hasNegative) {
            builder.setNegativeButton(request.negativeRes) { _, _ ->
                if (request.triggeresNegative) request.onClicked?.handle(false)
            }
        }
        builder.setCancelable(cancelable && request.canBeDimissed)
        builder.show()
    }
}
