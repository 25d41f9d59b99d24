package com.instabug.commons.caching

import java.io.File

/**
 * Stand-in for the Instabug SDK's cache-folder contract (com.instabug.library:instabug-crash, not served here): the
 * folder a cache keeps its files in, or null when there is none yet.
 */
interface FileCacheDirectory {
    val fileDirectory: File?
}
