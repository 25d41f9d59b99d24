package app.ui.view

import android.view.View

/** Walks every view under the given children, each child before its own descendants. */
class ViewTreeIterator(children: Iterator<View>) : Iterator<View> by sequence({
    for (child in children) yieldViewTree(child)
}).iterator()
