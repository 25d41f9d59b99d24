package app.donation.card;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CircularProgressBinding;

/**
 * Wraps a CircularProgressBinding (donation_progress_rv_item); the binding's root becomes the holder's item view.
 */
public final class DonationPointViewHolder extends RecyclerView.ViewHolder {
    public final CircularProgressBinding binding;

    public DonationPointViewHolder(CircularProgressBinding donationPointBinding) {
        super(donationPointBinding.root);
        this.binding = donationPointBinding;
    }
}
