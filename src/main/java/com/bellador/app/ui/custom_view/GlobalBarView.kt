/*
 * Builds an app header bar from the global_bar layout and its styled attributes, and wires its
 * buttons and an optional search field to listeners the host sets. Each constructor runs init,
 * which inflates the children, reads the attributes, sets visibility, installs the handlers and
 * then recycles the attribute array. In search mode, edits pass through a text watcher that delays
 * submission with searchRunnalbe on the view's handler, and a confirmed search cancels that
 * pending run. The view listens on the default EventBus only while attached, so user-change events
 * can refresh the center image.
 */
package com.bellador.app.ui.custom_view

import android.content.Context
import android.content.Intent
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.OnHeaderBackListener
import com.bellador.app.R
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity
import com.bellador.reader.ui.view.searchview.MaterialSearchBar
import listeners.OnQueryChangedListener
import logging.ErrorLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import search.SearchTextWatcher
import session.SessionManager

class GlobalBarView : ConstraintLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    lateinit var rightBarButton: ImageView
    lateinit var leftBarButton: ImageView
    lateinit var secondRightBarButton: ImageView
    lateinit var secondLeftBarButton: ImageView
    lateinit var searchBar: MaterialSearchBar
    lateinit var centerImage: ImageView
    lateinit var centerTitle: TextView
    /**
     * One-shot flag: set it to true before filling the search text in code, and the next text
     * change requests a search instead of waiting for the delay, then clears the flag.
     */
    var searchBarAutoFilled = false
    var includeSuggestions = true
    var onHeaderBack: OnHeaderBackListener? = null
    var onQueryChanged: OnQueryChangedListener? = null
    private var showCenterImage=true
    // Submits the trimmed search text; posted with a delay while typing
    var searchRunnalbe: Runnable = Runnable {
        // The text is read when the runnable runs, so it submits what the field holds when the
        // delay ends, not when it was posted.
        onQueryChanged?.onSearchSubmitted(searchBar.text.trim().toString(), false)
    }
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration here is paired with unregistration in onDetachedFromWindow, so the bus only
        // delivers events while the view is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * ASYNC delivers on a background thread, so the image update is posted to the UI thread
     * instead of touching views here; other event kinds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: BelladorMessageEvent) {
        if (event.event == BelladorGlobalEvents.onUserChanged) {
            try {
                post {
                    updateCenterImage()
                }
            } catch (e: Exception) {
                ErrorLogger.saveExceptionStackTrace(e)
            }
        }
    }
    fun setTitle(title:String){
        centerTitle.text=title
    }
    fun setTitle(showCenterImage:Boolean){
        this.showCenterImage=showCenterImage
    }
    /**
     * Changes the image only when the session user has an id and a non-empty token, choosing one
     * drawable for subscribed users and another otherwise; with no such user the current image
     * stays as it is.
     */
    fun updateCenterImage() {
        //show user image
        val user = SessionManager.getUser()
        val id = user?.id
        val token = user?.token
        if (id != null && token != null) {
            if (token.isNotEmpty()) {
                val userModel = SessionManager.getUser()
                centerImage.setImageResource(if (userModel?.isSubscribed == true) R.drawable.ic_checked_user else R.drawable.ic_un_checked_check)
            }
        }
    }

    fun openProfile(context: Context, fragmentId: Int) {
        context.startActivity(
            Intent(context, ProfileDetailsActivity::class.java).putExtra("EXTRA_FRAGMENT_ID", fragmentId)
        )
    }

    fun init(attrs: AttributeSet?, defStyle: Int) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.global_bar, this, true)

        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.GlobalBarView, defStyle, 0
        )
        // The indices follow the GlobalBarView styleable: 0 shows the right button, 1 turns on
        // search mode, and 2 is the center-image flag.
        var showRightButton = a.getBoolean(0, false)
        showCenterImage = a.getBoolean(2, false)
        rightBarButton = view.findViewById(R.id.right_bar_item)
        leftBarButton = view.findViewById(R.id.left_bar_button)
        secondRightBarButton = view.findViewById(R.id.second_right_bar_item)
        secondLeftBarButton = view.findViewById(R.id.second_left_bar_button)
        searchBar = view.findViewById(R.id.search_bar)
        centerImage = view.findViewById(R.id.bar_center_image)
        centerTitle = view.findViewById(R.id.bar_center_title)

        if (!showRightButton)
            rightBarButton.visibility = GONE

        // A true flag hides the image and keeps the title; a false flag hides the title and sets
        // the user image at once.
        if (showCenterImage) {
            centerImage.visibility = View.GONE
        } else {
            centerTitle.visibility = View.GONE
            updateCenterImage()
        }

        //if user clicks on the left button
        leftBarButton.setOnClickListener { v: View? ->
            onHeaderBack?.onBackPressed()
        }

        secondRightBarButton.setOnClickListener { }

        rightBarButton.setOnClickListener { v: View? ->
            openProfile(
                context,
                R.id.profileFragment
            )
        }

        // Search mode hides the other buttons and the image and shows the search bar; the watcher
        // and the search listener are installed only in this mode.
        if (a.getBoolean(1, false)) {
            leftBarButton.visibility = GONE
            secondRightBarButton.visibility = GONE
            secondLeftBarButton.visibility = GONE
            searchBar.visibility = VISIBLE
            centerImage.visibility=View.GONE
            val textWatcher: TextWatcher = object : SearchTextWatcher() {
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    onQueryChanged?.onTextChanged(charSequence.trim().toString())
                    if (searchBarAutoFilled) {
                        searchBarAutoFilled = false
                        onQueryChanged?.onSearchRequested(includeSuggestions)
                        includeSuggestions=true
                    } else {
                        // Clearing the field submits the empty query at once rather than after the
                        // delay.
                        if (charSequence.trim().length == 0) {
                            onQueryChanged?.onSearchSubmitted(searchBar.text.trim().toString(), false)
                        } else {
                                // getHandler is null while the view is not attached, so edits made
                                // then schedule nothing. Removing before posting debounces: typing
                                // a then b within 800 ms cancels the first run, and one submit of
                                // ab fires 800 ms after b.
                                if (handler != null) {
                                    handler.removeCallbacks(searchRunnalbe)
                                    handler.postDelayed(searchRunnalbe, 800)
                                }

                        }
                    }
                }
            }
            searchBar.searchEditText.addTextChangedListener(textWatcher)
            searchBar.setOnSearchActionListener(object : MaterialSearchBar.SearchActionListener {
                override fun onButtonClicked(buttonCode: Int) {
                }

                override fun onSearchConfirmed(text: CharSequence?) {
                    // Dropping the pending delayed run stops a second submit after this one, and
                    // the search is requested with suggestions.
                    handler.removeCallbacks(searchRunnalbe)
                    onQueryChanged?.onTextChanged(text.toString())
                    onQueryChanged?.onSearchRequested(true)
                }
            })
        }
        // The attribute array is recycled only after the last read, which is why this comes after
        // the search-mode block.
        a.recycle()
    }

}
