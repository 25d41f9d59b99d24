/*
 * Copies the text of one edit-profile input into the matching draft field after each change, with
 * kind choosing the pair. For phone, username and e-mail it also hides that field's error label
 * and re-evaluates the send button. Website, Twitter, Facebook and bio are stored without either
 * step. Each branch ignores the change while the view model has no draft yet, so such an edit is
 * not recorded.
 */
package app.payment.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FieldTextWatcher implements TextWatcher {
    public final int kind; // 0: phone, 1: username, 2: email, 3: website, 4: twitter, 5: facebook, other: bio
    public final EditProfileFragment owner;

    public FieldTextWatcher(EditProfileFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    /**
     * Only afterTextChanged does any work. This callback and onTextChanged are required by
     * TextWatcher and are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        int i = EditProfileFragment.STABLE;
        switch (kind) {
            case 0: {
                EditProfileFragment this$07 = owner;
                if (this$07.getViewModel().draft != null) {
                    EditProfileForm draft7 = this$07.getViewModel().draft;
                    Intrinsics.checkNotNull(draft7);
                    // Phone reads its text with toString(), while the other branches use
                    // String.valueOf, which gives "null" for a null value instead of throwing.
                    draft7.contactPhoneNumber = this$07.getBinding().noteInput.getText().toString();
                    // Hiding the label removes an error shown by the save coroutine as soon as the
                    // user edits this field.
                    this$07.getBinding().fifthLabel.setVisibility(View.GONE);
                    this$07.updateSendButton();
                }
                return;
            }
            case 1:{
                EditProfileFragment this$06 = owner;
                if (this$06.getViewModel().draft != null){
                    EditProfileForm draft6 = this$06.getViewModel().draft;
                    Intrinsics.checkNotNull(draft6);
                    draft6.username = String.valueOf(this$06.getBinding().sixthInput.getText());
                    this$06.getBinding().ninthLabel.setVisibility(View.GONE);
                    this$06.updateSendButton();
                }
                return;
            }
            case 2: {
                EditProfileFragment this$05 = owner;
                if (this$05.getViewModel().draft != null) {
                    EditProfileForm draft5 = this$05.getViewModel().draft;
                    Intrinsics.checkNotNull(draft5);
                    draft5.email = String.valueOf(this$05.getBinding().secondInput.getText());
                    this$05.getBinding().seventhLabel.setVisibility(View.GONE);
                    this$05.updateSendButton();
                }
                return;
            }
            // The link and bio fields have no error label and no send-button check, because
            // invalidFieldErrors never validates them.
            case 3: {
                EditProfileFragment this$02 = owner;
                if (this$02.getViewModel().draft != null) {
                    EditProfileForm draft2 = this$02.getViewModel().draft;
                    Intrinsics.checkNotNull(draft2);
                    draft2.websiteUrl = String.valueOf(this$02.getBinding().fourthInput.getText());
                }
                return;
            }
            case 4:{
                EditProfileFragment this$03 = owner;
                if (this$03.getViewModel().draft != null) {
                    EditProfileForm draft3 = this$03.getViewModel().draft;
                    Intrinsics.checkNotNull(draft3);
                    draft3.twitterUrl = String.valueOf(this$03.getBinding().fifthInput.getText());
                }
                return;
            }
            case 5: {
                EditProfileFragment this$04 = owner;
                if (this$04.getViewModel().draft != null) {
                    EditProfileForm draft4 = this$04.getViewModel().draft;
                    Intrinsics.checkNotNull(draft4);
                    draft4.facebookUrl = String.valueOf(this$04.getBinding().thirdInput.getText());
                }
                return;
            }
            default: {
                    EditProfileFragment this$0 = owner;
                    if (this$0.getViewModel().draft != null) {
                        EditProfileForm draft = this$0.getViewModel().draft;
                        Intrinsics.checkNotNull(draft);
                        draft.bio = String.valueOf(this$0.getBinding().firstInput.getText());
                    }
                    return;
                }
            }
        }
}
