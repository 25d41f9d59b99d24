/*
 * Hosts the signed-in home screen: onCreate sends signed-out users to LoginActivity, otherwise it
 * builds the tabbed pager, passes the user's id, email and subscription data to several reporting
 * and messaging helpers, runs device checks and may schedule a first-session prompt. Tab state
 * lives in tabAdapter, viewPager and tabIndicator, which setupTabs fills once and which selectTab,
 * the badge receiver and onPageSelected then read. The event subscription and the badge receiver
 * are registered during onCreate and released in onDestroy. onStart queues the book download work
 * each time the activity becomes visible.
 */
package com.bellador.app.ui.activities.other

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.media.MediaDrm
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.os.Vibrator
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.app.JobIntentService
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.Profile.ProfileResponse
import com.bellador.app.model.common.AppUser
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.repo.network.book_downloader.BookDownloaderService
import com.bellador.app.ui.activities.auth.LoginActivity
import com.bellador.app.ui.activities.base.BaseActivity
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity
import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator
import com.bellador.reader.ui.activity.ReaderActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.instabug.library.Instabug
import com.smartlook.sdk.smartlook.Smartlook
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityTracker
import unnamed.AntiEmulator
import unnamed.ApiClient
import unnamed.AppRateHelper
import unnamed.DeviceCheck
import unnamed.EmulatorCheck
import unnamed.EmulatorRating
import unnamed.ErrorLogger
import unnamed.FileUtils
import unnamed.FirstSessionPromptAction
import unnamed.FirstTimeModalFragment
import unnamed.FragmentUtils
import unnamed.GlobalMessageFragment
import unnamed.IntentRouter
import unnamed.MainTabAdapter
import unnamed.NoticedCallback
import unnamed.PrefsHelper
import unnamed.RootedDeviceDialogListener
import unnamed.SampleProfileCallback
import unnamed.SampleProfileHandler
import unnamed.SecurityChecker
import unnamed.SessionPromptAction
import unnamed.SessionStartAction
import unnamed.SubscriptionUpgradeLoaderFragment
import unnamed.TabPageListener
import unnamed.TabSelectionListener
import unnamed.TcpEntry
import unnamed.UpgradeLoaderDismissAction
import unnamed.UserManager
import unnamed.cy1
import unnamed.df1
import unnamed.dg1
import unnamed.h72
import unnamed.ir0
import unnamed.iz
import unnamed.jr0
import unnamed.oz
import unnamed.sr0
import unnamed.zy

class MainTabbedActivity : BaseActivity(), TabSelectionListener {
    /**
     * Stays null until setupTabs runs, and setupTabs uses that null to run only once; its titles
     * list holds the badge text at index 3.
     */
    @JvmField
    var tabAdapter: MainTabAdapter? = null

    /**
     * Set by setupTabs from R.id.pager; selectTab dereferences it with !!, so selectTab must not
     * be called before setupTabs.
     */
    @JvmField
    var viewPager: ViewPager? = null

    /**
     * Bound to viewPager in setupTabs; the badge receiver calls notifyDataChanged on it after
     * changing a title.
     */
    @JvmField
    var tabIndicator: IconTabPageIndicator? = null

    /**
     * Starting page; onCreate overwrites it from the "tab_index" extra, which also defaults to 2.
     */
    @JvmField
    var selectedTab: Int = 2

    /**
     * Inflates the layout and wires pager, indicator, listeners and the badge receiver. Because it
     * returns early once an adapter exists, repeated calls neither inflate twice nor register the
     * receiver twice. If the pager view is missing it stops after creating the adapter, leaving
     * the indicator unbound and the receiver unregistered.
     */
    fun setupTabs(startAtIndex: Int) {
        if (tabAdapter != null) return
        setContentView(R.layout.activity_main_tabbed)
        tabAdapter = MainTabAdapter(supportFragmentManager, this)
        viewPager = findViewById<ViewPager>(R.id.pager)
        viewPager?.run {
            adapter = tabAdapter
            currentItem = startAtIndex
        } ?: return
        tabIndicator = findViewById(R.id.indicator)
        // The indicator takes the pager so both show the same page, and TabPageListener is given
        // this activity.
        tabIndicator!!.run {
            setViewPager(viewPager)
            setCurrentItem(startAtIndex)
            setPageChangeListener(TabPageListener(this@MainTabbedActivity))
        }
        // Replaces page-change handling on the indicator; of the three callbacks only
        // onPageSelected does any work.
        tabIndicator!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 3 is the same page whose title carries the unread badge; selecting it
                // calls notificationsNoticed with an empty argument and hands the reply to
                // NoticedCallback.
                if (position == 3) ApiClient.getService(this@MainTabbedActivity).notificationsNoticed("")
                    .Q(NoticedCallback(this@MainTabbedActivity))
            }
        })
        // Listens for the local badge broadcast; the matching unregister call is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            badgeReceiver,
            IntentFilter("ACTION_NOTIFICATIONS_BADGE_UPDATE")
        )
    }

    /**
     * Rewrites the title of tab 3 from the unread count in the broadcast. A count above 99 becomes
     * "99+", 1 to 99 is formatted with Locale.US so the digits stay ASCII (7 gives "7"), and zero,
     * a negative value or a missing extra clears the title.
     */
    @JvmField
    val badgeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // The action is compared again even though the filter admits only this one action.
            if (intent.action!! == "ACTION_NOTIFICATIONS_BADGE_UPDATE") {
                val unReadNoticesCount = intent.getIntExtra("EXTRA_UNNOTICED_NOTIFICATION", 0)
                if (unReadNoticesCount > 0) {
                    tabAdapter!!.titles[3] =
                        if (unReadNoticesCount > 99) "99+"
                        else String.format(
                            Locale.US,
                            "%d",
                            unReadNoticesCount
                        )

                } else tabAdapter!!.titles[3] = ""
                // Redraws the indicator so the changed title appears.
                tabIndicator!!.notifyDataChanged()
            }
        }
    }

    /**
     * The login check runs first; the signed-out branch starts LoginActivity and closes the task
     * without registering anything or touching the user. Most helpers below are local functions
     * declared right before their single call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!UserManager.isLoggedIn(this)) {
            startActivity(Intent(this, LoginActivity::class.java))
            // finishAffinity closes this activity and those below it in the task, so Back does not
            // return here.
            finishAffinity()
        } else {
            // Must be registered for onMessageEvent to receive the device-limit event; onDestroy
            // unregisters.
            EventBus.getDefault().register(this)
            val sampleProfileHandler = SampleProfileHandler(this)
            // Requests the sample profile and hands the reply to SampleProfileCallback together
            // with a handler bound to this activity.
            ApiClient.getService(this).sampleProfile.Q(SampleProfileCallback(this, sampleProfileHandler))
            // Read once and shared by the helpers below; precondition: a logged-in state must come
            // with a stored AppUser whose id is non-null, since the helpers dereference it with
            // !!.
            val userData: AppUser? = UserManager.getUser(this)
            // A non-empty email passes the id under key "id" and then the email; an empty or null
            // email passes only the id string.
            fun setUserIDinCrashlytics() {
                if (userData?.email != null) {
                    if (userData.email?.isNotEmpty() == true) {
                        FirebaseCrashlytics.a().a.d("id", userData.id!!.toString())
                        FirebaseCrashlytics.a().c(userData.email.toString())
                    } else FirebaseCrashlytics.a().c(userData.id!!.toString())
                } else FirebaseCrashlytics.a().c(userData?.id!!.toString())
            }

            setUserIDinCrashlytics()

            // Attaches user_id and device_id attributes in every case; the username and email are
            // identified only when the email is non-empty.
            fun setInstabugUserData(userData: AppUser?) {
                Instabug.setUserAttribute(
                    "user_id",
                    userData?.id!!.toString()
                ) //you can add any identifiable key/value about the user
                Instabug.setUserAttribute(
                    "device_id",
                    MainApplication.getDeviceId(MainApplication.appContext).toString()
                )
                // The type check works as a null check, since the parameter is AppUser?.
                if (userData is AppUser) {
                    if (userData.email != null) {
                        if (userData.email?.isNotEmpty() == true) {
                            Instabug.identifyUser(userData.username, userData.email)
                            Instabug.setUserAttribute("user_email", userData.email)
                        }
                    }
                }
            }

            setInstabugUserData(userData = userData)
            // The caller can pick the opening page with "tab_index"; without it the page at index
            // 2 opens.
            selectedTab = intent.getIntExtra("tab_index", 2)
            setupTabs(selectedTab)

            // A non-null email is used as identifier even when it is empty; only a null email
            // falls back to the id.
            fun setupSmartLookUserData(userData: AppUser) {
                if (userData.email != null) Smartlook.setUserIdentifier(userData.email)
                else Smartlook.setUserIdentifier(userData.id!!.toString())
            }
            setupSmartLookUserData(userData = userData!!)


            // Acts only for non-subscribers who have not yet seen the first-time modal. The
            // "session" counter moves from 0 to 1 on the first such launch and to 2 on any later
            // one, and scheduleSessionPrompt reads it to choose the prompt. Any exception is
            // logged and swallowed so onCreate continues.
            fun checkFirstTimeModal() {
                try {
                    val user = UserManager.getUser(this)
                    val hasShownFirstTimePrompt =
                        PrefsHelper.getBoolean(this, "firePopUp", false)
                    if (user?.subscriptionStatus == ProfileResponse.SubscriptionStatus.NotSubscribed && !hasShownFirstTimePrompt) {
                        if (PrefsHelper.getPreferences(this).getInt("session", 0) == 0) {
                            val editor = PrefsHelper.getEditor(this)!!
                            editor.putInt("session", 1)
                            editor.apply()
                        } else {
                            val editor = PrefsHelper.getEditor(this)!!
                            editor.putInt("session", 2)
                            editor.apply()
                        }
                        scheduleSessionPrompt()
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }

            checkFirstTimeModal()

            val id = userData.id
            val deviceIdNumber = MainApplication.getDeviceId(this)
            // A zero device id is replaced by a random UUID, so each such launch gets a different
            // value.
            val deviceId = if (deviceIdNumber == 0L) UUID.randomUUID().toString() else "$deviceIdNumber"

            // Runs the four EmulatorCheck probes into one EmulatorRating; a rate of zero or below
            // shows a dialog whose only button goes to RootedDeviceDialogListener. The isDestroyed
            // and isFinishing guard keeps the dialog off a window that is going away.
            fun checkRootedDevice() {
                val checks = ArrayList<DeviceCheck>()
                checks.add(EmulatorCheck.BuildCheck())
                checks.add(EmulatorCheck.PropertiesCheck())
                checks.add(EmulatorCheck.FilesCheck())
                checks.add(EmulatorCheck.HardwareCheck())
                val emulatorRating = EmulatorRating(2)
                for (check in checks) {
                    check.check(this, emulatorRating)
                    emulatorRating.lastRateRecord
                }
                emulatorRating.lastRateRecord
                if (emulatorRating.rate <= 0 && !isDestroyed && !isFinishing) {
                    val dialog = AlertDialog.Builder(this, R.style.AlertDialog).create()
                    dialog.setTitle("")
                    dialog.setMessage(getString(R.string.rooted_device))
                    dialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        getString(R.string.ok),
                        RootedDeviceDialogListener(this)
                    )
                    // Back and taps outside cannot dismiss it, so the button is the only way out.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }

            checkRootedDevice()

            // Gathers debugger, hooking, emulator and hardware signals into a map keyed by the
            // strings below. Each probe that reads files or system services catches its own
            // failure, so one unreadable source does not stop the rest of the report.
            fun collectSecurityReport(context: Context, userId: String, deviceID: String): HashMap<String, Any> {
                // Returns true as soon as an HTTP proxy property is set, a debugger is attached or
                // the app is flagged debuggable; only otherwise is /proc/net/tcp read.
                fun isDebugged(): Boolean {
                    val hasProxy = try {
                        val proxyHost = System.getProperty("http.proxyHost")
                        val proxyPort = System.getProperty("http.proxyPort")
                        proxyHost != null || proxyPort != null
                    } catch (e: Exception) {
                        false
                    }
                    if (hasProxy || Debug.isDebuggerConnected() ||
                        (context.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    ) return true
                    // Looks for a local port bound both on 0.0.0.0 and on another address
                    var reader: BufferedReader? = null
                    try {
                        reader = BufferedReader(InputStreamReader(FileInputStream("/proc/net/tcp")), 1000)
                        // Skips the column header row.
                        reader.readLine()
                        val entries = ArrayList<TcpEntry>()
                        while (true) {
                            val line = reader.readLine() ?: break
                            // Splitting on runs of non-word characters leaves an empty first
                            // element for the leading spaces, so parts[2] and parts[3] are the
                            // local address and local port fields; a row such as "  0:
                            // 0100007F:1F90 ..." gives "0100007F" and "1F90".
                            val parts = line.split("\\W+".toRegex())
                            entries.add(TcpEntry(parts[2], parts[3]))
                        }
                        reader.close()
                        // Takes the first entry with a zero address as the listening port; -1
                        // means none was found, and the shared-port scan is then skipped.
                        var listeningPort = -1
                        for (entry in entries) {
                            if (entry.address == 0L) {
                                listeningPort = entry.port
                                break
                            }
                        }
                        var portShared = false
                        if (listeningPort != -1) {
                            for (entry in entries) {
                                if (entry.address != 0L && entry.port == listeningPort) {
                                    portShared = true
                                    break
                                }
                            }
                        }
                        reader.close()
                        return portShared
                    } catch (e: Exception) {
                        reader?.close()
                        return false
                    } catch (e: Throwable) {
                        reader?.close()
                        throw e
                    }
                }

                // Three probes in order: installed package names against the list, frames of a
                // freshly thrown exception, then process names of running services. The first hit
                // returns true.
                fun isHooked(): Boolean {
                    val hookingPackages = arrayOf(
                        "de.robv.android.xposed.installer",
                        "com.saurik.substrate",
                        "de.robv.android.xposed"
                    )
                    for (app in context.packageManager.getInstalledApplications(128)) {
                        if (hookingPackages.contains(app.packageName)) return true
                    }
                    try {
                        // Throwing and catching on the spot captures the current call stack
                        // without leaving the method.
                        throw Exception()
                    } catch (e: Exception) {
                        // Walks the current stack looking for Zygote, Substrate or Xposed frames
                        var zygoteInitCount = 0
                        for (element in e.stackTrace) {
                            // Because && short-circuits, the counter advances only on ZygoteInit
                            // frames, so a second ZygoteInit frame anywhere in the stack counts as
                            // a hit.
                            if ((element.className == "com.android.internal.os.ZygoteInit" && ++zygoteInitCount == 2) ||
                                (element.className == "com.saurik.substrate.MS\$2" && element.methodName == "invoked") ||
                                (element.className == "de.robv.android.xposed.XposedBridge" && element.methodName == "main") ||
                                (element.className == "de.robv.android.xposed.XposedBridge" && element.methodName == "handleHookedMethod")
                            ) return true
                        }
                        val runningServices = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                            .getRunningServices(300)
                        // A null service list is treated as no match.
                        if (runningServices != null) {
                            for (service in runningServices) {
                                if (service.process.contains("fridaserver")) return true
                            }
                        }
                        return false
                    }
                }

                // The four checks and the rating below are fresh objects, separate from the ones
                // checkRootedDevice used.
                val debugged = isDebugged()
                val hooked = isHooked()
                val antiEmulator = AntiEmulator()
                val checks = ArrayList<DeviceCheck>()
                checks.add(EmulatorCheck.BuildCheck())
                checks.add(EmulatorCheck.PropertiesCheck())
                checks.add(EmulatorCheck.FilesCheck())
                checks.add(EmulatorCheck.HardwareCheck())
                val sdkInt = Build.VERSION.SDK_INT
                val manufacturer = Build.MANUFACTURER
                val brand = Build.BRAND
                val device = Build.DEVICE
                val hardware = Build.HARDWARE
                val fingerprint = Build.FINGERPRINT
                // SDK 21 and up lists every supported ABI; older releases fall back to CPU_ABI,
                // plus CPU_ABI2 when that is non-empty.
                val supportedAbis: Array<String> = if (sdkInt >= 21) {
                    Build.SUPPORTED_ABIS
                } else if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
                    arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
                } else {
                    arrayOf(Build.CPU_ABI)
                }
                // Joined with a trailing space, for example "arm64-v8a armeabi-v7a ".
                var abis = ""
                for (abi in supportedAbis) {
                    abis = abis + abi + " "
                }
                val availableProcessors = Runtime.getRuntime().availableProcessors()

                // Byte 4 of an ELF header is 2 for 64-bit binaries
                val libc = File("/system/lib/libc.so")
                val libcHeader = if (libc.exists()) FileUtils.readBytes(libc) else null
                // The /system/lib copy is tried first and settles the answer when it reads 64-bit;
                // otherwise the lib64 copy decides, and absence of both gives 32-Bit.
                val is64Bit = if (libcHeader != null && libcHeader[4].toInt() == 2) {
                    true
                } else {
                    val libc64 = File("/system/lib64/libc.so")
                    if (libc64.exists()) {
                        val libc64Header = FileUtils.readBytes(libc64)
                        libc64Header != null && libc64Header[4].toInt() == 2
                    } else false
                }
                val arch = if (is64Bit) "64-Bit" else "32-Bit"

                var memReader: BufferedReader? = null
                // Scans to the MemTotal line, converts its kB value to bytes, then scales it.
                // MemTotal 3900000 kB gives 3993600000 bytes, size 3900000, then 3808.59 with MB,
                // then 3.72 with GB, so "3.72GB". Any failure is logged and yields an empty
                // string.
                val memory: String = try {
                    val reader = BufferedReader(FileReader("/proc/meminfo"))
                    // Assigned right after opening so the finally block can close the reader even
                    // when parsing fails.
                    memReader = reader
                    var line: String = reader.readLine()
                    while (!line.startsWith("MemTotal")) line = reader.readLine()
                    val bytes = line.split(":")[1].replace("kB", "").trim().toLong() * 1024L
                    var size: Float
                    var unit: String? = null
                    // Below 1024 bytes no unit is appended.
                    if (bytes >= 1024L) {
                        size = (bytes / 1024L).toFloat()
                        if (size >= 1024) {
                            size /= 1024.0f
                            unit = "MB"
                        } else {
                            unit = "KB"
                        }
                        if (size >= 1024) {
                            size /= 1024.0f
                            unit = "GB"
                        }
                    } else {
                        size = bytes.toFloat()
                    }
                    val builder = StringBuilder(DecimalFormat("#0.00").format(size.toDouble()))
                    if (unit != null) builder.append(unit)
                    builder.toString()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    ""
                } finally {
                    memReader?.close()
                }

                // Any Throwable here reports no vibrator.
                val hasVibrator = try {
                    (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).hasVibrator()
                } catch (e: Throwable) {
                    false
                }
                // The listing loop stops early once both prefixes have been seen; a null listing
                // leaves both flags false.
                var hasThermalZone = false
                var hasCoolingDevice = false
                try {
                    val thermalFiles = File("/sys/class/thermal").list()
                    if (thermalFiles != null) {
                        for (fileName in thermalFiles) {
                            if (TextUtils.isEmpty(fileName)) continue
                            if (fileName.startsWith("thermal_zone")) hasThermalZone = true
                            if (fileName.startsWith("cooling_device")) hasCoolingDevice = true
                            if (hasThermalZone && hasCoolingDevice) break
                        }
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }

                val report = HashMap<String, Any>()
                report["debug"] = debugged
                report["hooking"] = hooked
                val emulatorRating = EmulatorRating(2)
                for (check in checks) {
                    check.check(context, emulatorRating)
                    emulatorRating.lastRateRecord
                }
                val emulatorReport = emulatorRating.lastRateRecord
                // A rate of zero or below is reported as true, next to the last rate record.
                report["newEmulaotr"] = emulatorRating.rate <= 0
                report["newEmualtor_report"] = emulatorReport
                report["skd"] = sdkInt
                report["manu"] = manufacturer
                report["brand"] = brand
                report["device"] = device
                report["hardware"] = hardware
                report["finger"] = fingerprint
                report["abis"] = abis
                report["cpu"] = availableProcessors
                report["arch"] = arch
                report["memeory"] = memory
                report["vibrator"] = hasVibrator
                report["thermal"] = hasThermalZone
                report["cooling"] = hasCoolingDevice
                // These three entries and debug_version are fixed values, not measurements.
                report["skynet"] = false
                report["skyNetFailed"] = true
                report["debug_version"] = false
                report["product"] = Build.PRODUCT
                report["board"] = Build.BOARD
                val currentSdk = Build.VERSION.SDK_INT
                // Below SDK 18 the crypto scheme check is skipped and reported as supported.
                report["widevine"] =
                    if (currentSdk >= 18) MediaDrm.isCryptoSchemeSupported(SecurityChecker.WIDEVINE_UUID) else true
                // isEmulator runs here and again for existing_block, so its probes run twice.
                report["old_emulaotr"] = antiEmulator.isEmulator(context)
                report["old_emulaotr_report"] = antiEmulator.lastRateRecord
                // True when the scheme is supported or the older emulator check fires.
                report["existing_block"] =
                    (if (currentSdk >= 18) MediaDrm.isCryptoSchemeSupported(SecurityChecker.WIDEVINE_UUID) else true) ||
                            antiEmulator.isEmulator(context)
                return report
            }

            collectSecurityReport(this, id.toString(), deviceId)

            // Counts at most one launch while AppRateHelper.launchCounted stays true, and nothing
            // in test mode or once "rateclicked" is stored. Example: the first counted launch
            // moves launch_count from 0 to 1 and, since date_firstlaunch is still 0, stores the
            // current time there.
            fun countAppLaunch() {
                if (!AppRateHelper.launchCounted) {
                    // The flag is set before the alive check, so a launch skipped for a finishing
                    // activity is not counted again later.
                    AppRateHelper.launchCounted = true
                    if (!isFinishing && !isDestroyed) {
                        val testMode = resources.getBoolean(R.bool.appirator_test_mode)
                        val prefs = getSharedPreferences(packageName + "appRate", 0)
                        if (!testMode && !prefs.getBoolean("rateclicked", false)) {
                            val firstLaunchDate = prefs.getLong("date_firstlaunch", 0L)
                            val launchPrefs = getSharedPreferences(packageName + "appRate", 0)
                            val editor = launchPrefs.edit()
                            val launchCount = launchPrefs.getLong("launch_count", 0L) + 1L
                            editor.putLong("launch_count", launchCount)
                            editor.apply()
                            h72.d.c("Increasing launch count to %s", launchCount)
                            if (firstLaunchDate == 0L) {
                                val firstLaunchEditor = prefs.edit()
                                firstLaunchEditor.putLong("date_firstlaunch", System.currentTimeMillis())
                                firstLaunchEditor.apply()
                            }
                        }
                    }
                }
            }

            countAppLaunch()

            // Sets the id string only when the a("setUserId()") check passes, then adds $set
            // entries for user_email when non-empty, sub_status when non-null and sub_id always,
            // plus an $add for android_store, before passing the whole set on.
            fun setAmplitudeUserData(userData: AppUser) {
                val amplitude = zy.a()
                val amplitudeUserId = "${userData.id}"
                if (amplitude.a("setUserId()")) {
                    amplitude.n(iz(amplitude, amplitude, false, amplitudeUserId))
                }
                val identify = oz()
                if (userData.email != null) {
                    if (userData.email?.isNotEmpty() == true) {
                        identify.a("\$set", "user_email", userData.email)
                    }
                }
                val subscriptionStatus = userData.subscriptionStatus
                if (subscriptionStatus != null) {
                    identify.a("\$set", "sub_status", subscriptionStatus.subscriptionStatus)
                }
                identify.a("\$set", "sub_id", userData.paymentMethodResponseExtraInfo)
                identify.a("\$add", "android_store", "google")
                zy.a().c(identify)
            }

            setAmplitudeUserData(userData = userData)

            // With shouldShowSubscriptionUpgradeProgress set, a loader fragment is added and
            // UpgradeLoaderDismissAction is posted to run 5000 ms later; commitAllowingStateLoss
            // keeps the commit from throwing if state was already saved.
            if (intent != null && intent.extras != null &&
                intent.extras!!.getBoolean("shouldShowSubscriptionUpgradeProgress", false)
            ) {
                FragmentUtils.beginTransaction(this)!!
                    .add(SubscriptionUpgradeLoaderFragment(), "subscribtionUpgradeLoaderFragment")
                    .commitAllowingStateLoss()
                Handler().postDelayed(UpgradeLoaderDismissAction(this), 5000L)
            }
            // Passes any Intent nested under the "intent" extra to IntentRouter, which may receive
            // null.
            IntentRouter.handle(this, intent.getParcelableExtra<Intent>("intent"))

            // Passes the user id, then the email, then premium_user and user_name to jr0. Each id
            // or email task runs at once when jr0.d is non-null and jr0.H() is false, and
            // otherwise goes through jr0.d(jr0.v(...)); a true result from jr0.G skips that step
            // entirely.
            fun setOneSignalUserData(userData: AppUser) {
                val externalUserId = userData.id.toString()
                if (!jr0.G("setExternalUserId()")) {
                    val setExternalUserIdTask = ir0(externalUserId, null)
                    if (jr0.d != null && !jr0.H()) {
                        setExternalUserIdTask.run()
                    } else {
                        jr0.d(jr0.v(setExternalUserIdTask))
                    }
                }
                val email = userData.email
                if (!jr0.G("setEmail()")) {
                    // A null email or one failing the pattern is logged as invalid. The pattern
                    // needs a local part, an @, and either a bracketed dotted IPv4 or
                    // dot-separated labels ending in two or more letters, so a host without a dot
                    // fails.
                    if (email == null ||
                        !Pattern.compile("^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$")
                            .matcher(email).matches()
                    ) {
                        jr0.a(jr0.n.ERROR, "Email is invalid", null)
                    } else {
                        val remoteParams = jr0.Q
                        // When remoteParams.c is set, the email step stops with an error instead
                        // of running.
                        if (remoteParams != null && remoteParams.c) {
                            jr0.a(
                                jr0.n.ERROR,
                                "Email authentication (auth token) is set to REQUIRED for this application. Please provide an auth token from your backend server or change the setting in the OneSignal dashboard.",
                                null
                            )
                        } else {
                            jr0.a = null
                            val setEmailTask = sr0(email, null)
                            if (jr0.d != null && !jr0.H()) {
                                setEmailTask.run()
                            } else {
                                jr0.a(
                                    jr0.n.ERROR,
                                    "You should initialize OneSignal before calling setEmail! Moving this operation to a pending task queue.",
                                    null
                                )
                                jr0.d(jr0.v(setEmailTask))
                            }
                        }
                    }
                }
                // The flag is passed as the string "true" or "false", not as a boolean.
                if (userData.isSubscribed) {
                    jr0.C("premium_user", "true")
                } else {
                    jr0.C("premium_user", "false")
                }
                jr0.C("user_name", userData.username)
            }

            setOneSignalUserData(userData = userData)

        }
    }

    /**
     * Undoes the event and receiver registrations before super.onDestroy.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver)
        super.onDestroy()
    }

    /**
     * Adds FirstTimeModalFragment only when some activity is current and it is not ReaderActivity,
     * a user exists with NotSubscribed status and firePopUp is still false. Setting firePopUp
     * afterwards makes this and checkFirstTimeModal skip the user on later calls.
     */
    fun showFirstTimeModal() {
        val userData: AppUser? = UserManager.getUser(this)
        val hasShownFirstTimePrompt =
            PrefsHelper.getBoolean(this, "firePopUp", false)
        if (ActivityTracker.getCurrentActivity() != null && ActivityTracker.getCurrentActivity() !is ReaderActivity &&
            (userData != null) && userData.subscriptionStatus === ProfileResponse.SubscriptionStatus.NotSubscribed && !hasShownFirstTimePrompt
        ) {
            val transaction = supportFragmentManager.beginTransaction()
            val firstTimeModal = FirstTimeModalFragment()
            firstTimeModal.arguments = Bundle()
            transaction.add(firstTimeModal, "first_time_modal")
            transaction.commitAllowingStateLoss()
            PrefsHelper.putBoolean(this, "firePopUp", true)
        }
    }

    /**
     * Reads the counter that checkFirstTimeModal writes: 2 pairs a 10-second duration with
     * SessionPromptAction, while 0 or 1 pairs 60 seconds with FirstSessionPromptAction. So the
     * first non-subscriber launch gets the 60-second variant and every later one the 10-second
     * variant.
     */
    @SuppressLint("CheckResult")
    fun scheduleSessionPrompt() {
        if (PrefsHelper.getPreferences(this)
                .getInt("session", 0) > 1
        ) df1.x(10L, TimeUnit.SECONDS).u(
            SessionPromptAction(
                this
            ), dg1.e, dg1.c, dg1.d
        ) else df1.x(60L, TimeUnit.SECONDS).u(
            FirstSessionPromptAction(
                this
            ), dg1.e, dg1.c, dg1.d
        )
    }

    /**
     * Moves pager and indicator together so they stay on the same page; both !! require setupTabs
     * to have run.
     */
    override fun selectTab(index: Int) {
        viewPager!!.currentItem = index
        tabIndicator!!.setCurrentItem(index)
    }

    /**
     * Result code 20001 closes this activity and 1000 sends a local ACTION_REFRESH_UI broadcast;
     * super runs in every case so fragments still receive the result.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == 20001) finish()
        else if (resultCode == 1000) {
            val intent2 = Intent("ACTION_REFRESH_UI")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent2)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles only callDeviceLimit: the attachment is read as a nullable Boolean and passed to
     * GlobalMessageFragment under isDeviceLimitArg. The fragment goes onto the content view of
     * MainApplication.currentActivity, which need not be this activity, and nothing happens
     * without a transaction or attachment.
     */
    @cy1(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: BelladorMessageEvent) {
        if (event.event === BelladorGlobalEvents.callDeviceLimit) {
            val isDeviceLimit = event.attachment as Boolean?
            val ft = FragmentUtils.beginTransaction(MainApplication.currentActivity)
            if (ft == null || isDeviceLimit == null) return
            val globalMessageModel = GlobalMessageFragment()
            globalMessageModel.arguments = bundleOf("isDeviceLimitArg" to isDeviceLimit)
            ft.add(android.R.id.content, globalMessageModel).commitAllowingStateLoss()
        }
    }


    companion object {
        const val DEFAULT_TAB_INDEX = 0

        /**
         * Opens ProfileDetailsActivity with fragmentId under EXTRA_FRAGMENT_ID and request code 0,
         * so the passed activity's onActivityResult gets the result.
         */
        @JvmStatic
        fun startProfileDetails(activity: Activity, fragmentId: Int) {
            activity.startActivityForResult(
                Intent(activity, ProfileDetailsActivity::class.java)
                    .putExtra("EXTRA_FRAGMENT_ID", fragmentId),
                0
            )
        }
    }

    /**
     * Each of the four menu items opens profile details with its own fragment id; any other item
     * falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_quote -> {
                startProfileDetails(this, 4)
                true
            }
            R.id.add_review -> {
                startProfileDetails(
                    this,
                    2
                )
                true
            }
            R.id.add_to_my_readings -> {
                startProfileDetails(this, 3)
                true
            }
            R.id.add_Abjjadya -> {
                startProfileDetails(this, 5)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Adds no items itself and returns true so the menu may be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return true
    }

    /**
     * Runs on every start: runOnUiThread executes SessionStartAction at once because onStart is
     * already on the main thread, and BookDownloaderService gets an empty intent under job id 1,
     * an id that every enqueueWork call for this service class must reuse.
     */
    override fun onStart() {
        super.onStart()
        val i = Intent()
        val downloadingIds = BookDownloaderService.downloadingIds
        runOnUiThread(SessionStartAction.INSTANCE)
        JobIntentService.enqueueWork(MainApplication.appContext, BookDownloaderService::class.java, 1, i)
    }

}
