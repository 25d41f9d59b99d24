/*
 * Supplies either a fixed list of three selectable options or the current accessibility flag,
 * depending on the type given at construction; the companion holds shared instances for types 0
 * and 1.
 */
package app.profile2

import app.init.CpuInfo
import com.bellador.app.R
import com.bellador.app.model.common.SelectableModel
import com.bumptech.glide.e_2

class SelectorOptionsProvider(val type: Int) : () -> Any {

    companion object {
        @JvmField
        val genderOptions = SelectorOptionsProvider(0)
        @JvmField
        val boolFlag = SelectorOptionsProvider(1)
    }

    override fun invoke(): Any {
        return when (type) {
            // Type 0 builds three options with ids 0, 1 and 2. Any other type returns the Boolean
            // read from CpuInfo.accessibilityOn.
            0 -> {
                listOf(
                    SelectableModel(0, e_2.T(R.string.male)),
                    SelectableModel(1, e_2.T(R.string.female)),
                    SelectableModel(2, e_2.T(R.string.dont_select))
                ).let { listOf(*it.toTypedArray()) }
            }
            else -> {
                // The cast throws if the flag holds null or a value that is not a Boolean.
                CpuInfo.accessibilityOn.value as Boolean
            }
        }
    }
}
