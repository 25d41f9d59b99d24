/*
 * Gathers shared helpers for subscription billing and app-store navigation. Store product ids
 * resolve to PaymentPeriod codes through getPeriodFromPackageId, and the label and month-count
 * helpers all build on that code. Token checks can fetch a key document with fetchPublicKey, build
 * an RSA key with parsePublicKey, and check signatures with verifySignature. The store openers
 * chain into each other, from openAppStore down to a web page as the last fallback. The remaining
 * helpers cover file and bitmap decoding, the WorkManager database move, contest loading and an
 * iterative jsoup tree walk.
 */
package app.billing4

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.work.Logger
import app.util4.AppUtils as CurrentActivityProvider
import app.async.TaskRunnable
import app.base.RtlBaseActivity
import app.aldarel.FragmentTaskRunnable
import app.callbacks.DispatchLambda
import app.callbacks.IdentifiedListener
import app.errors.ErrorReporter
import kotlin.Pair as AppFlowSessionEvent
import app.util6.ApiErrorHandler
import app.logging.AppLogger
import app.network.ApiFactory
import org.jsoup.nodes.Node as TreeNode
import app.persistence.ReaderUtils
import com.facebook.FacebookSdk as AppContextProvider
import org.jsoup.select.NodeVisitor
import app.work.WorkDatabasePaths
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.contest.ContestDetails
import com.bellador.app.model.common.PaymentPeriod
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

object AppUtils {
    /**
     * Shared mutable holder for contest data; nothing in this object reads or writes it, so
     * callers own its lifecycle.
     */
    @JvmField
    var contestDetails: ContestDetails? = null

    /**
     * Resolves the product id to a period code and returns a short Arabic label. Promo, unknown
     * and unrecognised ids all give an empty string.
     */
    @JvmStatic
    fun getPeriodShortName(period: String): String {

        return when (getPeriodFromPackageId(period)) {
            PaymentPeriod.YEARLY -> "سنوي"
            PaymentPeriod.BI_YEARLY -> "٦ أشهر"
            PaymentPeriod.quarterly -> "٣ أشهر"
            PaymentPeriod.MONTHLY -> "شهري"
            else -> ""
        }
    }

    @JvmStatic
    fun fileToBase64(file: File?): String? {
        // A null file returns null without touching the error reporter or showing a toast.
        if(file==null)return null
        try {
            val fis = FileInputStream(file)
            val buffer = ByteArray(8192)
            val byteArrayOutputStream = ByteArrayOutputStream()
            var position = -1
            try {
                // Reads in 8 KB chunks until read returns -1, writing only the bytes actually
                // filled in each pass, so a short final chunk adds no stale bytes.
                while ((fis.read(buffer).also { position = it }) != -1) {

                    byteArrayOutputStream.write(buffer, 0, position)
                }
                val fbytes = byteArrayOutputStream.toByteArray()
                // Flag 0 is Base64.DEFAULT, so the output contains line breaks every 76 characters
                // rather than one unbroken line.
                return Base64.encodeToString(fbytes, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReporter.reportException(e)
                return null
            } finally {
                // Closes the stream on success and on a read failure; the inner catch has already
                // returned null in the failure case.
                fis.close()
            }

        } catch (e: Exception) {
            // Reached only when opening or closing the stream throws, for example when the file is
            // missing; the user sees a toast and the method returns null.
            ApiErrorHandler.showErrorToast(MainApplication.appContext!!, R.string.something_wrong_occured)
            ErrorReporter.logException(e)
        }
        return null

    }

    // Decodes a drawable resource downsampled by the smaller of the width/height ratios
    @JvmStatic
    fun decodeSampledBitmap(resource: Int, reqWidth: Int, reqHeight: Int, context: Context): Bitmap {
        val bmOptions = BitmapFactory.Options()
        // First pass reads only the dimensions, so no pixel memory is allocated before the sample
        // size is known.
        bmOptions.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context.resources, resource, bmOptions)
        val photoW = bmOptions.outWidth
        val photoH = bmOptions.outHeight
        // Integer division keeps the smaller ratio so neither side drops below the request. A
        // 1000x800 resource asked at 200x200 gives min(5, 4) = 4, which decodes to 250x200.
        // BitmapFactory rounds non-power-of-two sizes down to a power of two and treats values
        // below 1 as 1.
        val scaleFactor = Math.min(photoW / reqWidth, photoH / reqHeight)
        bmOptions.inJustDecodeBounds = false
        bmOptions.inSampleSize = scaleFactor
        bmOptions.inPurgeable = true
        return BitmapFactory.decodeResource(context.resources, resource, bmOptions)
    }

    /**
     * Unlike the name helpers, this takes an already resolved period code, so it can also label
     * promo-code and unknown periods. Null or any other code gives an empty string.
     */
    @JvmStatic
    fun getPeriodLabel(period: Int?): String {

        return when (period) {
            PaymentPeriod.YEARLY -> "سنوي"
            PaymentPeriod.PROMO_CODE -> "بروموكود"
            PaymentPeriod.BI_YEARLY -> "٦ أشهر"
            PaymentPeriod.quarterly -> "٣ أشهر"
            PaymentPeriod.MONTHLY -> "شهري"
            PaymentPeriod.UNKNOWN -> "غير معروف"
            else -> ""
        }
    }

    /**
     * Same lookup as getPeriodShortName, but yearly and monthly get their longer phrasing.
     * Semi-annual and quarterly reuse the short labels.
     */
    @JvmStatic
    fun getPeriodLongName(period: String): String {

        val p = getPeriodFromPackageId(period)
        return when (p) {
            PaymentPeriod.YEARLY -> "السنوية"
            PaymentPeriod.BI_YEARLY -> "٦ أشهر"
            PaymentPeriod.quarterly -> "٣ أشهر"
            PaymentPeriod.MONTHLY -> "الشهرية"
            else -> ""
        }
    }

    /**
     * Converts a product id to its billing length in months. For example "x.quarter" resolves to
     * quarterly and returns 3. Any unrecognised id returns -100, so callers must check for that
     * value before doing arithmetic with the result.
     */
    @JvmStatic
    fun getMonthsFromPackageId(period: String): Int {

        return when (getPeriodFromPackageId(period)) {
            PaymentPeriod.MONTHLY -> 1
            PaymentPeriod.quarterly -> 3
            PaymentPeriod.BI_YEARLY -> 6
            PaymentPeriod.YEARLY -> 12
            else -> -100
        }
    }

    /**
     * Expects a PEM or bare Base64 X.509 SubjectPublicKeyInfo for an RSA key. Bad Base64 or a
     * non-RSA key surfaces as an exception, not null.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyStr: String): PublicKey {
        //read public key from string
        //remove headers and footers from the PEM encoded public key
        var pubKeyStr = publicKeyStr
        // Newlines are removed before the markers so a key split across lines still decodes as one
        // Base64 block.
        pubKeyStr = pubKeyStr.replace("\n", "")
        pubKeyStr = pubKeyStr.replace("-----BEGIN PUBLIC KEY-----", "")
        pubKeyStr = pubKeyStr.replace("-----END PUBLIC KEY-----", "")
        val decoded: ByteArray = Base64.decode(pubKeyStr, Base64.DEFAULT)
        val X509publicKey = X509EncodedKeySpec(decoded)
        val kf = KeyFactory.getInstance("RSA")
        return kf.generatePublic(X509publicKey)
    }

    /**
     * Blocks the caller for up to five seconds, so it must not run on the main thread. The key
     * document URL is built from the Facebook SDK domain. The result is whatever the task has
     * stored in publicKey by the time the wait ends, and null if it stored nothing.
     */
    @JvmStatic
    @Throws(InterruptedException::class, MalformedURLException::class)
    fun fetchPublicKey(kid: String): String? {

        val url =
            URL("https", "www." + AppContextProvider.getFacebookDomain(), "/.well-known/oauth/openid/keys/")
        val mutex = ReentrantLock()
        val condition: Condition = mutex.newCondition()

        val publicKey = Ref.ObjectRef<String?>()
        // The task receives the result holder, the key id, and the same lock and condition, so it
        // can store a value and signal this waiting thread.
        val task: Runnable = (TaskRunnable(url, publicKey, kid, mutex, condition, 4))
        AppContextProvider.getExecutor().execute(task)
        mutex.lock()
        try {
            mutex.apply {
                // await releases the lock while waiting and reacquires it before returning. A
                // timeout does not throw; it just falls through to read the holder.
                condition.await(5000, TimeUnit.MILLISECONDS)
            }
        } finally {
            mutex.unlock()
        }
        return publicKey.element
    }

    /**
     * Returns a PaymentPeriod code, or -100 when the id is not recognised. Exact ids are checked
     * before suffixes because names such as "com.bellador.premium_annual" and
     * "com.bellador.premium_annual.notrial" match none of the suffix rules.
     */
    @JvmStatic
    fun getPeriodFromPackageId(packageId: String): Int {
        when (packageId) {
            "com.bellador.premium_annual" -> return PaymentPeriod.YEARLY
            "com.bellador.premium.new_price" -> return PaymentPeriod.MONTHLY
            "com.bellador.premium.notrial" -> return PaymentPeriod.MONTHLY
            "com.bellador.premium" -> return PaymentPeriod.MONTHLY
            "com.bellador.premium_annual.notrial" -> return PaymentPeriod.YEARLY
            "com.bellador.premium_semi_annual" -> return PaymentPeriod.BI_YEARLY
            "com.bellador.premium_semi_annual.notrial" -> return PaymentPeriod.BI_YEARLY
        }


        // Suffixes include their leading dot, so "x.semiannual" does not match ".annual": the
        // character before "annual" is "i", not ".". Checking order therefore does not change
        // results among these four.
        if (packageId.endsWith(".monthly")) {
            return (PaymentPeriod.MONTHLY)
        } else if (packageId.endsWith(".semiannual")) {
            return (PaymentPeriod.BI_YEARLY)

        } else if (packageId.endsWith(".quarter")) {
            return (PaymentPeriod.quarterly)

        } else if (packageId.endsWith(".annual")) {
            return (PaymentPeriod.YEARLY)


        } else {
            // -100 is the shared "unrecognised" sentinel that the label helpers map to an empty
            // string and getMonthsFromPackageId passes straight through.
            return -100
        }
    }

    /**
     * Opens the AppGallery web page in a new task. Any failure to start it only shows a short
     * toast, so this method never throws from startActivity.
     */
    @JvmStatic
    fun openHuaweiAppGallery(activity: Activity) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://appgallery.huawei.com/#/app/C103430553")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                "Couldn't open Huawei AppGallery website",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @JvmStatic
    fun openPlayStore(conterx: Context, appPackageName: String) {
        val uri = Uri.parse("market://details?id=$appPackageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        var found = false

        // Flags and the explicit component are only set on the Play Store match; the loop stops at
        // the first one.
        for (info in conterx.packageManager.queryIntentActivities(intent, 0)) {
            if (info.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val activity = info.activityInfo
                val name = ComponentName(
                    activity.applicationInfo.packageName, activity.name
                )
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                intent.component = name

                found = true
                break
            }
        }
        // The web fallback builds its URL from the context's own package name, not from
        // appPackageName. Failures here are reported and shown as a toast.
        if (!found) {
            val errMsg =
                Uri.parse("https://play.google.com/store/apps/details?id=${conterx.packageName}")
            val playUri = Intent(Intent.ACTION_VIEW, errMsg)
            try {
                conterx.startActivity(playUri)
            } catch (e: Exception) {
                ErrorReporter.reportException(e)
                ApiErrorHandler.showErrorToast(conterx, R.string.something_wrong_occured)
            }
        } else {
            // This start is not wrapped in a try, so an exception here reaches the caller;
            // openAppStore catches it and falls back.
            conterx.startActivity(intent)
        }
    }

    /**
     * Any failure returns false instead of throwing, including a null key, bad URL-safe Base64 or
     * a wrong key type. The data is hashed as its UTF-8 bytes with SHA-256 and checked against an
     * RSA signature.
     */
    @JvmStatic
    fun verifySignature(
        publicKey: PublicKey?, data: String, signature: String
    ): Boolean {
        try {
            val sig: Signature = Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            sig.update(data.toByteArray())
            return sig.verify(Base64.decode(signature, Base64.URL_SAFE))
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Picks the first available target in a fixed order: the installed Play Store, then an
     * installed Huawei market app, then the AppGallery website on Huawei devices, then a browser.
     * Any exception in that chain moves on to a second, device-based fallback.
     */
    @JvmStatic
    fun openAppStore(activity: Activity) {
        // Check for market URI handlers
        val hasPlayStore = try {
            activity.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        val hasHuaweiMarketStore = try {
            activity.packageManager.getPackageInfo("com.huawei.appmarket", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // Having the appmarket package is enough to count; the appgallery package is only queried
        // when appmarket is absent.
        val hasHuaweiAppGallery = try {
            if (hasHuaweiMarketStore) {
                true
            } else {
                activity.packageManager.getPackageInfo(
                    "com.huawei.appgallery",
                    0
                ); true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // Detect if device is Huawei
        val isHuawei = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)

        try {
            when {
                // Try Google Play Store first
                hasPlayStore -> {
                    // Try to open in app store directly
                    openPlayStore(activity, "com.bellador.app")
                }
                // Try Huawei App Market
                hasHuaweiAppGallery -> {
                    // Try to open in app market directly
                    openHuaweiAppMarket(activity)
                }

                // Open Huawei AppGallery website as fallback
                isHuawei -> {
                    openHuaweiAppGallery(activity)
                }

                // Final fallback: open in browser
                else -> {
                    // Open in browser
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.bellador.app".replace(
                                "market://",
                                "https://play.google.com/store/apps/"
                            )
                        )
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // Handle any exceptions during navigation
            Log.e(
                "StoreNavigation",
                "Error navigating to store: " + e.message
            )

            // Last resort fallback based on device type
            try {
                // This fallback skips the package checks and chooses only by manufacturer. If it
                // also throws, the user gets a long toast and nothing is opened.
                if (isHuawei) {
                    openHuaweiAppGallery(activity)
                } else {
                    // Open in browser
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + "com.bellador.app"
                        )
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            } catch (ex: Exception) {
                Toast.makeText(
                    activity,
                    "Couldn't open app store. Please install manually.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    @JvmStatic
    fun openHuaweiAppMarket(activity: Activity) {
        var activityContext: Activity = activity
        try {
            // Try various Huawei AppGallery intents in order of preference

            // 1. Try direct HMS intent
            val hmsIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://appgallery.cloud.huawei.com/ag/n/app/C103430553")
            )
            // Pinning the package means this intent resolves only if the Huawei market app handles
            // the link; otherwise startActivity throws ActivityNotFoundException.
            hmsIntent.setPackage("com.huawei.appmarket")

            // 2. Try alternate format
            val altIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "appmarket://details?id=" +
                            "com.bellador.app"
                )
            )

            // Try each intent in order until one works
            val intents = ArrayList<Intent>()
                        intents.add(hmsIntent)
            intents.add(altIntent)

            // The first intent that starts returns at once. Only ActivityNotFoundException moves
            // on to the next intent; any other exception goes to the outer catch, which also opens
            // the web page.
            for (intent in intents) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activityContext.startActivity(intent)
                    return  // Success - intent worked

                } catch (e: android.content.ActivityNotFoundException) {
                    // Try next intent
                }
            }

            openHuaweiAppGallery(activityContext)

        } catch (e: Exception) {
            // If all else fails, open AppGallery website
            openHuaweiAppGallery(activityContext)
        }
    }

    /**
     * Moves WorkManager's database files from the regular database directory to noBackupFilesDir.
     * It does this only on API 23 and above, and only when the main database file still exists
     * there.
     */
    @JvmStatic
    fun migrateWorkDatabase(applicationContext: Context) {
        val dbFile =
            applicationContext.getDatabasePath("androidx.work.workdb")
        if (Build.VERSION.SDK_INT >= 23 && dbFile.exists()) {
            Logger.get().debug(WorkDatabasePaths.logTag, "Migrating WorkDatabase to the no-backup directory")
            val oldWorkDatabasePath = applicationContext.getDatabasePath("androidx.work.workdb")
            val newWorkDatabasePath = if (Build.VERSION.SDK_INT < 23) applicationContext.getDatabasePath("androidx.work.workdb") else File(
                applicationContext.noBackupFilesDir,
                "androidx.work.workdb"
            )
            val pathMigrationMap: Map<*, *>
            if (Build.VERSION.SDK_INT >= 23) {
                // Capacity comes from ApiErrorHandler.mapCapacity on the suffix count and is never
                // below 16.
                val capacity = ApiErrorHandler.mapCapacity(WorkDatabasePaths.fileSuffixes.size)
                pathMigrationMap = (LinkedHashMap<File, File>(
                    if (capacity < 16) 16 else capacity
                ).apply {
                    // Each suffix s maps the old path plus s to the new path plus s. The plus call
                    // then returns a new map that also contains the base database pair.
                    for (dbPathSuffix in WorkDatabasePaths.fileSuffixes) {
                        put(
                            File(
                                java.lang.StringBuilder().append(oldWorkDatabasePath.path)
                                    .append(dbPathSuffix).toString()
                            ),
                            File(
                                java.lang.StringBuilder().append(newWorkDatabasePath.path)
                                    .append(dbPathSuffix).toString()
                            )
                        )
                    }
                }).plus(AppFlowSessionEvent(oldWorkDatabasePath, newWorkDatabasePath))
            } else {
                pathMigrationMap = emptyMap<File, File>()
            }
            var entry: Map.Entry<*, *>
            var oldPath: File
            var newPath: File
            var renameResult: Boolean
            for (element in pathMigrationMap.entries) {
                entry = element
                oldPath = entry.key as File
                newPath = entry.value as File
                if (oldPath.exists()) {
                    if (newPath.exists()) {
                        Logger.get().warning(WorkDatabasePaths.logTag, "Over-writing contents of $newPath")
                    }
                    // renameTo replaces an existing target on most filesystems, hence the warning
                    // above. A failed rename is only logged, and the old file stays where it was.
                    renameResult = oldPath.renameTo(newPath)
                    val format =
                        if (renameResult) "Migrated ${oldPath}to $newPath" else "Renaming $oldPath to $newPath failed"
                    Logger.get().debug(WorkDatabasePaths.logTag, format)
                }
            }
        }
    }

    @JvmStatic
    fun loadContests() {
        // Only an RtlBaseActivity gets the UI-thread task. Otherwise ba is null and is still
        // passed to the listener, so IdentifiedListener must tolerate a null activity.
        var c = CurrentActivityProvider.findCurrentActivity()
        var ba = (c as? RtlBaseActivity)
        if(ba!=null)
            ba.runOnUiThread(FragmentTaskRunnable(ba,0))
        val listener = IdentifiedListener(ba, 1)
        AppLogger.log("ContestsCenterX getting contests ")

        val context = MainApplication.appContext!!
        // Sends the current-contest request through the long-timeout API into the
        // "universal_requests" queue. The response is handed to DispatchLambda, which wraps the
        // listener. MainApplication.appContext must already be set, or the !! above throws.
        ReaderUtils.enqueueLogRequest(
            ApiFactory.getLongTimeOutApi(context).currentContestInfo(),
            10,
            "universal_requests", DispatchLambda(listener, 17))

    }

    /**
     * Walks a jsoup node tree depth-first without recursion, so deep trees cannot overflow the
     * stack. head is called on the way down and tail on the way back up, with level as the depth
     * below root. For a root with children A and B, the calls are head(root,0), head(A,1),
     * tail(A,1), head(B,1), tail(B,1), tail(root,0). A null root does nothing.
     */
    @JvmStatic
    fun traverseTree(
        traverser: NodeVisitor,
        root: TreeNode?
    ) {
        var node = root
        var level = 0
        while (node != null) {
            traverser.head(node, level)
            if (node.childNodeSize() > 0) {
                node = node.childNode(0)
                level++
            } else {
                // Climbs back up while the current node is the last sibling, calling tail at each
                // level. The level > 0 check stops the climb at root, so the walk never leaves the
                // subtree.
                while (node!!.nextSibling() == null && level > 0) {
                    traverser.tail(node, level)

                    node = node.parentNode()
                    level--
                }
                // Closes the node that still has a next sibling, or root itself once the climb
                // ends at level 0.
                traverser.tail(node!!, level)
                // Stopping at root keeps the walk from moving on to root's own siblings.
                if (node == root) {
                    break
                }

                node = node.nextSibling()
            }
        }
    }
}
