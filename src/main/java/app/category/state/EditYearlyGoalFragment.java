/*
 * Screen for changing an existing yearly book goal. onCreate reads the previous target from the
 * arguments. setupViews binds the layout, prefills the input with that target when it is positive,
 * styles the cancel label, opens the keyboard on the input and starts StateLifecycleJob in the
 * view's lifecycle scope. getBinding works only after setupViews has assigned bi.
 */
package app.category.state;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.R;

import app.basefragment.BaseFragment;
import app.contest.ViewModelInitializer;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.databinding2.EditTextFormBinding;
import app.databinding2.NumberOfBooksBinding;
import app.genericpage.BookDetailsFragmentFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import spannable.SpanHolder;
import spannable.SpannableBuilder;
import app.util.InstrumentUtils;

public final class EditYearlyGoalFragment extends BaseFragment {
    public EditTextFormBinding bi;
    public int oldTarget;
    /**
     * Created on first access through ViewModelInitializer, then reused for the fragment's life.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, 13));

    @Override
    public final int getMenuRes() {
        return 0;
    }

    public final boolean hasBottomNavigation() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_edit_yearly_goal;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        this.bi = (EditTextFormBinding) getViewDataBinding();
        // getBinding returns the same object just stored in bi; the cast exposes listener and
        // dirtyFlags.
        NumberOfBooksBinding binding = (NumberOfBooksBinding) getBinding();
        // Bind this fragment as the layout's listener and schedule a rebind.
        binding.listener = this;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        TextView textView = getBinding().changeButton;
        Intrinsics.checkNotNullExpressionValue(textView, "bi.changeButton");
        com.bumptech.glide.g_2.o0(textView);
        TextView textView2 = getBinding().cancelButton;
        Intrinsics.checkNotNullExpressionValue(textView2, "bi.cancelButton");
        com.bumptech.glide.g_2.o0(textView2);
        // A missing argument reads as 0 and leaves the field empty; a target of 12 prefills "12".
        if (this.oldTarget > 0) {
            EditTextFormBinding binding2 = getBinding();
            binding2.inputField.setText(String.valueOf(this.oldTarget));
        }
        EditTextFormBinding binding3 = getBinding();
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        // The cancel label is rebuilt as spannable text with a span supplied through
        // BookDetailsFragmentFactory.
        spannableBuilder.append("إلغاء", new SpanHolder(new BookDetailsFragmentFactory(22)));
        binding3.cancelButton.setText(spannableBuilder);
        // The keyboard opens after any prefill, on the same input field.
        InstrumentUtils.showKeyboard(requireContext(), getBinding().inputField);
        // StateLifecycleJob is handed to the fragment's view lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateLifecycleJob(this, null));
    }

    public final EditTextFormBinding getBinding() {
        EditTextFormBinding editTextFormBinding = this.bi;
        if (editTextFormBinding != null) {
            return editTextFormBinding;
        }
        // The helper always throws UninitializedPropertyAccessException, so the next statement is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read in onCreate, which runs before the fragment creates its view, so oldTarget is ready
        // when the view is set up; it defaults to 0.
        this.oldTarget = requireArguments().getInt("oldTargetArg", 0);
    }
}
