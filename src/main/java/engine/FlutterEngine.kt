/*
 * Constructs an engine around one FlutterJNI instance and one BinaryMessenger that all platform
 * channels share. The init block first points native platform messages at the messenger. It then
 * wires the deferred component, process text, restoration and spell check channels to their
 * handlers, starts the native library if needed, and registers listeners with the JNI object
 * before attaching to native code. After attaching it creates the renderer and ActionPopup, sends
 * the configuration, optionally registers plugins, pushes display metrics when an activity is
 * found, and finally attaches a ProcessTextHandler.
 */
package engine

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.WindowManager
import app.adjust.AdjustManager
import app.async.SystemServices
import app.audiobook.dao.KeyEventHandler
import app.audiobook.dao.StyledAttributes
import app.billing.BillingSettings
import app.billing.FormatDao
import app.billing.MultiModeHolder
import app.billing.MultiTypeCallback
import app.billing.PageDao
import app.channel.ChannelHandler
import app.codec.Encodings
import app.codec.LayoutConfig
import app.component.ComponentHelper
import app.debuglog.MessagingDebugLog
import app.deviceinfo.DeviceInfo
import app.lifecycle.LifecycleChannel
import app.localization.LocalizationPlugin
import app.messenger.BinaryMessenger
import app.parcel2.RestorationCallback
import app.persistence.DeviceInfoBuilder
import app.persistence.MultiTypeHandler
import app.persistence.ReviewViewHolder
import app.processtext.ProcessTextHandler
import app.restoration.RestorationState
import app.spellcheck.SpellCheckHandler
import app.ui.view.InsetsBuilder
import app.ui.view.InsetsBuilder29
import app.ui.view.InsetsBuilder30
import app.ui.view.InsetsSnapshot
import app.window2.WindowInsetsProvider
import window.feature.LayoutConstants
import window.feature.LayoutDefaults
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.GeneratedPluginRegistrant

/**
 * Construction fails with a RuntimeException when attaching to native code does not succeed, and
 * with an IllegalArgumentException when the measured window bounds are inverted; only the package
 * context lookup and plugin registration catch their exceptions.
 */
class FlutterEngine @Throws(Exception::class) constructor(view: Context) {

    val flutterJNI: FlutterJNI
    val renderer: FlutterRenderer
    val dartExecutor: BinaryMessenger
    val platformViews: PlatformViewsController
    val restorationState: RestorationState
    val lifecycleBinding: ActionPopup
    val textProcessing: ReviewViewHolder
    val activeSet: HashSet<Any> = HashSet()

    /**
     * Declared above the init block, so it is already built when init registers it with
     * flutterJNI; it receives this engine while construction is still running.
     */
    val lifecycleListener: LoadProgressCoroutine = LoadProgressCoroutine(this, 0)

    init {
        // The same controller instance is registered with flutterJNI and later stored in
        // platformViews.
        val platformViewsController = PlatformViewsController()
        val view2 = view as Context

        // Prefer the assets of a fresh package context, fall back to the given context's
        val assets: AssetManager = try {
            // Flags 0 request a plain package context; if the package name cannot be resolved, the
            // given context's own assets are used.
            view2.createPackageContext(view2.packageName, 0).assets
        } catch (e: PackageManager.NameNotFoundException) {
            view2.assets
        }

        // Kept for its engineLoader and componentConfig, which are read after the channels are set
        // up.
        val settings = BillingSettings.load()

        val flutterJNI = FlutterJNI() as FlutterJNI
        this.flutterJNI = flutterJNI

        val binaryMessenger = BinaryMessenger(flutterJNI, assets)
        this.dartExecutor = binaryMessenger
        // Set right after the messenger exists, before any named channel is registered on it.
        flutterJNI.setPlatformMessageHandler(binaryMessenger.messageHandler)

        val componentHelper = BillingSettings.load().componentConfig
        ComponentHelper.configure(componentHelper)
        DeviceInfo(binaryMessenger, flutterJNI)

        // Deferred component channel
        val deviceInfoBuilder = DeviceInfoBuilder()
        // Handler and builder refer to each other: the handler is built around deviceInfoBuilder,
        // the builder stores it back, and the channel created below delivers incoming messages to
        // that same handler.
        val handler5 = ChannelHandler(deviceInfoBuilder, 17)
        deviceInfoBuilder.handler = handler5
        // One shared object passed to all four named channels created in this block.
        val pluginBindingCollection = LayoutConfig.DEFAULT

        val reviewViewHolder = DeviceInfoBuilder(binaryMessenger, "flutter/deferredcomponent",
            pluginBindingCollection, null)
        deviceInfoBuilder.channel = reviewViewHolder
        reviewViewHolder.setMessageHandler(handler5)

        val settings2 = BillingSettings.load()
        val componentConfig2 = settings2.componentConfig
        ComponentHelper.configure(componentConfig2)

        // The builder starts with no cache and an empty pending map.
        deviceInfoBuilder.cache = null
        deviceInfoBuilder.pending = HashMap<Any, Any>()

        val encodings2 = Encodings.defaultCharset

        val textSettings = FormatDao(binaryMessenger)
        val skipCallback = MultiModeHolder(binaryMessenger)
        val settingsSync = MultiTypeCallback(binaryMessenger)
        val settingsSync2 = MultiTypeHandler(binaryMessenger)
        val settingsSync3 = PageDao(binaryMessenger)

        val packageManager = view2.packageManager

        // Process text channel
        val injector = ReviewViewHolder()
        // Same pattern as the deferred component channel: the handler wraps injector, injector
        // keeps it, and the flutter/processtext channel sends its messages to it.
        val packageManagerEntry = MessagingDebugLog(injector, 13)
        injector.debugLog = packageManagerEntry
        injector.packageManager = packageManager
        val processTextChannel = DeviceInfoBuilder(binaryMessenger, "flutter/processtext",
            pluginBindingCollection, null)
        injector.channel = processTextChannel
        processTextChannel.setMessageHandler(packageManagerEntry)
        this.textProcessing = injector

        // Restoration channel
        val restorationChannel = DeviceInfoBuilder(binaryMessenger, "flutter/restoration",
            pluginBindingCollection, null)
        val restorationState = RestorationState()
        // Both flags start false before the restoration channel starts delivering to
        // restorationEntry.
        restorationState.restorationPending = false
        val restorationEntry = RestorationCallback(restorationState, 12)
        restorationState.dataReady = false
        restorationChannel.setMessageHandler(restorationEntry)
        this.restorationState = restorationState

        val lifecycle = LifecycleChannel(binaryMessenger)

        // Spell check channel
        val undoHandler = KeyEventHandler()
        // undoHandler holds both its handler and the flutter/spellcheck channel, and the channel
        // forwards messages to undoEntry.
        val undoEntry = SpellCheckHandler(undoHandler, 19)
        undoHandler.delegate = undoEntry
        val undoChannel = DeviceInfoBuilder(binaryMessenger, "flutter/spellcheck",
            pluginBindingCollection, null)
        undoHandler.items = undoChannel
        undoChannel.setMessageHandler(undoEntry)

        val keyboard = StyledAttributes(binaryMessenger)

        val localizationPlugin = LocalizationPlugin(view2, textSettings)

        val engineLoader = settings.engineLoader

        // Native library load
        if (!flutterJNI.isAttached()) {
            engineLoader.startInitialization(view2.applicationContext)
            engineLoader.ensureInitializationComplete(view2, null)
        }

        // JNI registrations
        flutterJNI.addEngineLifecycleListener(lifecycleListener)
        flutterJNI.setPlatformViewsController(platformViewsController)
        flutterJNI.setLocalizationPlugin(localizationPlugin)

        val componentConfig3 = settings.componentConfig
        ComponentHelper.configure(componentConfig3)
        // No deferred component manager is given to the JNI object.
        flutterJNI.setDeferredComponentManager(null)

        // Attach
        if (!flutterJNI.isAttached()) {
            flutterJNI.attachToNative()
            // Checked again after attachToNative; if it is still detached, the whole constructor
            // aborts.
            if (!flutterJNI.isAttached()) {
                throw RuntimeException("FlutterEngine failed to attach to its native Object reference.")
            }
        }

        val renderer = FlutterRenderer(flutterJNI)
        this.renderer = renderer

        this.platformViews = platformViewsController

        val applicationContext = view2.applicationContext
        // Receives the application context rather than the given one, plus this engine and the
        // loader used for native initialization.
        this.lifecycleBinding = ActionPopup(applicationContext, this, engineLoader)

        val resources6 = view2.resources
        val configuration = resources6.configuration
        localizationPlugin.sendConfiguration(configuration)

        // Auto-register plugins
        if (engineLoader.settings.enabled) {
            try {
                // Looked up by reflection only when the loader's settings are enabled; a missing
                // method or any exception from registerWith is logged, and construction continues
                // without plugins.
                GeneratedPluginRegistrant::class.java
                    .getDeclaredMethod("registerWith", FlutterEngine::class.java)
                    .invoke(null, this)
            } catch (e: Exception) {
                Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + this + ") but could not find or invoke the GeneratedPluginRegistrant.")
                Log.e("GeneratedPluginsRegister", "Received exception while registering", e)
            }
        }

        val activity2 = AdjustManager.findActivity(view2)
        // Without an activity, no display metrics are sent to the JNI object.
        if (activity2 != null) {
            val defaultStateId = LayoutConstants.DEFAULT_STATE_ID
            val layoutDefaults = LayoutDefaults.DEFAULT
            val size: Rect
            val sdkInt = Build.VERSION.SDK_INT
            // API 30 and up use the maximum window bounds; older versions build a rect from the
            // default display's real size, so 1080 by 2400 becomes Rect(0, 0, 1080, 2400).
            if (sdkInt >= 30) {
                val wm = SystemServices.get(activity2) as WindowManager
                val windowMetrics = wm.maximumWindowMetrics
                size = windowMetrics.bounds
            } else {
                val windowManager = activity2.getSystemService("window")
                val wm2 = windowManager as WindowManager
                val display = wm2.defaultDisplay
                val pt = Point()
                display.getRealSize(pt)
                size = Rect(0, 0, pt.x, pt.y)
            }

            val insets: InsetsSnapshot
            val sdkInt2 = Build.VERSION.SDK_INT
            // API 30 and up ask WindowInsetsProvider for the activity's insets; below that,
            // InsetsBuilder29 is used on API 29 and InsetsBuilder on older versions.
            if (sdkInt2 >= 30) {
                if (sdkInt2 >= 30) {
                    val mgr = WindowInsetsProvider.instance
                    val result = mgr.getWindowInsets2(activity2)
                    insets = result
                } else {
                    throw java.lang.Exception("Incompatible SDK version")
                }
            } else {
                val builder2 = when {
                    sdkInt2 >= 30 -> InsetsBuilder30()
                    sdkInt2 >= 29 -> InsetsBuilder29()
                    else -> InsetsBuilder()
                }
                insets = builder2.build()
            }

            val sizeLeft: Int
            val insetTop: Int
            val sizeRight: Int
            val insetBottom: Int
            sizeLeft = size.left
            insetTop = size.top
            sizeRight = size.right
            insetBottom = size.bottom
            // Inverted bounds throw before any width or height is computed, so negative sizes
            // never reach updateDisplayMetrics.
            if (sizeLeft > sizeRight) {
                throw IllegalArgumentException("Left must be less than or equal to right, left: $sizeLeft, right: $sizeRight")
            }
            if (insetTop > insetBottom) {
                throw IllegalArgumentException("top must be less than or equal to bottom, top: $insetTop, bottom: $insetBottom")
            }

            // Width is right minus left and height is bottom minus top: Rect(0, 0, 1080, 2400)
            // gives 1080 and 2400.
            val displayWidth = Rect(sizeLeft, insetTop, sizeRight, insetBottom).width()
            val displayHeight = Rect(sizeLeft, insetTop, sizeRight, insetBottom).height()
            // Density comes from the given context's resources, not the activity's.
            val displayDensity = view2.resources.displayMetrics.density
            val displayId = 0

            flutterJNI.updateDisplayMetrics(displayId, displayWidth, displayHeight, displayDensity)
        }

        val lifecycleBinding2 = this.lifecycleBinding
        val textProcessing2 = this.textProcessing

        val processTextHandler = ProcessTextHandler(textProcessing2)
        // Runs last, after plugin registration and display metrics, attaching a handler around the
        // same ReviewViewHolder that owns the flutter/processtext channel.
        lifecycleBinding2.attach(processTextHandler)
    }
}
