/*
 * Fills ProfileMyRatesItemView's seven bound fields from the source view in the constructor and
 * clears them in unbind. No click listeners are set, so unbind has no saved views of its own to
 * release. Each lookup passes the view id and a description naming the target field, and castView
 * also gets the expected class.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

public class ProfileMyRatesItemView_ViewBinding implements Unbinder {
  public ProfileMyRatesItemView target;

  public ProfileMyRatesItemView_ViewBinding(ProfileMyRatesItemView target, View source) {
    this.target = target;

    target.title = ViewUtils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = ViewUtils.castView(ViewUtils.findRequiredView(R.id.subTitle, "field 'subTitle'", source), R.id.subTitle, "field 'subTitle'", TextView.class);
    target.rateCount = ViewUtils.castView(ViewUtils.findRequiredView(R.id.rateCount, "field 'rateCount'", source), R.id.rateCount, "field 'rateCount'", TextView.class);
    target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    // The green_rate_count and green_ratingbar ids go to totalRateCount and totalRatingBar. bind
    // fills these with the average rating, not the member's own rating.
    target.totalRateCount = ViewUtils.castView(ViewUtils.findRequiredView(R.id.green_rate_count, "field 'totalRateCount'", source), R.id.green_rate_count, "field 'totalRateCount'", TextView.class);
    target.totalRatingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.green_ratingbar, "field 'totalRatingBar'", source), R.id.green_ratingbar, "field 'totalRatingBar'", AppCompatRatingBar.class);
    target.time = ViewUtils.castView(ViewUtils.findRequiredView(R.id.time, "field 'time'", source), R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileMyRatesItemView target = this.target;
    // this.target is nulled on the next line, so a second call fails at this check instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.rateCount = null;
    target.ratingBar = null;
    target.totalRateCount = null;
    target.totalRatingBar = null;
    target.time = null;
  }
}
