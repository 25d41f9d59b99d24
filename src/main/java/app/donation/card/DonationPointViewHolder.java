package app.donation.card;

import androidx.recyclerview.widget.i2_2;

import databinding.DonationPointBinding;

/**
 * Wraps a DonationPointBinding; the binding's root becomes the holder's item view.
 */
public final class DonationPointViewHolder extends i2_2 {
    public final DonationPointBinding binding;

    public DonationPointViewHolder(DonationPointBinding donationPointBinding) {
        super(donationPointBinding.root);
        this.binding = donationPointBinding;
    }
}
