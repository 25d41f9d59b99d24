/*
 * Bundles one deferred task into a Runnable: the kind code picks which branch run() executes and
 * how the four untyped slots, target and arg1 to arg3, are cast. Each branch casts the slots to
 * the types it expects, so a task built with a kind and argument types that disagree fails only
 * when run() casts them. Branches cover media session connection and controller bookkeeping,
 * sending a custom session command, filling a translation view, scheduling a transport event,
 * predicting an event for a clicked view, forwarding to several SDK helpers, and initializing an
 * app instance and completing a task with its info. The four-argument constructor always produces
 * kind 0.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import appinstance.HandlePopup as AppInstance
import messages.AppOptions
import backends.BackendDecorator
import androidx.media3.common.util.Assertions as Checks
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionError
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.instabug.early_crash.network.UploadCallbacks
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.interactionstracking.IBGUINode
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.request.Request
import com.instabug.library.screenshot.ExtraScreenshotHelper
import com.instabug.library.util.BitmapUtils
import com.instabug.library.util.threading.SimpleCompletableFuture
import com.instabug.library.visualusersteps.Parent
import com.instabug.library.visualusersteps.VisualUserStepsProvider
import completion.ScheduleCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import dispatch.ClosableHolder
import com.facebook.appevents.InternalAppEventsLogger as BillingLogger
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import app.reader.settings2.TranslationLanguage
import app.dispatch4.Logger2
import logging.ValueConsumer
import messages.InitResponse as AppInfoMessage
import messages.AppOptions as OptionsMessage
import app.persistence.TaggedHolder
import app.dispatch3.DispatchTask as CoreTaskRunnable
import plugin.ClosableHolder as CorePluginHolder
import com.facebook.appevents.suggestedevents.ViewOnClickListener as ViewPredictionListener
import scheduling.DefaultEventScheduler
import sdk.AppContextProvider
import store.EventStore
import com.facebook.appevents.ml.ModelManager as ModelRunner
import com.facebook.appevents.ml.ModelManager.Task as ModelTask
import app.reader.fragments.TranslationFragment
import transport.EventContext
import transport.EventData
import app.util5.AppUtils
import com.facebook.internal.Utility as HashUtils
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class CallbackRunnable : Runnable {

    /**
     * target is the object a branch acts on and arg1 to arg3 are its inputs; for kind 8 target is
     * the view data and for kind 17 it is the image Uri.
     */
    val target: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val kind: Int

    /**
     * Builds the kind 0 task; rerun goes into arg2 and key into arg3, which is the slot order
     * branch 0 casts them in.
     */
    constructor(controllers: ConnectedControllers, busy: AtomicBoolean, key: ControllerKey, rerun: AtomicBoolean) {
        this.kind = 0
        this.target = controllers
        this.arg1 = busy
        this.arg3 = key
        this.arg2 = rerun
    }

    /**
     * The caller must pass values whose types match, slot by slot, what the branch for kind casts
     * them to.
     */
    constructor(target: Any?, arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    override fun run() {
        when (this.kind) {
            5 -> {
                val target = this.target as SessionImplBase
                @Suppress("UNCHECKED_CAST")
                val arg1 = this.arg1 as SettableFuture<Any?>
                @Suppress("UNCHECKED_CAST")
                val arg2 = this.arg2 as ValueConsumer<Any?>
                val arg3 = this.arg3 as ListenableFuture<*>
                // A released session completes arg1 with null without running the consumer, so
                // anyone waiting on the future still gets a result.
                if (target.isReleased()) {
                    arg1.set(null)
                } else {
                    try {
                        // The consumer receives the listenable future itself; any throwable it
                        // raises fails arg1 instead of escaping run().
                        arg2.accept(arg3)
                        arg1.set(null)
                    } catch (e: Throwable) {
                        arg1.setException(e)
                    }
                }
            }
            7 -> {
                val fragment = this.target as TranslationFragment
                val translation = this.arg1 as String
                val sourceLanguage = this.arg2 as String
                val language = this.arg3 as TranslationLanguage
                val displayName = sourceLanguage
                // Hides the progress view and fills the label, title and subtitle; getBinding()
                // must be non-null here or !! throws.
                fragment.getBinding()!!.subscribeProgress.visibility = View.GONE
                fragment.getBinding()!!.subscribeLabel.text = translation
                val btnLangText = fragment.getBinding()!!
                // The title shows the source language name as given, except the value ARABIC,
                // which is swapped for a fixed Arabic-script label.
                btnLangText.subscribeTitle.text = if (displayName == "ARABIC") "العربية" else displayName
                fragment.getBinding()!!.subscribeSubtitle.text = language.displayName
            }
            1 -> {
                val target = this.target as NotificationSessionManager
                val arg1 = this.arg1 as ListenableFuture<*>
                val arg2 = this.arg2 as ControllerListener
                val arg3 = this.arg3 as SessionHandle
                // get with a zero timeout does not block: it succeeds only if the controller
                // future has already completed, and a still-pending future raises
                // TimeoutException.
                try {
                    val result = arg1.get(0, TimeUnit.MILLISECONDS) as SessionController
                    val activeFavorite = target.getConnectedController(arg3)
                    // The listener starts out connected only when a connected controller exists
                    // for the handle, its timeline is not empty and its playbackState is not 1.
                    arg2.setConnected(
                        activeFavorite != null && !activeFavorite.getCurrentTimeline().isEmpty() && activeFavorite.playbackState != 1
                    )
                    result.addListener(arg2)
                } catch (e: CancellationException) {
                    target.controllerMap.remove(arg3)
                } catch (e: ExecutionException) {
                    target.controllerMap.remove(arg3)
                } catch (e: InterruptedException) {
                    target.controllerMap.remove(arg3)
                } catch (e: TimeoutException) {
                    target.controllerMap.remove(arg3)
                }
            }
            0 -> {
                val target = this.target as ConnectedControllers
                val arg1 = this.arg1 as AtomicBoolean
                val arg2 = this.arg2 as AtomicBoolean
                val arg3 = this.arg3 as ControllerKey
                // Under the shared lock, the queue for the key is flushed only while busy is
                // clear; when busy is set, no flush happens here and rerun is set to true instead.
                synchronized(target.lock) {
                    if (!arg1.get()) {
                        target.flushCommandQueue(arg3)
                    } else {
                        arg2.set(true)
                    }
                }
            }
            3 -> {
                val target = this.target as ConnectingSession
                val arg1 = this.arg1 as AtomicReference<*>
                val arg2 = this.arg2 as ControllerHandle
                val arg3 = this.arg3 as ClosableHolder
                @Suppress("UNCHECKED_CAST")
                (arg1 as AtomicReference<Any?>).set(target.callback.onConnect(arg2))
                // open() is called only after the onConnect result has been stored, so the
                // reference already holds it when the holder opens.
                arg3.open()
            }
            4 -> {
                val target = this.target as SessionStub
                val arg1 = this.arg1 as ControllerHandle
                val arg2 = this.arg2 as SessionImplBase
                val arg3 = this.arg3 as ControllerCaller
                val session = target.connectedControllers
                // connected records whether onConnected was delivered; the finally block sends
                // onDisconnected(0) on every path that leaves it false, the early returns
                // included.
                var connected = false
                try {
                    // The handle leaves the pending set before any check, so it is removed whether
                    // or not the connection succeeds.
                    target.pendingControllers.remove(arg1)
                    // Returning here leaves connected false, so a released session still answers
                    // the caller with a disconnect.
                    if (arg2.isReleased()) {
                        return
                    }
                    // The handle's callback must be a non-null RemoteControllerCallback; its
                    // binder is the key the controller is added under below.
                    val iMediaController = arg1.callback as RemoteControllerCallback?
                    Checks.checkStateNotNull(iMediaController)
                    val asBinder = iMediaController!!.remote.asBinder()
                    val result = arg2.onConnect(arg1)
                    // A rejected request returns here, and the finally block sends onDisconnected.
                    if (!result.isAccepted) {
                        return
                    }
                    // A repeated request only logs a warning; the controller is still added again
                    // below.
                    if (session.isControllerConnected(arg1)) {
                        Logger2.warn(
                            "MediaSessionStub",
                            "Controller $arg1 has sent connection request multiple times"
                        )
                    }
                    session.addController(asBinder, arg1, result.availableSessionCommands, result.availablePlayerCommands)
                    // If the handle has no sequenced-futures entry even after being added, the
                    // request is dropped and the finally block disconnects the caller.
                    val controllerInfo = session.getSequencedFutures(arg1)
                    if (controllerInfo == null) {
                        Logger2.warn(
                            "MediaSessionStub",
                            "Ignoring connection request from unknown controller info"
                        )
                        return
                    }
                    val player = arg2.player
                    val playerInfo = target.toConnectPlayerInfo(player.getPlayerInfo())
                    // Non-null customLayout and sessionExtras from the onConnect result take
                    // precedence over the session's own values.
                    val connect = ConnectionInfo(
                        1003001300,
                        2,
                        target,
                        arg2.sessionActivity,
                        result.customLayout ?: arg2.customLayout,
                        result.availableSessionCommands,
                        result.availablePlayerCommands,
                        player.getAvailableCommands(),
                        arg2.token.impl.getExtras(),
                        result.sessionExtras ?: arg2.sessionExtras,
                        playerInfo
                    )
                    // The release check is repeated because onConnect and the setup above ran
                    // since the first check.
                    if (!arg2.isReleased()) {
                        try {
                            // The sequence number comes from the controller's own entry, so each
                            // reply to that controller is numbered in order.
                            val sequenceNumber = controllerInfo.obtainNextSequenceNumber()
                            val bundle: Bundle
                            // A local caller gets the ConnectionInfo wrapped in an in-process
                            // binder inside a Bundle; any other caller gets it serialized with
                            // toBundle for the handle's interface version.
                            if (arg3 is LocalControllerCaller) {
                                bundle = Bundle()
                                AppUtils.putIBinderCompat(bundle, ConnectionInfo.FIELD_IN_PROCESS_BINDER, InProcessBinder(connect))
                            } else {
                                bundle = connect.toBundle(arg1.interfaceVersion)
                            }
                            arg3.onConnected(sequenceNumber, bundle)
                            // connected turns true only after onConnected returns; a
                            // RemoteException leaves it false.
                            connected = true
                        } catch (e2: RemoteException) {
                            // The caller is disconnected in the finally block.
                        }
                        if (connected) {
                            // onPostConnect is skipped only when deferPostConnect is set and the
                            // handle is a media notification controller; with deferPostConnect
                            // false it runs for every connected handle.
                            if (!arg2.deferPostConnect || !SessionImplBase.isMediaNotificationController(arg1)) {
                                arg2.callback.onPostConnect(arg2.session, arg1)
                            }
                        }
                    }
                } finally {
                    if (!connected) {
                        try {
                            // A RemoteException from onDisconnected is ignored, so the disconnect
                            // attempt does not throw out of run().
                            arg3.onDisconnected(0)
                        } catch (e: RemoteException) {
                        }
                    }
                }
            }
            9 -> {
                val scheduler = this.target as DefaultEventScheduler
                val eventContext = this.arg1 as EventContext
                val callback = this.arg2 as ScheduleCallback
                val event = this.arg3 as EventData
                val logger = DefaultEventScheduler.LOGGER
                try {
                    // The backend is looked up by the context's backendName; a missing one is
                    // reported to the callback as IllegalArgumentException rather than thrown.
                    val backend = scheduler.backendRegistry.get(eventContext.backendName)
                    if (backend == null) {
                        val msg = "Transport backend '" + eventContext.backendName + "' is not registered"
                        logger.warning(msg)
                        callback.onSchedule(IllegalArgumentException(msg))
                    } else {
                        // The backend decorates the event, a DeferredAction of kind 10 carrying it
                        // runs within the store's critical section, and only after that does the
                        // callback receive null.
                        val decorated = (backend as BackendDecorator).decorate(event)
                        val guard = scheduler.guard
                        (guard as EventStore).runCriticalSection(DeferredAction(scheduler, eventContext, decorated, 10))
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, the decoration or the critical section is
                    // logged and passed to the callback, so it does not escape run().
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            2 -> {
                val target = this.target
                val arg1 = this.arg1 as MediaController
                val arg2 = this.arg2 as String
                val arg3 = this.arg3 as Bundle
                // This branch must run on the controller's application looper; checkState fails
                // otherwise.
                Checks.checkState(Looper.myLooper() == arg1.applicationLooper)
                val impl = arg1
                // A disconnected controller offers an empty command set, so the search finds
                // nothing and no command is sent.
                val it = (if (!impl.isConnected()) SessionCommands.EMPTY else impl.getAvailableSessionCommands())
                    .commands.iterator()
                var re: SessionCommand? = null
                while (it.hasNext()) {
                    val next = it.next()
                    // Takes the first available custom command whose action equals arg2; a command
                    // with another code or action is passed over.
                    if (next.commandCode == SessionCommand.COMMAND_CODE_CUSTOM && next.customAction == arg2) {
                        re = next
                        break
                    }
                }
                if (re != null) {
                    Checks.checkState(Looper.myLooper() == arg1.applicationLooper)
                    val currentImpl = arg1
                    // Availability is read again before sending, and the matched command must
                    // still be among the available commands.
                    val commands = if (!currentImpl.isConnected()) {
                        SessionCommands.EMPTY
                    } else {
                        currentImpl.getAvailableSessionCommands()
                    }
                    if (commands.contains(re)) {
                        // The new command carries arg3 as its extras, while the call's own
                        // arguments are an empty Bundle.
                        val customCommand = SessionCommand(arg2, arg3)
                        val bundle = Bundle.EMPTY
                        Checks.checkState(Looper.myLooper() == arg1.applicationLooper)
                        val sendImpl = arg1
                        // If the controller is no longer connected, an already-completed future
                        // holding ERROR_SESSION_DISCONNECTED is used as the reply.
                        val pending = if (sendImpl.isConnected()) {
                            sendImpl.sendCustomCommand(customCommand, bundle)
                        } else {
                            Futures.immediateFuture(SessionResult(SessionError.ERROR_SESSION_DISCONNECTED))
                        }
                        // directExecutor runs the TaggedHolder of kind 5 on whichever thread
                        // completes the reply future, or at once if it is already done.
                        val taggedHolder = TaggedHolder(target, arg2, 5)
                        Futures.addCallback(pending, taggedHolder, MoreExecutors.directExecutor())
                    }
                }
            }
            6 -> {
                val target = this.target as SessionImplBase
                val arg1 = this.arg1 as PlayerTask
                val arg2 = this.arg2 as ControllerHandle
                val arg3 = this.arg3 as List<*>
                // The task runs against the session's player with the handle and list only while
                // the session is not released; otherwise nothing happens.
                if (!target.isReleased()) {
                    arg1.execute(target.player, arg2, arg3)
                }
            }
            8 -> {
                val viewData = this.target as JSONObject
                val buttonText = this.arg1 as String
                val listener = this.arg2 as ViewPredictionListener
                val pathID = this.arg3 as String
                // The whole branch is skipped while the crash shield marks ViewPredictionListener
                // as crashing.
                if (!CrashShieldHandler.isObjectCrashing(ViewPredictionListener::class.java)) {
                    // Exceptions are dropped by the inner catch without effect; only other
                    // throwables reach the crash shield.
                    try {
                        try {
                            // The app name, lowercased in the default locale, feeds both feature
                            // sets; a null name makes !! throw, and the inner catch swallows it.
                            val fetchedAppSettings = HashUtils.getAppName(AppContextProvider.getApplicationContext())
                            val lowerCase =
                                fetchedAppSettings!!.lowercase(Locale.getDefault())
                            // The SDK's feature extractor and prediction history are internal to
                            // it; this copy of its click prediction reaches them all the same.
                            @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                            val dense = com.facebook.appevents.suggestedevents.FeatureExtractor.getDenseFeatures(viewData, lowerCase)
                            // The activity name is the screen name that the click's view data carries.
                            @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                            val denseWithUserInfo = com.facebook.appevents.suggestedevents.FeatureExtractor.getTextFeature(buttonText, viewData.optString("screenname"), lowerCase)
                            // Without dense features nothing is predicted, recorded or logged.
                            if (dense != null) {
                                val predictions = ModelRunner.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(dense),
                                    arrayOf(denseWithUserInfo)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is read, matching the single
                                    // feature row passed; it is recorded under pathID, and any
                                    // label other than "other" is logged as an event with the
                                    // button text.
                                    val predictedEvent = predictions[0]
                                    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                                    com.facebook.appevents.suggestedevents.PredictionHistoryManager.addPrediction(pathID, predictedEvent)
                                    if (predictedEvent != "other") {
                                        BillingLogger(AppContextProvider.getApplicationContext()).logEventFromSE(predictedEvent, buttonText)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th2: Throwable) {
                        CrashShieldHandler.handleThrowable(th2, ViewPredictionListener::class.java)
                    }
                }
            }
            10 -> {
                // Kinds 10 to 19, except 13, only cast the slots and pass them in order to one
                // static helper of the class named at the call.
                com.instabug.apm.handler.uitrace.customuitraces.CustomUiTraceHandler.startTrace(
                    this.target as com.instabug.apm.handler.uitrace.customuitraces.CustomUiTraceHandler,
                    this.arg1 as String, this.arg2 as Activity,
                    this.arg3 as Looper
                )
            }
            11 -> {
                // The unchecked cast to a no-argument function does not verify its return type.
                @Suppress("UNCHECKED_CAST")
                com.instabug.bug.screenshot.ScreenshotCapturer.captureScreens(
                    this.target as com.instabug.bug.screenshot.ScreenshotCapturer,
                    this.arg1 as List<*>, this.arg2 as Activity,
                    this.arg3 as () -> Unit
                )
            }
            12 -> {
                // Passes the uploader, the message string, the failure and the cache runner to
                // propagateFailure in that order.
                UploadCallbacks.propagateFailure(
                    (this.target as com.instabug.early_crash.network.SynchronousEarlyCrashUploader),
                    this.arg1 as String,
                    this.arg2 as Throwable,
                    this.arg3 as com.instabug.early_crash.threading.CacheOperationRunner
                )
            }
            13 -> {
                this.target as InstabugNetworkJob
                this.arg1 as String
                val job = this.arg2 as Runnable
                val onError = this.arg3 as InstabugNetworkJob.JobErrorCallback
                // The job runs here; a failure goes to the job's error callback instead of escaping.
                try {
                    job.run()
                } catch (e: Exception) {
                    onError.onError(e)
                }
            }
            14 -> {
                // The manager itself is passed as the first argument, followed by the request, its
                // connection and its callbacks.
                NetworkManager.performRequest(
                    this.target as NetworkManager,
                    this.arg1 as Request,
                    this.arg2 as com.instabug.library.networkv2.connection.RequestConnection,
                    this.arg3 as Request.Callbacks<*, *>
                )
            }
            15 -> {
                ExtraScreenshotHelper.addCaptureButton(
                    this.target as ExtraScreenshotHelper,
                    this.arg1 as ViewGroup,
                    this.arg2 as ImageButton,
                    this.arg3 as Activity
                )
            }
            16 -> {
                com.instabug.library.usersteps.UserStepsRecorder.recordStep(
                    this.target as com.instabug.library.usersteps.UserStepsRecorder,
                    this.arg1 as IBGUINode,
                    this.arg2 as String,
                    this.arg3 as Activity
                )
            }
            17 -> {
                // Here target is the destination Uri rather than an owning object; context, bitmap
                // and callback follow it.
                BitmapUtils.saveBitmap(
                    this.target as Uri,
                    this.arg1 as Context,
                    this.arg2 as Bitmap,
                    this.arg3 as BitmapUtils.OnSaveBitmapCallback
                )
            }
            18 -> {
                val provider = this.target as VisualUserStepsProvider
                val weakReference = this.arg1 as WeakReference<*>
                val parent = this.arg2 as Parent
                val simpleCompletableFuture = this.arg3 as SimpleCompletableFuture<*>
                // The weak reference, parent and future are passed on as they are; this branch
                // neither reads the reference nor completes the future.
                VisualUserStepsProvider.captureScreenshot(
                    provider, weakReference, parent, simpleCompletableFuture
                )
            }
            19 -> {
                val provider = this.target as VisualUserStepsProvider
                val parent2 = this.arg1 as Parent
                val bitmap = this.arg2 as Bitmap
                val guid = this.arg3 as String
                // The provider, parent2, bitmap and guid are passed to saveScreenshot in that
                // order.
                VisualUserStepsProvider.saveScreenshot(
                    provider, parent2, bitmap, guid
                )
            }
            else -> {
                // Any kind not handled above, including values outside 0 to 19, lands in this
                // branch.
                val target = this.target as CorePluginHolder
                val arg1 = this.arg1 as OptionsMessage
                val arg2 = this.arg2 as String
                @Suppress("UNCHECKED_CAST")
                val arg3 = this.arg3 as TaskCompletionSource<AppInfoMessage>
                try {
                    val apiKey = arg1.apiKey
                    // apiKey and appId are checked before any options are built; an exception from
                    // these checks or any later step completes arg3 exceptionally.
                    AppUtils.checkNotEmptyWithMessage("ApiKey must be set.", apiKey)
                    val appId = arg1.appId
                    AppUtils.checkNotEmptyWithMessage("ApplicationId must be set.", appId)
                    // AppOptions takes appId before apiKey, the reverse of the order they are
                    // checked in.
                    val options2 = AppOptions(
                        appId,
                        apiKey,
                        arg1.databaseUrl,
                        arg1.trackingId,
                        arg1.messagingSenderId,
                        arg1.storageBucket,
                        arg1.projectId
                    )
                    try {
                        // Looper.prepare() throws when the thread already has a looper, which is
                        // why the call is wrapped.
                        Looper.prepare()
                    } catch (e: Exception) {
                        // The thread may already have a looper.
                    }
                    val app = AppInstance.initialize(target.context as Context, options2, arg2)
                    val source = TaskCompletionSource<Any?>()
                    // A task of kind 26 on the plugin's cached thread pool fills source, and this
                    // thread blocks in Tasks.await until it completes, so this branch cannot run
                    // on the main thread, where await throws.
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                        CoreTaskRunnable(
                            target, app, source, 26
                        )
                    )
                    // A failed or cancelled inner task makes await throw, and the catch passes
                    // that exception to arg3.
                    arg3.setResult(
                        Tasks.await(source.getTask()) as AppInfoMessage
                    )
                } catch (e2: Exception) {
                    arg3.setException(e2)
                }
            }
        }
    }
}
