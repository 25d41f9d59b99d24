/*
 * Debug screen that shows either the captured analytics log or the network log in one
 * RecyclerView. Both logs live in static lists shared across instances. showList builds a
 * MultiTypeAdapter over one of them and clears the other adapter, and onMessageEvent refreshes
 * whichever adapter is set when an event for its log arrives. setupViews must run first, because
 * it stores the binding that getBinding hands out. Event delivery starts in onResume and stops in
 * onDestroyView.
 */
package debug;

import com.bellador.app.R;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.ArrayList;

import app.basefragment.BaseFragment;
import app.content.adapter.MultiTypeAdapter;
import app.databinding2.BaseListBinding;
import app.databinding2.DebugBinding;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import runtime.Intrinsics;

import app.callbacks3.FragmentTransactions;

public final class DebugListsFragment extends BaseFragment {
    /**
     * These lists are static, so their entries outlive any single fragment instance and each new
     * instance shows them.
     */
    public static final ArrayList networkLogs = new ArrayList();
    public static final ArrayList analyticsLogs = new ArrayList();
    /** The same list under the names other screens use. */
    public static final ArrayList analyticsLog = analyticsLogs;
    /**
     * Both aliases point at the same list object, so an entry added through any of the three names
     * shows up under all of them.
     */
    public static final ArrayList analyticsEvents = analyticsLogs;
    public BaseListBinding binding;
    public MultiTypeAdapter networkAdapter;
    public MultiTypeAdapter analyticsAdapter;

    public final BaseListBinding getBinding() {
        BaseListBinding baseListBinding = binding;
        if (baseListBinding != null) {
            return baseListBinding;
        }
        // getBinding never returns null: a missing binding goes to
        // throwUninitializedPropertyAccessException, and the throw after it ends the method either
        // way.
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    // Ordinal 0 shows the analytics log, ordinal 1 the network log
    public final void showList(int debugType) {
        Intrinsics.checkParameterNotNull(debugType, "debugType");
        // The argument is mapped through FragmentTransactions.ordinal; any ordinal other than 0 or
        // 1 leaves the current adapter in place.
        int ordinal = FragmentTransactions.ordinal(debugType);
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Clearing the other adapter makes onMessageEvent ignore analytics events while
                // the network list is shown, and the reverse holds for the analytics branch.
                analyticsAdapter = null;
                ArrayList arrayList = networkLogs;
                networkAdapter = new MultiTypeAdapter(8, arrayList);
                getBinding().debugRv.setAdapter(networkAdapter);
                // Scrolls so the last entry, the newest appended, is in view (an empty log has none).
                if (!arrayList.isEmpty()) getBinding().debugRv.smoothScrollToPosition(arrayList.size() - 1);
                return;
            }
            return;
        }
        networkAdapter = null;
        ArrayList arrayList2 = analyticsLogs;
        analyticsAdapter = new MultiTypeAdapter(7, arrayList2);
        getBinding().debugRv.setAdapter(analyticsAdapter);
        if (!arrayList2.isEmpty()) getBinding().debugRv.smoothScrollToPosition(arrayList2.size() - 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debug_lists;
    }

    @Override
    public int getMenuRes() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public boolean shouldShowMenu() {
        return false;
    }

    @Override
    public void setupViews() {
        this.binding = (BaseListBinding) requireBinding();
        // requireBinding must return a DebugBinding, or this cast fails.
        DebugBinding debugBinding = (DebugBinding) getBinding();
        debugBinding.presenter = this;
        synchronized (debugBinding) {
            // Setting dirty bit 1 under the binding's lock marks the presenter as changed, so the
            // rebind that follows picks up this fragment.
            debugBinding.mDirtyFlags |= 1;
        }
        debugBinding.notifyChange();
        debugBinding.requestRebind();
        showList(2);
    }

    @Override
    public final void onDestroyView() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception unused) {
        }
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so the adapter and the RecyclerView are touched only there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(BelladorMessageEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getEvent()) {
            case netowkrRequestLogged:
                {
                    // A null adapter means the network list is not on screen, and the event is
                    // dropped. Otherwise the shared list is handed back to the adapter and the
                    // view scrolls to its last entry.
                    MultiTypeAdapter multiTypeAdapter = networkAdapter;
                    if (multiTypeAdapter != null) {
                        ArrayList arrayList2 = networkLogs;
                        multiTypeAdapter.setItems(arrayList2);
                        getBinding().debugRv.smoothScrollToPosition(arrayList2.size() - 1);
                    }
                    break;
                }
            case analyticalEventFired:
                {
                    MultiTypeAdapter multiTypeAdapter2 = analyticsAdapter;
                    if (multiTypeAdapter2 != null) {
                        ArrayList arrayList = analyticsLogs;
                        multiTypeAdapter2.setItems(arrayList);
                        getBinding().debugRv.smoothScrollToPosition(arrayList.size() - 1);
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Exceptions from register are discarded, such as the one EventBus raises when this
            // fragment is already registered.
            EventBus.getDefault().register(this);
        } catch (Exception unused) {
        }
    }
}
