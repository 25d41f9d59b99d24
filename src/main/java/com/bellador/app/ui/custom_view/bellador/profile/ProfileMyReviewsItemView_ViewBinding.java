/*
 * Wires ProfileMyReviewsItemView to its layout. The constructor looks up title, subTitle, time,
 * ratingBar and review, then the three counter buttons. Each button also gets a
 * ReviewActionClickListener built with the target and its own index. The buttons are kept in
 * sharesView, commentsView and belladorView so unbind can remove their listeners after nulling the
 * target's fields. unbind can run only once.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.Unbinder;

import com.bellador.app.R;

import click.ReviewActionClickListener;

import ui.click.ViewUtils;

public class ProfileMyReviewsItemView_ViewBinding implements Unbinder {
  public ProfileMyReviewsItemView target;

  public View sharesView;

  public View commentsView;

  public View belladorView;

  public ProfileMyReviewsItemView_ViewBinding(final ProfileMyReviewsItemView target, View source) {
    this.target = target;

    target.title = ViewUtils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = ViewUtils.castView(ViewUtils.findRequiredView(R.id.subTitle, "field 'subTitle'", source),
                                            R.id.subTitle, "field 'subTitle'", TextView.class);
    target.time = ViewUtils.castView(ViewUtils.findRequiredView(R.id.time, "field 'time'", source),
                                            R.id.time, "field 'time'", TextView.class);
    target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.review = ViewUtils.castView(ViewUtils.findRequiredView(R.id.review, "field 'review'", source),
                                            R.id.review, "field 'review'", TextView.class);

    // The local view is reused for each of the three buttons. Every lookup result is cast into the
    // target's field, stored in its own binding field and given its listener before the next
    // lookup replaces it.
    View view;
    view = ViewUtils.findRequiredView(R.id.sharesCount, "field 'sharesCount' and method 'share'", source);
    target.sharesCount = ViewUtils.castView(view, R.id.sharesCount, "field 'sharesCount'", AppCompatToggleButton.class);
    sharesView = view;
    // The index tells apart the views that share one listener class. Per the descriptions, 0 is
    // share, 1 is comment and 2 is bellador, so keep them in step with the handlers.
    view.setOnClickListener(new ReviewActionClickListener(target, 0));
    view = ViewUtils.findRequiredView(R.id.commentsCount, "field 'commentsCount' and method 'comment'", source);
    target.commentsCount = ViewUtils.castView(view, R.id.commentsCount, "field 'commentsCount'", AppCompatToggleButton.class);
    commentsView = view;
    view.setOnClickListener(new ReviewActionClickListener(target, 1));
    view = ViewUtils.findRequiredView(R.id.belladorCount, "field 'belladorCount' and method 'bellador'", source);
    target.belladorCount = ViewUtils.castView(view, R.id.belladorCount, "field 'belladorCount'", AppCompatToggleButton.class);
    belladorView = view;
    view.setOnClickListener(new ReviewActionClickListener(target, 2));
  }

  @Override
  public void unbind() {
    ProfileMyReviewsItemView target = this.target;
    // this.target is set to null on the next line, which is what makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.time = null;
    target.ratingBar = null;
    target.review = null;
    target.sharesCount = null;
    target.commentsCount = null;
    target.belladorCount = null;

    // This is done after the target's fields are nulled, because these saved references are then
    // the only way left to reach the three buttons.
    sharesView.setOnClickListener(null);
    sharesView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    belladorView.setOnClickListener(null);
    belladorView = null;
  }
}
