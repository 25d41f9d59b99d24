/*
 * Shows a message whose title and body come from the arguments, and can send back presses to the
 * home tab. onCreate reads a title resource id, a description resource id, an optional description
 * string and a flag. setupViews binds the fragment into the layout and fills the two text views.
 * It prefers the description string over its resource id whenever the string is non-empty.
 */
package app.zaltevex.pending;

import android.os.Bundle;
import android.view.ViewGroup;

import app.basefragment.BaseFragment;
import app.book.navigation.AppNavigator;
import app.book.navigation.FontHelper;
import app.databinding2.CorrectAnswerBinding;
import app.databinding2.ItemFeedbackBinding;

import com.bellador.app.R;

@SuppressWarnings("FieldCanBeLocal")
public final class ResubscribedFragment extends BaseFragment {
    public static final int NO_ARG = 0;
    public static final int DEFAULT_VALUE = NO_ARG;

    /**
     * These defaults hold only until onCreate, whose getInt calls return 0 for a missing key.
     */
    public int titleRes = R.string.empty;
    public int descRes = R.string.empty;
    /**
     * Stays empty unless descTextArg holds a string, and setupViews then falls back to descRes.
     */
    public String descText = "";

    public boolean shouldStartAsSubscribed;

    public ItemFeedbackBinding bi;

    public boolean shouldHandleBackPress() {
        // When the flag is set, back resets to the home tab through AppNavigator and true reports
        // the press as handled. Otherwise false is returned.
        if (shouldStartAsSubscribed) {
            AppNavigator.resetToHomeTab(requireActivity());
            return true;
        }
        return false;
    }

    @Override
    public int getMenuRes() {
        return NO_ARG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resubscribed;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void setupViews() {
        bi = (ItemFeedbackBinding) requireBinding();
        // Bind this fragment to the layout and request a rebind
        CorrectAnswerBinding bindingImpl = (CorrectAnswerBinding) getBinding();
        bindingImpl.fragment = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        FontHelper.applyToViewGroup((ViewGroup) getBinding().getRoot());
        getBinding().secondText.setText(titleRes);
        // A description string of length 1 or more wins over descRes. With the empty default,
        // descRes is shown.
        if (descText.length() > 0) {
            getBinding().firstText.setText(descText);
        } else {
            getBinding().firstText.setText(descRes);
        }
    }

    public ItemFeedbackBinding getBinding() {
        return bi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleRes = requireArguments().getInt("titleArg");
        descRes = requireArguments().getInt("descArg");
        String descTextTemp = requireArguments().getString("descTextArg");

        // A missing or null string keeps the empty default instead of storing null, so
        // descText.length() in setupViews has a value to work on.
        if (descTextTemp != null) {
            descText = descTextTemp;
        }
        shouldStartAsSubscribed = requireArguments().getBoolean("shouldStartAsSubscribedArg");
    }
}
