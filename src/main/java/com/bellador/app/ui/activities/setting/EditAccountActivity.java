/*
 * An edit-account screen. onCreate inflates the layout through data binding, stores the binding,
 * points the binding's activity variable at this instance, hides the gender row, shows a loading
 * state and requests the account from the default API. EditAccountCallback, created with mode 0,
 * receives the reply. As a checked-change listener, the activity switches whether the email field
 * is masked, which relies on onCreate having set binding first.
 */
package com.bellador.app.ui.activities.setting;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks2.EditAccountCallback;

import app.network.ApiFactory;

import app.base.RtlBaseActivity;

import app.databinding2.EditAccountBinding;
import app.databinding2.ActivityEditAccountBindingImpl;

import com.bellador.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import runtime.Intrinsics;

import app.util4.AppUtils;

public final class EditAccountActivity extends RtlBaseActivity implements CompoundButton.OnCheckedChangeListener {
    public EditAccountBinding binding;

    /**
     * When checked, clearing the transformation method shows the email text as typed; when
     * unchecked, a new PasswordTransformationMethod masks it again. Both branches throw through
     * throwUninitialized while binding is still null, so this listener must not fire before
     * onCreate.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            EditAccountBinding editAccountBinding = this.binding;
            if (editAccountBinding == null) {
                Intrinsics.throwUninitialized("bi");
                throw null;
            }
            editAccountBinding.emailField.setTransformationMethod(null);
            return;
        }
        EditAccountBinding editAccountBinding2 = this.binding;
        if (editAccountBinding2 == null) {
            Intrinsics.throwUninitialized("bi");
            throw null;
        }
        editAccountBinding2.emailField.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_edit_account);
        Intrinsics.checkExpressionValue(contentView, "setContentView(this, R.l\u2026ut.activity_edit_account)");
        EditAccountBinding editAccountBinding = (EditAccountBinding) contentView;
        this.binding = editAccountBinding;
        ActivityEditAccountBindingImpl editAccountBinding2 = (ActivityEditAccountBindingImpl) editAccountBinding;
        editAccountBinding2.mActivity = this;
        // The dirty flag is set under the binding's own lock. notifyChange and requestRebind then
        // schedule a rebind so the layout expressions pick up the new activity variable.
        synchronized (editAccountBinding2) {
            editAccountBinding2.mDirtyFlags |= 1;
        }
        editAccountBinding2.notifyChange();
        editAccountBinding2.requestRebind();
        // Up navigation and the title are applied only when an action bar exists; with none, both
        // are skipped and the screen still loads.
        if (getActionBar() != null) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            AppUtils.setupTitleOnlyActionBar(this, getActionBar(), getString(R.string.edit_account));
        }
        EditAccountBinding editAccountBinding3 = this.binding;
        if (editAccountBinding3 == null) {
            Intrinsics.throwUninitialized("bi");
            throw null;
        }
        editAccountBinding3.genderContainer.setVisibility(View.GONE);
        // Loading stays shown until the callback handles the account reply.
        showLoading(true);
        ApiFactory.getDefaultApi(this).getAccount().enqueue(new EditAccountCallback(this, 0));
    }
}
