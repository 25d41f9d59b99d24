/*
 * Binds one FAQ question card. The constructor maps the item views, creates a single click
 * callback and marks the binding dirty, and executeBindings() later attaches that callback to the
 * card. A click toggles the article of the bound FaqQuestionViewHolder between collapsed and
 * expanded. It updates the arrow rotation, the description text and the container's visibility,
 * and it logs an analytics event only when the card expands.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.ui.fragments.grouped_events.TextViewFixTouchConsume;
import com.onesignal.R;

import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.faq.adapter.FaqQuestionViewHolder;
import app.logging.EventLogger;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.runtime.ActionLambda;
import app.text.ClickableLinkMovementMethod;
import app.util5.AppUtils;

import java.util.HashMap;

public final class FaqQuestionBindingImpl extends GroupedEventBinding implements ClickListener {
   /**
    * Maps view ids to slots 1 to 5 of the array mapBindings() returns. Slot 0 is the root, so the
    * array has 6 entries.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   /**
    * Built with id 1, so a click reaches onClick(1), and onClick ignores the id.
    */
   public final ClickCallback mCallback1;

   static {
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(com.bellador.app.R.id.desc, 2);
      sViewsWithIds.put(com.bellador.app.R.id.buttons_layout, 3);
      sViewsWithIds.put(com.bellador.app.R.id.arrow_icon_container, 4);
      sViewsWithIds.put(com.bellador.app.R.id.arrow_icon, 5);
   }

   public FaqQuestionBindingImpl(View view) {
      this(view, mapBindings(view, 6, null, sViewsWithIds));
   }

   // The views are mapped once and shared by all lookups below.
   private FaqQuestionBindingImpl(View view, Object[] bindings) {
      super(null, view, (ImageView) bindings[5], (LinearLayout) bindings[3], (TextViewFixTouchConsume) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
      this.cardContainer.setTag(null);
      this.setRootTag(view);
      // Created before invalidateAll(), so the callback exists by the time executeBindings()
      // attaches it.
      this.mCallback1 = new ClickCallback(this, 1, 0);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 2 comes from invalidateAll(), and the initial -1 also has it set.
      if ((dirtyFlags & 2L) != 0L) {
         this.cardContainer.setOnClickListener(this.mCallback1);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(int id) {
      FaqQuestionViewHolder holder = this.viewModel;
      if (holder != null) {
         // Read before the toggle at the end: an expanded article is collapsed here and a
         // collapsed one is expanded.
         boolean expanded = holder.getArticle().isExpanded();
         GroupedEventBinding binding = holder.binding;
         if (expanded) {
            // Collapse path: rotates the arrow to -90 degrees, puts a fixed string in the
            // description and hides the container.
            binding.imageView.animate().rotation(-90.0F).start();
            binding.textView.setText("\u0627\u0642\u0631\u0623 \u0627\u0644\u0645\u0632\u064a\u062f");
            binding.container.setVisibility(View.GONE);
         } else {
            binding.imageView.animate().rotation(90.0F).start();
            TextView desc = binding.textView;
            // Expand path: fills the description from the article's text map, with a faq action
            // source and a callback built on the holder.
            AppUtils.bindTextMap(desc, holder.getArticle().getDescriptionTextMap(), true, new ActionSource(ActionSourceScreen.faq, (String) null, 6), new ActionLambda(holder, 3));
            binding.container.setVisibility(View.VISIBLE);
            // Set after the text is bound, so links in that text respond to taps.
            desc.setMovementMethod(new ClickableLinkMovementMethod());
            String parentCategory = holder.parentCategory.getTitle();
            String questionTitle = holder.getArticle().getTitle();
            String superArticle = holder.superArticleName;
            // Only expansions reach this event, so collapses send nothing.
            HashMap map = new HashMap<>();
            map.put("parent_category", parentCategory);
            map.put("question_title", questionTitle);
            map.put("super_article", superArticle);
            EventLogger.logEvent("faq_question_clicked", map, null, 1020);
         }

         // Flips the stored state after the UI change, so the next click takes the other branch.
         holder.getArticle().setExpanded(!holder.getArticle().isExpanded());
      }
   }
}
