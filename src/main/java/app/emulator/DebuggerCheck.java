/*
 * Runs several independent debugging probes in turn and adds a severity-2 risk for each one that
 * fires, so one call can add several entries. The probes are an attached or awaited debugger, the
 * debuggable flag in the app info, an optional non-zero TracerPid in the process status file, and
 * a connection to a fixed local port. Last, it parses the kernel TCP table into TcpEntry objects.
 * isTriggered returns the config's debugger flag. A checked IOException from closing a reader is
 * passed out through rethrow.
 */
package app.emulator;

import android.content.Context;
import android.os.Debug;

import com.bellador.app.model.api.response.block.ShouldDeleteZips;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;

import app.blocking.Rater;
import app.callbacks3.RiskScore;
import app.network.TcpEntry;
import lx.q_2;

public final class DebuggerCheck implements Rater {
    public final ShouldDeleteZips config;
    public final boolean checkTracerPid;
    public final String tracerPidKey;

    /**
     * tracerPidKey is always "TracerPid"; checkTracerPid turns the status-file probe on or off.
     */
    public DebuggerCheck(ShouldDeleteZips config, boolean checkTracerPid) {
        this.config = config;
        this.checkTracerPid = checkTracerPid;
        this.tracerPidKey = "TracerPid";
    }

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        return this.config.getDebuggerRater();
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore score) {
        try {
            if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                score.addRisk(this, 2, "Debug Detected : Debugger is detected");
            }
            // 2 = ApplicationInfo.FLAG_DEBUGGABLE
            if ((context.getApplicationContext().getApplicationInfo().flags & 2) != 0) {
                score.addRisk(this, 2, "Debug Detected : App is debuggable");
            }
            if (this.checkTracerPid) {
                String tracerPidKey = this.tracerPidKey;
                BufferedReader statusReader = null;
                boolean traced = false;
                try {
                    statusReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/status")), 1000);
                    String line;
                    while ((line = statusReader.readLine()) != null) {
                        // The length guard ensures text remains after the key and its separator.
                        // For "TracerPid:\t1234" the part after 10 characters plus one trims to
                        // "1234", which is above 0, so the process counts as traced;
                        // "TracerPid:\t0" gives false.
                        if (line.length() > tracerPidKey.length()
                                && q_2.h0(line.substring(0, tracerPidKey.length()), tracerPidKey, true)) {
                            // a non-zero tracer pid means another process is attached
                            traced = Integer.decode(line.substring(tracerPidKey.length() + 1).trim()) > 0;
                            // Only the first matching line is read, and a value Integer.decode
                            // rejects ends in the catch with traced still false.
                            break;
                        }
                    }
                } catch (Exception e) {
                    // the status file could not be read or parsed
                } finally {
                    if (statusReader != null) {
                        // An IOException from close is not caught here; it reaches the outer catch
                        // and is passed to rethrow.
                        statusReader.close();
                    }
                }
                if (traced) {
                    score.addRisk(this, 2, "Debug Detected : Has Tracpid");
                }
            }
            // Three outcomes: a made connection gives true, a failed connect gives false, and any
            // other exception, such as from the address lookup, also gives true.
            boolean usingLocalPort;
            try {
                InetAddress localhost = InetAddress.getByName("127.0.0.1");
                try {
                    // something is listening on the local debugger server port
                    Socket socket = new Socket(localhost, 23946);
                    usingLocalPort = true;
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        // the connection was made, so the port stays counted as in use
                    }
                } catch (IOException e) {
                    usingLocalPort = false;
                }
            } catch (Exception e) {
                usingLocalPort = true;
            }
            if (usingLocalPort) {
                score.addRisk(this, 2, "Debug Detected : Is using local port");
            }
            BufferedReader tcpReader = null;
            try {
                tcpReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/net/tcp")), 1000);
                // the first line is the table header
                tcpReader.readLine();
                ArrayList<TcpEntry> entries = new ArrayList<>();
                String line;
                while ((line = tcpReader.readLine()) != null) {
                    // Fields 2 and 3 of each data line's parts become a TcpEntry; a line with
                    // fewer parts throws and ends the read in the catch below.
                    String[] params = (String[]) ((Collection) q_2.D0(line, new String[]{"\\W+"}, 0, 6)).toArray(new String[0]);
                    entries.add(new TcpEntry(params[2], params[3]));
                }
            } catch (Exception e) {
                // the connection table could not be read or parsed
            } finally {
                if (tcpReader != null) {
                    tcpReader.close();
                }
            }
        } catch (IOException e) {
            // The only IOException that reaches here comes from a close call, since the reads have
            // their own catches.
            throw rethrow(e);
        }
    }

    // lets a checked exception from closing a reader propagate unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so the cast to T is not checked, and the original
        // exception is thrown unchanged even though it is checked.
        throw (T) thrown;
    }
}
