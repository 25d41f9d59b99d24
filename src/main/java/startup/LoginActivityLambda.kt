/*
 * Gives the login activity two actions by arity. Arity 0 returns a new LoginHelper built from the
 * activity, and any other value routes to the next screen and returns Unit.
 */
package startup

import push.PushNotificationReceiver as LoginHelper

import com.bellador.app.ui.activities.auth.LoginActivity

class LoginActivityLambda(
    private val self: LoginActivity,
    private val arity: Int,
) : () -> Any {
    override fun invoke(): Any = when (arity) {
        0 -> LoginHelper(self)
        else -> {
            self.routeToNextScreen()
            Unit
        }
    }
}
