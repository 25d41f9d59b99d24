package app.donation.card

import androidx.cardview.widget.CardView
import app.databinding.DonationAchievementBinding
import app.databinding.DonationCampaignBinding
import com.bumptech.glide.g_2

class DonationCardAnimator(
    private val binding: DonationAchievementBinding,
    private val host: DonationCampaignViewHolder,
    private val containerBinding: DonationCampaignBinding,
) {
    /**
     * The order is fixed: Y on the card, then the nullable callback, then o(500L), then N0.
     */
    suspend fun animate() {
        g_2.Y(binding.shareDonationAchievement as CardView)
        host.callback?.invoke(containerBinding.donationCampaignContainer)
        g_2.o(500L)
        g_2.N0(binding.shareDonationAchievement as CardView)
    }
}
