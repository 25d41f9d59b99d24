/*
 * Reads one field of SuccessStatusFragment's navigation arguments, chosen by argKind, each time it
 * is invoked.
 */
package app.basefragment

import androidx.navigation.fragment.navArgs
import com.bellador.app.ui.fragments.base.SuccessStatusFragment

/**
 * argKind 0 gives body, 1 gives buttonText, 2 gives secondBody and 3 gives
 * successAuthRequestModel. Any other value gives type.
 */
internal class NavArgResolver(private val fragment: SuccessStatusFragment, private val argKind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (argKind) {
        3 -> fragment.navArgs<SuccessStatusFragmentArgs>().value.successAuthRequestModel
        else -> {
            when (argKind) {
                0 -> fragment.navArgs<SuccessStatusFragmentArgs>().value.body
                1 -> fragment.navArgs<SuccessStatusFragmentArgs>().value.buttonText
                2 -> fragment.navArgs<SuccessStatusFragmentArgs>().value.secondBody
                else -> fragment.navArgs<SuccessStatusFragmentArgs>().value.type
            }
        }
    }
}
