/*
 * Top bar with left, right and secondary buttons, a centre title or image, a left-button badge and
 * an optional search field, configured once from XML attributes in initView. In search mode, text
 * changes and editor actions go to helper listener objects that hold this view. submitQuery, which
 * searchRunnable and the companion wrapper also call, is the only shown path that hands the query
 * to onQueryChanged. While attached to a window the bar is registered on the default EventBus, and
 * a user-changed event posts work back onto the UI thread.
 */
package com.bellador.app.ui.custom_view.headers

import app.account.UserSessionManager
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.input.InputTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bellador.app.R
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.google.gson.internal.f_2
import app.errors.ErrorReporter
import app.ui.util.BackActionListener as HeaderBackListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.util.EditorActionListener
import app.ui.util.GlobalBarClickListener
import app.ui.util.GlobalBarRunnable
import id.QueryChangeListener as QueryChangedListener
import app.ui.util.ToolbarClickListener
import app.util4.AppUtils

class GlobalBarView : ConstraintLayout {

    lateinit var rightBarButton: ImageView
    lateinit var leftBarButton: ImageView
    private lateinit var leftBarButtonBadge: TextView
    lateinit var secondRightBarButton: ImageView
    private lateinit var secondLeftBarButton: ImageView
    private lateinit var mainBg: ConstraintLayout

    private lateinit var searchContainer: ConstraintLayout
    private lateinit var xButtonForSearch: ImageView
    lateinit var searchEditText: EditText

    private lateinit var centerImage: ImageView
    private lateinit var centerTitle: TextView

    var searchHint: String = ""

    var onQueryChanged: QueryChangedListener? = null
    var searchBarAutoFilled = false

    val queryText: String
        get() = searchEditText.text.toString()
    var includeSuggestions = true

    /**
     * By default this runs submitQuery. Being a var, it can be replaced by callers.
     */
    var searchRunnable: Runnable = Runnable { submitQuery() }

    /** Set when the query text comes from a search history entry (SearchHistoryViewHolder). */
    @JvmField var isFromHistory = false
    /** Set with isFromHistory: whether that entry has a server-side history id. */
    @JvmField var hasHistoryId = false

    /**
     * True shows centerTitle and hides centerImage, and false does the reverse. Only initView
     * applies it to the views.
     */
    private var titleMode = true

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        initView(attrs, defStyle)
    }

    /**
     * This does nothing without a listener. Surrounding whitespace is trimmed, so "  red dress "
     * becomes "red dress", and false is always passed as handleQuery's second argument.
     */
    private fun submitQuery() {
        if (onQueryChanged != null) {
            val q: CharSequence = queryText.trim()
            val clean = q.toString()
            onQueryChanged!!.handleQuery(clean, false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The bar is registered only while attached and unregistered on detach, which keeps the
        // calls paired. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * ASYNC delivery runs this on a background thread, so UI work is handed to post(), which
     * queues it on the view's UI thread. Any exception is reported rather than thrown back to
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: BelladorMessageEvent) {
        if (event.event == BelladorGlobalEvents.onUserChanged) {
            try {
                post(GlobalBarRunnable(this, 1))
            } catch (e: Exception) {
                ErrorReporter.reportException(e)
            }
        }
    }

    fun updateCenterImage() {
        val sessionManager = UserSessionManager.instance
        // When the outer check fails, the current image is left unchanged. Otherwise the inner
        // check picks one of two drawables.
        if (f_2.k()) {
            if (f_2.m()) {
                centerImage.setImageResource(R.drawable.bellador_premimu)
            } else {
                centerImage.setImageResource(R.drawable.bellador_free)
            }
        }
    }

    var onHeaderBack: HeaderBackListener? = null

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root: View = inflater.inflate(R.layout.globar_bar_view, this, true)

        val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                com.bellador.app.R.styleable.GlobarBarView,
                defStyle,
                0
        )

        // Attribute indices in the GlobarBarView styleable are: 0 right button, 1 search mode, 2
        // title mode and 3 search hint. A missing hint becomes an empty string.
        val showRightButton = typedArray.getBoolean(0, false)
        titleMode = typedArray.getBoolean(2, false)
        val v = typedArray.getString(3)
        searchHint = v ?: ""

        rightBarButton = root.findViewById(R.id.right_bar_item)
        leftBarButton = root.findViewById(R.id.left_bar_button)
        leftBarButtonBadge = root.findViewById(R.id.left_button_badge)
        secondRightBarButton = root.findViewById(R.id.second_right_bar_item)
        secondLeftBarButton = root.findViewById(R.id.second_left_bar_button)
        mainBg = root.findViewById(R.id.main_bg)

        searchContainer = root.findViewById(R.id.search_container)
        searchEditText = root.findViewById(R.id.searchEditText)
        xButtonForSearch = root.findViewById(R.id.x_button)

        centerImage = root.findViewById(R.id.bar_center_image)
        centerTitle = root.findViewById(R.id.bar_center_title)

        if (!showRightButton) {
            rightBarButton.visibility = View.GONE
        }
        // Exactly one of the centre title and centre image stays visible after this step.
        if (titleMode) {
            centerImage.visibility = View.GONE
        } else {
            centerTitle.visibility = View.GONE
            updateCenterImage()
        }

        leftBarButton.setOnClickListener(GlobalBarClickListener(this, 3))
        secondRightBarButton.setOnClickListener(ToolbarClickListener(0))
        rightBarButton.setOnClickListener(GlobalBarClickListener(this, 4))
        xButtonForSearch.setOnClickListener(GlobalBarClickListener(this, 5))

        val searchMode = typedArray.getBoolean(1, false)
        // This runs after the title/image choice, so search mode hides the centre image even when
        // it was just shown.
        if (searchMode) {
            leftBarButton.visibility = View.GONE
            secondRightBarButton.visibility = View.GONE
            secondLeftBarButton.visibility = View.GONE

            searchContainer.visibility = View.VISIBLE
            centerImage.visibility = View.GONE

            searchEditText.addTextChangedListener(
                    InputTextWatcher(
                            this,
                            1
                    )
            )
            searchEditText.hint = searchHint

            searchEditText.setOnEditorActionListener(EditorActionListener(this, 0))
        }

        // The array is recycled only after the last attribute read, the searchMode lookup. Moving
        // this earlier would break that read.
        typedArray.recycle()

        // E-ink devices get a fixed background colour that overrides the layout's own.
        if (AppUtils.isEInkSupported(mainBg.context)) {
            mainBg.setBackgroundColor(ContextCompat.getColor(mainBg.context, com.bellador.app.R.color.reader_black))
        }
    }

    fun setLeftButtonBadge(number : Int) {
        // Zero or a negative number hides the badge, and 1–99 show the number. Larger values are
        // capped, so 150 shows "99+".
        if (number < 1) {
            leftBarButtonBadge.visibility = View.GONE
        } else {
            leftBarButtonBadge.visibility = View.VISIBLE
            if  (number > 99) {
                leftBarButtonBadge.text = "99+"
            } else {
                leftBarButtonBadge.text = number.toString()
            }
        }
    }

    fun setTitle(isTitleMode: Boolean) {
        // This only stores the flag. The visibility of the centre views was set in initView and is
        // not recomputed here.
        titleMode = isTitleMode
    }

    fun setTitle(title: String) {
        // The text is visible only if title mode was on when the view was inflated.
        centerTitle.text = title
    }

    companion object {
        const val defaultValue = 0

        /** Runs the search for the bar's current text (see submitQuery). */
        @JvmStatic
        fun submitQuery(view: GlobalBarView) = view.submitQuery()
    }
}
