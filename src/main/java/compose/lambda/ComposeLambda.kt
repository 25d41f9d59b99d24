/*
 * Runs one of three composable bodies chosen by variant: 0 emits through the owner's emitContent,
 * 1 binds content to an AndroidComposeView with a ComposeCallback, and any other value binds it to
 * a ComposeHost with a ComposeValue. Only variant 1 reads changed, and it can skip its whole
 * group.
 */
package compose.lambda

import androidx.compose.ui.platform.AndroidComposeView
import app.callbacks3.Composer
import app.callbacks3.ComposerEngine
import compose.node.ComposeHost
import compose.platform.ComposeBinder
import compose.platform.ComposeCallback
import compose.platform.ComposeValue
import kotlin.jvm.internal.Lambda

// Body shared by several composable lambdas; variant selects which one runs.
class ComposeLambda(
    val owner: Any?,
    val state: Any?,
    val content: Any?,
    val dirty: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun invokeContent(composer: Composer, changed: Int) {
        when (variant) {
            0 -> (owner as ContentHolder).emitContent(state, content, composer, dirty or 1)
            1 -> {
                // Skip when nothing changed and the composer allows skipping
                if (((changed and 0xb) xor 2) == 0) {
                    val engine = composer as ComposerEngine
                    if (engine.isSkipping()) {
                        engine.skipToGroupEnd()
                        return
                    }
                }
                // The flags move dirty's bits 4 to 6 into bits 7 to 9 and add 0x48, so dirty 0x30
                // gives 0x180 or 0x48, which is 0x1C8.
                ComposeBinder.bindView(
                    owner as AndroidComposeView,
                    state as ComposeCallback,
                    content as Function2<Composer, Int, Unit>,
                    composer,
                    ((dirty shl 3) and 0x380) or 0x48
                )
            }
            else -> ComposeBinder.bindNode(
                owner as ComposeHost,
                state as ComposeValue,
                content as Function2<Composer, Int, Unit>,
                composer,
                dirty or 1
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        invokeContent(composer, changed)
    }
}
