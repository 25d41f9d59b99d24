/*
 * Holds the selection dialog's arguments and rebuilds them from a navigation Bundle. fromBundle
 * checks the keys in turn and throws IllegalArgumentException for a required key that is missing
 * or holds null, so the first bad key stops parsing; only backgroundColor is optional. The keys
 * match those that ActionCreateAccountFragmentToSelectGenderFragmentDialog.arguments writes.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bellador.app.model.common.SelectableModel
import com.bellador.app.model.common.SelectableType
import java.io.Serializable

data class SelectableFragmentDialogArgs(
    val lastSelectedIDs: IntArray,
    val selectableList: Array<SelectableModel>,
    val selectableType: SelectableType,
    val buttonText: String,
    val header: String,
    val backgroundColor: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectableFragmentDialogArgs {
            // The class loader is set before any read, so that Parcelable and Serializable values
            // of the app's own classes can be rebuilt from the bundle.
            bundle.classLoader = SelectableFragmentDialogArgs::class.java.classLoader
            val lastSelectedIds: IntArray? = if (bundle.containsKey("lastSelectedIDs")) {
                bundle.getIntArray("lastSelectedIDs")
            } else {
                throw IllegalArgumentException("Required argument \"lastSelectedIDs\" is missing and does not have an android:defaultValue")
            }
            if (lastSelectedIds == null) {
                throw IllegalArgumentException("Argument \"lastSelectedIDs\" is marked as non-null but was passed a null value.")
            }
            val selectableList: Array<SelectableModel>
            if (bundle.containsKey("selectableList")) {
                val parcelableArray = bundle.getParcelableArray("selectableList")
                // getParcelableArray yields an Array<Parcelable>, which cannot be cast as a whole
                // to Array<SelectableModel>. Each element is therefore cast and copied into a new
                // array, and an element of another type throws ClassCastException.
                val data = parcelableArray?.map { it as SelectableModel }?.toTypedArray()
                if (data == null) {
                    throw IllegalArgumentException("Argument \"selectableList\" is marked as non-null but was " + "passed a null value.")
                } else selectableList = data
            } else {
                throw IllegalArgumentException("Required argument \"selectableList\" is missing and does not have an android:defaultValue")
            }
            val backgroundColor: Int =
                if (bundle.containsKey("backgroundColor")) bundle.getInt("backgroundColor") else -1
            val selectableType: SelectableType?
            if (!bundle.containsKey("selectableType")) {
                throw IllegalArgumentException("Required argument \"selectableType\" is missing and does not have an android:defaultValue")
            }
            // The check looks at the SelectableType class, not at the stored value, and only
            // decides whether reading is allowed; bundle.get then returns whichever form was
            // stored.
            if (Parcelable::class.java.isAssignableFrom(SelectableType::class.java) || Serializable::class.java.isAssignableFrom(
                    SelectableType::class.java
                )
            ) {
                selectableType = bundle.get("selectableType") as SelectableType?
            } else {
                throw UnsupportedOperationException(SelectableType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (selectableType == null) {
                throw IllegalArgumentException("Argument \"selectableType\" is marked as non-null but was passed a null value.")
            }
            val buttonText: String?
            if (!bundle.containsKey("buttonText")) {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            // containsKey is tested before getString because an absent key and a key present with
            // a null value lead to different error messages.
            buttonText = bundle.getString("buttonText")
            if (buttonText == null) {
                throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
            }
            val header: String?
            if (!bundle.containsKey("header")) {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }
            header = bundle.getString("header")
            if (header == null) {
                throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
            }
            return SelectableFragmentDialogArgs(
                lastSelectedIDs = lastSelectedIds,
                selectableList = selectableList,
                selectableType = selectableType,
                buttonText = buttonText,
                header = header,
                backgroundColor = backgroundColor
            )
        }
    }


}
