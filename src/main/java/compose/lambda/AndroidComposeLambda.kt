/*
 * Runs one of two composable bodies chosen by variant: 0 passes content to the owner's emitKey,
 * and any other value renders content into the owner as an AndroidComposeView. invoke simply
 * forwards to invokeContent.
 */
package compose.lambda

import androidx.compose.ui.platform.AndroidComposeView
import app.callbacks3.Composer
import compose.platform.ComposeViewContent
import kotlin.jvm.internal.Lambda

// Body shared by several composable lambdas; variant selects which one runs.
class AndroidComposeLambda(
    val owner: Any?,
    val content: Any?,
    val dirty: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun invokeContent(composer: Composer, changed: Int) {
        when (variant) {
            // OR-ing 1 sets the lowest bit of the stored flags, so dirty 4 is passed on as 5.
            0 -> (owner as ContentHolder).emitKey(content, composer, dirty or 1)
            else -> ComposeViewContent.render(
                owner as AndroidComposeView,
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
