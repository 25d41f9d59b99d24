/*
 * Decides whether the phone is in a car and publishes the result as DriveModeModel events on a
 * shared flow. setSelectedDriveMode is the entry point: manual mode and mode 2 each emit one fixed
 * model and tear down all detection, while mode 0 (auto) registers a car-mode broadcast receiver,
 * posts a poller to the main handler, runs updateAutoMode once and starts motion monitoring.
 * updateAutoMode combines three signals: the system car UI mode, bonded Bluetooth devices and
 * audio output devices. Device names are classified by the isCarName keyword heuristics.
 * unregisterCallbacks undoes everything the auto path sets up, and stopMonitoring undoes the
 * accelerometer part.
 */
package app.audiobook2

import android.app.UiModeManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.bellador.app.MainApplication
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import kotlin.jvm.internal.Ref
import app.drivemode.DriveModeModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import app.prefs.AppPreferences
import h.CarModeReceiverBase
import recognition.ActivityRecognitionHelper
import app.util5.AppUtils
import java.util.Locale

class DriveModeManager {
    /**
     * Replay is 0 and no extra buffer is set, so a model emitted while nothing collects is lost,
     * and emit suspends until every current collector has taken it.
     */
    val eventChannel = MutableSharedFlow<DriveModeModel>(0)
    val eventFlow = eventChannel

    val accelerometer: Lazy<Sensor?> = lazy { sensorService.value.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    val activityHelper = ActivityRecognitionHelper(0)
    val audioService: Lazy<SettingsHolder> = lazy { SettingsHolder(getContext()) }
    var autoTask: DriveModePoller? = null
    var carAudioConnected = false
    var carModeReceiver: CarModeReceiverBase? = null
    val sensorService: Lazy<SensorManager> = lazy { getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    /**
     * Throws on first use if the application context is still null, so nothing that needs a
     * context may run before MainApplication has set it.
     */
    val contextProvider: Lazy<Context> = lazy { MainApplication.appContext!! }
    val delayedHandler: Handler = Handler(Looper.getMainLooper())
    val history: MutableList<Any> = ArrayList()
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    var sensorListener: AccelerometerListener? = null
    var selectedMode = 0
    var stopTask: DriveModePoller? = null
    val uiModeService: Lazy<UiModeManager> = lazy { getContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager }
    val samples: MutableList<Any> = ArrayList()
    /**
     * The handlers, sample lists and listener fields are touched from the main thread; the
     * companion's manualMode is global and shared by every instance.
     */
    val sampleWindow: Int = 15
    var listening = false
    var paused = false
    val smoothingFactor: Double = 0.8

    companion object {
        /**
         * True only after setSelectedDriveMode was last called with mode 1; every other mode
         * resets it to false.
         */
        var manualMode: Boolean = false

        /** Decides from a device name whether the device most likely belongs to a car. */
        fun isCarName(deviceName: String): Boolean {
            // Every check below runs on this lowercased name. The order of the checks decides the
            // result: the first rule that matches returns, and the audio-accessory rejections run
            // before any car rule.
            val trimmedName = deviceName.lowercase(Locale.ROOT)
            val carBrands = listOf("bmw", "audi", "mercedes", "benz", "toyota", "honda", "ford", "chevrolet", "chevy", "nissan", "mazda", "hyundai", "kia", "volkswagen", "vw", "tesla", "lexus", "subaru", "jeep", "porsche", "jaguar", "volvo", "gmc", "ram", "dodge", "infiniti", "acura", "cadillac", "lincoln", "buick", "chrysler", "mitsubishi", "suzuki", "fiat", "alfa", "romeo", "land rover", "range rover", "mini", "seat", "skoda", "peugeot", "renault", "citroen", "opel", "vauxhall")
            val carUiNames = listOf("sync", "uconnect", "mylink", "entune", "bluelink", "idrive", "mbux", "mmi", "sensus", "comand", "intellilink", "starlink", "cue", "myford", "mytouch", "gracenote", "bang", "olufsen", "meridian", "burmester", "naim", "focal", "mzd connect", "pcm")
            val carKeywords = listOf("carplay", "androidauto", "android auto", "carkit", "car kit", "car-kit", "ck3000", "ck3100", "steering", "wheel", "dashboard", "head unit", "infotainment", "obd", "obdii", "obd2", "obd-ii", "elm327", "hands free", "handsfree", "hands-free", "handsfreelink", "car bluetooth", "car audio", "car stereo", "car media", "car scanner", "fm transmitter")
            val carGenericTerms = listOf("car", "vehicle", "auto", "automobile", "automotive", "my car", "my-car", "mycar", "hfp", "dash", "radio", "stereo", "navigation", "navi", "gps", "alpine")
            val commonCarDevices = listOf("nulaxy", "victsing", "imden", "roav", "anker roav", "roav smartcharge", "veepeak", "bluedriver", "fixd", "torque", "atoto", "eonon", "pumpkin", "joying", "dasaita", "seicane", "xtrons", "panlelo", "eincar", "hizpo", "parrot", "parrot minikit", "mki", "grom", "boss audio", "boss be", "bt-118", "bt-450", "bt-360", "bt-06", "bt-08", "aawireless", "ottocast", "carplay2air", "cp2a", "cplay2air", "bt receiver", "bt music", "csrv4", "aux bt", "btaux", "btfm")
            val usbCarCharger = listOf("bc06", "bc20", "fm01", "fm02", "fm03", "fm04", "fm05", "hc-05", "hc-06", "g7 car charger")
            val exactModels = listOf("model s", "model 3", "model x", "model y", "911", "718", "cayenne", "macan", "cx-5", "cx-3", "cx-9", "cx-30", "impreza", "outback", "forester", "altima", "sentra", "rogue", "silverado", "tahoe", "suburban", "f-150", "f-250", "explorer", "a4", "a6", "q5", "q7", "c-class", "e-class", "s-class", "3 series", "5 series", "bmw x3", "bmw x5", "bmw x6", "bmw x7", "vw golf", "vw passat", "vw tiguan")
            val commonCarPrefixes = listOf("bt-", "car-", "car ", "fm-", "fm ", "aux-", "obd", "avh-", "mvh-", "deh-", "fh-", "sph-", "kdc-", "kdx-", "dnx-", "dmx-", "dpx-", "kmm-", "kw-", "kd-", "kdr-", "kwm-", "xav-", "dsx-", "mex-", "cdx-", "wx-", "cde-", "ute-", "ilx-", "ida-", "bv", "be7", "pcm")
            val carHeadUnitRegexPatterns = listOf("dnx\\d{3,4}\\w*", "dmx\\d{3,4}\\w*", "dpx\\d{3,4}\\w*", "kdc-bt\\d{3,4}\\w*", "avh-\\w+", "mvh-\\w+", "deh-\\w+", "ilx-\\w+", "cde-\\w+", "ute-\\w+")
            val commonAudioBrands = listOf("soundcore", "soundpeats", "earfun", "tozo", "jabra", "plantronics", "sennheiser", "beyerdynamic", "audio-technica", "audiotechnica", "shure", "akg", "beats", "airpods", "earpods", "powerbeats", "skullcandy", "raycon", "1more", "onemore", "ultimate ears", "ue boom", "ue megaboom", "wonderboom", "marshall", "fender", "klipsch", "polk", "edifier", "creative", "logitech", "razer", "steelseries", "corsair", "hyperx", "turtle beach", "tribit", "oontz", "doss", "comiso", "mifa", "xiaomi", "mi ", "redmi", "huawei", "freebuds", "galaxy buds", "pixel buds", "surface", "harman kardon")
            val audioModelWords = listOf("flip", "charge", "clip", "go", "pulse", "xtreme", "boom", "megaboom", "wonderboom", "portable", "mini", "micro", "pocket", "pod", "pods", "bud", "buds", "bean", "beans", "watch", "band", "fitness", "tracker", "scale", "ring", "headphone", "headset", "earphone", "earbud", "earbuds", "over-ear", "on-ear", "in-ear", "true wireless", "tws", "speaker", "soundbar", "subwoofer", "bookshelf", "home", "room", "echo", "alexa", "google", "siri", "tv", "television", "laptop", "computer", "pc", "mac", "phone", "tablet", "ipad", "galaxy", "pixel", "iphone", "mouse", "keyboard", "controller", "gamepad", "joystick", "webcam", "camera", "printer", "router", "modem", "onyx")
            val exactAudioModels = listOf("x3", "s7", "m10", "t20", "g3", "t10", "t11", "c26", "c27", "c28")

            // An audio brand anywhere in the name rejects it outright, even if a car word is also
            // present, e.g. "harman kardon car" returns false.
            for (audioBrand in commonAudioBrands) {
                if (trimmedName.contains(audioBrand)) {
                    return false
                }
            }

            // Words are matched as substrings, so short entries such as "go" or "pc" also hit
            // inside longer words. For example, "jbl flip 5" contains "flip" and none of the car
            // hints, so it returns false here.
            loop@ for (audioModel in audioModelWords) {
                if (trimmedName.contains(audioModel)) {
                    val carHints = listOf("carplay", "android auto", "obd", "car kit")
                    for (hint in carHints) {
                        if (trimmedName.contains(hint)) {
                            // The hints do not depend on the matched word, so a name that holds
                            // any hint skips this whole rejection step, not just this one word.
                            continue@loop
                        }
                    }
                    return false
                }
            }

            // Exact equality only: "x3" is rejected, but "bmw x3" is not rejected here and later
            // matches as an exact model.
            if (trimmedName in exactAudioModels) {
                return false
            }

            // The contains test also covers equality. Short models such as "a4" or "911" therefore
            // match inside any longer name.
            for (model in exactModels) {
                if (trimmedName == model || trimmedName.contains(model)) {
                    return true
                }
            }
            for (brand in carBrands) {
                if (trimmedName.contains(brand)) {
                    return true
                }
            }
            // These pairs are mostly already covered by the brand loop above. Entries such as
            // "pioneer avh", "dnx" or "jvc unit" can only match from this point on.
            val regexSpecificPatterns = listOf("mb bluetooth", "mb phone", "vw phone", "vw golf", "audi mmi", "audi phone", "bmw bluetooth", "bmw phone", "gmc bluetooth", "pioneer avh", "sony xav", "jvc unit", "kenwood bt", "alpine cda", "dnx", "dmx", "dpx")
            for (carSpecificPattern in regexSpecificPatterns) {
                if (trimmedName.contains(carSpecificPattern)) {
                    return true
                }
            }

            val isCarDeviceWithId = trimmedName.startsWith("mb ") || trimmedName.startsWith("vw ") || trimmedName.startsWith("bmw ") ||
                    trimmedName.startsWith("audi ") || trimmedName.startsWith("gmc ") || trimmedName.startsWith("jvc ")
            if (isCarDeviceWithId) return true

            // Matches a brand abbreviation, free text and a trailing 3–4 digit number, e.g. "vw
            // car 1234". Names starting with "mb ", "vw ", "bmw ", "audi " or "gmc " have already
            // returned true at the prefix check above.
            val carBrandWithModel = "^(mb|vw|bmw|audi|gmc) .+ \\d{3,4}$".toRegex()
            if (trimmedName.matches(carBrandWithModel)) return true

            for (carBranded in carUiNames) {
                if (trimmedName.contains(carBranded)) {
                    return true
                }
            }
            for (term in carKeywords) {
                if (trimmedName.contains(term)) {
                    return true
                }
            }
            for (device in commonCarDevices) {
                if (trimmedName.contains(device)) {
                    return true
                }
            }
            for (device in usbCarCharger) {
                // A charger code counts only as a whole space-separated token, so "fm01" or "car
                // fm01 x" match but "fm012" does not.
                if (trimmedName == device || trimmedName.startsWith("$device ") ||
                    trimmedName.endsWith(" $device") || trimmedName.contains(" $device ")
                ) {
                    return true
                }
            }
            // Pure prefix tests. "bv" and "obd" need no separator, so any name that merely starts
            // with those letters is accepted.
            for (prefix in commonCarPrefixes) {
                if (trimmedName.startsWith(prefix)) {
                    return true
                }
            }
            for (pattern in carHeadUnitRegexPatterns) {
                val regex = pattern.toRegex()
                // find searches anywhere in the name rather than the whole string, so "my dnx5160
                // unit" matches the dnx pattern.
                if (regex.find(trimmedName) != null) {
                    return true
                }
            }
            for (term in carGenericTerms) {
                // Substring matching makes "car" accept any name that contains those letters,
                // which is why these broad terms come after all the rejection steps.
                if (trimmedName == term || trimmedName.contains(term)) {
                    return true
                }
            }

            // A name made only of a Bluetooth address, as some devices report when they have no
            // friendly name, is treated as a car.
            val macAddressWithColons = "^([0-9a-f]{2}[:-]){5}[0-9a-f]{2}$".toRegex(RegexOption.IGNORE_CASE)
            if (trimmedName.matches(macAddressWithColons)) return true

            val hasMacAddress = "([0-9a-f]{2}[:-]){2,5}[0-9a-f]{2}".toRegex(RegexOption.IGNORE_CASE)
            // Also accepts names that merely contain a run of 3–6 colon- or dash-separated hex
            // pairs, e.g. "unit 00:1a:7d".
            if (hasMacAddress.find(trimmedName) != null) return true

            if (trimmedName.length <= 4 && trimmedName in listOf("bt", "car", "auto", "obd", "fm", "aux", "hfp", "mb", "audio")) return true

            if ("^bt-?\\d{1,2}$".toRegex().matches(trimmedName)) return true

            // Accepts short generic names with a 1–2 digit suffix such as "car1" or "obd12". The
            // length cap keeps "car123" out of this rule.
            if (trimmedName.length <= 6 && "^(bt|fm|aux|car|obd)\\d{1,2}$".toRegex(RegexOption.IGNORE_CASE).matches(trimmedName)) return true

            val ambiguousModelNumbers = listOf("^[a-z]{2,4}-?\\d{3,4}$", "^\\d{3,4}[a-z]{2,4}$", "^[a-z]{1}\\d{2,3}$")
            for (pattern in ambiguousModelNumbers) {
                val regex = pattern.toRegex()
                // Any fitting shape is accepted unless the name ends in "i". For example "zq-4821"
                // fits the first pattern and returns true.
                if (regex.matches(trimmedName) && !trimmedName.endsWith("i")) {
                    return true
                }
            }
            // Any name that none of the rules above matched is not a car.
            return false
        }
    }

    fun applyDriveMode(wheelType: String, bluetoothName: String, isCarAudioConnected: Boolean, isOnRoadMode: Boolean) {
        // Emits on a coroutine so callers on the main thread never wait for collectors. The
        // model's fields come straight from the caller's arguments.
        MainApplication.ioScope.launch {
            eventChannel.emit(DriveModeModel(wheelType, bluetoothName, isCarAudioConnected, isOnRoadMode))
        }
    }

    fun getContext(): Context = contextProvider.value

    /**
     * Returns whether an output device looks like a car, plus a name for it; below Android N it
     * always returns (false, "").
     */
    fun detectCarAudio(): Pair<Boolean, String> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val audioManager = audioService.value.audioManager.value
            val connectedDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            var foundCar = false
            var carName = ""
            // The loop stops at the first device found to be a car. A TYPE_BUS output counts even
            // without a usable name, and then reports "unknown".
            for (device in connectedDevices) {
                // 21 is AudioDeviceInfo.TYPE_BUS, the output type of car head units
                if (device.type == 21) {
                    foundCar = true
                    carName = device.productName?.toString() ?: "unknown"
                } else {
                    // For any other device type, the product name decides, and empty names are
                    // never passed to isCarName.
                    carName = device.productName?.toString() ?: ""
                    if (carName.isNotEmpty() && isCarName(carName)) {
                        foundCar = true
                        val logger = AppLogger.logger
                        val deviceType = device.type
                        logger.log("DriveMode: Car audio device detected via AudioManager: $carName (type=$deviceType)")
                    }
                }
                if (foundCar) {
                    break
                }
            }
            return Pair(foundCar, carName)
        } else {
            return Pair(false, "")
        }
    }

    /**
     * Mode 0 is auto detection, 1 is manual and 2 emits an empty model. With persist false, or
     * with mode 1, selectedMode keeps its previous value, and that value is what updateAutoMode
     * checks.
     */
    fun setSelectedDriveMode(mode: Int, persist: Boolean) {
        val logger = AppLogger.logger
        logger.log("DriveMode: setSelectedDriveMode called with mode: $mode")

        // Manual mode is never stored, so the saved preference and selectedMode still hold the
        // last auto or mode-2 choice.
        if (persist && mode != 1) {
            AppPreferences.putInt(getContext(), "drive_mode_enabled_type", mode)
            selectedMode = mode
        }

        // Leaving auto mode tears down the receiver, poller, sensors and activity updates before
        // the fixed model for the new mode is emitted.
        if (mode != 0) {
            logger.log("DriveMode: Unregistering callbacks (mode is not AUTO)")
            unregisterCallbacks()
        }

        manualMode = (mode == 1)

        if (mode == 2) {
            unregisterCallbacks()
            // Mode 2 publishes a model with all flags false, and then no detection stays active.
            applyDriveMode("", "", false, false)
            return
        }

        if (mode == 1) {
            unregisterCallbacks()
            // Manual mode is reported as car audio connected, with wheel type "manual".
            applyDriveMode("manual", "", true, false)
            return
        }

        // The receiver is registered only once; it stays until unregisterCallbacks clears the
        // field, so repeated auto calls do not stack receivers.
        if (carModeReceiver == null) {
            val listener = CarModeReceiverBase(this, 7)
            carModeReceiver = listener
            val intentFilter = IntentFilter()
            intentFilter.addAction(UiModeManager.ACTION_ENTER_CAR_MODE)
            intentFilter.addAction(UiModeManager.ACTION_EXIT_CAR_MODE)
            // From Android 13 the registration carries an explicit exported flag, because car-mode
            // enter and exit intents come from the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(getContext(), listener, intentFilter, ContextCompat.RECEIVER_EXPORTED)
            } else {
                getContext().registerReceiver(listener, intentFilter)
            }
        }
        // Only the boolean of the audio check is stored here.
        carAudioConnected = detectCarAudio().first
        // The poller reference is kept in autoTask so that unregisterCallbacks can remove it from
        // mainHandler later.
        val pollerTask = DriveModePoller(this, 0)
        autoTask = pollerTask
        mainHandler.post(pollerTask)
        // Runs one detection right away, so a car that is already connected is reported without
        // waiting for the poller.
        updateAutoMode()
        startMonitoring()
    }

    fun startMonitoring() {
        // Returns early while listening is set, so an active monitoring session is not set up
        // twice.
        if (listening) return

        val context = getContext()
        // From Android Q the activity permission is a runtime grant. When it is granted,
        // transition updates replace the accelerometer entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED) {
            val requestContext = getContext()
            val transitionRequest = ActivityTransitionRequest(
                listOf(
                    ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build(),
                    ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.WALKING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build(),
                    ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_FOOT)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build(),
                    ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.RUNNING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build(),
                    ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_BICYCLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build()
                )
            )

            // Results arrive through this PendingIntent, and unregisterCallbacks builds one the
            // same way to remove the updates. The success and failure listeners ignore the
            // outcome.
            val pendingIntent = ActivityRecognitionHelper.createPendingIntent(requestContext)
            ActivityRecognition.getClient(requestContext)
                .requestActivityTransitionUpdates(transitionRequest, pendingIntent)
                .addOnSuccessListener { }
                .addOnFailureListener { }
            // Clears any accelerometer listener and stop timer left from an earlier session, so
            // only the activity-transition path stays active.
            stopMonitoring()
            return
        }

        // Resets earlier sensor state before a new listener is registered, so one session's
        // samples never mix with another's.
        stopMonitoring()
        samples.clear()
        history.clear()
        // The DoubleRef is handed to the listener, which keeps its own running value in it across
        // sensor callbacks.
        val listenerState = Ref.DoubleRef()
        val listener = AccelerometerListener(listenerState, this)
        sensorListener = listener
        // Devices without an accelerometer skip registration, and the stop poller below is still
        // scheduled. Rate 1 is SensorManager.SENSOR_DELAY_GAME.
        accelerometer.value?.let {
            sensorService.value.registerListener(listener, it, 1)
        }
        val stopPoller = DriveModePoller(this, 1)
        stopTask = stopPoller
        // Scheduled one second after registration. Its reference is kept so stopMonitoring can
        // cancel it if it has not run yet.
        delayedHandler.postDelayed(stopPoller, 1000L)
    }

    /**
     * Safe to call when nothing is registered, because each step skips null fields.
     */
    fun stopMonitoring() {
        sensorListener?.let { sensorService.value.unregisterListener(it) }
        sensorListener = null
        stopTask?.let { delayedHandler.removeCallbacks(it) }
        stopTask = null
        samples.clear()
        history.clear()
    }

    fun unregisterCallbacks() {
        carModeReceiver?.let {
            // Unregistering a receiver that the context does not hold throws, so the failure is
            // logged and teardown goes on.
            try {
                getContext().unregisterReceiver(it)
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        carModeReceiver = null
        autoTask?.let { mainHandler.removeCallbacks(it) }
        autoTask = null
        stopMonitoring()
        val context = getContext()
        // Removal uses a PendingIntent built the same way as in startMonitoring and is called even
        // if no updates were ever requested.
        ActivityRecognition.getClient(context)
            .removeActivityTransitionUpdates(ActivityRecognitionHelper.createPendingIntent(context))
    }

    /**
     * Does nothing unless the stored mode is auto. It emits a model only when some signal finds a
     * car, and never emits one for the case where no car is found.
     */
    fun updateAutoMode() {
        if (selectedMode != 0) return
        var isCarUiMode = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 3 is Configuration.UI_MODE_TYPE_CAR
            isCarUiMode = uiModeService.value.currentModeType == 3
        }

        // No adapter, or a missing BLUETOOTH_CONNECT grant on Android S and later, yields the
        // no-car triple (false, "", "").
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        var btCarState: Triple<Boolean, String, String>
        if (defaultAdapter == null) {
            btCarState = Triple(false, "", "")
        } else {
            val connectRuntimePermission = ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && connectRuntimePermission != PackageManager.PERMISSION_GRANTED) {
                btCarState = Triple(false, "", "")
            } else {
                // The triple holds whether a car was found, how it was found, and the name of the
                // device last examined.
                val bondedDevices = defaultAdapter.bondedDevices
                var isCarConnected = false
                var connectionType = ""
                var deviceName = ""
                // Paired devices are only examined while an audio profile link is active.
                if (bondedDevices.isNotEmpty() &&
                    (defaultAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED ||
                        defaultAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED)
                ) {
                    for (device in bondedDevices) {
                        val bondState = device.bondState
                        // 12 is BluetoothDevice.BOND_BONDED
                        if (bondState == 12) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // From Android S only classic devices (type 1,
                                    // BluetoothDevice.DEVICE_TYPE_CLASSIC) are examined. If
                                    // reading the type throws, that device is skipped instead of
                                    // aborting the scan.
                                    if (device.bondState == 12) {
                                        if (device.type != 1) continue
                                    } else {
                                        continue
                                    }
                                }
                            } catch (e: Exception) {
                                continue
                            }

                            val majorDeviceClass = device.bluetoothClass?.deviceClass ?: 0
                            val deviceNameStr: String = device.name ?: ""
                            deviceName = deviceNameStr

                            // 1056 is BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                            val isCarByClass = majorDeviceClass == 1056
                            val isCarByName = isCarName(deviceNameStr)

                            if (isCarByClass || isCarByName) {
                                isCarConnected = true
                                // When both tests hit, the name label wins, e.g. a device named
                                // "audi mmi" with car-audio class reports "bluetooth_output_name".
                                connectionType = if (isCarByName) "bluetooth_output_name" else "bluetooth_output_type"
                                break
                            }
                        }
                    }
                }
                btCarState = Triple(isCarConnected, connectionType, deviceName)
            }
        }

        // The audio-output check runs even when Bluetooth already found a car, so that both
        // results appear in the log line below.
        val audioCarState = detectCarAudio()
        val btCarAudioConnected = btCarState.first
        val audioCarAudioConnected = audioCarState.first
        val shouldApplyDriveMode = isCarUiMode || btCarAudioConnected || audioCarAudioConnected

        val logger = AppLogger.logger
        logger.log("DriveMode: Auto mode - CarUI=$isCarUiMode, CarBT=$btCarState, CarAudio=$audioCarState")

        val wheelType: String
        val bluetoothName: String
        // Priority is car UI, then Bluetooth, then audio outputs. Only the first true source sets
        // the wheel type and the name text sent in the event.
        if (isCarUiMode) {
            wheelType = "car_ui"
            bluetoothName = ""
        } else if (btCarAudioConnected) {
            wheelType = btCarState.second
            bluetoothName = "type: BLUETOOTH_CAR_AUDIO, name: ${btCarState.third}"
        } else if (audioCarAudioConnected) {
            wheelType = "bluetooth_output_type"
            bluetoothName = "type: BLUETOOTH_CAR_AUDIO, name: ${audioCarState.second}"
        } else {
            wheelType = ""
            bluetoothName = ""
        }

        if (shouldApplyDriveMode) {
            applyDriveMode(wheelType, bluetoothName, true, false)
        }
    }
}
