/*
 * Inflates its layout into this LinearLayout, sets the label from a string resource, and passes
 * every click on the whole view to onListenAudioBookClickListener; that callback can be set as a
 * field or through setOnListenAudioBookClickListener.
 */
package com.bellador.app.ui.custom_view.audio_book

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellador.app.R
import com.bumptech.glide.g_2
import app.reader.layout.RestartableJob

class ListenAudioBookButton : LinearLayout {

    @JvmField var onListenAudioBookClickListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children are added under this LinearLayout and
        // view is the button itself; the lookups below search those children.
        val view = inflater.inflate(R.layout.listen_audio_book_button, this, true)


        // Initialize views
        val buttonText: TextView? = view.findViewById(R.id.listenAudioBookText)
        val iconView: ImageView? = view.findViewById(R.id.listenAudioBookIcon)
        // Set click listener
        val restartableJob = RestartableJob(1000)
        buttonText?.text = context.getString(R.string.listen_full_audio_book)
        g_2.o0(this)

        // The listener is read when the click happens, not captured here, so a listener assigned
        // after construction still works.
        setOnClickListener {
            onListenAudioBookClickListener?.invoke()
        }
    }

    // Method to set the click listener
    fun setOnListenAudioBookClickListener(listener: () -> Unit) {
        onListenAudioBookClickListener = listener
    }

}
