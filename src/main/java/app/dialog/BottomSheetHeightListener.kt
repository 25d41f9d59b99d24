package app.dialog

import android.content.DialogInterface
import android.view.View
import com.bellador.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.ViewGroup

/**
 * Sets the height of a bottom sheet dialog from its height type and expands it when shown.
 */
class BottomSheetHeightListener : DialogInterface.OnShowListener {

    private val heightType = 1

    /** Applies the height for the height type and expands the bottom sheet. */
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // Null means the sheet container is absent, and then nothing is changed.
        val bottomSheet = bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from<View?>(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            // heightType is always 1 here.
            layoutParams.height = heightFor(heightType)
            bottomSheet.setLayoutParams(layoutParams)
            // 3 is BottomSheetBehavior.STATE_EXPANDED; the sheet opens fully instead of at its
            // peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /** Height type 1 fills the screen; any other type wraps the sheet's content. */
    private fun heightFor(type: Int): Int =
        if (type == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
}
