/*
 * Receives the result of the install referrer connection that InstallReferrerCoroutine opened
 * through the shared client field. On a successful setup it reads the referrer details and
 * registers the referrer string as a device identification. It then launches a coroutine in the
 * application's main scope that handles the details, and closes the connection.
 */
package app.aldarel;

import com.bellador.app.MainApplication;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.List;

import app.analytics.DeviceIdentifier;
import app.parcel.Identification;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    /**
     * A static slot for a shared listener; nothing in this class assigns it.
     */
    public static InstallReferrerListener instance;

    /**
     * Set by InstallReferrerCoroutine before startConnection, so it is non-null when setup
     * finishes.
     */
    public InstallReferrerClient client;

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // 0 is InstallReferrerResponse.OK
        if (responseCode == 0) {
            // Any exception from reading the referrer, registering it or launching the handler is
            // printed and swallowed. If that happens before endConnection, the connection is not
            // ended here.
            try {
                InstallReferrerClient installReferrerClient = this.client;
                Intrinsics.checkNotNull(installReferrerClient);
                ReferrerDetails installReferrerDetails = installReferrerClient.getInstallReferrer();
                // A one-element list: the referrer string under the key "install_referrer", with
                // the fixed value 24 as the third argument.
                List<Identification> registrationKeysIdentifications = CollectionsKt.listOf(new Identification("install_referrer", installReferrerDetails.getInstallReferrer(), 24));
                DeviceIdentifier.registerIdentification(registrationKeysIdentifications);
                // The handler coroutine receives the same ReferrerDetails object. It runs
                // independently, so endConnection below does not wait for it.
                xw.f_2.h(MainApplication.mainScope, null, 0, (kotlin.jvm.functions.Function2) (scope, cont) -> InstallReferrerHandlerKt.handleInstallReferrer(installReferrerDetails, (kotlin.coroutines.Continuation) cont), 3);
                // Reads the field again and null-checks it before ending the connection.
                InstallReferrerClient installReferrerClient2 = this.client;
                if (installReferrerClient2 != null) {
                    installReferrerClient2.endConnection();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A service disconnect is ignored and no reconnect is tried.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
