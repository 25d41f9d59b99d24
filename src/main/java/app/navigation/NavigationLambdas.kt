package app.navigation

import androidx.navigation.AnimBuilder
import androidx.navigation.PopUpToBuilder
import com.bellador.app.R

/** The option blocks used when navigating to a destination of another graph. */
object NavigationLambdas {
    /** Fades the screens in and out both ways. */
    @JvmField
    val animations: AnimBuilder.() -> Unit = {
        enter = R.anim.fade_in
        exit = R.anim.fade_out
        popEnter = R.anim.fade_in
        popExit = R.anim.fade_out
    }

    /** Keeps the start destination and saves the state of what is popped. */
    @JvmField
    val popUpToOptions: PopUpToBuilder.() -> Unit = {
        inclusive = false
        saveState = true
    }
}
