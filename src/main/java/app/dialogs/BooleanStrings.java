package app.dialogs;

import android.os.Bundle;

import com.bellador.app.model.common.SelectableModel;
import com.bellador.app.model.common.SelectableType;
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectableFragmentDialog;

/** Builds a SelectableFragmentDialog with the arguments that SelectableFragmentDialogArgs.fromBundle reads. */
public final class BooleanStrings {
    private BooleanStrings() {
    }

    /**
     * models are the choices, selectedIds the ids shown as chosen, title the dialog's header and
     * saveText its button. No background colour is given, so the dialog keeps its default.
     */
    public static SelectableFragmentDialog createDialog(SelectableModel[] models, int[] selectedIds, SelectableType type, String title, String saveText) {
        Bundle args = new Bundle();
        args.putIntArray("lastSelectedIDs", selectedIds);
        args.putParcelableArray("selectableList", models);
        args.putSerializable("selectableType", type);
        args.putString("buttonText", saveText);
        args.putString("header", title);
        SelectableFragmentDialog dialog = new SelectableFragmentDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
