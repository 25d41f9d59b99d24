/*
 * Builds the profile screen's header bar by inflating profile_bar_view into itself and attaching
 * click listeners to its help, notifications, settings and back icons, all in the constructor. All
 * six child views are public fields, so callers change them directly; the class keeps no other
 * state and has no methods besides its constructors.
 */
package com.bellador.app.ui.custom_view.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellador.app.R
import app.ui.util.ScreenBarClickListener
import app.ui.util.ImageClickListener
import app.ui.util.ToolbarClickListener

class ProfileBarView : ConstraintLayout {
    @JvmField var helpIcon: ImageView? = null
    @JvmField var notificationsIcon: ImageView? = null
    @JvmField var settingsIcon: ImageView? = null
    @JvmField var backIcon: ImageView? = null
    @JvmField var myAccountText: TextView? = null
    @JvmField var unreadNotificationsText: TextView? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns this bar, so the lookups below search its own
        // new children.
        val view = inflater.inflate(R.layout.profile_bar_view, this, true)
        view?.apply {

            helpIcon = findViewById(R.id.helpBar)
            notificationsIcon = findViewById(R.id.notificationsBar)
            settingsIcon = findViewById(R.id.settingsBar)
            backIcon = findViewById(R.id.backBar)
            myAccountText = findViewById(R.id.myAccountBar)
            unreadNotificationsText = findViewById(R.id.unReadNotificationsBar)

            // ToolbarClickListener gets 2 here and 3 for the back icon, while HomeScreenBarView
            // passes 1 for its help icon.
            helpIcon?.setOnClickListener(ToolbarClickListener(2))
            // Inside apply, this is the inflated view, which is the bar itself.
            notificationsIcon?.setOnClickListener(ScreenBarClickListener(this, 1))
            // The settings icon opens the settings screen (ImageClickListener's action 0).
            settingsIcon?.let { it.setOnClickListener(ImageClickListener(it, 0)) }
            backIcon?.setOnClickListener(ToolbarClickListener(3))

        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
