package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.text.format.DateUtils
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.gson.Gson
import dialog.ChoiceListener
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's view, date and validation helpers that the shrinker merged into one class under
 * Glide's package. Each member's meaning comes from its callers; the Kotlin files also name it
 * `com.bumptech.glide.g`.
 */
object g_2 {
    /** Server and stored dates: `yyyy-MM-ddTHH:mm:ss` (see UserSessionManager.updateSubscription). */
    private const val DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"
    private val PARSE_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS", DATE_TIME, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /** Space width the justifier last measured; the reader resets it to -1 before a load. */
    @JvmField
    var g: Float = -1f

    /**
     * The spaces of one line (lineText starts at [lineStart] of the chapter text) as runs that
     * justification can widen or narrow, each [spaceWidth] wide; a width not yet measured (<= 0)
     * is measured with the layout's paint and kept in [g].
     */
    @JvmStatic
    fun p0(spaceWidth: Float, lineStart: Int, context: Context?, layout: android.text.StaticLayout,
           text: android.text.SpannableString, lineText: android.text.SpannableString, runs: java.util.ArrayList<Any?>) {
        runs.clear()
        var width = spaceWidth
        if (width <= 0f) {
            width = layout.paint.measureText(" ")
            g = width
        }
        var end = lineText.length
        while (end > 0 && lineText[end - 1] == ' ') end--
        for (i in 0 until end) {
            if (lineText[i] == ' ') runs.add(app.reader.model.TextRun(lineStart + i, lineStart + i + 1, width))
        }
    }

    /** Draws each adjusted run of a line with its new width. */
    @JvmStatic
    fun f(text: android.text.SpannableString, lineStart: Int, runs: java.util.ArrayList<Any?>) {
        val space = if (g > 0f) g else 1f
        for (run in runs) {
            if (run is app.reader.model.TextRun && run.adjusted && run.end <= text.length) {
                text.setSpan(app.reader.model.TextRun.Space(run.width / space, Math.max(0, run.width.toInt())),
                    run.start, run.end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /** Takes justification back out of a text whose lines broke differently once justified. */
    @JvmStatic
    fun A0(text: android.text.SpannableString) {
        for (span in text.getSpans(0, text.length, app.reader.model.TextRun.Space::class.java)) {
            text.removeSpan(span)
        }
    }

    /** Before a book's chapters are parsed: forgets the space width measured for the last book. */
    @JvmStatic
    fun t0(activity: Activity, resource: Any?) {
        g = -1f
        // The paint the chapters are laid out with (PageLayoutTask): the reader's font at its size.
        app.reader.layout.ReaderResource.justifyPaint = android.text.TextPaint(app.reader.layout.ReaderResource.getTextPaint(activity, app.reader.layout.ReaderResource.settings.fontFamily.name, -1))
    }

    /**
     * A readable list of the problems found in a book's spans: one line each with the chapter,
     * the range, the problem and the text that the range covers.
     */
    @JvmStatic
    fun n(errors: List<span.SpanInfo>, chapters: List<app.reader.Chapter>): String {
        val report = StringBuilder()
        for (error in errors) {
            val chapter = chapters.firstOrNull { it.chapterIndex == error.chapterIndex }
            val text = chapter?.text
            val excerpt = if (text != null && error.start >= 0 && error.start <= error.end && error.end <= text.length)
                text.subSequence(error.start, minOf(error.end, error.start + 40)).toString() else ""
            if (report.isNotEmpty()) report.append('\n')
            report.append("chapter ").append(error.chapterIndex).append(" [").append(error.start).append(", ")
                .append(error.end).append("] type ").append(error.type).append(": ").append(error.message ?: "")
            if (excerpt.isNotEmpty()) report.append(" \"").append(excerpt).append('"')
        }
        return report.toString()
    }

    /**
     * The book's image span (one of [imageSpans], ReaderResource.imageSpans) at an object
     * replacement character of [page]'s text: [start] and [end] are its positions in the page's
     * text, [startIndex] and [endIndex] the same range in the whole book. Null when there is none.
     */
    @JvmStatic
    fun S(imageSpans: List<*>?, startIndex: Int, endIndex: Int, page: com.bellador.reader.model.db.BookPage,
          start: Int, end: Int): span.SpanInfo? {
        if (imageSpans == null) return null
        for (item in imageSpans) {
            val info = item as? span.SpanInfo ?: continue
            if (info.chapterIndex == page.chapterIndex &&
                ((info.start == page.start + start && info.end == page.start + end) ||
                    (info.start == startIndex && info.end == endIndex))) return info
        }
        return null
    }

    /**
     * Puts an image span's picture into [text]: decodes info.imagePath from the book's archive
     * ([book]: a ZipFile, or an a8.BookSource holding one), keeps its size on [info] and sets an
     * image span, fitted to the page's content width, over the span's range. With a [page] (and
     * not [chapterText]) the range is moved into the page's own positions. [besideText]: the page
     * also shows text, so the picture keeps at most its own size.
     */
    @JvmStatic
    fun D0(page: com.bellador.reader.model.db.BookPage?, text: android.text.SpannableString, info: span.SpanInfo,
           chapterText: Boolean, book: Any?, context: Context?, besideText: Boolean) {
        val zip = (book as? java.util.zip.ZipFile) ?: ((book as? a8.BookSource)?.archive as? java.util.zip.ZipFile) ?: return
        val entry = info.imagePath?.let { zip.getEntry(it) } ?: return
        val bitmap = try {
            zip.getInputStream(entry).use { android.graphics.BitmapFactory.decodeStream(it) }
        } catch (e: java.io.IOException) {
            null
        } ?: return
        info.imageWidth = bitmap.width
        info.imageHeight = bitmap.height
        val offset = if (page != null && !chapterText) page.start else 0
        val from = info.start - offset
        val to = info.end - offset
        if (from < 0 || to > text.length || from >= to) return
        val drawable = android.graphics.drawable.BitmapDrawable(context?.resources, bitmap)
        val metrics = context?.resources?.displayMetrics
        val maxWidth = metrics?.widthPixels ?: bitmap.width
        val width = if (besideText) minOf(bitmap.width, maxWidth) else maxWidth
        val height = if (bitmap.width > 0) bitmap.height * width / bitmap.width else bitmap.height
        drawable.setBounds(0, 0, width, height)
        for (old in text.getSpans(from, to, android.text.style.ImageSpan::class.java)) text.removeSpan(old)
        text.setSpan(app.text2.CenteredImageSpan(drawable), from, to, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Sets the margins of the sides given (layoutparams.SpacingValue) and leaves the others. */
    @JvmStatic
    fun Z0(view: View, vararg margins: layoutparams.SpacingValue) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        for (margin in margins) {
            val px = margin.px ?: continue
            when (margin.side) {
                0 -> params.topMargin = px
                1 -> params.bottomMargin = px
                2 -> params.marginStart = px
                else -> params.marginEnd = px
            }
        }
        view.layoutParams = params
    }

    /** Sets the view's top margin to what change makes of the current one. */
    @JvmStatic
    fun a1(view: View, change: (Int) -> Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = change(params.topMargin)
        view.layoutParams = params
    }

    /** Shows the view. */
    @JvmStatic
    fun N0(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /** Hides the view and frees its space. */
    @JvmStatic
    fun Y(view: View?) {
        view?.visibility = View.GONE
    }

    /** Hides the view and frees its space (second copy the shrinker kept). */
    @JvmStatic
    fun c0(view: View?) {
        view?.visibility = View.GONE
    }

    /** Shows the view: its callers call it on a row or button they have just set up to show. */
    @JvmStatic
    fun o0(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /** Shows the view when [visible], else hides it. */
    @JvmStatic
    fun O0(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Enables the view and draws it at full strength. */
    @JvmStatic
    fun n0(view: View?) {
        view ?: return
        view.isEnabled = true
        view.alpha = 1f
    }

    /** Disables the view and dims it. */
    @JvmStatic
    fun m0(view: View?) {
        view ?: return
        view.isEnabled = false
        view.alpha = 0.5f
    }

    /** Disables a just-pressed view for a second so that a second tap does not repeat its action. */
    @JvmStatic
    fun p(view: View?) {
        view ?: return
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1000L)
    }

    /** Hides the soft keyboard that the view's window shows. */
    @JvmStatic
    fun Z(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Dp to whole pixels (truncated). */
    @JvmStatic
    fun t(dp: Number, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** Screen height in pixels. */
    @JvmStatic
    fun G(activity: Activity?): Int = activity?.resources?.displayMetrics?.heightPixels ?: 0

    /** Screen width in pixels. */
    @JvmStatic
    fun R(activity: Activity?): Int = activity?.resources?.displayMetrics?.widthPixels ?: 0

    /** The activity's own layout inside a content frame, or the frame when it holds no view group. */
    @JvmStatic
    fun y(parent: ViewGroup): ViewGroup = (if (parent.childCount > 0) parent.getChildAt(0) as? ViewGroup else null) ?: parent

    /** Now, in the server's date format. */
    @JvmStatic
    fun N(): String = SimpleDateFormat(DATE_TIME, Locale.ENGLISH).format(Date())

    /** Parses a server date; a missing or unreadable one is now. */
    @JvmStatic
    fun B(date: String?): Date {
        if (date != null) {
            for (pattern in PARSE_PATTERNS) {
                try {
                    return SimpleDateFormat(pattern, Locale.ENGLISH).parse(date) ?: continue
                } catch (e: ParseException) {
                    // next pattern
                } catch (e: IllegalArgumentException) {
                    // next pattern
                }
            }
        }
        return Date()
    }

    /**
     * A date written in [pattern]: epoch milliseconds (a number) or a server date (text); an empty
     * string when there is no date.
     */
    @JvmStatic
    fun C(date: Any?, pattern: String): String {
        val parsed = when (date) {
            is Number -> Date(date.toLong())
            is String -> if (date.isEmpty()) return "" else B(date)
            else -> return ""
        }
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(parsed)
    }

    /** A server date as a day, for a sentence. */
    @JvmStatic
    fun K(date: String?): String = C(date, "yyyy-MM-dd")

    /**
     * Days from [from] to [to], to the nearest day, with the word for days, as the contest's countdown words them ("يوم",
     * "يومين", "N أيام"): a 7-day code read a moment after it began is 7 days; empty under one day, which the callers
     * word themselves.
     */
    @JvmStatic
    fun E(to: String?, from: String?): String {
        val millis = B(to).time - B(from).time
        val days = if (millis < TimeUnit.DAYS.toMillis(1)) 0L else Math.round(millis.toDouble() / TimeUnit.DAYS.toMillis(1))
        return when {
            days > 2 -> "$days أيام"
            days == 2L -> "يومين"
            days == 1L -> "يوم"
            else -> ""
        }
    }

    /** How long ago the server date was ("5 minutes ago"). */
    @JvmStatic
    fun P(context: Context?, date: String?): String =
        DateUtils.getRelativeTimeSpanString(B(date).time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

    /** Whether the text is a well-formed e-mail address. */
    @JvmStatic
    fun h0(text: CharSequence?): Boolean = !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

    /** Whether the text is a well-formed phone number. */
    @JvmStatic
    fun i0(text: CharSequence?): Boolean = !text.isNullOrBlank() && Patterns.PHONE.matcher(text.trim()).matches()

    /** Whether the text has anything but white space. */
    @JvmStatic
    fun L0(text: String?): Boolean = !text.isNullOrBlank()

    /**
     * Called after the signed-in user or its subscription status changes (the flag is true when the
     * profile was just fetched). It handed the user's attributes on to the analytics and messaging
     * SDKs, which are not part of this build, so nothing is sent.
     */
    @JvmStatic
    fun s0(user: Any?, fetched: Boolean?) {
    }

    /** The drawable wrapped for tinting. */
    @JvmStatic
    fun d1(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable)

    /** A billing result as debug text. */
    @JvmStatic
    fun m(billingResult: Any?): String = billingResult.toString()

    /** The object as JSON, for the Flutter bridge. */
    @JvmStatic
    fun S0(value: Any?): String = Gson().toJson(value)

    /** The parent job of the application's scopes: one failing child does not cancel the others. */
    @JvmStatic
    fun a(): CompletableJob = SupervisorJob(null)

    /** Waits without blocking the thread. */
    @JvmStatic
    suspend fun o(millis: Long) = delay(millis)

    /**
     * A list to pick one entry from; [onPick] (a function of the index, or a ChoiceListener) gets
     * the entry's index.
     */
    @JvmStatic
    fun M0(context: Context, items: List<*>, onPick: Any?) {
        val labels = items.map { it.toString() }.toTypedArray<CharSequence>()
        AlertDialog.Builder(context).setItems(labels) { dialog, which ->
            dialog.dismiss()
            @Suppress("UNCHECKED_CAST")
            when (onPick) {
                is ChoiceListener -> onPick.onReportDialogResult(which)
                is Function1<*, *> -> (onPick as (Int) -> Any?)(which)
            }
        }.show()
    }

    /** Starts a safe-parcel object; the first argument is the object's fixed header tag. */
    @JvmStatic
    fun w1(@Suppress("UNUSED_PARAMETER") tag: Int, parcel: Parcel): Int = SafeParcelWriter.beginObjectHeader(parcel)

    @JvmStatic
    fun p1(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
        if (value != null) {
            SafeParcelWriter.writeString(parcel, id, value, writeNull)
        } else if (writeNull) {
            C1(parcel, id, 0)
        }
    }

    /** Writes a field header for [size] bytes that the caller writes next. */
    @JvmStatic
    fun C1(parcel: Parcel, id: Int, size: Int) {
        if (size >= 0xFFFF) {
            parcel.writeInt(-0x10000 or id)
            parcel.writeInt(size)
        } else {
            parcel.writeInt((size shl 16) or id)
        }
    }

    @JvmStatic
    fun B1(start: Int, parcel: Parcel) = SafeParcelWriter.finishObjectHeader(parcel, start)

    /**
     * Checks a help form before it can be sent: -1 when it is complete, otherwise the message (a string
     * resource id) of the first part missing: the issue description, the phone number or a valid e-mail
     * address of the chosen contact way, a ticked payment method when the issue lists payment methods.
     */
    @JvmStatic
    fun c1(request: com.bellador.app.model.common.HelpFormRequest): Int {
        if (request.issueDesc.isNullOrBlank()) return com.bellador.app.R.string.error_empty_help_form
        val byPhone = request.contactType == 0 || request.contactType == 1
        if (byPhone && request.contactPhoneNumber.isNullOrBlank()) return com.bellador.app.R.string.error_empty_wrong_phone_help_form
        if (!byPhone && !h0(request.contactEmail)) return com.bellador.app.R.string.error_email_invalid
        if (request.paymentTypes?.isEmpty() == true) return com.bellador.app.R.string.error_empty_chose_payment_method_form
        return -1
    }

    /** The words of a search query (split on white space, blanks dropped), as the result rows highlight them. */
    @JvmStatic
    fun q(query: String?): ArrayList<Any> =
        ArrayList(query.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() })

    /**
     * A book's download has failed: the views that show its download progress are told (event
     * onEbookFailedToDownload with the book id as its attachment).
     */
    @JvmStatic
    fun r0(bookId: Long) {
        val event = com.bellador.app.model.common.events.BelladorMessageEvent(
            com.bellador.app.model.common.events.BelladorGlobalEvents.onEbookFailedToDownload)
        event.attachment = bookId
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }
}
