/*
 * Wraps one challenge row of a RecyclerView. The constructor binds the row view to its
 * ChallengeItemBinding and hands this holder to the binding, so the layout can reach the holder's
 * challenge and click listener. The two builders turn a ContestChallenge into styled text: the
 * title with its spans, then one plain space, then the subtitle at size CharClass.toPixels(10) in
 * a fixed colour. buildChallengeText reads its colour and bold font through itemView's context, so
 * it needs the holder's view. buildSpannedText is static and takes its title colour from the
 * caller.
 */
package app.contest.challenges;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ChallengeItemBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;

import app.tasks.CharClass;

import app.book.navigation.FontHelper;

import app.ui.toast.CustomTypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

import debug.FontSpanBuilder;

import spans2.SpanSpec;
import spans2.SpannedBuilder;

import spanutils.SpanUtils;

public final class ChallengeViewHolder extends RecyclerView.ViewHolder {

  /**
   * Challenge shown by this row; the constructor leaves it null.
   */
  public ContestChallenge challenge;
  public final ChallengeClickListener onChallengeClicked;
  public final ChallengeItemBinding binding;

  public static final int DEFAULT_VIEW_TYPE = 0;

  public ChallengeViewHolder(View view, ChallengeClickListener onChallengeClicked) {
    super(view);
    this.onChallengeClicked = onChallengeClicked;
    // Binds the inflated row (or takes the binding it already has); checkNotNull throws for a view of no binding layout.
    ViewDataBinding a = DataBindingUtil.bind(view);
    Intrinsics.checkNotNull(a);
    binding = (ChallengeItemBinding) a;
    ChallengeItemBinding challengeItemBinding = binding;
    // Sets the binding's listener: store it, mark it dirty and rebind.
    challengeItemBinding.viewHolder = this;
    synchronized (challengeItemBinding) {
      challengeItemBinding.mDirtyFlags |= 1L;
    }
    challengeItemBinding.notifyChange();
    challengeItemBinding.requestRebind();
  }

  /**
   * The title gets four spans: the accent colour, a CustomTypefaceSpan and a FontSpanBuilder both
   * built on the same bold typeface, and size toPixels(16). The subtitle gets only size and
   * colour, so no custom font is applied to it.
   */
  public final SpannedBuilder buildChallengeText(ContestChallenge contestChallenge) {
    Context context = itemView.getContext();
    Typeface typeface = FontHelper.loadTypeface(itemView.getContext().getString(R.string.font_bold), false, context);
    SpannedBuilder spannedBuilder = new SpannedBuilder();

    SpanSpec spanSpec1 = SpanUtils.colorSpan(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
    SpanSpec spanSpec = new SpanSpec(new CustomTypefaceSpan(typeface, 10));

    spannedBuilder.append(contestChallenge.title,
        spanSpec1, spanSpec,
        SpanUtils.sizeSpan(CharClass.toPixels(16)),
        new SpanSpec(new FontSpanBuilder(typeface, 13)));

    spannedBuilder.appendSafely(" ");

    spannedBuilder.append(contestChallenge.subTitle,
        SpanUtils.sizeSpan(CharClass.toPixels(10)),
        SpanUtils.colorSpan(-16777216));

    return spannedBuilder;
  }

  /**
   * Same layout as buildChallengeText without the custom fonts and with no context needed: the
   * title in textColor at toPixels(18), then the space and a subtitle styled the same way.
   */
  public static SpannedBuilder buildSpannedText(ContestChallenge contestChallenge, int textColor) {
    SpannedBuilder spannedBuilder = new SpannedBuilder();

    spannedBuilder.append(contestChallenge.title,
        SpanUtils.colorSpan(textColor),
        SpanUtils.sizeSpan(CharClass.toPixels(18)));

    spannedBuilder.appendSafely(" ");

    spannedBuilder.append(contestChallenge.subTitle,
        SpanUtils.sizeSpan(CharClass.toPixels(10)),
        SpanUtils.colorSpan(-16777216));

    return spannedBuilder;
  }
}
