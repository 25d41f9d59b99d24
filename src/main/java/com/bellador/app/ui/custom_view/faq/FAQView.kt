/*
 * Shows a FAQ article as a title over a RecyclerView of its content and keeps a stack of visited
 * articles so the user can step back. showArticle pushes an article onto historyList and renders
 * it through updateCurrentList, which builds a new adapter each time. navigateBack pops the top
 * entry, renders the new top and refreshes the back bar through updateBackButton. Title colour,
 * size and visibility come from XML attributes read once in initView.
 */
package com.bellador.app.ui.custom_view.faq

import app.content.adapter.ContentAdapter
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellador.app.R
import com.bellador.app.model.api.response.article.ArticleResponse
import com.bumptech.glide.g_2
import app.faq.adapter.FaqViewWrapper

class FAQView : ConstraintLayout {
    private lateinit var titleTextView: TextView
    private lateinit var faqRecycler: RecyclerView
    lateinit var root: View
    private lateinit var backTitle: TextView
    private lateinit var backContainer: LinearLayout

    /**
     * This is lateinit, so reading it before showArticle assigns it throws
     * UninitializedPropertyAccessException; updateCurrentList must not run before the first
     * showArticle.
     */
    lateinit var parentArticleName: String
    /**
     * Holds visited articles, oldest first, and the last entry is the one on screen. It is exposed
     * as a plain field for Java callers.
     */
    @JvmField
    val historyList: ArrayList<ArticleResponse> = arrayListOf()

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

    // Drops the current article and shows the previous one from the history.
    fun navigateBack() {
        // With one or zero entries there is nothing to go back to. For [A, B, C], C is dropped, B
        // is shown and the back bar is labelled A. For [A, B], B is dropped and A is shown; since
        // only one entry remains, the bar fades out.
        if (historyList.size > 1) {
            historyList.removeAt(historyList.size - 1)
            updateCurrentList(historyList[historyList.size - 1])
            if (historyList.size >= 2) {
                updateBackButton(historyList[historyList.size - 2])
            } else {
                updateBackButton(historyList[historyList.size - 1])
            }
        }
    }

    private fun hideBackButton() {
        backContainer.visibility = View.GONE
    }

    /**
     * With more than one entry, the bar shows the given title and fades in. Otherwise it fades to
     * transparent and is set GONE only when the animation ends, so the fade stays visible.
     */
    fun updateBackButton(parentArticle: ArticleResponse) {
        if (historyList.size > 1) {
            backTitle.text = parentArticle.title
            backContainer.visibility = View.VISIBLE
            backContainer.animate().alpha(1f).start()
        } else {
            backContainer.animate().alpha(0f).withEndAction {
                hideBackButton()
            }.start()
        }
    }

    fun updateCurrentList(article: ArticleResponse) {
        titleTextView.text = article.title
        // A new adapter is built on every call rather than the old one being updated.
        faqRecycler.adapter = ContentAdapter(parentArticleName, article, FaqViewWrapper(this))
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        root = inflater.inflate(R.layout.faq_view, this, true)
        // Indices 0–2 are positions in the FAQView styleable. The array may be recycled only after
        // the last read below.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FAQView, defStyle, 0)
        titleTextView = root.findViewById(R.id.faq_tile)
        faqRecycler = root.findViewById(R.id.faq_recycler)
        backTitle = root.findViewById(R.id.back_title)
        backContainer = root.findViewById(R.id.back_container)
        g_2.o0(backContainer)
        val foregroundColor = typedArray.getColor(
                1,
                resources.getColor(R.color.black)
        )
        // The default is 16 raw pixels. The size is applied in px below, so the value is not
        // scaled a second time.
        val foregroundDimension = typedArray.getDimensionPixelSize(
                2, 16
        )
        val hideTitle = typedArray.getBoolean(
                0, false
        )
        typedArray.recycle()
        titleTextView.setTextColor(foregroundColor)
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, foregroundDimension.toFloat())
        titleTextView.visibility = if (hideTitle) View.GONE else View.VISIBLE
        backContainer.let {
            it.setOnClickListener { navigateBack() }
        }
    }

    fun showArticle(article: ArticleResponse, parentArticleName: String, hideTitle: Boolean) {
        this.parentArticleName = parentArticleName
        historyList.add(article)
        updateCurrentList(article)
        if (hideTitle) {
            g_2.c0(titleTextView)
        }
    }
}
