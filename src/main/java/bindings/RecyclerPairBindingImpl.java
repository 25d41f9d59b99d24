/*
 * Data binding for a layout with a title and two recycler lists (daily and one-time challenges). A
 * tap on the title reaches onClick through reloadListener. onClick then either shows a toast
 * asking the user to join the contest first, or opens a screen for the contest over the activity's
 * content. dirtyFlags bit 2 means the click listener still has to be attached: invalidateAll sets
 * it, and executeBindings clears it under the object's lock.
 */
package bindings;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.FragmentTransactions;
import app.contest.challenges.ContestChallengesFragment;
import app.contest2.ContestTransactionsFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding2.RecyclerPairBinding;
import app.databinding.listeners.SwitchingClickListener;
import app.util4.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.bellador.app.R;
import factory.FragmentFactory;
import app.util6.ApiErrorHandler;

public final class RecyclerPairBindingImpl extends RecyclerPairBinding 
implements ClickHandler {

    /**
     * Maps views with no binding expressions to their slots in the bindings array; slots 0 and 1
     * (root layout and title) come from layout tags instead.
     */
    public static final SparseIntArray VIEW_IDS;

    public final SwitchingClickListener reloadListener;

    public long dirtyFlags = -1;
    /** The challenges screen, as ContestChallengesFragment sets it. */
    public ContestChallengesFragment listener;

    static
    {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.daily_challenges_title, 2);
        VIEW_IDS.put(R.id.daily_challenges_rv, 3);
        VIEW_IDS.put(R.id.one_time_challenges_title, 4);
        VIEW_IDS.put(R.id.one_time_challenges_rv, 5);
    }

    public RecyclerPairBindingImpl(View root) {
        // The 6 matches the slot count: slots 0 to 5 are root, title, daily title, daily list,
        // one-time title and one-time list.
        this(root, mapBindings(root, 6, null, VIEW_IDS));
    }

    private RecyclerPairBindingImpl(View root, Object[] bindings) {
        super(null, root, ((TextView)bindings[1]), ((RecyclerView)bindings[3]), ((RecyclerView)bindings[5]));
        TextView titleView = (TextView)bindings[1];
        RecyclerView dailyList = (RecyclerView)bindings[3];
        TextView dailyTitle = (TextView)bindings[2];
        RecyclerView oneTimeList = (RecyclerView)bindings[5];
        TextView oneTimeTitle = (TextView)bindings[4];
        // Removes the tags the layout put on bound views so they are not left behind as ordinary
        // view tags.
        this.titleText.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        // Created once here, so every rebind attaches this same listener object.
        reloadListener = new SwitchingClickListener(this, 1, 0);
        // Marks everything dirty, so the first executeBindings attaches the title's click
        // listener.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        // The flags are copied and reset in one locked step, so an invalidateAll that arrives
        // during binding is kept for the next pass.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 2 is the only flag this binding uses; after the first pass flags is 0 and nothing is
        // set again until invalidateAll.
        boolean listenersChanged = (flags & 2L) != 0L;
        if (listenersChanged)
        {
            this.titleText.setOnClickListener(reloadListener);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            // Sets flags to 2 rather than OR-ing it in, because bit 2 is the only bit there is.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n)
    {
        // Nothing happens while listener is null.
        ContestChallengesFragment contestChallengesFragment = this.listener;
        if (contestChallengesFragment != null)
        {
            // Only contest participants may open the screen; everyone else just gets the toast.
            if (!contestChallengesFragment.getViewModel().getContest().isUserParticipated()) {
                Context requireContext = contestChallengesFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                ApiErrorHandler.showToast(requireContext, "لتتحقق من سجل نقاطك الرجاء الاشتراك في المسابقة أولاً", 1);
            } else /**
             * go to transactions
             */
            {
                // With no context, or one that is not a FragmentActivity, transaction stays null
                // and the tap does nothing.
                FragmentActivity activityOrNull = AppUtils.asFragmentActivity(contestChallengesFragment.getContext());

                a_2 transaction;
                if (activityOrNull == null)
                {
                    transaction = null;
                } else {
                    FragmentManager supportFragmentManager = activityOrNull.getSupportFragmentManager();
                    transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                    // Slide animations are skipped on e-ink screens.
                    if (!AppUtils.isEInkSupported(activityOrNull)) transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    transaction.d(null);
                }
                if (transaction != null) {
                    app.common.BooleanStrings companion = ContestTransactionsFragment.Companion;
                    // Puts the fragment built for this contest in the activity's content
                    // container.
                    transaction.e(android.R.id.content, FragmentFactory.newInstance(contestChallengesFragment.getViewModel().getContest(), false), null, 1);
                    transaction.j(true);
                }
            }
        }
    }
}
