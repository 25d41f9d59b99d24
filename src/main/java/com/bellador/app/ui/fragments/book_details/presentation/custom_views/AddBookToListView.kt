/*
 * Shows a card that expands so the user can place a book in one of three rows and edit page
 * numbers, with icons and texts switched for electronic or audio books. Callers run setBookInfo
 * first, because it sets the texts, wires every tap listener and preselects a row. Afterwards,
 * selectedItemId and readingBookProgress read the choice and the typed progress back. Taps go
 * through selectTab, which stores selectedIndex and restyles the rows, and through
 * toggleExpansion, which flips isExpanded. Both pass height changes to animateSection, which grows
 * or shrinks a section and turns the arrow icon.
 */
package com.bellador.app.ui.fragments.book_details.presentation.custom_views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bellador.app.R
import com.bumptech.glide.g_2

import androidx.databinding.DataBindingUtil

import app.databinding2.AccountFormBinding as AddToBookListCardLayoutBinding

import app.ui.listeners2.ReadingStatus

class AddBookToListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the card layout becomes this LinearLayout's own child.
     */
    val binding: AddToBookListCardLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.add_to_book_list_card_layout, this, true)
    /**
     * Flipped only by toggleExpansion; selectTab(1) reads it to decide whether thirdLayout opens
     * or closes.
     */
    private var isExpanded: Boolean = false
    // 10 means no list item is selected
    private var selectedIndex: Int = 10
    /**
     * Set by setLibraryType; it changes how selectedItemId maps the row index and whether row 1
     * reveals thirdLayout.
     */
    private var isElectronic: Boolean = false

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.white)
    }

    /**
     * Opening also reveals thirdLayout when an electronic book has row 1 selected; closing
     * animates only headerLayout.
     */
    private fun toggleExpansion() {
        isExpanded = !isExpanded
        binding.apply {
            animateSection(this@AddBookToListView, headerLayout, isExpanded)
            if (isExpanded && isElectronic && selectedIndex == 1) {
                animateSection(this@AddBookToListView, thirdLayout, true)
            }
        }
    }

    /**
     * Stores the type first, so selectTab and selectedItemId see it, then swaps the header icon
     * and texts.
     */
    fun setLibraryType(isElectronicBook: Boolean) {
        isElectronic = isElectronicBook

        binding.also {
            it.avatarImage.setImageResource(if (isElectronicBook) R.drawable.reading_circular_icon else R.drawable.listening_circular_icon)
            it.firstSubtitle.text = context.getString(if (isElectronicBook) R.string.bellador_electronic_library else R.string.bellador_audio_library)
            it.firstTitle.text = context.getString(if (isElectronicBook) R.string.save_electronic_books else R.string.save_audio_books)
        }
    }

    fun setBookInfo(
        bookPageCount: Int,
        readingStatus: Int,
        bookTotalPage: Int,
        bookTotalPageProgress: Int,
        isElectronicBook: Boolean,
        pressOnSaveElectronicBook: Boolean
    ) {
        setLibraryType(isElectronicBook)

        // Audio books ignore readingStatus and derive it as bookPageCount minus 3, capped at 10: a
        // count of 5 gives 2, and 20 gives 10. This mirrors selectedItemId, which adds the 3 back.
        var mReadingStatus = readingStatus
        if (!isElectronicBook) {
            mReadingStatus = minOf(bookPageCount - 3, 10)
        }

        binding.apply {
            // secondInput starts with the stored progress; readingBookProgress later parses
            // whatever the user typed here.
            firstInput.setText(bookTotalPage.toString())
            secondInput.setText(bookTotalPageProgress.toString())
            secondIcon.setImageResource(R.drawable.already_read_icon)
            secondTitle.text =
                if (isElectronicBook) context.getString(R.string.read) else context.getString(R.string.listened)

            thirdIcon.setImageResource(if (isElectronicBook) R.drawable.reading_now_icon else R.drawable.listening_now_icon)
            thirdTitle.text =
                if (isElectronicBook) context.getString(R.string.reading_book_now) else context.getString(R.string.listening_book_now)

            fourthIcon.setImageResource(if (isElectronicBook) R.drawable.to_be_read_icon else R.drawable.to_be_listening_icon)
            fourthTitle.text =
                if (isElectronicBook) context.getString(R.string.will_read) else context.getString(R.string.to_be_listen)

            // Rows map to indexes as detailsLayout 2, fourthLayout 1, fifthLayout 0. Each row's
            // highlight uses the icon and title one slot lower in name, as selectTab shows.
            detailsLayout.setOnClickListener {
                selectTab(2)
            }
            fourthLayout.setOnClickListener {
                selectTab(1)
            }
            fifthLayout.setOnClickListener {
                selectTab(0)
            }

            // A value matching no ReadingStatus falls back to NONE. That selects nothing and
            // leaves selectedIndex as it was, 10 on a fresh view.
            when (ReadingStatus.values().find { it.value == mReadingStatus } ?: ReadingStatus.NONE) {
                ReadingStatus.TO_BE_READ_OR_LISTEN -> selectTab(0)
                ReadingStatus.READING_OR_LISTENING_NOW -> selectTab(1)
                ReadingStatus.READ_OR_LISTENED -> selectTab(2)
                else -> Unit
            }

            rootContainer.setOnClickListener {
                toggleExpansion()
            }

            // The auto-open is posted on rootContainer, so it runs on the UI thread 500 ms after
            // this call returns.
            if(pressOnSaveElectronicBook){
                rootContainer.postDelayed({
                    toggleExpansion()
                }, 500)
            }
        }
    }

    /**
     * Electronic books return the row index as is. Audio books add 3 and cap at 10: row 0 gives 3,
     * row 2 gives 5, and the unselected 10 stays 10.
     */
    val selectedItemId: Int
        get() = if (isElectronic) selectedIndex else minOf(selectedIndex + 3, 10)

    /**
     * Every call first resets all three rows to a white background, untinted icon and grey title,
     * then highlights only the row for index.
     */
    private fun selectTab(index: Int) {
        selectedIndex = index

        binding.apply {

            detailsLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            fourthLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            fifthLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            fourthIcon.imageTintList = null
            secondIcon.imageTintList = null
            thirdIcon.imageTintList = null

            fourthTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_700))
            secondTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_700))
            thirdTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_700))

            when (index) {
                DEFAULT_INDEX -> {

                    g_2.Y(thirdLayout)

                    fifthLayout.background = ContextCompat.getDrawable(context, R.drawable.selected_item_with_border)
                    fourthIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
                    fourthTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))


                }

                // Row 1 opens thirdLayout only on an expanded electronic card; otherwise it runs
                // the collapse animation, even if the section is already hidden.
                1 -> {

                    if (isElectronic && isExpanded) {
                        animateSection(this@AddBookToListView, thirdLayout, true)
                    } else {
                        animateSection(this@AddBookToListView, thirdLayout, false)
                    }

                    fourthLayout.background = ContextCompat.getDrawable(context, R.drawable.selected_item_with_border)
                    thirdIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
                    thirdTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

                }

                2 -> {


                    g_2.Y(thirdLayout)

                    detailsLayout.background = ContextCompat.getDrawable(context, R.drawable.selected_item_with_border)
                    secondIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
                    secondTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))


                }

            }
        }
    }

    /**
     * Empty or non-numeric input yields 0 instead of throwing.
     */
    val readingBookProgress: Int
        get() = binding.secondInput.text.toString().toIntOrNull() ?: 0

    companion object {

        /**
         * Index of fifthLayout, the row chosen for TO_BE_READ_OR_LISTEN.
         */
        private const val DEFAULT_INDEX = 0

        /** Opens or closes the card, as a tap on its header does. */
        @JvmStatic
        fun onToggleClicked(view: AddBookToListView) = view.toggleExpansion()

        /**
         * On each frame it writes the animated value into the section's layout height and requests
         * layout, so the parent reflows as the section grows or shrinks.
         */
        private class SectionUpdateListener(private val view: View, private val direction: Int) :
            ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val h = animation.animatedValue as Int
                if (direction == 0) { // expanding
                    view.layoutParams.height = h
                } else { // collapsing
                    view.layoutParams.height = h
                }
                view.requestLayout()
            }
        }

        /**
         * Hides the section with GONE once the animation ends, when direction is 0. animateSection
         * passes 0 only on collapse.
         */
        private class SubscriptionAnimListener(private val view: View, private val direction: Int) :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (direction == 0) view.visibility = View.GONE
            }
        }

        /**
         * Whichever section moves, the same firstIcon arrow turns, to 180° on expand and back to
         * 0° on collapse, over the same 300 ms.
         */
        private fun animateSection(view: AddBookToListView, section: ViewGroup, expand: Boolean) {
            val binding = view.binding
            val arrow = binding.firstIcon

            if (expand) {
                // Measures at the parent's exact width with unbounded height to get the natural
                // height of a section that may still be GONE. For example, at a parent width of
                // 1080 px a 240 px result animates from 0 to 240.
                section.measure(
                    View.MeasureSpec.makeMeasureSpec((section.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED
                )
                val targetHeight = section.measuredHeight

                val params: ViewGroup.LayoutParams = section.layoutParams
                // Starting from 0 before VISIBLE keeps the section from flashing at full size.
                // When the animation finishes, the height stays fixed at the measured pixel value.
                params.height = 0
                section.visibility = View.VISIBLE

                ValueAnimator.ofInt(params.height, targetHeight).apply {
                    duration = 300
                    addUpdateListener(SectionUpdateListener(section, 0))
                }.start()

                arrow.animate().rotation(180f).setDuration(300).start()

            } else {
                // Collapse starts from the last measured height, so the shrink begins at the size
                // the section was laid out with.
                ValueAnimator.ofInt(section.measuredHeight, 0).apply {
                    duration = 300
                    addUpdateListener(SectionUpdateListener(section, 1))
                    addListener(SubscriptionAnimListener(section, 0))
                }.start()

                arrow.animate().rotation(0f).setDuration(300).start()
            }
        }
    }
}
