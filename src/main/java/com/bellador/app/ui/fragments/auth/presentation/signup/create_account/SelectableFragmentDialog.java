/*
 * Shows a bottom-sheet list that lets the user pick entries of a SelectableType. Every argument
 * comes from a lazy built by SelectableFragmentDialogArgsProvider with a different selector
 * integer, so each is read only when first used. onCreateView inflates and stores the binding, and
 * onViewCreated then fills the list through a MultiViewTypeAdapter and wires the card and action
 * button. onStart styles the dialog window only when a background colour is given.
 */
package com.bellador.app.ui.fragments.auth.presentation.signup.create_account;

import app.registration.SelectableFragmentDialogArgs;
import app.registration.SelectableFragmentDialogArgsProvider;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.dialog.BottomSheetFragment;

import app.player.ui.ClickDispatcher;

import app.databinding2.RecyclerCardBinding;

import app.adapter2.MultiViewTypeAdapter;

import app.profile.pagination.ClickActionListener;

import com.bellador.app.R;
import com.bellador.app.model.common.SelectableModel;
import com.bellador.app.model.common.SelectableType;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;



import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;


public final class SelectableFragmentDialog extends BottomSheetFragment {
    /**
     * Read through getViewModel, which casts the lazy's value to SelectableFragmentDialogArgs.
     */
    public final Lazy viewModel = LazyKt.lazy(
            new SelectableFragmentDialogArgsProvider(this, 0)
    );
    /**
     * Holds a colour resource ID, with -1 meaning the window is left unstyled.
     */
    public final Lazy backgroundColorRes = LazyKt.lazy(
            new SelectableFragmentDialogArgsProvider(this, 1)
    );
    public final Lazy items = LazyKt.lazy(
            new SelectableFragmentDialogArgsProvider(this, 5)
    );
    public final Lazy selectedIds = LazyKt.lazy(
            new SelectableFragmentDialogArgsProvider(this, 4)
    );
    public final Lazy selectableType = LazyKt.lazy(
            new SelectableFragmentDialogArgsProvider(this, 6)
    );
    public final Lazy subtitle = LazyKt.lazy(
            new SelectableFragmentDialogArgsProvider(this, 3)
    );
    public final Lazy buttonText = LazyKt.lazy(
            new SelectableFragmentDialogArgsProvider(this, 2)
    );
    /**
     * Set in onCreateView and required by onViewCreated.
     */
    public RecyclerCardBinding binding;
    public Function1 selectionCallback;

    public static final SelectableFragmentDialogArgs getViewModel(SelectableFragmentDialog selectableFragmentDialog) {
        return (SelectableFragmentDialogArgs) selectableFragmentDialog.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned root view itself.
        RecyclerCardBinding recyclerCardBinding = (RecyclerCardBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_selectable_dialog,
                container,
                false,
                null
        );
        Intrinsics.checkNotNullExpressionValue(recyclerCardBinding, "inflate(inflater, container, false)");
        this.binding = recyclerCardBinding;
        View root = recyclerCardBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "bi.root");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The lazy is read twice, but it is computed only once.
        if (((Number) this.backgroundColorRes.getValue()).intValue() != -1) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // The later attributes write sets dimAmount to 0.5, so that value is the one
                    // that takes effect.
                    window.setDimAmount(0.0f);
                    window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(
                            requireContext(),
                            ((Number) this.backgroundColorRes.getValue()).intValue()
                    )));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Plain assignment, not OR, so afterwards the window's flag set is only
                    // FLAG_DIM_BEHIND.
                    attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    attributes.dimAmount = 0.5f;
                    window.setAttributes(attributes);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerCardBinding recyclerCardBinding = this.binding;
        // Reaching here without onCreateView having run throws
        // UninitializedPropertyAccessException.
        if (recyclerCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        recyclerCardBinding.cardView.setOnClickListener(new ClickDispatcher(
                this,
                27
        ));
        // The int and SelectableModel arrays are turned into lists, so the adapter gets the
        // preselected IDs, the items and the type.
        MultiViewTypeAdapter multiViewTypeAdapter = new MultiViewTypeAdapter(
                ArraysKt.toList((int[]) this.selectedIds.getValue()),
                ArraysKt.toList((SelectableModel[]) this.items.getValue()),
                (SelectableType) this.selectableType.getValue()
        );
        recyclerCardBinding.itemList.setAdapter(multiViewTypeAdapter);
        // The listener holds the same adapter instance that is set on the list.
        recyclerCardBinding.actionButton.setOnClickListener(new ClickActionListener(
                19,
                multiViewTypeAdapter,
                this
        ));
        // The button text and the subtitle are read from the arguments when the view is created,
        // not on every start.
        recyclerCardBinding.actionButton.setText((String) this.buttonText.getValue());
        recyclerCardBinding.titleText.setText((String) this.subtitle.getValue());
    }
}
