/*
 * Supplies a new MiniPlayerManager every time it is invoked, as a factory function.
 */
package app.base

import app.audiobook3.MiniPlayerManager

object SettingsViewModelFactoryProvider : () -> MiniPlayerManager {
    override fun invoke() = MiniPlayerManager()
}
