/*
 * Shows the fragment_cvc_help layout, with the fragment itself set as the binding's view model and
 * the app font applied to its views.
 */
package app.help;

import android.view.ViewGroup;

import com.bellador.app.R;

import app.databinding2.HowToBinding;
import app.databinding2.ToolbarButtonBinding;
import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CvcHelpFragment extends BaseFragment {
    public ToolbarButtonBinding binding;

    public final int getPagerIndex() {
        // Same pager index, 10, as HelpFormFragment.
        return 0xA;
    }

    public final boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cvc_help;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        // The binding is stored as ToolbarButtonBinding but must also be a HowToBinding for this
        // cast to succeed.
        HowToBinding bindingImpl = (HowToBinding) (this.binding = (ToolbarButtonBinding) this.requireBinding());
        bindingImpl.viewModel = this;
        // Setting bit 1 of dirtyFlags under the binding's lock, then notifyChange and
        // requestRebind, makes the binding read the newly set viewModel on its next pass.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        ToolbarButtonBinding toolbarButtonBinding = this.binding;
        if (toolbarButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        FontHelper.applyToViewGroup((ViewGroup) toolbarButtonBinding.getRoot());
    }
}
