/*
 * Confirmation screen shown once a yearly goal is set. onCreate reads the percentage and the book
 * count from the arguments. setupViews binds the layout and fills three labels: a heading with a
 * message, the count with a matching noun, and the percentage, which fades in after a one-second
 * delay. A TouchFocusListener is placed on the seek bar.
 */
package app.category.state;

import android.content.Context;
import android.os.Bundle;

import com.bellador.app.R;

import app.basefragment.BaseFragment;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import app.databinding2.ReaderSettingsBinding;
import app.databinding2.YearlyGoalBinding;
import kotlin.jvm.internal.Intrinsics;
import spanutils.SpanUtils;
import app.tasks.CharClass;
import app.touch.TouchFocusListener;
import app.ui.listeners2.ActionRunner;
import app.ui.rate.CardValidCallback;

import spans2.SpanSpec;
import spans2.SpannedBuilder;

public final class ReadingGoalSetFragment extends BaseFragment {
    public ReaderSettingsBinding bi;
    public int percentage;
    public int numberOfBooks;

    @Override
    public final int getMenuRes() {
        return 0;
    }

    public final boolean hasBottomNavigation() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_reading_goal_set;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        this.bi = (ReaderSettingsBinding) getViewDataBinding();
        // Same object as bi, cast to reach listener and dirtyFlags.
        YearlyGoalBinding binding = (YearlyGoalBinding) getBinding();
        // Bind this fragment as the layout's listener and schedule a rebind.
        binding.listener = this;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        SpannedBuilder spannedBuilder = new SpannedBuilder();
        // The first word carries a span from CardValidCallback; the rest of the heading is
        // appended as plain text, with line breaks between parts.
        spannedBuilder.appendWithSpans("رائع!", new SpanSpec(new CardValidCallback(this, 12)));
        spannedBuilder.appendSafely("\n");
        spannedBuilder.appendSafely("نقدر شغفك بالقراءة، ومن جهتنا نعدك بأن نبذل قصارى جهدنا لتوفير الكتب التي تُلبي توقعاتك وتجعل رحلة تحقيق أهدافك أكثر متعة!");
        spannedBuilder.appendSafely("\n\n");
        spannedBuilder.appendSafely("يشاركك في هذا الهدف");
        getBinding().titleText.setText(spannedBuilder);
        SpannedBuilder spannedBuilder2 = new SpannedBuilder();
        // The count sits on its own line, and the noun follows on the next.
        spannedBuilder2.appendSafely(String.valueOf(this.numberOfBooks));
        spannedBuilder2.appendSafely("\n");
        // Counts 3 through 10 take the first noun, the plural Arabic uses for those counts; any
        // other value, e.g. 1, 2 or 12, takes the second. Both use the subtitle colour at 16dp.
        if (CollectionsKt.arrayListOf(new Integer[]{3, 4, 5, 6, 7, 8, 9, 10}).contains(Integer.valueOf(this.numberOfBooks))) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            spannedBuilder2.appendWithSpans("كتب", SpanUtils.foregroundColor(ContextCompat.getColor(requireContext, R.color.subtitle)), SpanUtils.textSize(CharClass.dp(16)));
        } else {
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            spannedBuilder2.appendWithSpans("كتاب", SpanUtils.foregroundColor(ContextCompat.getColor(requireContext2, R.color.subtitle)), SpanUtils.textSize(CharClass.dp(16)));
        }
        getBinding().footerText.setText(spannedBuilder2);
        ReaderSettingsBinding binding2 = getBinding();
        SpannedBuilder spannedBuilder3 = new SpannedBuilder();
        // The percentage is shown with a percent sign at 45dp, e.g. 40 becomes "40%".
        spannedBuilder3.appendWithSpans(this.percentage + "%", SpanUtils.textSize(CharClass.dp(45)));
        binding2.messageText.setText(spannedBuilder3);
        // Alpha is reset to 0 first so the animation fades in from invisible; it starts after 1000
        // ms and runs ActionRunner when it ends.
        getBinding().messageText.setAlpha(0.0f);
        getBinding().messageText.animate().setStartDelay(1000L).withEndAction(new ActionRunner(this, 9)).alpha(1.0f).start();
        ReaderSettingsBinding binding3 = getBinding();
        binding3.fontSizeSeekBar.setOnTouchListener(new TouchFocusListener(1));
    }

    public final ReaderSettingsBinding getBinding() {
        ReaderSettingsBinding readerSettingsBinding = this.bi;
        if (readerSettingsBinding != null) {
            return readerSettingsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments read as 0, which shows "0%" and the second noun.
        this.percentage = requireArguments().getInt("percentageArg");
        this.numberOfBooks = requireArguments().getInt("numberOfBooksArg");
    }
}
