package actions;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.support.CustomerSupportFragment;
import app.util4.AppUtils;

import spans2.SpanFactory;

/**
 * Builds the click span of a "press for help" link, a fresh one per applied range. Kind 13 is the
 * link under the other payment methods page: a tap opens the customer support screen over the
 * current activity's content.
 */
public final class ClickAction implements SpanFactory {
    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object build() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FragmentActivity activity = AppUtils.asFragmentActivity(widget.getContext());
                if (activity == null) {
                    return;
                }
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(android.R.id.content, new CustomerSupportFragment(), "CustomerSupportFragment")
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        };
    }
}
