/*
 * Groups four UI tasks for ReaderActivity behind one Runnable, chosen by variant. Variant 0 shows
 * the top bar and starts a ViewHintAnimation on the table-of-contents button. Variant 1 starts the
 * same animation on the table-of-contents item at adapter position 1. Variant 2 hides both panels,
 * their overlays and any shown fragment, then reapplies the saved ReaderUiState. Any other variant
 * recolours the content background and info text from the reader settings.
 */
package reader;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.layout.ReaderResource;
import app.reader.layout.ReaderUiState;
import layout.ViewHintAnimation;
import app.reader.settings.ReaderSettingsParams;
import app.reader.settings2.ReaderTheme;
import app.reader.adapter.holder.OptionViewHolder;
import app.util5.AppUtils;

public final class ReaderUiRunnable implements Runnable {
   public final int variant;
   public final ReaderActivity activity;

   public ReaderUiRunnable(ReaderActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.variant) {
         case 0: {
            this.activity.showTopBar();
            ImageView hamburger = this.activity.binding.content.tocButton;
            // A failure while starting the hint is logged rather than thrown, so the top bar shown
            // above stays visible.
            try {
               xw.f_2.h(xw.f_2.a(kotlinx.coroutines.Dispatchers.getDefault()), null, 0, new ViewHintAnimation(hamburger, null), 3);
            } catch (Exception e) {
               AppUtils.logException(e);
            }
            return;
         }
         case 1: {
            RecyclerView tableOfContents = this.activity.binding.readerViewTableOfContentsRv;
            // Returns null when position 1 is not laid out yet, and another holder type may sit
            // there; in either case no hint runs.
            RecyclerView.ViewHolder holder = tableOfContents.findViewHolderForAdapterPosition(1);
            if (holder instanceof OptionViewHolder) {
               View itemView = ((OptionViewHolder) holder).itemView;
               try {
                  xw.f_2.h(xw.f_2.a(kotlinx.coroutines.Dispatchers.getDefault()), null, 0, new ViewHintAnimation(itemView, null), 3);
               } catch (Exception e) {
                  AppUtils.logException(e);
               }
            }
            return;
         }
         case 2: {
            // Does nothing once the activity is finishing or destroyed, since resetting its views
            // would then serve no purpose.
            if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
               this.activity.binding.content.firstPanel.setVisibility(View.INVISIBLE);
               this.activity.binding.content.firstPanelOverlay.setVisibility(View.INVISIBLE);
               this.activity.binding.content.secondPanel.setVisibility(View.INVISIBLE);
               this.activity.binding.content.secondPanelOverlay.setVisibility(View.INVISIBLE);
               // The back stack is popped only while the fragment container is visible, so it is
               // left alone when no fragment is shown. A failed pop is logged and the reset
               // carries on.
               if (this.activity.binding.content.fragmentContainer.getVisibility() == View.VISIBLE) {
                  this.activity.binding.content.fragmentContainer.setVisibility(View.INVISIBLE);
                  try {
                     this.activity.getSupportFragmentManager().popBackStack();
                  } catch (Exception e) {
                     AppUtils.logException(e);
                  }
               }
               ReaderUiState uiState = this.activity.uiState;
               // Applied after the panels are hidden, so the saved state decides what shows again;
               // infoText is made visible afterwards whatever that state is.
               uiState.apply(this.activity);
               this.activity.binding.content.infoText.setVisibility(View.VISIBLE);
            }
            return;
         }
         default: {
            // The gray look applies only when the global flag is on and the settings don't ignore
            // it. Themes other than BLACK and GRAY get reader_gray_background, while BLACK and
            // GRAY get reader_grey_background_color. In every branch the text colour comes from
            // the current theme.
            if (ReaderResource.useGrayBackground) {
               ReaderSettingsParams settings = ReaderResource.settings;
               if (!settings.ignoreGrayBackground) {
                  ReaderTheme theme = settings.readerTheme;
                  if (theme != ReaderTheme.BLACK && theme != ReaderTheme.GRAY) {
                     this.activity.binding.content.contentBackground.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.reader_gray_background));
                     this.activity.binding.content.infoText.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.reader_gray_background));
                     this.activity.binding.content.infoText.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), ReaderResource.settings.readerTheme.getTextColor()));
                     return;
                  }
                  this.activity.binding.content.contentBackground.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.reader_grey_background_color));
                  this.activity.binding.content.infoText.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.reader_grey_background_color));
                  this.activity.binding.content.infoText.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), ReaderResource.settings.readerTheme.getTextColor()));
                  return;
               }
            }
            // Used when the gray flag is off or ignored. For example, a BLACK theme with the flag
            // off gets BLACK's own background colour on both views.
            this.activity.binding.content.contentBackground.setBackgroundColor(ContextCompat.getColor(this.activity, ReaderResource.settings.readerTheme.getBackgroundColor()));
            this.activity.binding.content.infoText.setBackgroundColor(ContextCompat.getColor(this.activity, ReaderResource.settings.readerTheme.getBackgroundColor()));
            this.activity.binding.content.infoText.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), ReaderResource.settings.readerTheme.getTextColor()));
            return;
         }
      }
   }
}
