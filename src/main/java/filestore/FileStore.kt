package filestore

import java.io.File

/**
 * A store kept in one file, which [produceFile] gives on first use. The absolute paths of the
 * files that stores hold now are kept in [ACTIVE_FILES], so that two stores never share a file.
 */
class FileStore(@JvmField val produceFile: () -> File) {
    private var cachedFile: File? = null

    @JvmField
    val state = StoreState()

    fun file(): File = cachedFile ?: produceFile.invoke().also { cachedFile = it }

    companion object {
        /** Guards [ACTIVE_FILES]. */
        @JvmField
        val ACTIVE_FILES_LOCK = Any()

        @JvmField
        val ACTIVE_FILES: MutableSet<String> = LinkedHashSet()
    }
}

/** The current state of a [FileStore]. */
class StoreState {
    @Volatile
    @JvmField
    var value: Any? = null

    fun update(newValue: Any?) {
        value = newValue
    }
}

/** The state of a store that has stopped: [finalException] says why. */
class FinalState(@JvmField val finalException: Throwable)
