/*
 * Binds a help screen. It maps 20 views, applies a bold font to some of them, and creates four
 * click callbacks that executeBindings() attaches once invalidateAll() has run. onClick() routes
 * each click by id to the bound fragment: going back, the take-me action, or opening the
 * subscription screen.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.basefragment.BaseFragment;
import binding.BindingUtils;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.help.HowToCellarGoogleFragment;
import app.payment.SubscriptionFlow;

public final class HowToCellarGoogleBindingImpl extends ListBaseBinding implements ClickListener {
    /** The bound HowToCellarGoogleFragment, as its screen sets it. */
    public app.help.HowToCellarGoogleFragment fragment;
   /**
    * The ids here occupy slots 5 to 19. Slots 0 to 4 hold the root and the views found through
    * their binding tags.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, so hasPendingBindings() reports pending work before the first executeBindings().
    */
   public long mDirtyFlags = -1L;
   /**
    * Slot 4 is kept here because the superclass takes no field for it, and it carries callback 4.
    */
   public final TextView mboundView4;
   public final ClickCallback mCallback3;
   public final ClickCallback mCallback4;
   public final ClickCallback mCallback1;
   public final ClickCallback mCallback2;

   static {
      sViewsWithIds.put(R.id.how_to_screen_header, 5);
      sViewsWithIds.put(R.id.sep, 6);
      sViewsWithIds.put(R.id.link_account, 7);
      sViewsWithIds.put(R.id.sub_link_label, 8);
      sViewsWithIds.put(R.id.supportedIcons, 9);
      sViewsWithIds.put(R.id.inst, 10);
      sViewsWithIds.put(R.id.inst_title, 11);
      sViewsWithIds.put(R.id.inst_circle_1, 12);
      sViewsWithIds.put(R.id.inst_label_1, 13);
      sViewsWithIds.put(R.id.inst_circle_2, 14);
      sViewsWithIds.put(R.id.inst_label_2, 15);
      sViewsWithIds.put(R.id.note_container, 16);
      sViewsWithIds.put(R.id.note_one, 17);
      sViewsWithIds.put(R.id.note_two, 18);
      sViewsWithIds.put(R.id.screen_shot, 19);
   }

   public HowToCellarGoogleBindingImpl(View view) {
      this(view, mapBindings(view, 20, null, sViewsWithIds));
   }

   // The views are mapped once and shared by all lookups below.
   private HowToCellarGoogleBindingImpl(View view, Object[] bindings) {
      // The superclass receives only slots 13, 15, 1, 9, 3 and 2. The other id-mapped views are
      // looked up but not stored.
      super(null, view, (TextView) bindings[13], (TextView) bindings[15], (ImageButton) bindings[1], (RecyclerView) bindings[9], (ImageView) bindings[3], (Button) bindings[2]);
      ((ScrollView) bindings[0]).setTag(null);
      this.mboundView4 = (TextView) bindings[4];
      // The bold font is applied once at construction, not in executeBindings(), so
      // invalidateAll() does not apply it again.
      BindingUtils.setFont(this.mboundView4, R.string.font_bold);
      this.closeButton.setTag(null);
      this.iconView.setTag(null);
      // Unlike its neighbours, actionButton's tag is not cleared but replaced with the bold-font
      // string resource.
      this.actionButton.setTag(this.actionButton.getResources().getString(R.string.font_bold));
      this.setRootTag(view);
      // Each callback's id equals the number in its name and selects an onClick() branch.
      this.mCallback3 = new ClickCallback(this, 3, 0);
      this.mCallback4 = new ClickCallback(this, 4, 0);
      this.mCallback1 = new ClickCallback(this, 1, 0);
      this.mCallback2 = new ClickCallback(this, 2, 0);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 2 is the value invalidateAll() sets, so listeners are attached only after invalidateAll().
      if ((dirtyFlags & 2L) != 0L) {
         // Wiring: view 4 gets id 4 (subscription), closeButton gets 1 (back), and iconView gets 3
         // while actionButton gets 2 (both run the take-me action).
         this.mboundView4.setOnClickListener(this.mCallback4);
         this.closeButton.setOnClickListener(this.mCallback1);
         this.iconView.setOnClickListener(this.mCallback3);
         this.actionButton.setOnClickListener(this.mCallback2);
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
         // Assigns rather than ORs, so after invalidateAll() exactly bit 2 is pending.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(int id) {
      // Ids 2 and 3 run the same action, and any id outside 1 to 4 does nothing. Each branch skips
      // silently while fragment is null.
      if (id != 1) {
         if (id != 2) {
            if (id != 3) {
               if (id == 4) {
                  Fragment fragment = this.fragment;
                  if (fragment != null) {
                     SubscriptionFlow instance = SubscriptionFlow.instance;
                     // Passes the fragment's activity, which getActivity() returns as null when
                     // the fragment is detached.
                     SubscriptionFlow.showSubscriptionFragment(fragment.getActivity());
                  }
               }
            } else {
               HowToCellarGoogleFragment fragment = this.fragment;
               if (fragment != null) {
                  fragment.onTakeMeClick();
               }
            }
         } else {
            HowToCellarGoogleFragment fragment = this.fragment;
            if (fragment != null) {
               fragment.onTakeMeClick();
            }
         }
      } else {
         BaseFragment fragment = this.fragment;
         if (fragment != null) {
            // Id 1 pops the back stack through the BaseFragment method.
            fragment.popBackStackSafely();
         }
      }
   }
}
