/*
 * Screen that asks for the reading goal of one year. onCreate copies the year and the previous
 * target from the arguments into the shared EditReadingGoalViewModel. setupViews then binds the
 * layout and builds a two-size heading and a question that both include that year. It also
 * prefills the input when a previous target exists and starts ItemsLifecycleJob in the view's
 * lifecycle scope.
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
import app.databinding2.EditFormBinding;
import app.databinding2.PeopleReadingBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import spannable.SpanHolder;
import spannable.SpannableBuilder;
import a0.ComponentHelper;
import app.tasks.CharClass;
import app.ui.rate.CardValidCallback;

public final class ReadingGoalForYearFragment extends BaseFragment {
    public EditFormBinding bi;
    /**
     * Resolved on the first getViewModel call through ViewModelInitializer and reused afterwards.
     */
    public final Lazy viewModelHolder = LazyKt.lazy(new ViewModelInitializer(this, 14));

    @Override
    public final int getMenuRes() {
        return 0;
    }

    public final boolean hasBottomNavigation() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.right_down_reading_goal_fragment;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        this.bi = (EditFormBinding) getViewDataBinding();
        // Same object as bi, cast to reach listener and dirtyFlags.
        PeopleReadingBinding binding = (PeopleReadingBinding) getBinding();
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
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        // The year is joined into the heading text through ComponentHelper.concatWithInt, and
        // again into the question below.
        String title = ComponentHelper.concatWithInt("أهداف القراءة في ", getViewModel().year);
        // Heading at 24dp with a CardValidCallback span, then a line break and the body at 16dp,
        // all in one label.
        spannableBuilder.append(title, new SpanHolder(new CardValidCallback(this, 13)), CharClass.fontSize(CharClass.dp(24)));
        spannableBuilder.appendPlain("\n");
        spannableBuilder.append("رحلة تحقيق الأهداف دائماً أكثر مرحاً حين نتشاركها.. أخبرنا هدفك في القراءة لهذا العام ودعنا نحققه معاً.", CharClass.fontSize(CharClass.dp(16)));
        getBinding().secondLabel.setText(spannableBuilder);
        EditFormBinding binding2 = getBinding();
        // The Arabic question mark is appended after the joined text.
        binding2.thirdLabel.setText(ComponentHelper.concatWithInt("كم كتاباً تُريد أن تقرأ خلال ", getViewModel().year) + "؟");
        // previousTarget is 0 when the argument is absent, since Bundle.getInt defaults to 0, so
        // the field stays empty; a target of 15 prefills "15".
        if (getViewModel().previousTarget > 0) {
            EditFormBinding binding3 = getBinding();
            binding3.inputField.setText(String.valueOf(getViewModel().previousTarget));
        }
        // ItemsLifecycleJob is handed to the fragment view's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemsLifecycleJob(this, null));
    }

    public final EditFormBinding getBinding() {
        EditFormBinding editFormBinding = this.bi;
        if (editFormBinding != null) {
            return editFormBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    public final EditReadingGoalViewModel getViewModel() {
        // Lazy.getValue creates the view model once and returns the same instance on every later
        // call.
        return (EditReadingGoalViewModel) this.viewModelHolder.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EditReadingGoalViewModel viewModel = getViewModel();
        // onCreate runs before the view exists, so year and previousTarget are in place before
        // setupViews reads them.
        viewModel.year = requireArguments().getInt("yearArg");
        EditReadingGoalViewModel viewModel2 = getViewModel();
        viewModel2.previousTarget = requireArguments().getInt("previousTargetArg");
    }
}
