/*
 * Keeps one onboarding page's binding together with the adapter that created it, so
 * onBindViewHolder can read the adapter's showVideo flag through the holder; the binding's root
 * ConstraintLayout is the view handed to RecyclerView.
 */
package app.onboarding;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimilarBooksBinding;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final OnboardingAdapter adapter;
    public final SimilarBooksBinding binding;

    public OnboardingViewHolder(OnboardingAdapter onboardingAdapter, SimilarBooksBinding similarBooksBinding) {
        super(similarBooksBinding.getRootConstraintLayout());
        this.adapter = onboardingAdapter;
        this.binding = similarBooksBinding;
    }
}
