/*
 * Inflates a three-tab strip from custom_tab_layout and styles each tab as selected or unselected,
 * using one drawable and text colour pair for each state. setTabTitles fills the titles and resets
 * the selection to the first tab, and setTabWithId restyles the tabs for a chosen index. The
 * per-tab setters attach TabClickListener instances that receive the callback, this view and a
 * number. Styling changes only through these calls, so the caller must keep the highlighted tab in
 * step with the content it shows.
 */
package com.bellador.app.ui.fragments.book_details.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.bellador.app.R
import com.bumptech.glide.g_2
import androidx.core.content.ContextCompat
import app.ui.listeners2.TabClickListener

class CustomTabLayoutView : LinearLayout {
    companion object {
        const val INITIAL_ZERO = 0

        /**
         * Both style helpers accept null and do nothing for it, so a missing tab view is silently
         * skipped.
         */
        @JvmStatic
        fun setTabUnselected(view: TextView?) {
            view?.apply {
                background = ContextCompat.getDrawable(
                    context,
                    R.drawable.nuteral_button_background_radius_4
                )
                setTextColor(ContextCompat.getColor(context, R.color.grey_700))
            }
        }

        @JvmStatic
        fun setTabSelected(view: TextView?) {
            // Differs from the unselected style only in the beige drawable and the primary text
            // colour.
            view?.apply {
                background = ContextCompat.getDrawable(
                    context,
                    R.drawable.beige_button_background_radius_4
                )
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        }
    }

    @JvmField val firstTab: TextView?

    @JvmField val secondTab: TextView?

    @JvmField val thirdTab: TextView?


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_tab_layout, this, true)
        firstTab = view.findViewById<TextView>(R.id.firstTab)
        secondTab = view.findViewById<TextView>(R.id.secondTab)
        thirdTab = view.findViewById<TextView>(R.id.thirdTab)
    }


    /**
     * Missing entries become empty strings through getOrNull and orEmpty, and entries past the
     * third are ignored. Only a list of exactly two passes the third tab to g_2.Y. Example: ["A",
     * "B"] gives titles A, B and an empty third, and the third tab goes to g_2.Y.
     */
    fun setTabTitles(tabs: List<String>) {
        val mThirdTab = thirdTab
        if (tabs.size == 2)
            mThirdTab?.let { g_2.Y(it) }
        firstTab?.text = tabs.getOrNull(0).orEmpty()
        secondTab?.text = tabs.getOrNull(1).orEmpty()
        mThirdTab?.text = tabs.getOrNull(2).orEmpty()

        // Whatever tab was active before, the styling is reset to the first tab selected.
        setTabSelected(firstTab)
        setTabUnselected(secondTab)
        setTabUnselected(mThirdTab)
    }

    fun setOnFirstTabClickListener(onClick: () -> Unit) {
        // The tabs pass different numbers to TabClickListener: 2 for the first tab, 0 for the
        // second and 1 for the third.
        firstTab?.setOnClickListener(TabClickListener(onClick, this, 2))
    }

    fun setOnSecondTabClickListener(onClick: () -> Unit) {
        secondTab?.setOnClickListener(TabClickListener(onClick, this, 0))
    }

    fun setOnThirdTabClickListener(onClick: () -> Unit) {
        thirdTab?.setOnClickListener(TabClickListener(onClick, this, 1))
    }

    /**
     * Ids map 0 to the first tab, 1 to the second and 2 to the third, as the tabs' click listeners send them.
     * Any other value leaves the current styling unchanged.
     */
    fun setTabWithId(currentTab: Int) {
        val mThirdTab = thirdTab
        when (currentTab) {
            0 -> {
                setTabSelected(firstTab)
                setTabUnselected(secondTab)
                setTabUnselected(mThirdTab)
            }
            1 -> {
                setTabUnselected(firstTab)
                setTabSelected(secondTab)
                setTabUnselected(mThirdTab)
            }
            2 -> {
                setTabUnselected(firstTab)
                setTabUnselected(secondTab)
                setTabSelected(mThirdTab)
            }
        }
    }
}
