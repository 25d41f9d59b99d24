package ranking

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Margin change for a leaderboard row: whatever the current margin, the row gets dp density-independent
 * pixels, measured with the row's own resources.
 */
class RankClickFunction(private val holder: RecyclerView.ViewHolder, private val dp: Int) : (Int) -> Int {

    override fun invoke(value: Int): Int =
        (dp * holder.itemView.resources.displayMetrics.density).roundToInt()
}
