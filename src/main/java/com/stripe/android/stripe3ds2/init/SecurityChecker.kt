/*
 * Runs a list of security checks and returns the warning of each check that reports true, in list
 * order. The default list holds five checks, and an empty list yields no warnings.
 */
package com.stripe.android.stripe3ds2.init

/**
 * Exposes the results of security checks
 */
internal interface SecurityChecker {
    fun getWarnings(): List<Warning>

    class Default(
        private val securityChecks: List<SecurityCheck> = DEFAULT_CHECKS
    ) : SecurityChecker {
        override fun getWarnings(): List<Warning> =
            securityChecks.filter { it.check() }.map { it.warning }

        private companion object {
            val DEFAULT_CHECKS = listOf(
                SecurityCheck.RootedCheck(),
                SecurityCheck.Tampered(),
                SecurityCheck.Emulator(),
                SecurityCheck.DebuggerAttached(),
                SecurityCheck.UnsupportedOS()
            )
        }
    }
}
