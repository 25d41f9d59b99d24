/*
 * Decides whether the app blocks a device or user, and shows why. enforceBlock is the entry point.
 * It returns early when a dialog or support screen is already up. Otherwise it applies the cached
 * or stored configuration when useLocalBlock is set, or fetches one remotely. applyBlock passes a
 * configuration to a background coroutine. blockUser records the block, can delete downloaded
 * books, and posts ShowReasonCoroutine on the main thread. showBlockDialog stores its dialog on a
 * BaseActivity, which is what makes later enforcement checks return early while it shows. Separate
 * reporters write user-installed apps and window-reading accessibility services to the remote
 * database.
 */
package app.blocking

import actions.OpenPolicyAction
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.appcompat.widget.a_2
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.RtlBaseActivity as BaseActivity
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.Secrets
import com.bellador.app.model.api.response.block.BlockResponse
import com.bellador.app.model.api.response.block.ShouldDeleteZips
import com.bellador.app.ui.activities.redirect.RedirectActivity
import com.bellador.reader.ui.activity.ReaderActivity
import com.google.gson.Gson
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import com.instabug.library.Instabug
import app.core.CommonUtils as ReleaseFlags
import app.logging.AppLogger as DebugLog
import app.report.DismissDialogClickListener as DialogActionListener
import app.audiobook3.CacheFileFilter as BookFileFilter
import helpers.FileOrderComparator
import app.callbacks3.RiskScore as TextCollector
import links.ActionClickSpan
import app.parcel.Identification as LogEntry
import app.analytics.AnalyticsTracker as BlockLogger
import app.analytics.DeviceIdentifier as PerformanceLogger
import startup.ActivityTracker
import remoteconfig.BlockConfigClient
import remotedb.RemoteDatabase
import app.errors.ErrorReporter
import session.BlockDialogButtonListener
import app.account.UserSessionManager
import spans.LinkSpan
import spans.LinkTextBuilder
import app.prefs.AppPreferences as LocalStorage
import app.dialog.MultiClickListener as NeutralButtonClickListener
import app.ui.util.ToolbarClickListener as ViewActionListener
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BlockHandler {
    @kotlin.jvm.JvmField
    var cachedBlockResponse: BlockResponse? = null
    @kotlin.jvm.JvmField
    var useLocalBlock: Boolean = false

    @kotlin.jvm.JvmField
    var dialogShown: Boolean = false
    @kotlin.jvm.JvmField
    var blockShown: Boolean = false

    @JvmStatic
    fun showBlockDialog(activity: Activity, message: String) {
        // Checks run in this order: a ReaderActivity is finished with no dialog, an
        // unauthorized-install message redirects, and every other message gets the dialog.
        if (activity is ReaderActivity) {
            // Never show dialogs inside the reader
            activity.finish()
            return
        }

        // Special handling: unauthorized install source -> open RedirectActivity with extra
        if (message.contains("Unauthorized install source")) {
            // NEW_TASK plus CLEAR_TASK make RedirectActivity the only activity in a fresh task;
            // the current activity is also finished explicitly.
            val intent = Intent(activity, RedirectActivity::class.java).apply {
                putExtra("UNAUTHORIZED_INSTALL_KEY", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
            MainApplication.currentActivity?.finish()
            return
        }

        // Show the dialog on the top activity when there is one
        val parentActivity: Activity = ActivityTracker.topActivity(null) ?: activity

        val dialogBuilder = AlertDialog.Builder(parentActivity, R.style.AlertDialog)
        val dialog = dialogBuilder.create()
        dialog.setTitle("")

        try {
            // Branch order decides overlapping messages. A message containing both "fraudulent
            // behaviour" and "Rooted" gets the fraud text. "Rooted: Screenshot protection off"
            // from enforceScreenshotProtection lands in the Rooted branch.
            val msg: CharSequence = when {
                message.contains("fraudulent behaviour") -> {
                    activity.getString(R.string.fradulent_user)
                }

                message.contains("COPY APP FOUND") -> {
                    // Only this branch and the Rooted branch add a neutral button, which is why
                    // the neutral button is null-checked after show().
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "اضغط هنا لإيقاف تفعيل برنامج نسخ النصوص", BlockDialogButtonListener(parentActivity, 1))
                    activity.getString(R.string.copy_apps_block)
                }

                message.contains("Rooted") || message.contains("lineage") -> {
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "اضغط هنا لمعرفة طريقة حذف الروت", BlockDialogButtonListener(parentActivity, 2))
                    // The branches that embed a policy link build their message with
                    // LinkTextBuilder rather than a plain string, so it can carry a clickable
                    // span.
                    val builder = LinkTextBuilder()
                    builder.appendText("\u00a0تمت إزالة قيود جهازك الذكي وهذا لا يتطابق مع التطبيق نظراً لمخالفة")
                    builder.appendText(" ")
                    builder.appendLink("سياسة الحفاظ على حقوق النشر", arrayOf(
                        LinkSpan(ActionClickSpan(OpenPolicyAction(activity, 1), false))
                    ))
                    builder.appendText(" ")
                    builder.appendText(" الرجاء حذف الروت لتتمكّن من استخدام التطبيق")
                    builder
                }

                message.contains("Emulator") -> {
                    val builder = LinkTextBuilder()
                    builder.appendText("عذراً، التطبيق غير متطابق مع أنظمة محاكاة الأندرويد نظراً لمخالفتها ")
                    builder.appendText(" ")
                    builder.appendLink("لسياسة الحفاظ على حقوق النشر", arrayOf(
                        LinkSpan(ActionClickSpan(OpenPolicyAction(activity, 2), false))
                    ))
                    builder
                }

                message.contains("Multi Account") -> {
                    val builder = LinkTextBuilder()
                    builder.appendText("لقد تم حجب جهازك لأنك تستخدم مكتبتي على تطبيقات تخلق نسخاً متكررة من التطبيق على نفس الجهاز وهذا يجعلنا عرضة للاحتيال.")
                    builder.appendText(" ")
                    builder.appendLink("لسياسة الحفاظ على حقوق النشر", arrayOf(
                        LinkSpan(ActionClickSpan(OpenPolicyAction(activity, 3), false))
                    ))
                    builder
                }

                else -> {
                    activity.getString(R.string.block_message)
                }
            }

            dialog.setMessage(msg)
            // Buttons are registered before show(), and the button views are fetched only after
            // it, because AlertDialog creates those views when it is shown.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, parentActivity.getString(R.string.ok), BlockDialogButtonListener(parentActivity, 3))
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, parentActivity.getString(R.string.contact_support), DialogActionListener(14))
            // Not cancelable, so back or an outside touch cannot dismiss the block; only the
            // buttons can.
            dialog.setCancelable(false)
            dialog.show()

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                setBackground(null)
                elevation = 0f
                setBackgroundColor(ContextCompat.getColor(MainApplication.appContext!!, R.color.reader_transparent))
            }

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                setBackground(null)
                elevation = 0f
                setBackgroundColor(ContextCompat.getColor(MainApplication.appContext!!, R.color.reader_transparent))
            }

            val negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            // Setting a View click listener directly on the button replaces the dialog's own
            // handler, so DialogActionListener(14) does not run on tap and the dialog is not
            // dismissed automatically.
            negative.setOnClickListener(ViewActionListener(13))
            val neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            if (neutral != null) {
                neutral.setBackground(null)
                neutral.elevation = 0f
                neutral.setBackgroundColor(ContextCompat.getColor(MainApplication.appContext!!, R.color.reader_transparent))
                neutral.setOnClickListener(NeutralButtonClickListener(message, parentActivity, activity))
            }

            val textView = dialog.findViewById<View>(android.R.id.message) as TextView
            // Without LinkMovementMethod the policy spans in the message would render but not
            // respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            if (parentActivity is BaseActivity) {
                // enforceBlock and enforceScreenshotProtection read this field and return early
                // while the dialog is showing, which prevents stacked block dialogs.
                parentActivity.dialog = dialog
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
            // Kill the activity and exit the app
            try {
                // If the activity has no parent, this throws and the fallback finishes the
                // activity itself; the process is then killed either way.
                parentActivity.parent.finish()
            } catch (ignored: Exception) {
                parentActivity.finish()
            }
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    @JvmStatic
    fun reportAccessibilityServices() {
        // Captures the enabled-services setting string, then examines every installed
        // accessibility service.
        val manager = MainApplication.appContext!!.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

        val settingKey = Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        val enabledServicesSetting: String? = Settings.Secure.getString(MainApplication.appContext!!.contentResolver, settingKey)
        if (manager == null || manager.installedAccessibilityServiceList == null) {
            return
        }
        for (result in manager.installedAccessibilityServiceList!!) {
            // Only services whose description text contains CAPABILITY_CAN_RETRIEVE_WINDOW_CONTENT
            // are recorded; all others are skipped.
            if (result.toString().contains("CAPABILITY_CAN_RETRIEVE_WINDOW_CONTENT")) {
                val app = HashMap<String, Any?>()
                // loadSummary needs API 26, so on older devices the entry has no summary key.
                if (Build.VERSION.SDK_INT >= 26) {
                    app.put("summary", com.bumptech.glide.f_2.S(com.bumptech.glide.f_2.Z0(result.loadSummary(MainApplication.appContext!!.packageManager))))
                }
                app.put("capabilities", com.bumptech.glide.f_2.S(com.bumptech.glide.f_2.Z0(AccessibilityServiceInfo.capabilityToString(result.capabilities))))
                app.put("flags", com.bumptech.glide.f_2.S(com.bumptech.glide.f_2.Z0(AccessibilityServiceInfo.flagToString(result.flags))))
                app.put("can_retrieve_window_content", com.bumptech.glide.f_2.Z0(result.canRetrieveWindowContent))
                app.put("desc", com.bumptech.glide.f_2.Z0(result.toString()))
                // The shared per-service record is merged with updateChildren, so fields written
                // earlier for the same service id are kept.
                RemoteDatabase.getInstance("").getReference().child("accessibility_apps").child(com.bumptech.glide.f_2.S(result.id)).updateChildren(app)
                try {
                    // The per-user node is written only when the k() check passes. Any failure
                    // there, including a missing loaded user, is reported and the loop moves on to
                    // the next service.
                    if (com.google.gson.internal.f_2.k()) {
                        RemoteDatabase.getInstance("")
                            .getReference()
                            .child("accessibility_apps")
                            .child(com.bumptech.glide.f_2.S(result.id))
                            .child("users")
                            .child(UserSessionManager.instance.loadUser()!!.id.toString())
                            .setValue(com.google.gson.internal.e_2.h(enabledServicesSetting, result.id))
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
        }
    }

    @JvmStatic
    fun reportInstalledApps() {
        // Skip until the disclosure is accepted when the release requires it
        if (ReleaseFlags.isPreReviewVersion() && !LocalStorage.getBoolean("is_disclosure_accepted", false, MainApplication.appContext!!)) {
            return
        }
        try {
            val packages = MainApplication.appContext!!.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            val userInstalledPackages = ArrayList<ApplicationInfo>()
            for (appInfo in packages) {
                // Keeps only apps without the FLAG_SYSTEM bit. For example, flags 0x81 contain bit
                // 0x1 and are dropped, while flags 0x80 are kept.
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                    userInstalledPackages.add(appInfo)
                }
            }

            // Only the count is sent to the identification logger; names and packages go to the
            // remote database below.
            PerformanceLogger.registerIdentification(listOf(LogEntry("user_installed_apps", userInstalledPackages.size.toString())))

            for (packageInfo in userInstalledPackages) {
                val app = HashMap<String, Any?>()
                try {
                    // A label that fails to load becomes "Unknown" rather than aborting. Any other
                    // exception in the loop ends the whole report.
                    app.put("name", packageInfo.loadLabel(MainApplication.appContext!!.packageManager).toString())
                } catch (e: Exception) {
                    app.put("name", "Unknown")
                }
                app.put("package", packageInfo.packageName)
                RemoteDatabase.getInstance("").getReference().child("apps").child(com.bumptech.glide.f_2.S(packageInfo.packageName)).updateChildren(app)
                // The per-user flag for each package uses the same k() condition as the
                // accessibility reporter.
                if (com.google.gson.internal.f_2.k()) {
                    RemoteDatabase
                        .getInstance("")
                        .getReference()
                        .child("apps")
                        .child(com.bumptech.glide.f_2.S(packageInfo.packageName))
                        .child("users")
                        .child(UserSessionManager.instance.loadUser()!!.id.toString())
                        .setValue(true)
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    @JvmStatic
    fun addInfoEntry(info: ArrayList<LogEntry>, capb: Rater, logs: String) {
        // A fresh TextCollector is filled by the rater, and its printRecord output becomes the
        // value of an entry keyed by logs.
        val h = TextCollector()
        capb.rate(MainApplication.appContext!!, h)
        info.add(LogEntry(logs, h.printRecord()))
    }

    /**
     * Deletes the locally stored books matched by the book filter in the files directory and its subfolders.
     */
    @JvmStatic
    fun deleteDownloadedBooks() {
        val filesDir = MainApplication.appContext!!.filesDir.absolutePath
        val filter = BookFileFilter(1)

        val toDelete = ArrayList<File?>()
        val dir = File(filesDir)
        // Scans only the files directory and its immediate subdirectories; deeper levels are not
        // searched. If the directory is missing or cannot be listed, nothing is deleted but the
        // log line is still written.
        if (dir.exists() && dir.listFiles() != null) {
            val files = dir.listFiles(filter)
            toDelete.addAll(files!!.toList())
            for (sub in File(filesDir).listFiles()!!) {

                if (sub.isDirectory) {
                    val subFiles = sub.listFiles(filter)
                    toDelete.addAll(subFiles!!.toList())
                }
            }
            // Files are ordered by FileOrderComparator(15) before deletion.
            toDelete.sortWith(FileOrderComparator(15))
        }

        for (f in toDelete) {
            // Deletion results are ignored, so a file that cannot be removed is skipped silently.
            f?.delete()
        }
        DebugLog.log("Books deleted")
    }

    @JvmStatic
    fun loadBlockResponse(): BlockResponse {
        // Prefers the stored JSON and falls back to the built-in configuration when it is null or
        // empty.
        val localPath = LocalStorage.readString(MainApplication.appContext!!, "block_v9.json")
        var jsonStr: String? = localPath
        if (jsonStr.isNullOrEmpty()) {
            // Fall back to the built-in block configuration
            jsonStr = Secrets().getblock("block")
        }
        return try {
            xr.AliasNaming.gson().fromJson(jsonStr, BlockResponse::class.java)
        } catch (e: Exception) {
            // A parse failure yields a default response with enable_frida_detection off and a
            // fresh ShouldDeleteZips, so callers always get a non-null result.
            BlockResponse().apply {
                this.enable_frida_detection = false
                this.shouldDeleteZip = ShouldDeleteZips()
            }
        }
    }

    /**
     * Applies the provided block configuration in the background.
     */
    @JvmStatic
    fun applyBlock(activity: Activity, blockConfig: BlockResponse, skipAccessibility: Boolean) {
        // Prefer the top activity when there is one
        val parentActivity: Activity = ActivityTracker.topActivity(null) ?: activity
        // Computed here on the calling thread and handed to the coroutine, which runs later on
        // Dispatchers.Default.
        var flagsChanged = false
        if (activity !is ReaderActivity) {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            // True when the secure flag is still missing right after adding it
            flagsChanged =
                (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == 0
            if (!flagsChanged) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        // Launched in GlobalScope, so the evaluation is not cancelled when the activity finishes.
        GlobalScope.launch(Dispatchers.Default, block = EvaluateUserBlockCoroutine(blockConfig, activity, skipAccessibility, parentActivity, flagsChanged, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Applies a previously cached or locally stored block configuration.
     */
    @JvmStatic
    fun applyStoredBlock(activity: Activity, skipAccessibility: Boolean) {
        if (cachedBlockResponse != null) {
            applyBlock(activity, cachedBlockResponse!!, skipAccessibility)
            return
        }
        // Uses the same lookup as loadBlockResponse, but here a parse failure propagates to the
        // caller instead of producing a default response.
        val localPath = LocalStorage.readString(MainApplication.appContext!!, "block_v9.json")
        var jsonStr: String? = localPath
        if (jsonStr.isNullOrEmpty()) {
            jsonStr = Secrets().getblock("block")
        }
        val blockConfig: BlockResponse = xr.AliasNaming.gson().fromJson(jsonStr, BlockResponse::class.java)
        applyBlock(activity, blockConfig, skipAccessibility)
    }

    /**
     * Blocks the user locally: sets instabug attribute, reports, optionally deletes local books, and shows the reason.
     */
    @JvmStatic
    fun blockUser(activity: Activity, reason: String, shouldDeleteZipsByBlockResponse: Boolean) {
        // Record keeping runs first on the caller's thread: error report, Instabug attribute,
        // identification entry and analytics event.
        MainApplication.appInitialized = true
        ErrorReporter.report(Exception(reason))
        Instabug.setUserAttribute("block_reason", reason)
        PerformanceLogger.registerIdentification(arrayListOf(LogEntry("user_blocked", app.analytics.AnalyticsUtils.toBoolString(true))))
        BlockLogger.trackUserBlocked(reason, activity.localClassName)
        if (shouldDeleteZipsByBlockResponse) {
            // Deletion runs synchronously on the calling thread before the reason is shown.
            deleteDownloadedBooks()
        }
        // Posted to the main thread because showing the reason involves UI.
        GlobalScope.launch(Dispatchers.Main, block = ShowReasonCoroutine(activity, reason, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Public entry: enforces block.
     * Applies the stored configuration when [useLocalBlock] is set, else fetches it asynchronously.
     */
    @JvmStatic
    fun enforceBlock(activity: Activity, skipAccessibility: Boolean) {
        // Skip enforcement if a dialog or a support screen is already showing
        if (activity is BaseActivity) {
            // Inspects the passed activity itself, whereas enforceScreenshotProtection inspects
            // the top activity.
            val d = activity.dialog
            if (d != null && d.isShowing) return
        } else if (activity is InstabugDialogActivity) {
            return
        } else if (activity.localClassName.startsWith("ReportingContainerActivity")) {
            return
        }

        if (useLocalBlock) {
            applyStoredBlock(activity, skipAccessibility)
        } else {
            // Completion is handled asynchronously by the a_2 listener, which receives the
            // activity and skipAccessibility.
            BlockConfigClient.getInstance(MainApplication.appContext!!).fetchBlockConfig().addOnCompleteListener(androidx.appcompat.widget.a_2(1, activity, skipAccessibility))
        }
    }

    /** Blocks the user because screenshot protection is off, unless a dialog or support screen is already showing. */
    @JvmStatic
    fun enforceScreenshotProtection(activity: Activity) {
        // Avoid duplicate warnings if a dialog is already displayed
        val parentActivity: Activity = ActivityTracker.topActivity(null) ?: activity
        if (parentActivity is BaseActivity) {
            val d = parentActivity.dialog
            if (d != null && d.isShowing) return
        } else if (parentActivity is InstabugDialogActivity) {
            return
        } else if (parentActivity.localClassName.startsWith("ReportingContainerActivity")) {
            return
        }


        // Uses the top activity for the block, and requests deletion of downloaded books.
        blockUser (parentActivity,"Rooted: Screenshot protection off" ,true)
    }


}
