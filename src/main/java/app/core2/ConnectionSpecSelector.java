/*
 * Picks a TLS connection spec for an SSL socket and applies it, walking a list of specs from
 * nextModeIndex so that each later call resumes after the last spec used. The untyped delegate is
 * cast to a List of l_2 specs by configureSecureSocket and to c4_2 by the log methods, and one
 * constructor stores a Bitmap in it, so only the methods matching what was stored can be called.
 * nextModeIndex, fallbackPossible and isFallback are shared state, updated by
 * configureSecureSocket and passed on by every log call.
 */
package app.core2;

import android.graphics.Bitmap;

import okhttp3.ConnectionSpec;

import ay.i_2;
import ay.l_2;

import em.c4_2;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import java.util.Comparator;

public final class ConnectionSpecSelector {
    public Object delegate;
    public int nextModeIndex;
    public boolean fallbackPossible;
    public boolean isFallback;

    public ConnectionSpecSelector(c4_2 delegate, int nextModeIndex, boolean fallbackPossible, boolean isFallback) {
        this.delegate = delegate;
        this.nextModeIndex = nextModeIndex;
        this.fallbackPossible = fallbackPossible;
        this.isFallback = isFallback;
    }

    public ConnectionSpecSelector(Bitmap bitmap, boolean fallbackPossible, boolean isFallback, int nextModeIndex) {
        this.delegate = bitmap;
        this.fallbackPossible = fallbackPossible;
        this.isFallback = isFallback;
        this.nextModeIndex = nextModeIndex;
    }

    public ConnectionSpecSelector(){}

    /**
     * Returns the first spec at or after nextModeIndex for which a(sslSocket) holds, moves
     * nextModeIndex past it, records in fallbackPossible whether any later spec also holds, and
     * enables the derived suites and protocols on the socket. With three specs, nextModeIndex 0,
     * spec 0 rejected and specs 1 and 2 accepted, it returns spec 1, sets nextModeIndex to 2 and
     * fallbackPossible to true.
     */
    public final l_2 configureSecureSocket(SSLSocket sslSocket) throws UnknownServiceException {
        int nextSupportedIndex = -1;
        l_2 tlsConfiguration = null;

        int index;
        int specCount = ((List) this.delegate).size();
        for (index = this.nextModeIndex; index < specCount; ++index) {
            l_2 connectionSpec = (l_2) ((List) this.delegate).get(index);
            if (connectionSpec.a(sslSocket)) {
                tlsConfiguration = connectionSpec;
                this.nextModeIndex = index + 1;
                break;
            }
        }

        // Thrown when no spec from nextModeIndex onward accepts the socket, including when
        // nextModeIndex already equals the list size; the message carries isFallback, the specs
        // and the socket's enabled protocols.
        if (tlsConfiguration == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback
                    + ", modes=" + (List) this.delegate + ", supported protocols="
                    + Arrays.toString(sslSocket.getEnabledProtocols()));
        } else {
            // Check whether a later spec could still be tried as a fallback
            index = this.nextModeIndex;

            while (index < ((List) this.delegate).size()) {
                if (((l_2) ((List) this.delegate).get(index)).a(sslSocket)) {
                    nextSupportedIndex = index;
                    break;
                }

                ++index;
            }

            this.fallbackPossible = nextSupportedIndex != -1;
            okhttp3.internal.platform.Platform platform = okhttp3.internal.platform.Platform.Companion.get();
            boolean isFallback = this.isFallback;
            platform.getClass();
            String[] cipherSuites;
            String[] specCipherSuites = tlsConfiguration.c;
            // A null c on the spec keeps the socket's enabled cipher suites as they are; otherwise
            // they are combined with the spec's list through cy.b_2.o and the i_2.b comparator.
            // Protocols below follow the same rule using d.
            if (specCipherSuites != null) {
                cipherSuites = cy.b_2.o(i_2.b, sslSocket.getEnabledCipherSuites(), specCipherSuites);
            } else {
                cipherSuites = sslSocket.getEnabledCipherSuites();
            }

            String[] protocols;
            String[] specProtocols = tlsConfiguration.d;
            if (specProtocols != null) {
                protocols = cy.b_2.o(cy.b_2.o, sslSocket.getEnabledProtocols(), specProtocols);
            } else {
                protocols = sslSocket.getEnabledProtocols();
            }

            String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
            Comparator<String> cipherSuiteOrder = i_2.b;
            byte[] sharedBytes = cy.b_2.a;
            int supportedCount = supportedCipherSuites.length;
            int scsvIndex = 0;

            // Searches the socket's supported suites in order for TLS_FALLBACK_SCSV with the same
            // comparator; scsvIndex ends at -1 when it is absent.
            while (true) {
                if (scsvIndex >= supportedCount) {
                    scsvIndex = -1;
                    break;
                }

                if (cipherSuiteOrder.compare(supportedCipherSuites[scsvIndex], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }

                scsvIndex++;
            }

            // On a fallback attempt, advertise TLS_FALLBACK_SCSV as well
            if (isFallback && scsvIndex != -1) {
                String fallbackScsv = supportedCipherSuites[scsvIndex];
                int cipherCount = cipherSuites.length;
                // Copies into an array one slot longer and puts the socket's own spelling of the
                // SCSV last, so a list of five suites gets it as the sixth.
                String[] extendedCipherSuites = new String[cipherCount + 1];
                System.arraycopy(cipherSuites, 0, extendedCipherSuites, 0, cipherSuites.length);
                extendedCipherSuites[cipherCount] = fallbackScsv;
                cipherSuites = extendedCipherSuites;
            }

            // The chosen suites and protocols go through a ConnectionSpec.Builder seeded from the
            // matched spec, and the l_2 built from it supplies the final arrays; a null array
            // leaves that socket setting unchanged.
            ConnectionSpec.Builder builder = new ConnectionSpec.Builder(tlsConfiguration.spec);
            builder.cipherSuites(cipherSuites);
            builder.tlsVersions(protocols);
            l_2 specToApply = new l_2(builder.build());
            String[] protocolsToApply = specToApply.d;
            if (protocolsToApply != null) {
                sslSocket.setEnabledProtocols(protocolsToApply);
            }

            String[] cipherSuitesToApply = specToApply.c;
            if (cipherSuitesToApply != null) {
                sslSocket.setEnabledCipherSuites(cipherSuitesToApply);
            }

            // Returns the matched spec from the list, not the rebuilt one whose arrays were set on
            // the socket.
            return tlsConfiguration;
        }
    }

    public final void logMessage(String message) {
        ((c4_2) this.delegate).D(this.nextModeIndex, this.fallbackPossible, this.isFallback, message, null, null, null);
    }

    public final void logWithArg(String message, Object arg1) {
        ((c4_2) this.delegate).D(this.nextModeIndex, this.fallbackPossible, this.isFallback, message, arg1, null, null);
    }

    public final void logEvent(Object arg1, Object arg2, String message) {
        ((c4_2) this.delegate).D(this.nextModeIndex, this.fallbackPossible, this.isFallback, message, arg1, arg2, null);
    }

    public final void logWithArgs(String message, Object arg1, Object arg2, Object arg3) {
        ((c4_2) this.delegate).D(this.nextModeIndex, this.fallbackPossible, this.isFallback, message, arg1, arg2, arg3);
    }
}
