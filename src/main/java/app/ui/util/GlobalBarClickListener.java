/*
 * Click handler for six GlobalBarView controls, picked by the action value. 0 opens the
 * notification list, 1 the settings activity, 2 the profile details activity, 3 the search screen,
 * 4 forwards to the bar's back listener, and any other value toggles the search field. The
 * notification and search cases resolve the bar's context to a FragmentActivity, get a transaction
 * from FragmentTransactions, add animation resources unless the device is e-ink, and place a new
 * fragment on the window's root content view. When the context is not a FragmentActivity, those
 * two cases do nothing.
 */
package app.ui.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;

import app.util4.AppUtils;
import app.util.InstrumentUtils;
import kotlin.jvm.internal.Intrinsics;
import app.notifications.NotificationListFragment;
import app.search2.SearchContentFragment;
import app.callbacks3.FragmentTransactions;

public final class GlobalBarClickListener implements View.OnClickListener {
    /**
     * 0 to 4 select specific controls; every other value falls to the search-field toggle in the
     * default branch.
     */
    public final int action;
    public final GlobalBarView globalBarView;

    public GlobalBarClickListener(GlobalBarView globalBarView, int i) {
        this.action = i;
        this.globalBarView = globalBarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        GlobalBarView globalBarView = this.globalBarView;
        switch (i) {
            case 0:
                int i2 = GlobalBarView.defaultValue;
                Intrinsics.checkNotNullParameter(globalBarView, "this$0");
                // When asFragmentActivity yields null, beginTransaction stays null and the later
                // block is skipped, so the click has no effect.
                FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(globalBarView.getContext());
                a_2 beginTransaction = null;
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    beginTransaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                    // E-ink devices skip the animation resources, so the fragment appears without
                    // the anim_in/anim_out transition.
                    if (!AppUtils.isEInkSupported(fragmentActivity)) {
                        // The same anim_in/anim_out pair is given twice, once for the forward
                        // transition and once for the reverse.
                        beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    beginTransaction.d(null);
                }
                if (beginTransaction != null) {
                    // android.R.id.content is the window's root content view, so the notification
                    // list is placed over the whole activity rather than inside the bar.
                    beginTransaction.e(android.R.id.content, new NotificationListFragment(), null, 1);
                    beginTransaction.j(true);
                    break;
                }
                break;
            case 1:
                int i3 = GlobalBarView.defaultValue;
                Intrinsics.checkNotNullParameter(globalBarView, "this$0");
                // The activity is started from the bar's own context, and no extras are passed.
                globalBarView.getContext().startActivity(new Intent(globalBarView.getContext(), NewSettingsActivity.class));
                break;
            case 2:
                int i4 = GlobalBarView.defaultValue;
                Intrinsics.checkNotNullParameter(globalBarView, "this$0");
                Context context = globalBarView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intent intent = new Intent(context, ProfileDetailsActivity.class);
                // ProfileDetailsActivity receives the integer 5 under "EXTRA_FRAGMENT_ID"; it is
                // the only case here that puts data in the intent.
                intent.putExtra("EXTRA_FRAGMENT_ID", 5);
                context.startActivity(intent);
                break;
            case 3:
                int i5 = GlobalBarView.defaultValue;
                Intrinsics.checkNotNullParameter(globalBarView, "this$0");
                FragmentActivity fragmentActivity2 = AppUtils.asFragmentActivity(globalBarView.getContext());
                a_2 beginTransaction2 = null;
                if (fragmentActivity2 != null) {
                    FragmentManager supportFragmentManager2 = fragmentActivity2.getSupportFragmentManager();
                    beginTransaction2 = FragmentTransactions.beginTransaction(supportFragmentManager2, supportFragmentManager2);
                    if (!AppUtils.isEInkSupported(fragmentActivity2)) {
                        beginTransaction2.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    beginTransaction2.d(null);
                }
                if (beginTransaction2 != null) {
                    // Same steps as case 0 with a new SearchContentFragment; each click builds a
                    // new instance.
                    beginTransaction2.e(android.R.id.content, new SearchContentFragment(), null, 1);
                    beginTransaction2.j(true);
                    break;
                }
                break;
            case 4:
                int i6 = GlobalBarView.defaultValue;
                Intrinsics.checkNotNullParameter(globalBarView, "this$0");
                // Back is delegated entirely; if the bar has no back listener set, the tap does
                // nothing.
                BackActionListener backClickHandler = globalBarView.getOnHeaderBack();
                if (backClickHandler != null) {
                    backClickHandler.onBackRequested();
                    break;
                }
                break;
            default:
                int i7 = GlobalBarView.defaultValue;
                Intrinsics.checkNotNullParameter(globalBarView, "this$0");
                // Toggle based on the current query. An empty field loses focus and the keyboard
                // is hidden. A non-empty one, such as "abc", is emptied, focused again and the
                // keyboard shown, so the user can type a new query at once.
                if (globalBarView.getQueryText().length() == 0) {
                    TextView textView = globalBarView.searchEditText;
                    if (textView != null) {
                        textView.clearFocus();
                        EditText editText = globalBarView.searchEditText;
                        if (editText != null) {
                            InstrumentUtils.hideKeyboard(editText, globalBarView.getContext());
                            break;
                        } else {
                            // searchEditText is a late-initialized property: if it is still unset,
                            // throwUninitializedPropertyAccessException throws, and the throw null
                            // after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                        throw null;
                    }
                } else {
                    TextView textView2 = globalBarView.searchEditText;
                    if (textView2 != null) {
                        // Emptying the text comes before requestFocus and showKeyboard, so the
                        // keyboard opens on an already cleared field.
                        textView2.setText("");
                        TextView textView4 = globalBarView.searchEditText;
                        if (textView4 != null) {
                            textView4.requestFocus();
                            Context context2 = globalBarView.getContext();
                            EditText editText2 = globalBarView.searchEditText;
                            if (editText2 != null) {
                                InstrumentUtils.showKeyboard(context2, editText2);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                        throw null;
                    }
                }
        }
    }
}
