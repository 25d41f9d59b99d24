/*
 * Finds or creates the bg_anr folder inside a session directory and the trace files in it.
 * fileDirectory only builds a path and gives null when there is no current session. The find
 * functions only look up entries that already exist, and getOrCreateBlTraceFile is the one path
 * that creates the folder and trace-bl.txt.
 */
package com.instabug.bganr

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import java.io.File
import java.io.IOException

/**
 * [BgAnrCacheDirectory] - Background ANR cache directory ("bg_anr") located inside
 * the current session directory.
 */
class BgAnrCacheDirectory(
    private val parentDir: SessionCacheDirectory,
) : FileCacheDirectory {
    override val fileDirectory: File?
        get() = parentDir.currentSessionDirectory?.let { buildAnrDirectory(it) }

    companion object {
        private fun buildAnrDirectory(cacheDirectory: File) =
            File("${cacheDirectory.absolutePath}${File.separator}bg_anr")

        /**
         * Gives null when sessionDir is not a directory or cannot be listed, and also when it has
         * no bg_anr subdirectory.
         */
        fun findBgAnrDirectory(sessionDir: File): File? =
            sessionDir
                .listFiles { file -> file.isDirectory && file.name == "bg_anr" }
                ?.firstOrNull()

        fun findBlTraceFile(sessionDir: File): File? =
            findBgAnrDirectory(sessionDir)
                ?.listFiles { file -> file.name == "trace-bl.txt" }
                ?.firstOrNull()

        fun findVldTraceFile(sessionDir: File): File? =
            findBgAnrDirectory(sessionDir)
                ?.listFiles { file -> file.name == "trace-vld.txt" }
                ?.firstOrNull()

        @Throws(IOException::class)
        fun getOrCreateBlTraceFile(sessionDir: File): File {
            val bgAnrDir = buildAnrDirectory(sessionDir)
            // If mkdirs fails, createNewFile below throws IOException, which reaches the caller.
            bgAnrDir.takeIf { it.exists() } ?: bgAnrDir.mkdirs()
            return File("${bgAnrDir.absolutePath}${File.separator}trace-bl.txt")
                .apply {
                takeIf(File::exists) ?: createNewFile()
            }
        }
    }
}
