/*
 * Holds the subscribe panel's views, namely the button, label, progress bar, container, title,
 * subtitle and footer, each assigned once in the constructor. It also holds a settable
 * subscribeListener typed TranslationFragment.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.reader.fragments.TranslationFragment;

public abstract class SubscribeBindingBase extends ViewDataBinding {

    public final Button subscribeButton;
    public final TextView subscribeLabel;
    public final ProgressBar subscribeProgress;
    public final ConstraintLayout subscribeContainer;
    public final TextView subscribeTitle;
    public final TextView subscribeSubtitle;
    public final ConstraintLayout subscribeFooter;

    public TranslationFragment subscribeListener;

    /**
     * Views are matched by position. The first ConstraintLayout is the container and the last is
     * the footer, and the two TextViews between them are the title, then the subtitle.
     */
    public SubscribeBindingBase(Object obj, View view, Button button, TextView textView, ProgressBar progressBar, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2) {
        super(obj, view, 0);
        this.subscribeButton = button;
        this.subscribeLabel = textView;
        this.subscribeProgress = progressBar;
        this.subscribeContainer = constraintLayout;
        this.subscribeTitle = textView2;
        this.subscribeSubtitle = textView3;
        this.subscribeFooter = constraintLayout2;
    }
}
