/*
 * Routes taps from the player screen, with actionId picking the behaviour. 0 dismisses the
 * fragment, 1 and 2 open single-choice dialogs for the sleep timer and playback speed, and 3 sets
 * a mode on the drive-mode manager. Any other id requests activity-recognition permission and
 * opens the drive-mode picker. Dialog and picker results go to DownloadActionLambda with codes 5,
 * 4 and 3, so those codes must match the cases in that class.
 */
package app.audio_book.sync;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.R;
import com.bellador.app.model.common.SelectableModel;
import com.bellador.app.model.common.SelectableType;
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectableFragmentDialog;

import app.audiobook3.PlaybackState;
import app.callbacks3.FragmentTransactions;
import app.dialogs.BooleanStrings;
import app.drivemode.DriveModeSelectionFragment;
import app.util4.AppUtils;

public final class PlayerMenuClickListener implements View.OnClickListener {

    public final int actionId;
    public final AudioBookPlayerFragment fragment;

    public PlayerMenuClickListener(AudioBookPlayerFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0 -> {
                final int flags = 0;
                fragment.dismiss();
            }
            case 1 -> {
                final int flags = 0;
                int dialogFlags = 0;
                // Five options with ids 0 to 4, in the order of the array.
                SelectableModel[] models = new SelectableModel[]{new SelectableModel(0, "إيقاف", false), new SelectableModel(1, "15 دقيقة", false), new SelectableModel(2, "30 دقيقة", false), new SelectableModel(3, "45 دقيقة", false), new SelectableModel(4, "1 ساعة", false)};
                fragment.getViewModel();
                // The preselected option is the id held in PlaybackState.retryCount.
                int[] selectedIds = new int[]{PlaybackState.retryCount};
                SelectableType type = SelectableType.SINGLE_SELECT;
                String title = fragment.getString(R.string.sleep_time);
                String saveText = fragment.getString(R.string.save);
                SelectableFragmentDialog dialog = BooleanStrings.createDialog(models, selectedIds, type, title, saveText);
                // Code 5 of DownloadActionLambda handles the chosen sleep option.
                dialog.selectionCallback = new DownloadActionLambda(fragment, 5);
                dialog.show(fragment.getChildFragmentManager(), "SelectableFragmentDialog");
            }
            case 2 -> {
                final int flags = 0;
                int dialogFlags = 0;
                // Speed ids 0 to 5 rise with the speed, so id 1 is normal speed.
                SelectableModel[] models = new SelectableModel[]{new SelectableModel(0, "0.5x", false), new SelectableModel(1, "1.0x", false), new SelectableModel(2, "1.25x", false), new SelectableModel(3, "1.5x", false), new SelectableModel(4, "1.75x", false), new SelectableModel(5, "2.0x", false)};
                // Preselects the speed id last stored in the player metadata.
                int[] selectedIds = new int[]{fragment.getViewModel().getPlayerState().lastPlaybackSpeedId};
                SelectableType type = SelectableType.SINGLE_SELECT;
                String title = fragment.getString(R.string.playback_speed);
                String saveText = fragment.getString(R.string.save);
                SelectableFragmentDialog dialog = BooleanStrings.createDialog(models, selectedIds, type, title, saveText);
                // Code 4 of DownloadActionLambda handles the chosen speed.
                dialog.selectionCallback = new DownloadActionLambda(fragment, 4);
                dialog.show(fragment.getChildFragmentManager(), "SelectableFragmentDialog");
            }
            case 3 -> {
                final int flags = 0;
                // Passes mode 1 and true to the manager held lazily by DriveModeViewModel.
                fragment.getDriveModeViewModel().getActivityState().setSelectedDriveMode(1, true);
            }
            default -> {
                final int flags = 0;
                var data = android.Manifest.permission.ACTIVITY_RECOGNITION;
                // The launch does not wait for the user's answer, so the picker below is built
                // whether or not permission is granted.
                fragment.getRecognitionLauncher().launch(data);

                // getActivity returns null when the fragment is detached. In that case no
                // transaction is made and the picker is not shown.
                FragmentActivity activity = fragment.getActivity();
                androidx.fragment.app.a_2 transaction;
                if (activity == null) {
                    transaction = null;
                } else {
                    var fragManager = activity.getSupportFragmentManager();
                    transaction = FragmentTransactions.newTransaction(fragManager, fragManager);

                    // The anim_in and anim_out resources are passed only when the display is not
                    // e-ink.
                    if (!AppUtils.isEInkSupported(activity)) {
                        transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.d(null);
                }

                if (transaction != null) {
                    int selectedMode = fragment.getDriveModeViewModel().getActivityState().getSelectedMode();
                    DriveModeSelectionFragment selectionFragment = new DriveModeSelectionFragment();
                    Bundle args = new Bundle();
                    // The current mode goes into the arguments, so it survives re-creation of the
                    // fragment.
                    // The manager's auto mode (0) is the picker's 1, its off mode (2) the picker's 0.
                    args.putInt("lastSelectedIdArg", selectedMode == 0 ? 1 : 0);
                    // Any mode other than 0, including 1, gives the picker 0.
                    selectionFragment.setArguments(args);
                    // Code 3 of DownloadActionLambda handles the picked mode.
                    selectionFragment.setOnModeSelected(new DownloadActionLambda(fragment, 3));
                    transaction.e(android.R.id.content, selectionFragment, null, 1);
                    transaction.j(true);
                }
            }
        }

    }
}
