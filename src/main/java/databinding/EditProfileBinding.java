/*
 * Finds the edit-profile form's views in an inflated tree by id and keeps them as final fields;
 * the public constructor maps the tree first, then the private one casts each slot and tags the
 * root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bellador.app.R;

import androidx.databinding.ViewDataBinding;

/** Binding of activty_edit_profile (the legacy edit-profile screen): the profile form and its loading view. */
public final class EditProfileBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills, so R.id.save_button's
     * view lands in slot 10 and becomes saveButton.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.profile_image, 1);
        viewIdIndexes.put(R.id.first_name_input, 2);
        viewIdIndexes.put(R.id.last_name_input, 3);
        viewIdIndexes.put(R.id.phone_input, 4);
        viewIdIndexes.put(R.id.email_input, 5);
        viewIdIndexes.put(R.id.bio_input, 6);
        viewIdIndexes.put(R.id.male_option, 7);
        viewIdIndexes.put(R.id.female_option, 8);
        viewIdIndexes.put(R.id.categories_button, 9);
        viewIdIndexes.put(R.id.save_button, 10);
        viewIdIndexes.put(R.id.loading_view, 11);
    }

    public final ImageView profileImage;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText phoneInput;
    public final EditText emailInput;
    public final EditText bioInput;
    public final CheckBox maleOption;
    public final CheckBox femaleOption;
    public final Button categoriesButton;
    public final Button saveButton;
    public final ProgressBar loadingView;

    /**
     * Walks the tree under root into a 12-slot array, slots 0 to 11; the null means no include
     * layouts are mapped.
     */
    public EditProfileBinding(View root) {
        this(root, mapBindings(root, 12, null, viewIdIndexes));
    }

    /**
     * A layout id with no view leaves its slot null, so that field is null; a view of another
     * class makes its cast throw ClassCastException.
     */
    private EditProfileBinding(View root, Object[] bindings) {
        // No binding component and no observable local fields.
        super(null, root, 0);
        profileImage = (ImageView) bindings[1];
        firstNameInput = (EditText) bindings[2];
        lastNameInput = (EditText) bindings[3];
        phoneInput = (EditText) bindings[4];
        emailInput = (EditText) bindings[5];
        bioInput = (EditText) bindings[6];
        maleOption = (CheckBox) bindings[7];
        femaleOption = (CheckBox) bindings[8];
        categoriesButton = (Button) bindings[9];
        saveButton = (Button) bindings[10];
        loadingView = (ProgressBar) bindings[11];
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Marks every binding dirty so the next pass rebinds all of them.
        invalidateAll();
    }
}
