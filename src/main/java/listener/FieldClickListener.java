package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bellador.app.ui.custom_view.bellador.profile.ProfileBookProgressItemView;

/**
 * The click listener ProfileBookProgressItemView_ViewBinding sets on each clickable field, by
 * index: 0 the title (titleClicked), 1 the subtitle (subTitleClicked), 2 the progress bar and 3
 * the edit view (both editReadingProgress). Debounced like ButterKnife's.
 */
public final class FieldClickListener extends DebouncingOnClickListener {
    public final ProfileBookProgressItemView target;
    public final int index;

    public FieldClickListener(ProfileBookProgressItemView target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void doClick(View view) {
        switch (index) {
            case 0:
                target.titleClicked();
                return;
            case 1:
                target.subTitleClicked();
                return;
            default:
                target.editReadingProgress();
        }
    }
}
