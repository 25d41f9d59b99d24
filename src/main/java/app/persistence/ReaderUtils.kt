/*
 * Gathers stand-alone helpers for the reader: inflating property animators from XML, turning
 * errors into messages, toasts and dialogs, reading and changing window and display state,
 * bridging callbacks and coroutine contexts, estimating RecyclerView scrollbar sizes, and running
 * fragment transactions. Animator inflation is the one long chained path. parseAnimatorSet walks
 * the XML recursively and hands each animator tag to parseObjectAnimator and each holder tag to
 * parsePropertyValuesHolder. Those end in createPropertyValuesHolder or keyframe parsing, and all
 * of them share one XmlResourceParser that must be advanced in order. Several window and text
 * helpers read the global ReaderResource settings, and sharedState is a mutable global visible
 * from Java.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(
    kotlinx.coroutines.InternalCoroutinesApi::class,
    kotlinx.coroutines.ExperimentalCoroutinesApi::class,
    kotlinx.coroutines.DelicateCoroutinesApi::class
)

package app.persistence

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.PathMeasure
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.util.Xml
import android.view.Display
import android.view.InflateException
import android.view.Surface
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.TypedArrayUtils
import androidx.core.graphics.PathParser
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import app.account.UserSessionManager
import app.analytics.IndexedRecords
import app.animation.AnimatorStyleables
import app.animation.PathNodesEvaluator
import app.basefragment.BaseFragment
import app.errors.ErrorReporter
import app.logging.AppLogger
import app.offline.dispatch.RetrialStrategy
import app.prefs.AppPreferences
import app.reader.layout.ReaderResource
import app.justify.PageLayoutTask
import app.reader.Chapter
import app.reader.text.LayoutBuilders
import app.retry.Resource
import app.retry.RetryOnlineListener
import app.retry.RetryRequest
import app.retry.RetryRequests
import app.util4.AppUtils
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.base.ExceptionWithResponse
import com.bellador.app.model.api.request.reading_session.ReadingRecord
import com.bellador.reader.ui.activity.ReaderActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.tasks.Task
import com.google.android.material.circularreveal.CircularRevealWidget
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParser
import pagination.PageSink
import org.xmlpull.v1.XmlPullParserException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Value-type codes read from animator XML attributes. VALUE_TYPE_UNDEFINED means the type is
 * inferred later: color when a typed value is a color, float otherwise.
 */
private const val VALUE_TYPE_FLOAT = 0
private const val VALUE_TYPE_INT = 1
private const val VALUE_TYPE_PATH = 2
private const val VALUE_TYPE_COLOR = 3
private const val VALUE_TYPE_UNDEFINED = 4

/**
 * A set's ordering code of 0 makes parseAnimatorSet call playTogether; any other value makes it
 * call playSequentially.
 */
private const val ORDERING_TOGETHER = 0

@JvmField
var sharedState: Any? = null

/**
 * Single-element form of CoroutineContext.get: returns this element only when its key equals the
 * requested key, and null otherwise.
 */
fun CoroutineContext.Element.getElement(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (this.key != key) null else this
}

/**
 * Every throwable, including null, goes to ErrorReporter before anything else. IOException picks
 * the no-network string. An ExceptionWithResponse with code 401 only triggers the call below, and
 * the message stays error_unknown. Any other type also yields error_unknown.
 */
fun getErrorMessage(activity: FragmentActivity?, e: Throwable?): String {
    ErrorReporter.report(e)
    var messageRes = R.string.error_unknown
    if (e != null) {
        if (e is IOException) {
            messageRes = R.string.error_no_network_connection
        } else if (e is ExceptionWithResponse) {
            // The 401 call runs only when there is an activity and a response. A response with
            // another code leaves the message unchanged.
            if (activity != null && e.response != null && e.response.code() == 401) {
                com.google.gson.internal.f_2.p(activity, false, false)
            }
        }
    }
    // Reporting has already happened at this point, so a null activity still gets the error logged
    // but returns an empty string instead of a resource string.
    if (activity == null) {
        return ""
    }
    return activity.resources.getString(messageRes)
}

/**
 * Builds one holder from two attribute indices of a typed array, read with peekValue so an absent
 * end is known before reading it. Path data becomes an object holder with PathNodesEvaluator,
 * floats become ofFloat, and ints and colors become ofInt. When only one end exists the holder
 * carries a single value. When neither exists, and for a path whose strings do not parse, the
 * result is null.
 */
fun createPropertyValuesHolder(
    a: TypedArray, valueType: Int, valueFromId: Int, valueToId: Int, propertyName: String?
): PropertyValuesHolder? {
    val tvFrom = a.peekValue(valueFromId)
    val hasFrom = tvFrom != null
    // A type of 0 stands in when the attribute is absent. It is only consulted in branches guarded
    // by hasFrom or hasTo.
    val fromType = if (hasFrom) tvFrom.type else 0
    val tvTo = a.peekValue(valueToId)
    val hasTo = tvTo != null
    val toType = if (hasTo) tvTo.type else 0

    var valueType = valueType
    // Either end being a color makes the whole holder a color holder. For example, a color
    // valueFrom with a plain number valueTo resolves to VALUE_TYPE_COLOR, so both ends are read as
    // ints.
    if (valueType == VALUE_TYPE_UNDEFINED) {
        val fromIsColor = hasFrom && isColorType(fromType)
        val toIsColor = hasTo && isColorType(toType)
        valueType = if (fromIsColor || toIsColor) VALUE_TYPE_COLOR else VALUE_TYPE_FLOAT
    }
    val getFloats = valueType == VALUE_TYPE_FLOAT
    var valuesHolder: PropertyValuesHolder? = null
    // Both strings are parsed into path nodes. When both parse, they must be morphable, meaning
    // the same number and kinds of path commands; otherwise inflation fails with InflateException.
    // When only one parses, it becomes a single-value holder.
    if (valueType == VALUE_TYPE_PATH) {
        val fromPathData = a.getString(valueFromId)
        val toPathData = a.getString(valueToId)
        val nodesFrom = PathParser.createNodesFromPathData(fromPathData)
        val nodesTo = PathParser.createNodesFromPathData(toPathData)
        if (nodesFrom != null || nodesTo != null) {
            if (nodesFrom != null) {
                val pathEvaluator = PathNodesEvaluator()
                if (nodesTo != null) {
                    if (!PathParser.canMorph(nodesFrom, nodesTo)) {
                        throw InflateException(" Can't morph from $fromPathData to $toPathData")
                    }
                    valuesHolder = PropertyValuesHolder.ofObject(propertyName, pathEvaluator, nodesFrom, nodesTo)
                } else {
                    valuesHolder = PropertyValuesHolder.ofObject(propertyName, pathEvaluator, nodesFrom)
                }
            } else if (nodesTo != null) {
                valuesHolder = PropertyValuesHolder.ofObject(propertyName, PathNodesEvaluator(), nodesTo)
            }
        }
    } else {
        // Only color holders get an evaluator. ArgbEvaluator interpolates each channel separately,
        // which plain int interpolation of a packed color would not do.
        val evaluator = if (valueType == VALUE_TYPE_COLOR) ArgbEvaluator.getInstance() else null
        if (getFloats) {
            if (hasFrom) {
                // Dimension values such as 16dp go through getDimension, which converts them to
                // pixels for the current display. Other floats are read raw.
                val valueFrom = if (fromType == TypedValue.TYPE_DIMENSION) {
                    a.getDimension(valueFromId, 0f)
                } else {
                    a.getFloat(valueFromId, 0f)
                }

                valuesHolder = if (hasTo) {
                    val valueTo = if (toType == TypedValue.TYPE_DIMENSION) {
                        a.getDimension(valueToId, 0f)
                    } else {
                        a.getFloat(valueToId, 0f)
                    }

                    PropertyValuesHolder.ofFloat(propertyName, valueFrom, valueTo)
                } else {
                    PropertyValuesHolder.ofFloat(propertyName, valueFrom)
                }
            } else {
                val valueTo = if (toType == TypedValue.TYPE_DIMENSION) {
                    a.getDimension(valueToId, 0f)
                } else {
                    a.getFloat(valueToId, 0f)
                }

                valuesHolder = PropertyValuesHolder.ofFloat(propertyName, valueTo)
            }
        } else if (hasFrom) {
            // In the int branch, dimensions are converted to pixels and then truncated by toInt,
            // colors go through getColor, and everything else goes through getInt.
            val valueFrom = if (fromType == TypedValue.TYPE_DIMENSION) {
                a.getDimension(valueFromId, 0f).toInt()
            } else if (isColorType(fromType)) {
                a.getColor(valueFromId, 0)
            } else {
                a.getInt(valueFromId, 0)
            }

            valuesHolder = if (hasTo) {
                val valueTo = if (toType == TypedValue.TYPE_DIMENSION) {
                    a.getDimension(valueToId, 0f).toInt()
                } else if (isColorType(toType)) {
                    a.getColor(valueToId, 0)
                } else {
                    a.getInt(valueToId, 0)
                }

                PropertyValuesHolder.ofInt(propertyName, valueFrom, valueTo)
            } else {
                PropertyValuesHolder.ofInt(propertyName, valueFrom)
            }
        } else if (hasTo) {
            val valueTo = if (toType == TypedValue.TYPE_DIMENSION) {
                a.getDimension(valueToId, 0f).toInt()
            } else if (isColorType(toType)) {
                a.getColor(valueToId, 0)
            } else {
                a.getInt(valueToId, 0)
            }
            valuesHolder = PropertyValuesHolder.ofInt(propertyName, valueTo)
        }
        // The evaluator is attached only when a holder was built. In this branch it is non-null
        // only for color holders.
        if (valuesHolder != null && evaluator != null) {
            valuesHolder.setEvaluator(evaluator)
        }
    }
    return valuesHolder
}

/** Returns the window brightness in percent, falling back to the system setting, or -1 when unavailable. */
fun getScreenBrightness(activity: FragmentActivity?): Float {
    // Null when the activity, window or attributes are missing, which ends at the final return of
    // -1.
    var brightness: Float? = activity?.window?.attributes?.screenBrightness
    if (brightness != null) {
        // A negative window value means the window does not override brightness, so the integer
        // system setting is read instead. If reading it throws, the exception is logged and -1 is
        // returned.
        if (brightness < 0f) {
            val systemValue: Float
            try {
                systemValue = Settings.System.getInt(activity?.contentResolver, "screen_brightness").toFloat()
                brightness = systemValue
            } catch (e: Exception) {
                AppUtils.logException(e)
                return -1f
            }
            // A negative system value is replaced by 0.5, which the scaling below turns into 50.
            if (systemValue < 0f) {
                brightness = 0.5f
            }
        }
        AppLogger.debug("ReaderSettingsX currentScreenBrightnessSystemValue : $brightness")
        // Values up to 1 are scaled to a rounded percent, and larger values are returned
        // unchanged. A window value of 0.4 gives 40. A system setting of 128 gives 128. A system
        // setting of 1 gives 100.
        return if (brightness > 1f) {
            brightness
        } else {
            (brightness * 100f).toDouble().roundToLong().toFloat()
        }
    }
    return -1f
}

/**
 * Returns an ActivityInfo orientation constant from the display rotation and the measured size.
 * When the shape matches what rotation would give on a device whose natural orientation is
 * portrait, the first mapping is used, so rotation 90 with width above height gives LANDSCAPE.
 * Otherwise the shifted mapping is used, so rotation 90 with height above width gives PORTRAIT.
 * With no display, the metrics stay zero and rotation is null, which falls through to LANDSCAPE.
 */
@Suppress("DEPRECATION")
fun Activity.getDisplayRotationCode(): Int {
    val metrics = DisplayMetrics()
    val currentDisplay: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display
    else windowManager.defaultDisplay

    // From API 30 the activity's own display and its real metrics are used. Older versions use the
    // window manager's default display and getMetrics.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) currentDisplay?.getRealMetrics(metrics)
    else currentDisplay?.getMetrics(metrics)

    val rotation = currentDisplay?.rotation
    val width = metrics.widthPixels
    val height = metrics.heightPixels
    return if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width ||
        (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height
    ) {
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    } else {
        when (rotation) {
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}

/**
 * With a null error, shows a generic alert. An IOException gets a custom Dialog with the network
 * message. An ExceptionWithResponse with 401 is handed to showErrorToast, with 404 shows the
 * user-not-found alert, and with any other code shows the generic alert. Other non-null throwable
 * types show nothing. Each branch that builds a dialog needs a non-null activity.
 */
fun showErrorDialog(activity: FragmentActivity?, e: Throwable?) {
    if (e != null) {
        if (e is IOException) {
            if (activity != null) {
                // setContentView must come before findViewById, because the message view and the
                // OK button only exist once the dialog_message layout is inflated.
                val dialog = Dialog(activity)
                dialog.setTitle(R.string.error)
                dialog.setContentView(R.layout.dialog_message)
                val messageView = dialog.findViewById<TextView>(R.id.tvDialogMessage)
                val okButton: View = dialog.findViewById<Button>(R.id.btnDialogOk)
                messageView.setText(R.string.error_no_network_connection)
                okButton.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        } else if (e is ExceptionWithResponse) {
            // For 401 no dialog is built here. showErrorToast routes the error to the same call
            // that getErrorMessage uses.
            if (e.response != null && e.response.code() == 401) {
                showErrorToast(activity, e)
            } else if (e.response != null && e.response.code() == 404) {
                if (activity != null) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(R.string.error)
                    builder.setMessage(R.string.error_user_not_found)
                    builder.setIcon(android.R.drawable.ic_dialog_alert)
                    builder.setPositiveButton(activity.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    builder.create().show()
                }
            } else if (activity != null) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error)
                builder.setMessage(R.string.error_unknown)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setPositiveButton(activity.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            }
        }
    } else if (activity != null) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.error_unknown)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setPositiveButton(activity.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }
}

/**
 * Bit 1 of mask forces onCancelling to false, and bit 2 sets invokeImmediately, which is otherwise
 * false. A mask of 3 gives onCancelling false and invokeImmediately true. A mask of 0 passes
 * onCancelling through with invokeImmediately false.
 */
fun invokeOnCompletion(job: Job, onCancelling: Boolean, handler: CompletionHandler, mask: Int): DisposableHandle {
    val cancelling = if ((mask and 1) != 0) false else onCancelling
    val invokeImmediately = (mask and 2) != 0
    return job.invokeOnCompletion(cancelling, invokeImmediately, handler)
}

/**
 * True for the inclusive range of TypedValue color-int types, which covers the argb and rgb forms
 * of color literals.
 */
fun isColorType(type: Int): Boolean {
    return type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT
}

/**
 * True only for URIs whose scheme is "content" and whose authority is "media". The literal-first
 * comparisons make a null scheme or authority give false.
 */
fun isMediaStoreUri(uri: Uri?): Boolean {
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

/**
 * Only ORIENTATION_PORTRAIT counts. Landscape and undefined configurations both return false.
 */
fun Activity.isPortrait(): Boolean {
    return this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

/**
 * Fills the given ObjectAnimator, or a new ValueAnimator when anim is null. It reads ANIMATOR
 * index 0 interpolator, 1 duration, 2 startOffset, 3 repeatCount, 4 repeatMode, 5 valueFrom, 6
 * valueTo and 7 valueType. Defaults are 300 ms duration, no delay, no repeat and RESTART.
 * Property-animator attributes are applied only to a passed ObjectAnimator.
 */
fun Context.parseObjectAnimator(
    res: Resources, theme: Resources.Theme?, attrs: AttributeSet, anim: ObjectAnimator?, parser: XmlResourceParser
): ValueAnimator {
    val arrayAnimator = TypedArrayUtils.obtainAttributes(res, theme, attrs, AnimatorStyleables.ANIMATOR)
    val arrayObjectAnimator =
        TypedArrayUtils.obtainAttributes(res, theme, attrs, AnimatorStyleables.PROPERTY_ANIMATOR)
    val animator: ValueAnimator = anim ?: ValueAnimator()

    // Each attribute is checked on the parser before the typed array is read, so a missing
    // attribute takes the literal default instead of whatever the typed array would supply.
    val duration = if (TypedArrayUtils.hasAttribute(parser, "duration")) {
        arrayAnimator.getInt(1, 300).toLong()
    } else {
        300L
    }

    val startDelay = if (TypedArrayUtils.hasAttribute(parser, "startOffset")) {
        arrayAnimator.getInt(2, 0).toLong()
    } else {
        0L
    }

    var valueType = if (TypedArrayUtils.hasAttribute(parser, "valueType")) {
        arrayAnimator.getInt(7, VALUE_TYPE_UNDEFINED)
    } else {
        VALUE_TYPE_UNDEFINED
    }

    // Values are set only when both valueFrom and valueTo exist. The undefined type is resolved
    // here first, so createPropertyValuesHolder receives a definite type.
    if (TypedArrayUtils.hasAttribute(parser, "valueFrom") && TypedArrayUtils.hasAttribute(parser, "valueTo")) {
        if (valueType == VALUE_TYPE_UNDEFINED) {
            val tvFrom = arrayAnimator.peekValue(5)
            val tvTo = arrayAnimator.peekValue(6)
            val fromIsColor = tvFrom != null && isColorType(tvFrom.type)
            val toIsColor = tvTo != null && isColorType(tvTo.type)
            valueType = if (fromIsColor || toIsColor) {
                VALUE_TYPE_COLOR
            } else {
                VALUE_TYPE_FLOAT
            }
        }
        // The holder is created with an empty name. For an ObjectAnimator, setupObjectAnimator
        // later sets the property name, or replaces the values when path data is present.
        val vh = createPropertyValuesHolder(arrayAnimator, valueType, 5, 6, "")
        vh?.let { animator.setValues(it) }
    }
    animator.duration = duration
    animator.startDelay = startDelay

    val repeatCount = if (TypedArrayUtils.hasAttribute(parser, "repeatCount")) {
        arrayAnimator.getInt(3, 0)
    } else {
        0
    }
    animator.repeatCount = repeatCount
    animator.repeatMode = if (TypedArrayUtils.hasAttribute(parser, "repeatMode")) {
        arrayAnimator.getInt(4, ValueAnimator.RESTART)
    } else {
        ValueAnimator.RESTART
    }
    // A non-null anim means animator is that same ObjectAnimator, so the cast holds.
    if (anim != null) {
        val objectAnimator = animator as ObjectAnimator
        setupObjectAnimator(
            arrayObjectAnimator,
            parser,
            objectAnimator
        )
    }
    var resID = 0

    // A resource id of 0 means no interpolator, and the animator's default is kept. The
    // interpolator is loaded with this Context.
    if (TypedArrayUtils.hasAttribute(parser, "interpolator")) {
        resID = arrayAnimator.getResourceId(0, 0)
    }

    if (resID > 0) {
        animator.interpolator = AnimationUtils.loadInterpolator(this, resID)
    }

    // Both typed arrays are recycled before returning, after every read from them has finished.
    arrayAnimator.recycle()
    arrayObjectAnimator?.recycle()
    return animator
}

/**
 * Uses PROPERTY_ANIMATOR index 0 propertyName, 1 pathData, 2 propertyXName and 3 propertyYName.
 * Path data needs at least one axis name, otherwise InflateException. The path is turned into
 * evenly spaced X and Y samples that replace the animator's values. Without path data, only the
 * property name is set, and it may be null.
 */
private fun setupObjectAnimator(a: TypedArray, parser: XmlResourceParser, anim: ObjectAnimator) {
    val pathData = TypedArrayUtils.getNamedString(a, parser, "pathData", 1)
    if (pathData != null) {
        val propertyXName = TypedArrayUtils.getNamedString(a, parser, "propertyXName", 2)
        val propertyYName = TypedArrayUtils.getNamedString(a, parser, "propertyYName", 3)

        if (propertyXName == null && propertyYName == null) {
            throw InflateException(a.getPositionDescription() + " propertyXName or propertyYName is needed for PathData")
        } else {
            val path = PathParser.createPathFromPathData(pathData)
            val pathMeasure = PathMeasure(path, false)
            // Holds the distance at which each contour starts, plus the total. Contours of length
            // 30 and 20 give [0, 30, 50] and a pathLength of 50.
            val contourLengths = ArrayList<Float>()
            contourLengths.add(0f)
            var pathLength = 0f

            do {
                pathLength += pathMeasure.length
                contourLengths.add(pathLength)
            } while (pathMeasure.nextContour())

            // Sample the path into at most 100 points, one contour after another.
            val pathMeasureForPos = PathMeasure(path, false)
            // One sample per half pixel, capped at 100 samples. A length of 50 gives min(100, 101)
            // = 100 samples with a step of 50/99. A length of 10 gives 21 samples with a step of
            // 0.5.
            val numPoints = Math.min(100, (pathLength / 0.5f).toInt() + 1)
            val mX = FloatArray(numPoints)
            val mY = FloatArray(numPoints)
            val position = FloatArray(2)
            val step = pathLength / (numPoints - 1)
            var currentDistance = 0f
            var contourIndex = 0

            var i = 0
            while (i < numPoints) {
                // getPosTan measures from the start of the current contour, so the cumulative
                // start of that contour is subtracted from the overall distance.
                pathMeasureForPos.getPosTan(currentDistance - contourLengths.get(contourIndex), position, null as FloatArray?)
                mX[i] = position[0]
                mY[i] = position[1]
                currentDistance += step
                val contourIndex2 = contourIndex + 1
                // Moves to the next contour once the distance passes its start. With [0, 30, 50],
                // a distance of 30.3 switches the measure to the second contour and then measures
                // 0.3 into it.
                if (contourIndex2 < contourLengths.size && currentDistance > contourLengths.get(contourIndex2)) {
                    pathMeasureForPos.nextContour()
                    contourIndex = contourIndex2
                }
                ++i
            }

            // X and Y are sampled in lockstep, so the two holders have the same number of
            // keyframes and stay in step over time.
            val pvXName = if (propertyXName != null) {
                PropertyValuesHolder.ofFloat(propertyXName, *mX)
            } else {
                null
            }

            val pvYName = if (propertyYName != null) {
                PropertyValuesHolder.ofFloat(propertyYName, *mY)
            } else {
                null
            }

            when {
                // The earlier check guarantees at least one holder exists, so only the missing
                // axis is left out.
                pvXName == null -> anim.setValues(pvYName)
                pvYName == null -> anim.setValues(pvXName)
                else -> anim.setValues(pvXName, pvYName)
            }
        }
    } else {
        val propertyName = TypedArrayUtils.getNamedString(a, parser, "propertyName", 0)
        anim.propertyName = propertyName
    }
}

/**
 * Single-element form of CoroutineContext.minusKey: an empty context when the key matches,
 * otherwise this element unchanged.
 */
fun CoroutineContext.Element.minusElementKey(key: CoroutineContext.Key<*>): CoroutineContext {
    return if (this.key == key) EmptyCoroutineContext else this
}

/**
 * Merges the scope's context with the given one as for a new coroutine, so copyable thread-context
 * elements are copied for the child.
 */
fun CoroutineScope.ensureDispatcher(context: CoroutineContext): CoroutineContext {
    val merged = mergeContexts(coroutineContext, context, true)
    val dispatcher = Dispatchers.Default
    // Dispatchers.Default is added only when the merged context has no ContinuationInterceptor and
    // is not already that dispatcher itself.
    return if (merged !== dispatcher && merged[ContinuationInterceptor] == null) merged + dispatcher
    else merged
}

/**
 * Picks from an inclusive range using Random.nextInt(from, until), whose upper bound is exclusive.
 * An empty range throws IllegalArgumentException.
 */
fun nextRandomInt(random: Random, range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
    // For 1..6 this calls nextInt(1, 7). The last + 1 step is only taken when it cannot overflow.
    return if (range.last < Int.MAX_VALUE) {
        random.nextInt(range.first, range.last + 1)
    } else if (range.first > Int.MIN_VALUE) {
        random.nextInt(range.first - 1, range.last) + 1
    } else {
        random.nextInt()
    }
}

/**
 * Delegates to CoroutineContext.plus, so elements of context replace elements of this element that
 * have the same key.
 */
fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext {
    return this.plus(context)
}

/**
 * Builds a RetryRequest with the wrapped call, requestCode stored as attempts, the tag, the
 * callback, a new RetrialStrategy, a random UUID as its id, and an online listener bound to the
 * same request.
 */
fun enqueueRetryRequest(call: Call<*>, requestCode: Int, tag: String, callback: ((Resource) -> Any?)?) {
    val request = RetryRequest()
    request.call = uy.h_2.of(call)
    request.attempts = requestCode
    request.tag = tag
    request.callback = callback
    request.resourceInstance = RetrialStrategy()
    request.requestId = UUID.randomUUID().toString()
    request.onlineListener = RetryOnlineListener(request)
    // The request joins the shared RetryRequests list before the first retry runs, so it is
    // already registered when retry(true) starts.
    RetryRequests.retryRequests.add(request)
    request.retry(true)
}

/**
 * Only a MaterialShapeDrawable background takes the elevation. Any other background is left alone,
 * and the view's own elevation is never changed.
 */
fun setElevation(view: View, elevation: Float) {
    val background = view.background
    if (background is MaterialShapeDrawable) {
        background.elevation = elevation
    }
}

fun setParentAbsoluteElevation(view: View) {
    val background = view.background
    if (background is MaterialShapeDrawable) {
        setParentAbsoluteElevation(view, background)
    }
}

/**
 * Sums the elevation of every ancestor that is a View and stops at the first parent that is not a
 * View. Ancestors at 4 and 2 give 6. Nothing is computed when the elevation overlay is off.
 */
fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
    if (drawable.isElevationOverlayEnabled) {
        var parent = view.parent
        var elevation = 0f
        while (parent is View) {
            elevation += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        drawable.parentAbsoluteElevation = elevation
    }
}

/**
 * Adds the fragment to the container and records the transaction on the back stack under tag;
 * fragments already in the container stay there. commitAllowingStateLoss lets this run after state
 * has been saved. A null receiver does nothing, and any exception is logged instead of being
 * thrown.
 */
fun FragmentActivity?.replaceFragment(containerViewId: Int, fragment: Fragment, tag: String?) {
    try {
        val fm = this?.supportFragmentManager
        val ft = if (fm != null) fm.beginTransaction() else null
        ft?.apply {
            addToBackStack(tag)
            add(containerViewId, fragment, tag)
            commitAllowingStateLoss()
        }
    } catch (e: Exception) {
        AppUtils.logException(e)
    }
}

/**
 * A null activity shows nothing. A null error or an ExceptionWithResponse with a code other than
 * 401 shows the unknown-error toast. An IOException shows the network toast. A 401 goes to the
 * same call that getErrorMessage uses. Any other throwable type shows nothing.
 */
fun showErrorToast(activity: FragmentActivity?, e: Throwable?) {
    if (activity == null) {
        return
    }
    if (e != null) {
        if (e is IOException) {
            Toast.makeText(activity, R.string.error_no_network_connection, Toast.LENGTH_SHORT).show()
        } else if (e is ExceptionWithResponse) {
            if (e.response != null && e.response.code() == 401) {
                com.google.gson.internal.f_2.p(activity, false, false)
            } else {
                Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
    }
}

/** Suspends, then rethrows this exception from a dispatched coroutine resumption. */
suspend fun Exception.suspendAndThrow() {
    // Always suspends, even though the result is known at once. The resume is posted to
    // Dispatchers.Default and goes through intercepted(), so the exception is rethrown on the
    // continuation's own dispatcher rather than directly on the posting thread.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        // Returning COROUTINE_SUSPENDED tells the runtime that the posted block will resume the
        // continuation later.
        COROUTINE_SUSPENDED
    }
}

@Suppress("DEPRECATION")
fun Activity?.setImmersiveMode() {
    // The layout flags let content extend under the system bars without hiding them.
    // FLAG_KEEP_SCREEN_ON is added as well. A null activity or window turns every call into a
    // no-op.
    val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so it is added only there, and
    // only for theme modes 0, 2 and 3.
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        when (ReaderResource.settings.readerTheme.mode) {
            0, 2, 3 -> layoutFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            else -> layoutFlags
        }
    } else {
        layoutFlags
    }
    this?.window?.decorView?.systemUiVisibility = flags
    this?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

internal fun updateUndispatchedCompletion(
    continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?
): UndispatchedCoroutine<*>? {
    // Returns null unless the continuation is a CoroutineStackFrame and the context carries
    // UndispatchedMarker. Otherwise it walks caller frames looking for an UndispatchedCoroutine.
    // The first one found saves the context and old value so they can be restored later, and is
    // returned.
    if (continuation !is CoroutineStackFrame) {
        return null
    }
    var completion: UndispatchedCoroutine<*>? = null
    if (context[UndispatchedMarker] != null) {
        var frame: CoroutineStackFrame = continuation
        // The walk stops at a DispatchedCoroutine or at the top of the caller chain. Only an
        // UndispatchedCoroutine met before either one is used. The starting frame itself is never
        // tested as an UndispatchedCoroutine.
        while (frame !is DispatchedCoroutine<*>) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedCoroutine<*>) {
                completion = frame
                break
            }
        }
        completion?.saveThreadContext(context, oldValue)
        return completion
    }
    return completion
}

/**
 * Returns this + 1 when this is 0, 1 or 2, and 1 for anything else. So 0 gives 1, 2 gives 3, and
 * both 5 and -1 give 1.
 */
fun Int.ordinalFromValue(): Int {
    for (value in intArrayOf(1, 2, 3)) {
        if (value - 1 == this) {
            return value
        }
    }
    return 1
}

/** Maps a view's visibility to an operation state: 2 visible, 3 gone, 4 invisible. */
fun operationStateFrom(view: View): Int {
    // A view that is visible but fully transparent counts as invisible (4), ahead of the
    // visibility mapping below.
    if (view.alpha == 0f && view.visibility == View.VISIBLE) {
        return 4
    }
    return when (val visibility = view.visibility) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $visibility")
    }
}

/**
 * A task that has already completed is answered without suspending. Its exception is checked
 * before cancellation, and then the result is returned. Otherwise a completion listener resumes
 * the coroutine with the exception, a cancellation, or the result. Cancelling the awaiting
 * coroutine only stops the wait and leaves the task running.
 */
suspend fun <T> Task<T>.awaitTask(): T {
    if (isComplete) {
        val exception = exception
        if (exception != null) {
            throw exception
        }
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        return result
    }
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(Executor { it.run() }) { task ->
            val exception = task.exception
            // The listener runs inline on whichever thread completes the task, because the
            // executor calls run() directly.
            if (exception != null) {
                continuation.resumeWithException(exception)
            } else if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        }
    }
}

suspend fun <T> Call<T>.awaitResponse(): Response<T> {
    // The Call is cancelled when the coroutine is cancelled. Every HTTP response, error statuses
    // included, resumes normally as a Response. Only transport failures reach onFailure and are
    // thrown to the caller.
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}

/**
 * Blurs the bitmap in place. The input and output allocations share one type, and the blurred
 * output is copied back into the same bitmap. The U8_4 element needs four bytes per pixel, and the
 * intrinsic blur accepts radii above 0 up to 25.
 */
@Suppress("DEPRECATION")
fun blurBitmap(bitmap: Bitmap, radius: Int, context: Context) {
    var renderScript: RenderScript? = null
    var input: Allocation? = null
    var output: Allocation? = null
    var blur: ScriptIntrinsicBlur? = null
    try {
        renderScript = RenderScript.create(context)
        renderScript.setMessageHandler(RenderScript.RSMessageHandler())
        input = Allocation.createFromBitmap(
            renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
        )
        output = Allocation.createTyped(renderScript, input.type)
        blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blur.setInput(input)
        blur.setRadius(radius.toFloat())
        blur.forEach(output)
        output.copyTo(bitmap)
    } finally {
        // From API 23 the cleanup calls releaseAllContexts, which releases every RenderScript
        // context in the process and not only the one created here. Older versions destroy just
        // this context.
        if (renderScript != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RenderScript.releaseAllContexts()
            } else {
                renderScript.destroy()
            }
        }
        input?.destroy()
        output?.destroy()
        blur?.destroy()
    }
}

/**
 * The half-open bracket matches an exclusive upper bound, as in [0, 10).
 */
fun buildEmptyRangeMessage(start: Number, end: Number): String = "Random range is empty: [$start, $end)."

/**
 * require throws IllegalArgumentException with this message for zero or any negative level.
 */
fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) {
        "Expected positive parallelism level, but got $parallelism"
    }
}

/**
 * Returns 0 when nothing is laid out or either edge child is missing. Without smooth scrolling,
 * the extent is the number of visible items, so positions 3 and 7 give 5. With smooth scrolling,
 * it is the pixel span from the start of startChild to the end of endChild, capped at the helper's
 * total space.
 */
fun computeScrollExtent(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    }
    val extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
    return Math.min(orientation.totalSpace, extent)
}

/**
 * Counts the items before the first visible one; in reverse layout they are counted from the end.
 * Without smooth scrolling that count is the offset. With smooth scrolling it is scaled by the
 * average visible item size and adjusted by how far startChild sits past the padding start.
 */
fun computeScrollOffset(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
    reverseLayout: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
    val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
    val itemsBefore = if (reverseLayout) {
        Math.max(0, state.itemCount - maxPosition - 1)
    } else {
        Math.max(0, minPosition)
    }
    if (!smoothScrollbarEnabled) {
        return itemsBefore
    }
    // Example: items 10 to 14 span 500 px, so each averages 100 and ten items before give 1000. If
    // startChild begins 30 px before a padding start of 0, the offset is 1030.
    val laidOutArea = Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
    val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    val avgSizePerRow = laidOutArea.toFloat() / itemRange
    return Math.round(
        itemsBefore * avgSizePerRow + (orientation.startAfterPadding - orientation.getDecoratedStart(startChild))
    )
}

/**
 * Uses the same per-item average as the offset, so the extent-to-range ratio gives a consistent
 * thumb size.
 */
fun computeScrollRange(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        return state.itemCount
    }
    val laidOutArea = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
    val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    // Example: 5 visible items over 500 px with 50 items in total give (500 / 5) * 50 = 5000.
    return (laidOutArea.toFloat() / itemRange * state.itemCount).toInt()
}

fun loadPages(
    pages: List<*>?,
    activity: ReaderActivity,
    chapters: ArrayList<*>,
    index: Int,
    callback: PageSink
) {
    // Without chapters, neither the callback nor the layout task is reached.
    if (chapters.size == 0) {
        return
    }
    // Requires the view model's resourceInstance to be set, otherwise !! throws. Layout caches are
    // cleared before either path runs.
    activity.viewModel.resourceInstance!!.clearLayoutCaches()
    // Pages that are already stored go straight to the callback with true as its second argument.
    // Only an empty or null list falls through to a new PageLayoutTask.
    if (pages != null && !pages.isEmpty()) {
        com.bumptech.glide.f_2.P(System.nanoTime(), "parsing pages from storage")
        callback.onPagesReady(pages, true)
    } else {
        // The task is only constructed here with the chapters, the starting index, the callback
        // and the current orientation; no reference to it is kept.
        PageLayoutTask(
            activity, callback, index, chapters as ArrayList<Chapter>,
            activity.viewModel.resourceInstance!!, activity.resources.configuration.orientation
        )
    }
}

/**
 * Recursive pull parser. It reads events until the end tag at or above the starting depth, or the
 * end of the document. Each animator tag is built, and when a parent set is given it is collected
 * as a child. At the end the children are added to the parent together or in sequence. It returns
 * the last animator built at this level.
 */
@Throws(XmlPullParserException::class, IOException::class)
fun Context.parseAnimatorSet(
    r: Resources,
    theme: Resources.Theme?,
    parser: XmlResourceParser,
    attrs: AttributeSet,
    parent: AnimatorSet?,
    sequenceOrdinal: Int
): Animator? {
    val depth = parser.depth
    var anim: Animator? = null
    var childAnims: ArrayList<Animator>? = null
    while (true) {
        val type = parser.next()
        // The depth test keeps a nested element's end tag from ending this level. Only the end tag
        // of the enclosing element, or the end of the document, stops the loop.
        if (type == XmlPullParser.END_TAG && parser.depth <= depth || type == XmlPullParser.END_DOCUMENT) {
            if (parent != null && childAnims != null) {
                val animsArray = childAnims.toTypedArray()
                if (sequenceOrdinal == ORDERING_TOGETHER) {
                    parent.playTogether(*animsArray)
                } else {
                    parent.playSequentially(*animsArray)
                }
            }
            return anim
        }
        // Text, comments and end tags of nested elements are skipped.
        if (type != XmlPullParser.START_TAG) {
            continue
        }

        var ignore = false
        when (parser.name) {
            "objectAnimator" -> {
                // The object animator is passed in so parseObjectAnimator also applies the
                // property-animator attributes through setupObjectAnimator.
                val objectAnimator = ObjectAnimator()
                parseObjectAnimator(r, theme, attrs, objectAnimator, parser)
                anim = objectAnimator
            }

            "animator" -> anim = parseObjectAnimator(r, theme, attrs, null, parser)

            "set" -> {
                val set = AnimatorSet()
                val a = TypedArrayUtils.obtainAttributes(r, theme, attrs, AnimatorStyleables.ANIMATOR_SET)
                // The ordering is read only when the attribute is present, and defaults to 0,
                // which plays the children together.
                val ordering = if (TypedArrayUtils.hasAttribute(parser, "ordering")) a.getInt(0, 0) else 0
                // The nested set collects its own children through the recursive call and is then
                // added as one child at this level.
                parseAnimatorSet(r, theme, parser, attrs, set, ordering)
                a.recycle()
                anim = set
            }

            "propertyValuesHolder" -> {
                // Holders are applied to the most recently built animator, and only when it is a
                // ValueAnimator. ignore keeps the holder tag from being added as a child a second
                // time.
                val holders = parsePropertyValuesHolder(r, theme, parser, Xml.asAttributeSet(parser))
                if (holders != null && anim is ValueAnimator) {
                    anim.setValues(*holders)
                }
                ignore = true
            }

            else -> throw RuntimeException("Unknown animator name: " + parser.name)
        }

        // Children are collected only when a parent set exists. A top-level call just returns the
        // last animator.
        if (parent != null && !ignore) {
            if (childAnims == null) {
                childAnims = ArrayList()
            }
            childAnims.add(anim!!)
        }
    }
}

/**
 * Starts on the current event, which is expected to be a propertyValuesHolder start tag. It
 * collects one holder per sibling tag until it reaches an end tag, and returns null when none was
 * built.
 */
@Throws(XmlPullParserException::class, IOException::class)
private fun Context.parsePropertyValuesHolder(
    r: Resources,
    theme: Resources.Theme?,
    parser: XmlResourceParser,
    attrs: AttributeSet
): Array<PropertyValuesHolder>? {
    var values: ArrayList<PropertyValuesHolder>? = null
    while (true) {
        val eventType = parser.eventType
        if (eventType == XmlPullParser.END_TAG || eventType == XmlPullParser.END_DOCUMENT) {
            break
        }
        if (eventType != XmlPullParser.START_TAG) {
            parser.next()
            continue
        }
        // attrs is backed by the parser, so the typed array reflects the tag the parser is on
        // right now.
        if (parser.name == "propertyValuesHolder") {
            val a = TypedArrayUtils.obtainAttributes(r, theme, attrs, AnimatorStyleables.PROPERTY_VALUES_HOLDER)
            val pvh = parsePropertyValuesHolderProperties(r, theme, a, parser)
            if (pvh != null) {
                if (values == null) {
                    values = ArrayList()
                }
                values.add(pvh)
            }
            a.recycle()
        }
        // parsePropertyValuesHolderProperties leaves the parser on the holder's end tag, and this
        // step moves past it to the next sibling.
        parser.next()
    }
    return values?.toTypedArray()
}

/**
 * Reads PROPERTY_VALUES_HOLDER index 3 propertyName and index 2 valueType, then any keyframe
 * children. Keyframes become an ofKeyframe holder. Without keyframes it falls back to valueFrom
 * and valueTo at indices 0 and 1.
 */
@Throws(XmlPullParserException::class, IOException::class)
private fun Context.parsePropertyValuesHolderProperties(
    r: Resources, theme: Resources.Theme?, a: TypedArray, parser: XmlResourceParser
): PropertyValuesHolder? {
    val propertyName = TypedArrayUtils.getNamedString(a, parser, "propertyName", 3)
    val valueType = if (TypedArrayUtils.hasAttribute(parser, "valueType")) {
        a.getInt(2, VALUE_TYPE_UNDEFINED)
    } else {
        VALUE_TYPE_UNDEFINED
    }
    var keyframeValueType = valueType
    var keyframes: ArrayList<Keyframe>? = null
    // Stops at the first end tag, which is the holder's own end tag once each keyframe's end tag
    // has been consumed below.
    while (true) {
        val type = parser.next()
        if (type == XmlPullParser.END_TAG || type == XmlPullParser.END_DOCUMENT) {
            break
        }
        if (parser.name == "keyframe") {
            // The type is inferred only once, from the first keyframe, and is then used for every
            // later keyframe as well.
            if (keyframeValueType == VALUE_TYPE_UNDEFINED) {
                // Infer the value type from the first keyframe's value.
                val probe = TypedArrayUtils.obtainAttributes(
                    r, theme, Xml.asAttributeSet(parser), AnimatorStyleables.KEYFRAME
                )
                val tvValue = if (TypedArrayUtils.hasAttribute(parser, "value")) probe.peekValue(0) else null
                keyframeValueType =
                    if (tvValue != null && isColorType(tvValue.type)) VALUE_TYPE_COLOR else VALUE_TYPE_FLOAT
                probe.recycle()
            }
            val keyframe = parseKeyframe(r, theme, keyframeValueType, parser)
            if (keyframe != null) {
                if (keyframes == null) {
                    keyframes = ArrayList()
                }
                keyframes.add(keyframe)
            }
            // Consumes the keyframe's end tag so the loop check does not mistake it for the
            // holder's end.
            parser.next()
        }
    }

    var vh: PropertyValuesHolder? = null
    // Missing fractions arrive as -1. An unset last fraction becomes 1, and an unset first
    // fraction becomes 0. Otherwise a valueless keyframe is added at 1 or at 0. Fractions [0.2,
    // 0.6] become [0, 0.2, 0.6, 1] with count 4.
    if (keyframes != null && keyframes.size > 0) {
        var count = keyframes.size
        val firstKeyframe = keyframes[0]
        val lastKeyframe = keyframes[count - 1]
        val endFraction = lastKeyframe.fraction
        if (endFraction < 1f) {
            if (endFraction < 0f) {
                lastKeyframe.fraction = 1f
            } else {
                keyframes.add(keyframes.size, createNewKeyframe(lastKeyframe, 1f))
                ++count
            }
        }
        val startFraction = firstKeyframe.fraction
        if (startFraction != 0f) {
            if (startFraction < 0f) {
                firstKeyframe.fraction = 0f
            } else {
                keyframes.add(0, createNewKeyframe(firstKeyframe, 0f))
                ++count
            }
        }
        val keyframeArray = keyframes.toTypedArray()
        // After the ends are fixed, any keyframe still at -1 in the middle is filled in from its
        // nearest set neighbours.
        for (i in 0 until count) {
            val keyframe = keyframeArray[i]
            if (keyframe.fraction < 0f) {
                if (i == 0) {
                    keyframe.fraction = 0f
                } else if (i == count - 1) {
                    keyframe.fraction = 1f
                } else {
                    // Spread the keyframes without a fraction evenly over the gap.
                    val startIndex = i
                    var endIndex = i
                    var j = i + 1
                    while (j < count - 1 && !(keyframeArray[j].fraction >= 0f)) {
                        endIndex = j
                        ++j
                    }
                    // Example: fractions [0, -1, -1, 0.9] give a gap of (0.9 - 0) / (2 - 1 + 2) =
                    // 0.3, so the two middle keyframes become 0.3 and 0.6.
                    val gap = (keyframeArray[endIndex + 1].fraction - keyframeArray[startIndex - 1].fraction) /
                            (endIndex - startIndex + 2)
                    for (k in startIndex..endIndex) {
                        keyframeArray[k].fraction = keyframeArray[k - 1].fraction + gap
                    }
                }
            }
        }
        // Color keyframes are stored as ints, so ArgbEvaluator is needed to blend them per
        // channel.
        vh = PropertyValuesHolder.ofKeyframe(propertyName, *keyframeArray)
        if (keyframeValueType == VALUE_TYPE_COLOR) {
            vh.setEvaluator(ArgbEvaluator.getInstance())
        }
    }
    // Also used when no keyframe children were found, with the holder's own valueType.
    if (vh == null) {
        vh = createPropertyValuesHolder(a, valueType, 0, 1, propertyName)
    }
    return vh
}

/**
 * Reads KEYFRAME index 3 fraction, index 0 value and index 1 interpolator. An absent fraction is
 * -1 so the caller can fill it in. A keyframe with a value is built as a float, or as an int for
 * ints and colors; any other type gives null. Without a value, a valueless float or int keyframe
 * is built.
 */
private fun Context.parseKeyframe(
    r: Resources,
    theme: Resources.Theme?,
    valueType: Int,
    parser: XmlResourceParser
): Keyframe? {
    val a = TypedArrayUtils.obtainAttributes(r, theme, Xml.asAttributeSet(parser), AnimatorStyleables.KEYFRAME)
    var fraction = -1f
    if (TypedArrayUtils.hasAttribute(parser, "fraction")) {
        fraction = a.getFloat(3, -1f)
    }
    val tvValue = if (TypedArrayUtils.hasAttribute(parser, "value")) {
        a.peekValue(0)
    } else {
        null
    }
    val hasValue = tvValue != null

    // An undefined type is resolved from this keyframe's own value, color or float.
    val rawValueType = if (valueType == VALUE_TYPE_UNDEFINED) {
        if (hasValue && isColorType(tvValue!!.type)) VALUE_TYPE_COLOR else VALUE_TYPE_FLOAT
    } else {
        valueType
    }
    val keyframe: Keyframe? = if (hasValue) {
        when (rawValueType) {
            VALUE_TYPE_FLOAT ->
                Keyframe.ofFloat(
                    fraction,
                    if (TypedArrayUtils.hasAttribute(parser, "value")) a.getFloat(0, 0f) else 0f
                )

            // Colors are kept as raw ints here. The caller attaches the color evaluator to the
            // whole holder.
            VALUE_TYPE_INT, VALUE_TYPE_COLOR ->
                Keyframe.ofInt(
                    fraction,
                    if (TypedArrayUtils.hasAttribute(parser, "value")) a.getInt(0, 0) else 0
                )

            else -> null
        }
    } else if (rawValueType == VALUE_TYPE_FLOAT) {
        Keyframe.ofFloat(fraction)
    } else {
        Keyframe.ofInt(fraction)
    }

    // A resource id of 0 means no interpolator for this keyframe.
    val resID = if (TypedArrayUtils.hasAttribute(parser, "interpolator")) a.getResourceId(1, 0) else 0
    if (resID > 0) {
        keyframe!!.interpolator = AnimationUtils.loadInterpolator(this, resID)
    }
    a.recycle()
    return keyframe
}

/**
 * Creates a valueless keyframe of the same kind at the given fraction. Only the type is carried
 * over, never the value, and a type that is neither a primitive float nor a primitive int gives an
 * object keyframe.
 */
private fun createNewKeyframe(anim: Keyframe, fraction: Float): Keyframe {
    return when (anim.type) {
        Float::class.javaPrimitiveType -> Keyframe.ofFloat(fraction)
        Int::class.javaPrimitiveType -> Keyframe.ofInt(fraction)
        else -> Keyframe.ofObject(fraction)
    }
}

/**
 * Plays two animators together: one moves the widget's RevealInfo to the end center and radius,
 * and the platform circular reveal grows from the widget's current radius. The widget must already
 * hold a RevealInfo, otherwise IllegalStateException is thrown. A current radius of 0 with an end
 * radius of 200 reveals outward from the center.
 */
fun createCircularReveal(
    view: CircularRevealWidget, centerX: Float, centerY: Float, endRadius: Float
): AnimatorSet {
    val revealInfoAnimator = ObjectAnimator.ofObject(
        view,
        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
        CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)
    )
    val revealInfo = view.revealInfo
        ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
    val startRadius = revealInfo.radius
    val circularRevealAnimator = ViewAnimationUtils.createCircularReveal(
        view as View, centerX.toInt(), centerY.toInt(), startRadius, endRadius
    )
    val set = AnimatorSet()
    set.playTogether(revealInfoAnimator, circularRevealAnimator)
    return set
}

/**
 * Style 1 gives a cut corner. Style 0 and every other value give a rounded corner.
 */
fun createAnimationStrategy(style: Int): CornerTreatment {
    return when (style) {
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }
}

/**
 * Lays the text out at ReaderResource.contentWidth with normal alignment and no extra font
 * padding. From API 23 the builder path also turns hyphenation off and fixes the text direction to
 * RTL; from API 28 it also uses line spacing from fallback fonts. Older versions use the
 * constructor, which passes the paragraph spacing as added spacing with a multiplier of 1.0.
 */
@Suppress("DEPRECATION")
fun buildStaticLayout(textPaint: TextPaint, charSequence: CharSequence): StaticLayout {
    val alignment = Layout.Alignment.ALIGN_NORMAL
    val sdk = Build.VERSION.SDK_INT
    val layout: StaticLayout
    if (sdk >= Build.VERSION_CODES.M) {
        val builder = LayoutBuilders.obtainBuilder(charSequence, charSequence.length, textPaint, ReaderResource.contentWidth)
        if (sdk >= Build.VERSION_CODES.P) {
            builder.setUseLineSpacingFromFallbacks(true)
        }
        layout = LayoutBuilders.applyBreakStrategy(
                LayoutBuilders.applyLineSpacingMultiplier(builder.setAlignment(alignment), ReaderResource.getParagraphSpacing())
                    .setIncludePad(false)
        ).setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE).setTextDirection(TextDirectionHeuristics.RTL).build()
    } else {
        layout = StaticLayout(
            charSequence, textPaint, ReaderResource.contentWidth, alignment, 1.0f,
            ReaderResource.getParagraphSpacing(), false
        )
    }
    return layout
}

/**
 * Adds the stored "server_time_diff" offset to the local clock, so a local time of 1000 and a diff
 * of 250 give 1250. If reading the preference throws, the offset stays 0.
 * MainApplication.appContext must be set, otherwise !! throws.
 */
fun currentServerTime(): Long {
    val currentTimeMillis = System.currentTimeMillis()
    val context = MainApplication.appContext!!
    var timeDiff = 0L
    try {
        timeDiff = AppPreferences.getPreferences(context).getLong("server_time_diff", 0L)
    } catch (e: Exception) {
        ErrorReporter.logException(e)
    }
    return timeDiff + currentTimeMillis
}

/**
 * unmarshall leaves the data position at the end, so it is reset to 0 before the creator reads.
 * The parcel is recycled once the object has been created.
 */
fun <T : SafeParcelable> deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
    Preconditions.checkNotNull(creator)
    val parcel = Parcel.obtain()
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
    val result = creator.createFromParcel(parcel)
    parcel.recycle()
    return result
}

/**
 * Returns null when the intent has no byte-array extra under the key.
 */
fun <T : SafeParcelable> deserializeFromIntentExtra(intent: Intent, key: String, creator: Parcelable.Creator<T>): T? {
    val bytes = intent.getByteArrayExtra(key) ?: return null
    return deserializeFromBytes(bytes, creator)
}

/**
 * A null receiver does nothing. executePendingTransactions makes the removal take effect before
 * returning. Any exception, including requireActivity on a detached fragment, is caught and
 * dropped without logging.
 */
fun Fragment?.removeFragment() {
    if (this == null) return
    try {
        val fm = this.requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        ft.remove(this)
        ft.commitAllowingStateLoss()
        fm.executePendingTransactions()
    } catch (e: Exception) {
    }
}

/**
 * The same removal as removeFragment, with enter, exit and pop animations added unless AppUtils
 * reports an e-ink display. Exceptions are also dropped silently.
 */
fun BaseFragment.removeFragmentAnimated() {
    try {
        val fm = this.requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        if (!AppUtils.isEInkSupported(this.requireActivity())) {
            ft.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
        }
        ft.remove(this)
        ft.commitAllowingStateLoss()
        fm.executePendingTransactions()
    } catch (e: Exception) {
    }
}

/** Counts the grouped reading records per key. */
fun countRecords(grouping: IndexedRecords): Map<Any?, Int> {
    // LinkedHashMap keeps keys in the order they are first seen. Each value is an IntRef counter
    // while counting and is swapped for its Int total afterwards. Selector 0 keys by deviceId, 1
    // by toolType, and anything else by isAutoClicker. Device ids A, B, A give {A=2, B=1}.
    val counts = LinkedHashMap<Any?, Any?>()
    val selector = grouping.kind
    val iterator = grouping.records.iterator()
    while (iterator.hasNext()) {
        val record = iterator.next() as ReadingRecord
        val key: Any? = when (selector) {
            0 -> record.deviceId
            1 -> record.toolType
            else -> record.isAutoClicker
        }
        var counter = counts[key]
        // A null lookup together with a missing key means a new key, so a fresh counter is
        // created.
        if (counter == null && !counts.containsKey(key)) {
            counter = Ref.IntRef()
        }
        val count = counter as Ref.IntRef
        count.element++
        counts[key] = count
    }
    for (entry in counts.entries) {
        // setValue replaces values in place without changing the map's structure, so iterating
        // over entries while doing it is allowed.
        entry.setValue((entry.value as Ref.IntRef).element)
    }
    @Suppress("UNCHECKED_CAST")
    return counts as Map<Any?, Int>
}

/**
 * Combines two contexts while handling CopyableThreadContextElement. When neither side has one, it
 * is a plain plus, and same-key elements from appendContext replace those from originalContext.
 */
fun mergeContexts(
    originalContext: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean
): CoroutineContext {
    val hasCopyable = { result: Boolean, element: CoroutineContext.Element ->
        result || element is CopyableThreadContextElement<*>
    }
    // Both folds only ask whether any copyable element exists on each side.
    val hasElementsLeft = originalContext.fold(false, hasCopyable)
    val hasElementsRight = appendContext.fold(false, hasCopyable)
    if (!hasElementsLeft && !hasElementsRight) return originalContext + appendContext

    var leftoverContext = appendContext
    // Copyable elements in the original context are copied for a new coroutine. When the appended
    // context holds the same key, the two are merged instead.
    val folded = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold result + element
        // A match in appendContext is looked up by the same key.
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            result + if (isNewCoroutine) element.copyForChild() else element
        } else {
            // The matched key is dropped from leftoverContext so the appended element is not added
            // again after being merged.
            leftoverContext = leftoverContext.minusKey(element.key)
            @Suppress("UNCHECKED_CAST")
            result + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
        }
    }
    // Copyable elements left only in appendContext are always copied for the child, whatever
    // isNewCoroutine is.
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element is CopyableThreadContextElement<*>) result + element.copyForChild() else result + element
        }
    }
    // Remaining appended elements are added last, so they replace any same-key element still in
    // folded.
    return folded + leftoverContext
}

/** Formats a duration as minutes and seconds, or as hours, minutes and seconds, rounded to the nearest second. */
fun formatDuration(format: String, millis: Long, minutesOnly: Boolean): String {
    // Adding 500 ms rounds to the nearest second: 59,600 ms becomes 60,100, which is 1 minute 0
    // seconds. With minutesOnly, hours are dropped by the % 60, so 3,725,000 ms gives 2 minutes 5
    // seconds. The format string needs two %d placeholders for minutesOnly and three otherwise.
    val time = millis + 500
    val formatted: String
    if (minutesOnly) {
        val unit = TimeUnit.MILLISECONDS
        val minutes = unit.toMinutes(time)
        formatted = String.format(Locale.US, format, minutes % 60, unit.toSeconds(time) % 60)
    } else {
        val unit = TimeUnit.MILLISECONDS
        val hours = unit.toHours(time)
        val minutes = unit.toMinutes(time)
        formatted = String.format(Locale.US, format, hours, minutes % 60, unit.toSeconds(time) % 60)
    }
    return formatted
}

/**
 * Hours are not wrapped, so 90,000,000 ms formats as "25:00:00".
 */
fun formatTime(millis: Long, format: String = "%02d:%02d:%02d"): String {
    return formatDuration(format, millis, false)
}

/**
 * Returns null for a null receiver. The transaction is already on the back stack with no name, and
 * the caller must add its operations and commit it.
 */
fun FragmentActivity?.beginTransaction(): FragmentTransaction? {
    if (this == null) {
        return null
    }
    val ft = supportFragmentManager.beginTransaction()
    ft.addToBackStack(null)
    return ft
}

@Suppress("DEPRECATION")
fun ReaderActivity?.setFullscreenFlags() {
    this?.apply {
        // Nothing changes when the window already has FLAG_FULLSCREEN. A null window passes this
        // check, but every call inside then does nothing.
        if (window?.attributes?.flags?.and(WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            val fullscreenFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is added from API 26, only for theme modes 0 and
            // 2, which is a narrower set than the one setImmersiveMode uses.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (ReaderResource.settings.readerTheme.mode) {
                    0, 2 -> fullscreenFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    else -> fullscreenFlags
                }
            } else {
                fullscreenFlags
            }
            window?.decorView?.systemUiVisibility = flags
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Pairs the spec's id with its generation.
 */
fun WorkSpec.toSpecSummary(): WorkGenerationalId = WorkGenerationalId(id, generation)
