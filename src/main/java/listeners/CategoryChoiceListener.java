package listeners;

import android.content.DialogInterface;

import com.bellador.app.ui.activities.setting.EditProfileActivity;

import java.util.List;

/**
 * The category dialog's multi-choice listener: keeps checkedItems and the activity's selected category ids in
 * step with each tick (positions line up with categoryIds).
 */
public final class CategoryChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    private final EditProfileActivity activity;
    private final boolean[] checkedItems;
    private final List<Integer> categoryIds;

    public CategoryChoiceListener(EditProfileActivity activity, boolean[] checkedItems, List<Integer> categoryIds) {
        this.activity = activity;
        this.checkedItems = checkedItems;
        this.categoryIds = categoryIds;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        checkedItems[which] = isChecked;
        Integer id = categoryIds.get(which);
        if (isChecked) {
            if (!activity.getSelectedCategoryIds().contains(id)) {
                activity.getSelectedCategoryIds().add(id);
            }
        } else {
            activity.getSelectedCategoryIds().remove(id);
        }
    }
}
