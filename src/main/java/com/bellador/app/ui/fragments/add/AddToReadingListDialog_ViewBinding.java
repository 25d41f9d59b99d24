package com.bellador.app.ui.fragments.add;

import android.view.View;
import android.widget.EditText;

import ui.click.ViewUtils;

import butterknife.Unbinder;

import com.bellador.app.R;

import app.ui.rate.ReadingListActionListener;

/**
 * ButterKnife generated binding for fields, with listeners for button clicks.
 */
public class AddToReadingListDialog_ViewBinding  implements Unbinder {

    /**
     * Target add to reading dialog
     */
    public AddToReadingListDialog target;

    /**
     * Bound "Will read" view, kept to clear its click listener on unbinding.
     */
    public View willReadView;

    /**
     * Bound "Reading now" view, kept to clear its click listener on unbinding.
     */
    public View readingNowView;

    /**
     * Bound "Read" view, kept to clear its click listener on unbinding.
     */
    public View readView;

    /**
     * Bound save view, kept to clear its click listener on unbinding.
     */
    public View saveView;

    /**
     * Bound cancel view, kept to clear its click listener on unbinding.
     */
    public View cancelView;

    /**
     * Bind the fields and click listeners of the given target, and keep the references in order to clear them on unbinding.
     * @param target the dialog to bind
     * @param source the view holding the bound views
     */
    public AddToReadingListDialog_ViewBinding(AddToReadingListDialog target, View source) {
        this.target = target;

        View view;
        view = ViewUtils.findRequiredView(R.id.will_read, "field 'willRead' and method 'willRead'", source);
        target.willRead = view;
        willReadView = view;
        // Codes 0 to 4 go to will read, reading now, read, save and cancel in that order. Each
        // code must stay paired with the method named in that view's description string.
        view.setOnClickListener(new ReadingListActionListener(target, 0));
        view = ViewUtils.findRequiredView(R.id.reading_now, "field 'readingNow' and method 'readingNow'", source);
        target.readingNow = view;
        readingNowView = view;
        view.setOnClickListener(new ReadingListActionListener(target, 1));
        view = ViewUtils.findRequiredView(R.id.read, "field 'read' and method 'read'", source);
        target.read = view;
        readView = view;
        view.setOnClickListener(new ReadingListActionListener(target, 2));
        // The two edit fields get no click listener, so they are not kept for unbinding.
        target.progress = ViewUtils.castView(ViewUtils.findRequiredView(R.id.progress, "field 'progress'", source), R.id.progress, "field 'progress'", EditText.class);
        target.pageCountView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.page_count, "field 'pageCountView'", source), R.id.page_count, "field 'pageCountView'", EditText.class);
        // okay and cancel have no field on the target; only their click listeners are bound.
        view = ViewUtils.findRequiredView(R.id.okay, "method 'save'", source);
        saveView = view;
        view.setOnClickListener(new ReadingListActionListener(target, 3));
        view = ViewUtils.findRequiredView(R.id.cancel, "method 'cancel'", source);
        cancelView = view;
        view.setOnClickListener(new ReadingListActionListener(target, 4));
    }

    @Override
    public final void unbind() {
        AddToReadingListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind() throws at the check above.
        this.target = null;

        target.willRead = null;
        target.readingNow = null;
        target.read = null;
        target.progress = null;
        target.pageCountView = null;

        // The listeners are removed so the views no longer call into the dialog after unbinding.
        willReadView.setOnClickListener(null);
        willReadView = null;
        readingNowView.setOnClickListener(null);
        readingNowView = null;
        readView.setOnClickListener(null);
        readView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
