package binding;

import android.view.View;

import app.databinding2.EmptyBaseBinding;

/** Binding of sub_benefits_sheet under its layout's name; ComparePlansBinding implements it. */
public abstract class SubBenefitsSheetBinding extends EmptyBaseBinding {
    public SubBenefitsSheetBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
