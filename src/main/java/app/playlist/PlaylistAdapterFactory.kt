/*
 * Builds a fresh ChapterListAdapter, with its flag set to true, on each call.
 */
package app.playlist

import app.library.ui.ChapterListAdapter

object PlaylistAdapterFactory : () -> ChapterListAdapter {
    override fun invoke() = ChapterListAdapter(true)
}
