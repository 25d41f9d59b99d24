/*
 * Builds one shared PolicyConfig at class load from the singleton PolicyFactory and a supplier of
 * random UUIDs; every reader of DEFAULT_CONFIG gets that same instance.
 */
package app.dispatch;

import app.callbacks3.KeyHandleSource;
import app.callbacks3.PolicyConfig;
import app.callbacks3.PolicyFactory;
import app.persistence.MasterKeyHandle;

public abstract class DefaultPolicy {
    public static final PolicyConfig DEFAULT_CONFIG;

    static {
        UuidSupplier uuidSupplier = UuidSupplier.RANDOM_UUID;
        MasterKeyHandle platform = KeyHandleSource.masterKey;
        PolicyFactory policyFactory = PolicyFactory.INSTANCE;
        DEFAULT_CONFIG = new PolicyConfig(policyFactory, uuidSupplier);
    }
}
