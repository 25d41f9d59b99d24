/*
 * Binds the result screen of a ZaltevexResultFragment and routes two clickable views to
 * handleAction, which acts on the fragment field. The constructor maps eleven slots, passes nine
 * views to FragmentZaltevexResultBinding, tags the result button with the bold font string and
 * calls invalidateAll(). The next executeBindings() sees bit 0x2 and attaches the copy listener to
 * layoutContainer and the retry listener to resultButton. Clicks do nothing while fragment is
 * null.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.checkout.ZaltevexResultFragment;
import app.book.navigation.AppNavigator;
import app.clipboard.ClipboardUtils;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.util6.ApiErrorHandler;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.SubscribeHeader;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the result screen of a ZaltevexResultFragment. Its two clickable views report to
 * handleAction through SwitchingClickListener ids.
 */
public final class SubscribeResultBinding extends FragmentZaltevexResultBinding implements ClickHandler {
    /** The bound ZaltevexResultFragment, as its screen sets it. */
    public app.checkout.ZaltevexResultFragment fragment;
  /**
   * The ids fill slots 3 to 10. The center container id gets slot 6 even though its constant is
   * declared after the two sub texts, which take slots 7 and 8.
   */
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_0 = R.id.subscribe_Header;

  private static final int INDEX_ID_1 = R.id.animationView;

  private static final int INDEX_ID_2 = R.id.result_image;

  private static final int INDEX_ID_3 = R.id.sub_big;

  private static final int INDEX_ID_4 = R.id.sub_small;

  private static final int INDEX_ID_5 = R.id.center_container;

  private static final int INDEX_ID_6 = R.id.zaltevex_order_label;

  private static final int INDEX_ID_7 = R.id.ref_number_label;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_0, 3);
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 4);
    VIEW_ID_TO_INDEX.put(INDEX_ID_2, 5);
    VIEW_ID_TO_INDEX.put(INDEX_ID_5, 6);
    VIEW_ID_TO_INDEX.put(INDEX_ID_3, 7);
    VIEW_ID_TO_INDEX.put(INDEX_ID_4, 8);
    VIEW_ID_TO_INDEX.put(INDEX_ID_6, 9);
    VIEW_ID_TO_INDEX.put(INDEX_ID_7, 10);
  }

  /**
   * Starts with every bit set. invalidateAll() then narrows it to 0x2, the one bit executeBindings() acts on.
   */
  public long dirtyFlags = -1L;

  public final SwitchingClickListener retryListener;

  public final SwitchingClickListener copyListener;

  public SubscribeResultBinding(View root) {
    // Eleven slots: the root, slot 1 read as a ConstraintLayout, slot 2 as a Button, and the eight
    // mapped ids.
    this(root, mapBindings(root, 11, null, VIEW_ID_TO_INDEX));
  }

  private SubscribeResultBinding(View root, Object[] bindings) {
    // Slots in argument order: animation 4, order label 9, layout 1, reference label 10, button 2,
    // image 5, big text 7, small text 8, header 3.
    super(null, root, ((LottieAnimationView) bindings[4]), (TextView) bindings[9], (ConstraintLayout) bindings[1],
        (TextView) bindings[10], (Button) bindings[2], (ImageView) bindings[5],
        (TextView) bindings[7], (TextView) bindings[8], (SubscribeHeader) bindings[3]);
    final LottieAnimationView animationView = (LottieAnimationView) bindings[4];
    // The center container is only type-checked, it is not handed to the base binding.
    final LinearLayout centerContainer = (LinearLayout) bindings[6];
    this.layoutContainer.setTag(null);
    final ConstraintLayout resultRoot = (ConstraintLayout) bindings[0];
    resultRoot.setTag(null);
    // Stores the bold font string, looked up through the button's own resources, as the result
    // button's tag.
    resultButton.setTag(resultButton.getResources().getString(R.string.font_bold));
    setRootTag(root);
    // Id 2 matches the case that leaves the screen; id 1 matches the copy case.
    this.retryListener = new SwitchingClickListener(this, 2, 0);
    this.copyListener = new SwitchingClickListener(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, and the binding work then runs outside it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The constructor's invalidateAll() sets this bit, so both listeners are attached on the first
    // pass after construction.
    if ((dirtyFlags & 0x2L) != 0) {
      this.layoutContainer.setOnClickListener(copyListener);
      this.resultButton.setOnClickListener(retryListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Marks only the listener bit pending, then calls requestRebind().
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void handleAction(int action) {
    // Ids other than 1 and 2 fall to default and do nothing.
    switch(action){
      case 1: {
        /*
           Shows the copy confirmation and copies the reference number.
         */
        final ZaltevexResultFragment vm = this.fragment;
        if(vm!=null) {
          // requireContext() throws IllegalStateException if the fragment is not attached to a
          // context.
          final Context context = vm.requireContext();
          ApiErrorHandler.showToast(context, R.string.on_copy_success);
          final Context copyContext = vm.requireContext();
          // Passes vm.referenceNumber with an empty string as the third argument.
          ClipboardUtils.copyToClipboard(copyContext, vm.referenceNumber, "");
        }
        break;
      }
      case 2: {
        /*
           Leaves the result screen and opens the next one.
         */
        final ZaltevexResultFragment vm = this.fragment;
        if(vm!=null) {
          // Pops the back stack first, then picks the next screen by isSuccess. Success opens the
          // home tab. Otherwise the subscription screen opens with an ActionSource built from the
          // zaltevex_add_new_payment screen value.
          vm.popBackStackSafely();
          if (vm.isSuccess) {
            AppNavigator.openHomeTab(vm.getContext());
          } else {
            navigators.BookNavigator.openSubscription(vm.requireActivity(), new app.parcel.ActionSource(app.parcel.ActionSourceScreen.zaltevex_add_new_payment, null, 6), false, null, false, 28);
          }
        }
        break;
      }
      default: break;
    }
  }

}
