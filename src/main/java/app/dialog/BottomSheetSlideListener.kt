/*
 * Links a bottom sheet's drag state to its owning fragment and restyles the sheet. onStateChanged
 * sets fragment.fullHeight only while the user drags, and gives the sheet the custom shape once it
 * settles or expands. onSlide reads that flag: it dismisses the fragment when a drag goes below
 * fragment.peekRatio, and otherwise pushes the sheet back to expanded if expandedOnShow is set.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import com.bellador.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class BottomSheetSlideListener(
    private val fragment: BottomSheetFragment,
    dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    private val dialog: Dialog = dialog

    /** Replaces the sheet background with the custom shape appearance while settling or expanded. */
    override fun onStateChanged(view: View, newState: Int) {
        val isDragging = newState == BottomSheetBehavior.STATE_DRAGGING
        // Every state other than dragging resets the flag to false.
        fragment.fullHeight = isDragging

        if (newState == BottomSheetBehavior.STATE_SETTLING || newState == BottomSheetBehavior.STATE_EXPANDED) {
            // Only the shape changes: fill, tint, stroke and elevation are copied from the old
            // background.
            val defaultShapeModel = ShapeAppearanceModel.builder(
                fragment.context,
                0,
                R.style.CustomShapeAppearanceBottomSheetDialog
            ).build()

            // Throws ClassCastException if the background is not a MaterialShapeDrawable.
            val previousMaterialDrawable = view.background as MaterialShapeDrawable
            val newMaterialDrawable = MaterialShapeDrawable(defaultShapeModel)

            newMaterialDrawable.initializeElevationOverlay(fragment.context)
            newMaterialDrawable.setFillColor(previousMaterialDrawable.fillColor)
            newMaterialDrawable.setTintList(previousMaterialDrawable.tintList)
            newMaterialDrawable.strokeColor = previousMaterialDrawable.strokeColor
            newMaterialDrawable.strokeWidth = previousMaterialDrawable.strokeWidth
            newMaterialDrawable.elevation = previousMaterialDrawable.elevation

            view.background = newMaterialDrawable
        }
    }

    /** Controls dismiss behavior when sliding below peek threshold. */
    override fun onSlide(view: View, slideOffset: Float) {
        // Example: with peekRatio 0.5, dragging down to offset 0.3 dismisses the sheet.
        if (fragment.fullHeight && slideOffset < fragment.peekRatio) {
            fragment.dismiss()
        } else if (fragment.expandedOnShow) {
            val dialog = (dialog as? BottomSheetDialog)?.behavior
            // This runs on every slide event that does not dismiss, so the sheet cannot rest below
            // expanded.
            dialog?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
