/*
 * Groups unrelated static helpers: JSON report files kept in an "instrument" folder under the app
 * cache and posted through a Graph request, soft keyboard show and hide, one shared auto-scroll
 * job for carousels, category navigation and insertion of the free books category, a report and
 * block menu, a blocking store-download dialog, stack inspection for Facebook SDK frames, and
 * storing bridge credentials in preferences. The three file helpers resolve the folder through
 * getInstrumentDir and do nothing when it is unavailable. startPolling and stopPolling share the
 * job field, so each start cancels the scroller before it. The enabled and initialized flags are
 * never read here.
 */
package app.util

import app.parcel.ActionSource
import app.analytics2.AnalyticsEvent2
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.RtlBaseActivity
import com.facebook.GraphRequest as BillingLogger
import binding.BindingUtils
import app.category.SingleCategoryFragment as CategoryFragment
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse
import com.bellador.app.model.api.response.content.TopLevelCategory
import com.facebook.internal.Utility as HashUtils
import app.util4.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.report.DismissDialogClickListener
import app.report.MultiTaskRunnable
import app.book.navigation.AppNavigator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.gallery.RecyclerAutoScroller
import sdk.AppContextProvider
import com.facebook.LoggingBehavior as LogCategory
import com.facebook.GraphRequest.Callback as SelectableItemBinding
import app.account.UserSessionManager
import app.aldarel.TermsClickListener
import app.analytics.AnalyticsTracker

object InstrumentUtils {
    var enabled: Boolean = false
    @JvmField
    var initialized: Boolean = false
    var job: Job? = null

    @JvmStatic
    fun readInstrumentFile(str: String): JSONObject? {
        val dir = getInstrumentDir()
        if (dir == null) {
            return null
        } else {
            val file = File(dir, str)
            try {
                val content = HashUtils.readStreamToString(FileInputStream(file))
                val jsonObject = JSONObject(content)
                return jsonObject
            } catch (e: java.lang.Exception) {
                // An unreadable report is removed
                deleteInstrumentFile(str)
                return null
            }

        }
    }

    /**
     * Overwrites any existing file of that name with the UTF-8 bytes of content. Null arguments or
     * a missing folder skip the write, and any I/O exception is caught, so this never throws.
     */
    fun writeInstrumentFile(str: String?, content: String?) {
        val dir = getInstrumentDir()
        if (dir != null && str != null && content != null) {
            try {
                FileOutputStream(File(dir, str)).use { stream ->
                    stream.write(content.toByteArray(Charsets.UTF_8))
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    fun deleteInstrumentFile(str: String?) {
        val dir = getInstrumentDir()
        if (dir != null && str != null) {
            File(dir, str).delete()
        }
    }

    /**
     * The folder lives under cacheDir, so the system may clear it, and it is recreated on the next
     * call; null means mkdirs failed.
     */
    fun getInstrumentDir(): File? {
        val applicationContext = AppContextProvider.getApplicationContext()
        val file = File(applicationContext.cacheDir, "instrument")
        if (!file.exists() && !file.mkdirs()) {
            return null
        } else {
            return file
        }
    }

    /**
     * An empty array sends nothing. The request body holds the array serialized as a string under
     * name, plus every key of HashUtils.dataProcessingOptions, and a shared key overwrites the
     * array. For example, name "reports" with two entries posts {"reports":"[...]", ...} to
     * "<applicationId>/instruments" asynchronously, and accessToken receives the response.
     */
    fun sendInstruments(name: String, array: JSONArray, accessToken: SelectableItemBinding) {
        val length = array.length()
        if (length == 0) {
        } else {
            val params = JSONObject()
            try {
                params.put(name, array.toString())
                val commonParameters = HashUtils.dataProcessingOptions
                if (commonParameters != null) {
                    val iterator = commonParameters.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        params.put(key, commonParameters.get(key))
                    }
                }
            } catch (e: JSONException) {
                // A JSONException here drops the whole send rather than posting partial
                // parameters.
                return
            }
            val path = String.format("%s/instruments", *arrayOf<Any?>(AppContextProvider.getApplicationId()))
            val request = BillingLogger.newPostRequest(null, path, params, accessToken)
            request.executeAsync()
        }
    }

    /**
     * Any failure, such as a missing method or a non-Int result, reports the keyboard as hidden.
     */
    fun isKeyboardVisible(context: Context): Boolean {
        try {
            val manager = context.getSystemService("input_method") as InputMethodManager
            // Hidden API, so it is looked up by reflection
            val method = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
            if ((method.invoke(manager) as Int) > 0) {
                return true
            } else {
                return false
            }
        } catch (e: java.lang.Exception) {
            return false
        }

    }

    @JvmStatic
    fun showKeyboard(context: Context?, editText: EditText?) {
        // 1 is InputMethodManager.SHOW_IMPLICIT.
        val flags = 1
        if (editText != null) {
            // Focus comes first so that the editor asking for input is the focused view.
            editText.requestFocus()
        }
        (context?.getSystemService("input_method") as InputMethodManager).showSoftInput(editText, flags)
    }

    @JvmStatic
    fun hideKeyboard(view: View?, context: Context?) {
        // With a view, its window token hides the keyboard directly.
        if (view != null) {
            (context?.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            // Without a view there is no token, so the keyboard is toggled, and only after
            // confirming it is visible, since toggling a hidden keyboard would show it.
            if (context is Activity && isKeyboardVisible(context)) {
                val currentFocus = context.currentFocus
                if (currentFocus != null) {
                    currentFocus.clearFocus()
                }
                val inputMethodManager = context.getSystemService("input_method") as InputMethodManager?
                inputMethodManager!!.toggleSoftInput(1, 0)
            }
        }
    }

    @JvmStatic
    fun startPolling(recyclerView: RecyclerView) {
        stopPolling(recyclerView)
        // Runs on the main dispatcher because the scroller drives RecyclerView.
        job = CoroutineScope(Dispatchers.Main).launch { with(RecyclerAutoScroller(5000L, recyclerView)) { carouselScroller() } }
    }

    @JvmStatic
    fun stopPolling(recyclerView: RecyclerView) {
        // Ignores recyclerView and cancels whichever job is stored, so stopping one list also
        // stops a carousel started for another.
        val currentJob = job
        currentJob?.cancel(null)
        job = null
    }

    fun openCategory(fragmentActivity: FragmentActivity, topLevelCategory: TopLevelCategory, actionSource: ActionSource) {
        // 33 is the id of the free books category
        if (topLevelCategory.id == 33L) {
            AppNavigator.showBookFragment(fragmentActivity, topLevelCategory.id, actionSource)
        } else {
            val id = topLevelCategory.id
            val title = topLevelCategory.title
            val fragmentManager = fragmentActivity.supportFragmentManager
            val beginTransaction = fragmentManager.beginTransaction()
            // E-ink displays get no transition animations.
            if (!AppUtils.isEInkSupported(fragmentActivity)) {
                beginTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom)
            }
            beginTransaction.addToBackStack(null)
            // add rather than replace keeps the current screen underneath, and the back stack
            // entry lets Back pop the category.
            beginTransaction.add(android.R.id.content, CategoryFragment.newInstance(id, title, actionSource, null), null)
            beginTransaction.commit()
        }
    }

    /**
     * Inserts the free books entry at index i unless id 33 is already present, or unless f_2.m()
     * holds while i is 0. i must lie between 0 and the list size, or add throws. For example, 5
     * items without id 33 and i = 2 put it at position 2 and set totalItems to 6.
     */
    fun addFreeBooksCategory(topLevelCategoriesResponse: TopLevelCategoriesResponse, i: Int) {
        val items = topLevelCategoriesResponse.items
        val any: Boolean? = if (items != null) {
            items.any { it.id == 33L }
        } else {
            null
        }
        if (any == true) {
        } else {
            if (com.google.gson.internal.f_2.m() && i == 0) {
            } else {
                val items2 = topLevelCategoriesResponse.items
                if (items2 != null) {
                    val title = BindingUtils.getString(MainApplication.appContext, arrayOfNulls<Any>(0), 0, R.string.free_books, "MainApplication.getAppCo\u2026etString(stringId, *args)")
                    items2.add(i, TopLevelCategory(33, title, "https://cdn.reader-app.example/pub/host/1.image_1747644048565.png", "https://cdn.reader-app.example/pub/host/1b.image_1747644099187.png", "https://cdn.reader-app.example/pub/host/free_books_premium_big.image_1747643997585.png", "https://cdn.reader-app.example/pub/host/2b.image_1747644078283.png"))
                }
                val items3 = topLevelCategoriesResponse.items
                // A null list leaves totalItems at 0.
                val size = if (items3 != null) { items3.size } else { 0 }
                topLevelCategoriesResponse.totalItems = size
            }
        }
    }

    @JvmStatic
    fun showReportAbuseMenu(rtlBaseActivity: RtlBaseActivity, itemId: Long, reportedUserId: Long, reportAbuseType: ReportAbuseTypes, contentText: String) {
        val arrayList = ArrayList<String>()
        val string = rtlBaseActivity.getString(R.string.report_abuse)
        arrayList.add(string)
        val user = UserSessionManager.instance.loadUser()
        val id = if (user != null) user.id else null
        // Users cannot block themselves
        if (user == null || id == null || id != reportedUserId) {
            val string2 = rtlBaseActivity.getString(R.string.block_user)
            arrayList.add(string2)
        }
        com.bumptech.glide.g_2.M0(rtlBaseActivity, arrayList, MultiTaskRunnable(rtlBaseActivity, reportAbuseType, itemId, contentText, 0))
    }

    /**
     * The analytics event records both flags before the dialog appears.
     */
    @JvmStatic
    fun showDownloadFromStoreDialog(activity: Activity, isCLibsLoading: Boolean, drawableLoaded: Boolean) {
        val hashMap = HashMap<String, Any>()
        hashMap.put("isCLibsLoading", isCLibsLoading)
        hashMap.put("drawableLoaded", drawableLoaded)
        val event = AnalyticsEvent2("user_asked_to_download_from_official_stores", hashMap)
        AnalyticsTracker.trackAnalyticalEvent(event)
        val create = AlertDialog.Builder(activity, R.style.AlertDialog).create()
        create.setTitle("")
        create.setMessage("نسخة التطبيق التي لديك غير متوافقة مع جهازك وستتوقف عن العمل.\u00a0")
        // -2 is AlertDialog's negative button.
        create.setButton(-2, activity.getString(R.string.download_from_the_store), DismissDialogClickListener(11))
        // Not cancelable, so Back or an outside tap cannot dismiss it.
        create.setCancelable(false)
        create.show()
        // getButton returns the button only after show() has created it, so styling must follow
        // show().
        val button = create.getButton(-2)
        button.background = null
        button.elevation = 0f
        button.setBackgroundColor(ContextCompat.getColor(MainApplication.appContext!!, R.color.reader_transparent))
        // A listener set directly on the button replaces the dialog's own handler, so a click no
        // longer closes the dialog automatically.
        button.setOnClickListener(TermsClickListener(activity, 0))
    }

    /**
     * Returns true at the first Facebook or Meta frame, except that frames from the codeless and
     * suggestedevents packages count only when their method name contains none of onClick,
     * onItemClick and onTouch.
     */
    fun hasFacebookFrame(thread: Thread): Boolean {
        val stackTrace = thread.stackTrace
        if (stackTrace != null) {
            for (element in stackTrace) {
                if (isFacebookFrame(element)) {
                    if (!element.className.contains("com.facebook.appevents.codeless")) {
                        if (!element.className.contains("com.facebook.appevents.suggestedevents")) {
                            return true
                        }
                    }
                    // Click and touch handlers of these packages do not count
                    if ((!element.methodName.contains("onClick") && !element.methodName.contains("onItemClick") && !element.methodName.contains("onTouch"))) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isFacebookFrame(element: StackTraceElement): Boolean {
        // A substring test, so these strings anywhere in the class name match, not only as a
        // package prefix.
        if (!element.className.contains("com.facebook") && !element.className.contains("com.meta")) {
            return false
        } else {
            return true
        }
    }

    fun saveCloudBridgeCredentials(map: HashMap<String, Any?>) {
        val applicationContext = AppContextProvider.getApplicationContext()
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = applicationContext.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
        if (sharedPreferences == null) {
        } else {
            val datasetId = map.get("dataset_id")
            val endpoint = map.get("endpoint")
            val accessKey = map.get("access_key")
            // All three keys must be present, and otherwise nothing is stored. Values are saved
            // through toString, and apply() writes in the background.
            if (datasetId != null && endpoint != null && accessKey != null) {
                val edit = sharedPreferences.edit()
                edit.putString("dataset_id", datasetId.toString())
                edit.putString("endpoint", endpoint.toString())
                edit.putString("access_key", accessKey.toString())
                edit.apply()
                AppContextProvider.isLoggingEnabled(LogCategory.APP_EVENTS)
            }
        }
    }
}
