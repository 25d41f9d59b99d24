/*
 * Holds, in final fields, what a controller knows of its session. The constructor folds the uid
 * and package name into a nested Service value, so readers get them through service.uid() and
 * service.getPackageName().
 */
package app.tasks;

import android.os.Bundle;

/** What a controller knows of its session: versions, package, binder and hints. */
public final class ClientInfo {
    public final Service service;
    public final int controllerVersion;
    public final int interfaceVersion;
    public final ClientBinder binder;
    /**
     * The constructor keeps the caller's Bundle reference, so later changes the caller makes to
     * that bundle show through this field.
     */
    public final Bundle connectionHints;

    public ClientInfo(int uid, int controllerVersion, int interfaceVersion, String packageName, ClientBinder binder, Bundle connectionHints) {
        this.service = new Service(uid, packageName);
        this.controllerVersion = controllerVersion;
        this.interfaceVersion = interfaceVersion;
        this.binder = binder;
        this.connectionHints = connectionHints;
    }

    /** The uid and package of the session's service. */
    public static final class Service {
        private final int uid;
        private final String packageName;

        public Service(int uid, String packageName) {
            this.uid = uid;
            this.packageName = packageName;
        }

        public int uid() {
            return this.uid;
        }

        public String getPackageName() {
            return this.packageName;
        }
    }
}
