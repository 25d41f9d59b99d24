/*
 * Describes the navigation from the create-account screen to the gender selection dialog: actionId
 * names the destination, and arguments packs the six fields into a new Bundle on every access,
 * under the same keys that SelectableFragmentDialogArgs.fromBundle reads back.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bellador.app.R
import com.bellador.app.model.common.SelectableModel
import com.bellador.app.model.common.SelectableType
import java.io.Serializable

data class ActionCreateAccountFragmentToSelectGenderFragmentDialog(
    val lastSelectedIDs: IntArray,
    val selectableList: Array<SelectableModel>,
    val selectableType: SelectableType,
    val buttonText: String,
    val header: String,
    val backgroundColor: Int,
) : NavDirections {

    /**
     * Resource id of the navigation action, which NavController looks up in the navigation graph.
     */
    override val actionId: Int get() = R.id.action_createAccountFragment_to_selectGenderFragmentDialog


    override val arguments: Bundle get() {
        val result = Bundle()
        result.putIntArray("lastSelectedIDs", this.lastSelectedIDs)
        result.putParcelableArray("selectableList", this.selectableList)
        result.putInt("backgroundColor", this.backgroundColor)
        // The branch is chosen from the SelectableType class, not from the value, and Parcelable
        // is tried first; if the class implements neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(SelectableType::class.java)) {
            result.putParcelable("selectableType", this.selectableType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectableType::class.java)) {
            result.putSerializable("selectableType", this.selectableType as Serializable)
        } else {
            throw UnsupportedOperationException(SelectableType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("buttonText", this.buttonText)
        result.putString("header", this.header)
        return result
    }


}
