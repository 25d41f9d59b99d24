/*
 * Chooses its action by kind. A kind of 0 launches ProfileInitCoroutine on the owner's
 * lifecycleScope on the main dispatcher and returns Unit. Any other value fetches the owner's
 * EditProfileViewModel through ViewModelProvider, using ViewModelFactory to create it when none
 * exists yet.
 */
package app.payment.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LazyViewModelProvider(
    private val owner: EditProfileFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                owner.lifecycleScope.launch(Dispatchers.Main, block = ProfileInitCoroutine(owner, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            else -> {
                ViewModelProvider(owner, app.viewmodel.ViewModelFactory(ViewModelFactory))
                    .get(EditProfileViewModel::class.java)
            }
        }
    }
}
