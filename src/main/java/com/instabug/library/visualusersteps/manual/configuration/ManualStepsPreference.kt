/*
 * Keeps the manual user steps switch in a core preference.
 */
package com.instabug.library.visualusersteps.manual.configuration

import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal class ManualStepsPreference : EmulatorCheckJob {

    /**
     * Defaults to false until setEnabled stores a value.
     */
    private var enabled by CoreServiceLocator.corePref("key_manual_user_steps_enabled", false)

    override fun isEnabled() = enabled
    override fun setEnabled(value: Boolean) {
        enabled = value
    }
}
