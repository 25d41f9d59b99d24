/*
 * Wires the edit-account layout's views into EditAccountBinding and turns a click on titleText
 * into a validated, enqueued EditAccountRequest. The constructor maps 14 views, creates the one
 * save listener and calls invalidateAll, which sets dirty bit 2 and requests a rebind. The next
 * executeBindings sees that bit and attaches the listener. onClick overrides ClickHandler's
 * onClick, so a call to onItemClick on this binding also lands there through the interface's
 * defaults.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.account.UserSessionManager;
import app.callbacks2.EditAccountCallback;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.network.ApiFactory;
import com.bellador.app.R;
import com.bellador.app.model.api.request.setting.EditAccountRequest;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.activities.setting.EditAccountActivity;
import kotlin.text.StringsKt;

/**
 * Binds the edit-account screen. Tapping titleText validates the form and sends the edit request.
 */
public final class ActivityEditAccountBindingImpl extends EditAccountBinding implements ClickHandler {
    /**
     * Static and shared by every instance; mapBindings reads it to place each id's view at its
     * index.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public final SwitchingClickListener saveClickListener;
    /**
     * Every read and write shown here holds the lock on this.
     */
    public long mDirtyFlags;

    static {
        // Ids map to indexes 2 to 13 of a 14-slot array. Indexes 0 and 1 are cast in the
        // constructor.
        idToIndex.put(R.id.root, 2);
        idToIndex.put(R.id.email_field, 3);
        idToIndex.put(R.id.name_field, 4);
        idToIndex.put(R.id.old_password_field, 5);
        idToIndex.put(R.id.show_passowrd_toggle, 6);
        idToIndex.put(R.id.new_password_field, 7);
        idToIndex.put(R.id.checkbox_comment_not, 8);
        idToIndex.put(R.id.checkbox_follow_not, 9);
        idToIndex.put(R.id.checkbox_post_not, 10);
        idToIndex.put(R.id.checkbox_agree_with_not, 11);
        idToIndex.put(R.id.checkbox_share_not, 12);
        idToIndex.put(R.id.gender_container, 13);
    }

    /**
     * 14 is the array length, the highest index used (13) plus one.
     */
    public ActivityEditAccountBindingImpl(View root) {
        this(root, mapBindings(root, 14, null, idToIndex));
    }

    private ActivityEditAccountBindingImpl(View root, Object[] objs) {
        // Argument order differs from index order. For example, index 11 is passed first, so keep
        // the casts and the parameter list aligned.
        super(null, root, (CheckBox) objs[11], (CheckBox) objs[8], (CheckBox) objs[9], (CheckBox) objs[10],
                (CheckBox) objs[12], (TextView) objs[1], (EditText) objs[3], (EditText) objs[4],
                (EditText) objs[7], (EditText) objs[5], (LinearLayout) objs[2], (CheckBox) objs[6], (LinearLayout) objs[13]);
        // All bits are set until invalidateAll, at the end of this constructor, narrows the flags
        // to 2.
        this.mDirtyFlags = -1L;
        // Indexes 0 and 1 come from layout tags rather than ids, so titleText and the ScrollView
        // have their tags cleared once bound.
        titleText.setTag(null);
        final ScrollView scrollView = (ScrollView) objs[0];
        scrollView.setTag(null);
        setRootTag(root);
        // onClick ignores the id it receives, so every click runs the whole validate-and-save
        // path.
        saveClickListener = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Reading and clearing in one locked step means an invalidateAll racing this pass is
        // either seen now or leaves bit 2 for the next pass.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The save listener is attached only after invalidateAll() has set bit 0x2.
        if ((l & 0x2L) != 0) {
            titleText.setOnClickListener(saveClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other bits, which is harmless because
            // executeBindings reads only bit 2.
            mDirtyFlags = 2;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    /**
     * The form is read from editAccountActivity.binding, the activity's own binding, not from this
     * binding's fields.
     */
    @Override
    public final void onClick(int flag) {
        // Nothing happens when activity is null or no user is stored.
        EditAccountActivity editAccountActivity = mActivity;
        if (editAccountActivity != null) {
            AppUser user = UserSessionManager.instance.loadUser();
            if (user != null) {
                Long id = user.getId();
                // Name and email are trimmed first, so a name of only spaces becomes empty and
                // fails the username rule.
                String obj = StringsKt.trim(editAccountActivity.binding.nameInput.getText().toString()).toString();
                String obj2 = StringsKt.trim(editAccountActivity.binding.emailInput.getText().toString()).toString();
                Boolean isChecked = Boolean.valueOf(editAccountActivity.binding.mailOnCommentsCheck.isChecked());
                Boolean isChecked2 = Boolean.valueOf(editAccountActivity.binding.mailOnFollowCheck.isChecked());
                Boolean isChecked3 = Boolean.valueOf(editAccountActivity.binding.mailOnReviewLikeCheck.isChecked());
                Boolean isChecked4 = Boolean.valueOf(editAccountActivity.binding.mailOnBoardPostCheck.isChecked());
                Boolean isChecked5 = Boolean.valueOf(editAccountActivity.binding.mailOnPostShareCheck.isChecked());
                // Values are passed positionally; the new-password text fills both of the last two
                // arguments (new password and its confirmation).
                EditAccountRequest request = new EditAccountRequest(id, obj, obj2, isChecked, isChecked2,
                        isChecked3, isChecked4, isChecked5, StringsKt.trim(editAccountActivity.binding.oldPasswordField.getText().toString()).toString(), StringsKt.trim(editAccountActivity.binding.newPasswordField.getText().toString()).toString(), StringsKt.trim(editAccountActivity.binding.newPasswordField.getText().toString()).toString());
                // -1 means no error. Only the first failing rule is reported.
                int errorStringId = -1;
                // Rules are checked in order: id, username, email, then passwords.
                if (request.getId() == null || String.valueOf(request.getId()).length() == 0) {
                    // String.valueOf of a non-null Long is never empty, so only a null id takes
                    // this branch.
                    errorStringId = R.string.bellador_id_not_found;
                } else if (request.getUsername() == null || request.getUsername().length() == 0) {
                    errorStringId = R.string.user_name_not_valid;
                } else if (!com.bumptech.glide.g_2.h0(request.getEmail())) {
                    errorStringId = R.string.error_email_invalid;
                } else if (request.getOldPassword() == null || request.getOldPassword().length() == 0) {
                    // Inside this branch the old password is empty. If the new one is empty too,
                    // no error is set and the request goes ahead; if a new one is filled, the next
                    // test sets user_old_password_not_filled.
                    if (request.getNewPassword() == null || request.getNewPassword().length() == 0) {
                        errorStringId = -1;
                    } else if (request.getOldPassword() == null || request.getOldPassword().length() == 0) {
                        errorStringId = R.string.user_old_password_not_filled;
                    } else if (request.getOldPassword().length() < 6) {
                        errorStringId = R.string.user_old_password_not_enough;
                    }
                } else if (request.getNewPassword() == null || request.getNewPassword().length() == 0) {
                    // The old password is filled here, so a new one is required; old "abcdef" with
                    // an empty new password ends here.
                    errorStringId = R.string.user_new_password_not_filled;
                } else if (request.getNewPassword().length() < 6) {
                    // Lengths count characters after trimming: "12345" fails and "123456" passes.
                    errorStringId = R.string.user_new_password_not_enough;
                } else if (request.getOldPassword().length() < 6) {
                    // The old password's length is checked only once both passwords are present
                    // and the new one has at least six characters; old "abc" with new "abcdef"
                    // ends here.
                    errorStringId = R.string.user_old_password_not_enough;
                }
                if (errorStringId != -1) {
                    // 1 is Toast.LENGTH_LONG. The request is not sent on error.
                    Toast.makeText(editAccountActivity, errorStringId, Toast.LENGTH_LONG).show();
                    return;
                }
                // The loading view appears only after every rule passes, and the response goes to
                // EditAccountCallback, built with the activity and 1.
                editAccountActivity.showLoading(false);
                ApiFactory.getDefaultApi(editAccountActivity).editAccount(request).enqueue(new EditAccountCallback(editAccountActivity, 1));
            }
        }
    }
}
