/*
 * Lays items out as a linear list but reports that it cannot scroll vertically.
 */
package com.bellador.app.ui.fragments.content.search

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class SearchBookLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : super(context) {}

    override fun canScrollVertically(): Boolean {
        return false
    }
}
