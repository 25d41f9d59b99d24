package app.input

import android.view.View

/** Holds the view that an input connection is made for (DeferredProvider mode 6). */
class InputHolder(@JvmField val view: View)
