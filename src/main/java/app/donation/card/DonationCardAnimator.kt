package app.donation.card

import androidx.cardview.widget.CardView
import app.databinding2.DonationCardBinding
import app.databinding2.MultiLayoutBinding
import com.bumptech.glide.g_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by the share card's click (MultiClickListener kind 2) on the main scope: binding is the
 * completed-donation layout, whose actionCard is the shareDonationAchievement card.
 */
class DonationCardAnimator(
    private val binding: MultiLayoutBinding,
    private val host: DonationCampaignViewHolder,
    private val containerBinding: DonationCardBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animate()

    /**
     * The order is fixed: Y on the card, then the nullable callback, then o(500L), then N0.
     */
    suspend fun animate() {
        g_2.Y(binding.actionCard as CardView)
        host.callback?.invoke(containerBinding.donationCampaignContainer)
        g_2.o(500L)
        g_2.N0(binding.actionCard as CardView)
    }
}
