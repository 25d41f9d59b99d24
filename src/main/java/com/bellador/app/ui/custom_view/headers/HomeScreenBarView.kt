/*
 * Renders the home screen header by inflating home_screen_bar_view into itself, looking up its
 * child views once in the constructor and wiring the notification and help icons to click
 * listeners. Callers then fill it through bindProfile, which sets the avatar border, the jewel
 * container, the avatar image, the name and an optional click action, and through setupUserBadges,
 * which fills the badge list. The two fill methods share no state and can be called in either
 * order after construction. Four child views are public fields so callers can reach them directly.
 */
package com.bellador.app.ui.custom_view.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellador.app.R
import com.bellador.app.model.api.response.profile.states.Badge
import com.bumptech.glide.Glide
import com.bumptech.glide.g_2
import com.google.android.flexbox.FlexboxLayoutManager
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.adapter.BadgesAdapter
import app.ui.util.ScreenBarClickListener
import app.ui.util.ToolbarClickListener
import util.dpToPx

class HomeScreenBarView : ConstraintLayout {
    @JvmField var container: ConstraintLayout? = null
    private var profileImage: CircleImageView? = null
    @JvmField var notificationsIcon: ImageView? = null
    @JvmField var helpIcon: ImageView? = null
    private var jewelContainer: CardView? = null
    private var userName: TextView? = null
    private var badgesList: RecyclerView? = null
    @JvmField var unreadNotificationsText: TextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToRoot is true, inflate returns this bar itself, so the apply block
        // searches the newly added children, and the this passed to ScreenBarClickListener is the
        // bar.
        val view = inflater.inflate(R.layout.home_screen_bar_view, this, true)
        view?.apply {
            container = findViewById(R.id.homeScreenBarContainer)
            profileImage = findViewById(R.id.profileImage)
            notificationsIcon = findViewById(R.id.notificationsBar)
            helpIcon = findViewById(R.id.helpBar)
            jewelContainer = findViewById(R.id.jewelContainer)
            userName = findViewById(R.id.user_name)
            badgesList = findViewById(R.id.profileBadgesRV)
            unreadNotificationsText = findViewById(R.id.unReadNotificationsBar)
            notificationsIcon?.setOnClickListener(ScreenBarClickListener(this, 0))
            helpIcon?.setOnClickListener(ToolbarClickListener(1))
        }
    }

    /**
     * Active profiles get a 3 dp avatar border and g_2.N0 on the jewel container; inactive ones
     * get a DEFAULT_VALUE (0) border and g_2.Y. A null listener leaves any click listener set by
     * an earlier call on the container.
     */
    fun bindProfile(name: String?, imageUrl: String?, isActive: Boolean, listener: (() -> Unit)?) {
        if (isActive) {
            profileImage?.borderWidth = dpToPx(3f, context)
            jewelContainer?.let { g_2.N0(it) }
        } else {
            profileImage?.borderWidth = DEFAULT_VALUE
            jewelContainer?.let { g_2.Y(it) }
        }
        // Exceptions thrown while starting the Glide request are only printed, so the name below
        // is still set.
        try {
            profileImage?.let {
                Glide.with(context)
                    .load(imageUrl)
                    .dontAnimate()
                    .into(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        userName?.text = name
        if (listener != null) {
            container?.setOnClickListener { listener() }
        }
    }

    /**
     * An empty list returns before touching the RecyclerView, so any adapter and layout manager
     * installed by an earlier call remain. Each non-empty call builds a new FlexboxLayoutManager
     * and BadgesAdapter instead of updating the old ones.
     */
    fun setupUserBadges(badges: List<Badge>) {
        if (badges.isEmpty()) {
            return
        }

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = 1
        layoutManager.justifyContent = 0
        badgesList?.run {
            this.layoutManager = layoutManager
            this.adapter = BadgesAdapter(badges, true)
            g_2.N0(this)
        }
    }

    companion object {
        /**
         * Avatar border width applied by bindProfile for inactive profiles.
         */
        const val DEFAULT_VALUE: Int = 0
    }

}
