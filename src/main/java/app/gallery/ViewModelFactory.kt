/*
 * Ignores the requested class and returns whatever the create lambda builds, cast unchecked to VM.
 */
package app.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    val create: () -> ViewModel
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return create.invoke() as VM
    }
}
