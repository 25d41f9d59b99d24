package app.auth.guard;

/**
 * The key under which CrashShield keeps the Facebook log-out confirmation: once a click there
 * has crashed, CrashShieldHandler.isObjectCrashing(LoginGuard.class) turns further clicks into no-ops.
 */
public final class LoginGuard {
    private LoginGuard() {
    }
}
