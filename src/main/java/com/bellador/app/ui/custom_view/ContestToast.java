/*
 * A contest toast view backed by static state shared across instances: a queue, a showing flag,
 * pending text and styling strings. dismiss() slides the view down once and runs ContestToastTask
 * when the slide ends. When the view later leaves the window, it drops the queue's first entry,
 * clears the showing flag and calls FragmentFactory.showNext(), so onDismissed must be set and the
 * queue non-empty by then.
 */
package com.bellador.app.ui.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.instabug.library.util.DisplayUtils;

import toast.ActionPopup;

import app.startup.AppInitializer;

import app.ui.toast.ContestToastTask;

import java.util.ArrayList;

import factory.FragmentFactory;

/**
 * Only the Context constructor exists, which lint flags because such a view cannot be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
public final class ContestToast extends ConstraintLayout {
    /**
     * Shared by all instances; each detach removes index 0, so the list must hold an entry then or
     * remove throws IndexOutOfBoundsException.
     */
    public static final ArrayList toastQueue = new ArrayList<>();
    /**
     * Makes dismiss() run its animation at most once, until the setter resets it.
     */
    public boolean hasBeenDismissed = false;
    /**
     * onDetachedFromWindow throws NullPointerException if this is still null.
     */
    public ActionPopup onDismissed;

    public String title;

    public static String pendingTitle;
    public static String pendingMessage;
    public static String pendingAction;

    public static boolean isContestShowing;

    /** Styling of the current contest's toasts, set when the contests load. */
    public static String bgImageUrl;
    public static String iconUrl;
    public static String bgColor;

    public ContestToast(Context context) {
        super(context);
    }

    public boolean getHasBeenDismissed() {
        return hasBeenDismissed;
    }

    public ActionPopup getOnDismissed() {
        return onDismissed;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        java.util.Objects.requireNonNull(onDismissed);
        toastQueue.remove(0);
        isContestShowing = false;
        // Runs after the queue and flag are updated, so the next toast sees their new state.
        FragmentFactory.showNext();
    }


    public void dismiss() {
        if (hasBeenDismissed) {
            return;
        }
        hasBeenDismissed = true;
        // Slides down by 140dp (for example 280px at density 2) over 500 ms; the task with
        // argument 1 runs when the animation ends.
        this.animate().translationY(DisplayUtils.dpToPx(getResources(), 140)).setDuration(500L).withEndAction(new ContestToastTask(this, 1)).start();
    }

    public void setHasBeenDismissed(boolean hasBeenDismissed) {
        this.hasBeenDismissed = hasBeenDismissed;
    }

    public void setOnDismissed(ActionPopup onDismissed) {
        this.onDismissed = onDismissed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
