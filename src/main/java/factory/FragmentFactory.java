package factory;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.books.BookOwner;
import app.books.WriterBooksFragment;
import app.contest2.ContestTransactionsFragment;

import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.ui.custom_view.ContestToast;

/**
 * Companions under one name: the books page of a publisher or an author (with the arguments
 * WriterBooksFragment reads), a contest's transactions page (with the arguments ContestTransactionsFragment reads),
 * and the queue of contest toasts (showNext puts the first queued toast
 * on its activity's screen once none is showing).
 */
public final class FragmentFactory {
    private FragmentFactory() {
    }

    public static Fragment newBooksFragment(long id, String name, BookOwner owner) {
        WriterBooksFragment fragment = new WriterBooksFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("idArg", id);
        bundle.putParcelable("booksOwnerArg", owner);
        bundle.putString("nameArg", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstance(ContestDetails contest, boolean isTab) {
        ContestTransactionsFragment fragment = new ContestTransactionsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contestArg", contest);
        bundle.putBoolean("isTabArg", isTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void showNext() {
        if (ContestToast.isContestShowing || ContestToast.toastQueue.isEmpty()) {
            return;
        }
        ContestToast toast = (ContestToast) ContestToast.toastQueue.get(0);
        FrameLayout content = ((Activity) toast.getContext()).findViewById(android.R.id.content);
        ContestToast.isContestShowing = true;
        content.addView(toast);
    }
}
