package app.callbacks3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.auth.state.NavigateToVerification;
import app.auth.state.OnToggleLoading;
import app.auth.state.ShowMessage;
import app.content.adapter.IndicatorAdapter;
import app.registration.AuthViewModel;
import com.bellador.app.MainApplication;
import com.bellador.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument action over three captured values; kind picks what they are.
 * 0 (the three-value constructor): a looping cover adapter, its pager and the covers: a tapped
 *   cover's index brings the pager to that cover next to the current page.
 * 3: the local-books adapter, its list and the view that holds it: the observed books replace the rows,
 *   and that view shows only when there are some.
 * 4: the sign-up view model, the email and the phone number: the server's "email exists" answer;
 *   a taken email is reported, a free one moves on to verification.
 * 6: the cover adapter, the covers and the page indicator: a selected page marks its cover.
 */
public final class MultiLambda implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public MultiLambda(Object owner, Object first, Object second) {
        this(owner, first, second, 0);
    }

    public MultiLambda(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0: {
                app.library.adapter2.MultiTypeAdapter adapter = (app.library.adapter2.MultiTypeAdapter) owner;
                ViewPager2 pager = (ViewPager2) first;
                int current = pager.getCurrentItem();
                pager.setCurrentItem(current - adapter.getRealPosition(current) + (Integer) value, true);
                break;
            }
            case 3: {
                app.content.adapter.MultiTypeAdapter adapter = (app.content.adapter.MultiTypeAdapter) owner;
                RecyclerView list = (RecyclerView) first;
                View container = (View) second;
                List books = value == null ? new ArrayList() : (List) value;
                adapter.setItems(new ArrayList(books));
                // The home's strip is its own container (HomeAdapter passes its root); the cancel screen's list has none (null).
                if (container != null) {
                    container.setVisibility(books.isEmpty() ? View.GONE : View.VISIBLE);
                    // A gone row of a list keeps its measured height, so the empty strip takes none.
                    container.getLayoutParams().height = books.isEmpty() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                    container.requestLayout();
                }
                list.setVisibility(books.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            }
            case 4: {
                AuthViewModel viewModel = (AuthViewModel) owner;
                viewModel.state.setValue(new OnToggleLoading(false));
                if (Boolean.TRUE.equals(value)) {
                    viewModel.state.setValue(new ShowMessage(MainApplication.appContext.getString(R.string.email_already_exist)));
                } else {
                    viewModel.state.setValue(new NavigateToVerification((String) first, (String) second));
                }
                break;
            }
            case 6: {
                List covers = (List) first;
                if (!covers.isEmpty()) {
                    ((IndicatorAdapter) second).setSelectedPosition((Integer) value % covers.size());
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown action kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
