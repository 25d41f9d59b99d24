package callbacks

import androidx.core.content.ContextCompat
import app.databinding2.FragmentCreateAccountBinding
import com.bellador.app.R
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.CreateAccountFragment

/**
 * Page-change action of the account creation pager (kind 12): the step dots up to the page shown
 * are lit, the later ones dimmed.
 */
class PageChangeAction(
    private val kind: Int,
    private val fragment: CreateAccountFragment,
    private val binding: FragmentCreateAccountBinding,
) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        val page = position as Int
        val context = fragment.context ?: return
        listOf(binding.firstDot, binding.secondDot, binding.thirdDot).forEachIndexed { index, dot ->
            dot.setBackgroundColor(
                ContextCompat.getColor(context, if (index <= page) R.color.colorPrimary else R.color.neutral_500)
            )
        }
    }
}
