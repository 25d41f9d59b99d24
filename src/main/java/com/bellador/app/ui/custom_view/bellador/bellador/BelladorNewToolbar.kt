/*
 * Provides a screen header bar with back, share, bookmark and help buttons and a title text,
 * painted with a fixed background color. The constructor inflates its own layout and looks up each
 * child once. Callers then attach click handlers and set the title through the public methods. The
 * back, share and bookmark views are also exposed as fields, and bookMarkIcon refers to the same
 * ImageView as bookmarkButton, so a change made through either name affects a single view.
 */
package com.bellador.app.ui.custom_view.bellador.bellador

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bellador.app.R
import com.bumptech.glide.g

class BelladorNewToolbar : ConstraintLayout {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    @JvmField
    val backButton: ImageView?
    @JvmField
    val shareButton: ImageView?
    private val bookmarkButton: ImageView?
    /** The bookmark button under the name the book screen's state collector reads it by. */
    @JvmField
    val bookMarkIcon: ImageView?
    private val headerText: TextView?
    private val helpBar: ImageView?


    constructor(context: Context) : this(context, null)
    /**
     * Both constructors end here, and the one-argument form passes a null attribute set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.bellador_new_toolbar_layout, this, true)
        backButton = view.findViewById(R.id.backButton)
        shareButton = view.findViewById(R.id.shareButton)
        bookmarkButton = view.findViewById(R.id.bookmarkButton)
        bookMarkIcon = bookmarkButton
        headerText = view.findViewById(R.id.headerText)
        helpBar = view.findViewById(R.id.helpBar)

        setLayoutBackground(ContextCompat.getColor(context, R.color.blush_beige))
    }

    private fun setLayoutBackground(color: Int) {
        this.setBackgroundColor(color)
    }

    fun hideBookmark() {
        // When the layout has no bookmark view, nothing happens.
        bookmarkButton?.let { g.Y(it) }
    }

    fun setHeaderText(header: String, textSize: Float?) {
        headerText?.apply {
            this.text = header
            // A null size keeps the text size from the layout, and a given value goes through
            // TextView.textSize, which is measured in scaled pixels.
            textSize?.let {
                this.textSize = it
            }
            // show the header
            g.N0(this)
        }
    }

    fun setHelpButton(onClick: () -> Unit){
        helpBar?.apply {
            setOnClickListener { onClick() }
            // show the help button
            g.N0(this)
        }
    }
    /**
     * Each setter replaces the view's earlier click listener, because a view holds only one.
     */
    fun setOnBackClicked(onClick: () -> Unit) {
        backButton?.setOnClickListener { onClick() }
    }
    fun setOnBookmarkClicked(onClick: () -> Unit) {
        bookmarkButton?.setOnClickListener { onClick() }
    }
    fun setOnShareClicked(onClick: () -> Unit) {
        shareButton?.setOnClickListener { onClick() }
    }

}
