// Stand-in for the device security checks of Stripe's 3-D Secure 2 SDK (com.stripe:stripe-3ds2-android), which no
// registry here serves. Each check looks at the device from the platform's own facts and, when it finds something,
// gives its warning; the findings are only reported, nothing is blocked on them.
package com.stripe.android.stripe3ds2.init;

import android.os.Build;
import android.os.Debug;

import java.io.File;

public abstract class SecurityCheck {
    private final Warning warning;

    protected SecurityCheck(Warning warning) {
        this.warning = warning;
    }

    /** True when the check finds what it looks for. */
    public abstract boolean check();

    public Warning getWarning() {
        return warning;
    }

    /** An su binary on one of the usual paths, or a build signed with test keys. */
    public static final class RootedCheck extends SecurityCheck {
        private static final String[] SU_PATHS = {
                "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/vendor/bin/su"
        };

        public RootedCheck() {
            super(new Warning("rooted", "The device is rooted."));
        }

        @Override
        public boolean check() {
            String tags = Build.TAGS;
            if (tags != null && tags.contains("test-keys")) {
                return true;
            }
            for (String path : SU_PATHS) {
                if (new File(path).exists()) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A hooking framework loaded into the process. */
    public static final class Tampered extends SecurityCheck {
        public Tampered() {
            super(new Warning("tampered", "A hooking framework is loaded in the app."));
        }

        @Override
        public boolean check() {
            try {
                Class.forName("de.robv.android.xposed.XposedBridge");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }

    /** A build that names itself an emulator. */
    public static final class Emulator extends SecurityCheck {
        public Emulator() {
            super(new Warning("emulator", "The app runs on an emulator."));
        }

        @Override
        public boolean check() {
            String fingerprint = String.valueOf(Build.FINGERPRINT);
            String hardware = String.valueOf(Build.HARDWARE);
            return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                    || hardware.equals("goldfish") || hardware.equals("ranchu");
        }
    }

    /** A debugger attached to the process. */
    public static final class DebuggerAttached extends SecurityCheck {
        public DebuggerAttached() {
            super(new Warning("debugger", "A debugger is attached to the app."));
        }

        @Override
        public boolean check() {
            return Debug.isDebuggerConnected();
        }
    }

    /** An Android release older than the app's own minimum, Nougat (API 24). */
    public static final class UnsupportedOS extends SecurityCheck {
        public UnsupportedOS() {
            super(new Warning("unsupported_os", "The Android version is older than the app supports."));
        }

        @Override
        public boolean check() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
        }
    }
}
