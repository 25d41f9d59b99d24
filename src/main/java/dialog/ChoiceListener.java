package dialog;

/**
 * Gets the index of the entry picked in a list dialog (see com.bumptech.glide.g_2.M0).
 */
public interface ChoiceListener {
    void onReportDialogResult(int choice);
}
