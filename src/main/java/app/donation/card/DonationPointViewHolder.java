package app.donation.card;

import androidx.recyclerview.widget.i2_2;

import app.databinding2.CircularProgressBinding;

/**
 * Wraps a CircularProgressBinding (donation_progress_rv_item); the binding's root becomes the holder's item view.
 */
public final class DonationPointViewHolder extends i2_2 {
    public final CircularProgressBinding binding;

    public DonationPointViewHolder(CircularProgressBinding donationPointBinding) {
        super(donationPointBinding.root);
        this.binding = donationPointBinding;
    }
}
