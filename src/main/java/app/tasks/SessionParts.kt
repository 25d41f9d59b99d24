package app.tasks

import android.app.PendingIntent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.session.SessionCommands

/*
 * The parts of a media session's connection handling that CallbackRunnable's session kinds use:
 * a session, its stub that takes controllers' connection requests, and the registry of the
 * controllers connected to it.
 */

/** One controller as the session sees it: its callback, and the interface version it speaks. */
class ControllerHandle(@JvmField val callback: Any?, @JvmField val interfaceVersion: Int)

/** The key a controller's command queue is kept under. */
class ControllerKey(@JvmField val handle: ControllerHandle)

/** A controller callback in another process, reached through [remote]. */
class RemoteControllerCallback(@JvmField val remote: IInterface)

/** Where a connection result is sent back to a controller. */
interface ControllerCaller {
    @Throws(RemoteException::class)
    fun onConnected(sequenceNumber: Int, connectionResult: Bundle)

    @Throws(RemoteException::class)
    fun onDisconnected(sequenceNumber: Int)
}

/** A caller in this process: the connection goes to it as a binder holding the ConnectionInfo. */
abstract class LocalControllerCaller : ControllerCaller

/** The sequence numbers of one controller's requests. */
class SequencedFutures {
    private var nextSequenceNumber = 0

    @Synchronized
    fun obtainNextSequenceNumber(): Int = nextSequenceNumber++
}

/** The controllers connected to a session, each with its queue of commands to run. */
class ConnectedControllers {
    @JvmField
    val lock = Any()

    private val binders = HashMap<ControllerHandle, IBinder>()
    private val futures = HashMap<ControllerHandle, SequencedFutures>()
    private val commandQueues = HashMap<ControllerKey, MutableList<Runnable>>()

    fun isControllerConnected(handle: ControllerHandle): Boolean = synchronized(lock) { binders.containsKey(handle) }

    fun addController(binder: IBinder, handle: ControllerHandle, sessionCommands: SessionCommands, playerCommands: Player.Commands) {
        synchronized(lock) {
            binders[handle] = binder
            futures.getOrPut(handle) { SequencedFutures() }
        }
    }

    fun getSequencedFutures(handle: ControllerHandle): SequencedFutures? = synchronized(lock) { futures[handle] }

    fun addToCommandQueue(key: ControllerKey, command: Runnable) {
        synchronized(lock) { commandQueues.getOrPut(key) { ArrayList() }.add(command) }
    }

    /** Runs the queued commands of [key] in order; called with [lock] held. */
    fun flushCommandQueue(key: ControllerKey) {
        val queue = commandQueues.remove(key) ?: return
        queue.forEach { it.run() }
    }
}

/** The answer of a session to a connection request: what the controller may do. */
class ConnectionResult(
    @JvmField val availableSessionCommands: SessionCommands,
    @JvmField val availablePlayerCommands: Player.Commands,
    @JvmField val customLayout: List<*>? = null,
    @JvmField val sessionExtras: Bundle? = null,
    /** False when the session rejects the controller. */
    @JvmField val isAccepted: Boolean = true,
)

/** The player of a session, with what it can do and its state to hand to a controller. */
interface SessionPlayer {
    fun getPlayerInfo(): Any?

    fun getAvailableCommands(): Player.Commands
}

/** The session's token; [impl] carries the token's extras. */
class SessionToken(@JvmField val impl: TokenImpl)

class TokenImpl(private val extras: Bundle) {
    fun getExtras(): Bundle = extras
}

/** What a session tells its owner about connections. */
interface SessionCallback {
    fun onConnect(handle: ControllerHandle): Any?

    fun onPostConnect(session: Any?, handle: ControllerHandle)
}

/** A media session as its stub drives it. */
abstract class SessionImplBase(
    @JvmField val player: SessionPlayer,
    @JvmField val token: SessionToken,
    @JvmField val callback: SessionCallback,
    @JvmField val session: Any?,
) {
    @JvmField
    var sessionActivity: PendingIntent? = null

    @JvmField
    var customLayout: List<*> = emptyList<Any?>()

    @JvmField
    var sessionExtras: Bundle = Bundle.EMPTY

    /** Set when the post-connect step waits until the media notification controller is ready. */
    @JvmField
    var deferPostConnect = false

    private var released = false

    fun isReleased(): Boolean = released

    fun release() {
        released = true
    }

    abstract fun onConnect(handle: ControllerHandle): ConnectionResult

    companion object {
        /** The media notification's controller speaks the session's own interface version, 0. */
        @JvmStatic
        fun isMediaNotificationController(handle: ControllerHandle): Boolean = handle.interfaceVersion == 0
    }
}

/** Takes controllers' connection requests for a session. */
abstract class SessionStub {
    @JvmField
    val connectedControllers = ConnectedControllers()

    /** Controllers whose connection request is being handled. */
    @JvmField
    val pendingControllers: MutableSet<ControllerHandle> = HashSet()

    /** The player state as a connecting controller gets it. */
    abstract fun toConnectPlayerInfo(playerInfo: Any?): Any?
}

/** A session being connected to: [callback] answers the connection. */
class ConnectingSession(@JvmField val callback: SessionCallback)

/** What a connected controller receives: the session's binder, commands, layout and state. */
class ConnectionInfo(
    @JvmField val libraryVersion: Int,
    @JvmField val sessionInterfaceVersion: Int,
    @JvmField val sessionBinder: Any?,
    @JvmField val sessionActivity: PendingIntent?,
    @JvmField val customLayout: List<*>,
    @JvmField val sessionCommands: SessionCommands,
    @JvmField val playerCommandsFromSession: Player.Commands,
    @JvmField val playerCommandsFromPlayer: Player.Commands,
    @JvmField val tokenExtras: Bundle,
    @JvmField val sessionExtras: Bundle,
    @JvmField val playerInfo: Any?,
) {
    /** The fields a remote controller of [interfaceVersion] reads. */
    fun toBundle(interfaceVersion: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt(FIELD_LIBRARY_VERSION, libraryVersion)
        bundle.putInt(FIELD_SESSION_INTERFACE_VERSION, sessionInterfaceVersion)
        bundle.putParcelable(FIELD_SESSION_ACTIVITY, sessionActivity)
        bundle.putBundle(FIELD_SESSION_COMMANDS, sessionCommands.toBundle())
        bundle.putBundle(FIELD_PLAYER_COMMANDS_FROM_SESSION, playerCommandsFromSession.toBundle())
        bundle.putBundle(FIELD_PLAYER_COMMANDS_FROM_PLAYER, playerCommandsFromPlayer.toBundle())
        bundle.putBundle(FIELD_TOKEN_EXTRAS, tokenExtras)
        bundle.putBundle(FIELD_SESSION_EXTRAS, sessionExtras)
        return bundle
    }

    companion object {
        const val FIELD_LIBRARY_VERSION = "0"
        const val FIELD_SESSION_INTERFACE_VERSION = "1"
        const val FIELD_SESSION_ACTIVITY = "2"
        const val FIELD_SESSION_COMMANDS = "3"
        const val FIELD_PLAYER_COMMANDS_FROM_SESSION = "4"
        const val FIELD_PLAYER_COMMANDS_FROM_PLAYER = "5"
        const val FIELD_TOKEN_EXTRAS = "6"
        const val FIELD_SESSION_EXTRAS = "7"
        const val FIELD_IN_PROCESS_BINDER = "8"
    }
}

/** Hands a [ConnectionInfo] to a controller in this process without copying it. */
class InProcessBinder(@JvmField val connectionInfo: ConnectionInfo) : Binder()

/** A player command run for a controller, once the session is known to be alive. */
interface PlayerTask {
    fun execute(player: SessionPlayer, handle: ControllerHandle, arguments: List<*>)
}

/** One connection of a media notification to a session. */
class SessionHandle(@JvmField val sessionToken: Any?)

/** A controller connected to a session, as the notification manager sees it. */
interface SessionController {
    fun getCurrentTimeline(): Timeline

    val playbackState: Int

    fun addListener(listener: ControllerListener)
}

/** Hears whether the controller it listens to is connected to a playing session. */
interface ControllerListener {
    fun setConnected(connected: Boolean)
}

/** Keeps, for each session, the controller the media notification uses. */
class NotificationSessionManager {
    @JvmField
    val controllerMap: MutableMap<SessionHandle, Any?> = HashMap()

    fun getConnectedController(handle: SessionHandle): SessionController? = controllerMap[handle] as? SessionController
}

/** A controller's callback binder, as a session service keeps it. */
interface ControllerCallback : IInterface

/** One controller registered with a session service: its callback and its handle. */
class ControllerEntry(@JvmField val callback: ControllerCallback, @JvmField val handle: ControllerHandle)

/** The controllers registered with a session service, in order, found by their callback's binder. */
class ControllerRegistry {
    private val entries: MutableList<ControllerEntry> = ArrayList()

    /** The index of the entry whose callback has [binder], or null. */
    fun find(binder: IBinder): Int? = entries.indexOfFirst { it.callback.asBinder() == binder }.takeIf { it >= 0 }

    fun remove(index: Int) {
        entries.removeAt(index)
    }

    /** Adds [entry], or moves it to the end when its binder is already registered. */
    fun notifyController(entry: ControllerEntry) {
        find(entry.callback.asBinder())?.let { entries.removeAt(it) }
        entries.add(entry)
    }
}

/** The binder of a session service, with the controllers registered with it. */
open class SessionBinder : Binder() {
    @JvmField
    val controllers = ControllerRegistry()
}
