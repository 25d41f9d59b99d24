/*
 * Adds points to a RiskScore for signs of Frida, as a Rater whose rate method runs a fixed series
 * of independent probes. Each probe sits in its own try block, so an unreadable file, an
 * unloadable class or a refused connection ends only that probe and the later ones still run. The
 * probes search per-process command lines and a mapped-library file named by string resources, try
 * to load a class, connect to local ports, test for server files and try to run a command. Each
 * hit calls score.add with 2 points and a resource message, so one call to rate can add many
 * entries. isTriggered only reports the constructor flag.
 */
package app.emulator;

import android.content.Context;

import com.bellador.app.R;

import app.audiobook3.CacheFileFilter;
import app.blocking.Rater;
import app.callbacks3.RiskScore;
import app.logging.AppLogger;

import c1.a_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lx.q_2;


import tw.m_2;

public final class FridaCheck implements Rater {
    /**
     * Fixed at construction; isTriggered returns it unchanged, and rate never reads it.
     */
    public final boolean enabled;

    public FridaCheck(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        return this.enabled;
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore score) {
        try {
            // These two resource strings are the needles searched for in each process command line
            // below; the inner loop breaks after the first hit, so each matching process adds
            // exactly one entry, and several matching processes add several.
            List<String> portAddresses = a_2.e0(new String[]{context.getString(R.string.fr_server), context.getString(R.string.fr_gadget)});
            // listFiles returns null when the directory cannot be listed, and the null check below
            // turns that into a skipped probe rather than an exception.
            File[] listFiles = new File(context.getString(R.string.proc)).listFiles(new CacheFileFilter(3));
            if (listFiles != null) {
                for (File file : listFiles) {
                    String text;
                    try {
                        // A process whose command-line file cannot be read is skipped with
                        // continue, so one unreadable entry does not end the scan of the remaining
                        // ones.
                        text = kotlin.io.FilesKt.readText(new File(file, context.getString(R.string.cmdline)), kotlin.text.Charsets.UTF_8);
                    } catch (Exception e) {
                        continue;
                    }
                    if (!(portAddresses instanceof Collection) || !portAddresses.isEmpty()) {
                        Iterator<String> it = portAddresses.iterator();
                        while (it.hasNext()) {
                            // A true result from q_2.f0 for any needle adds 2 points once for this
                            // process and moves on to the next process.
                            if (q_2.f0(text, it.next(), false)) {
                                score.add(this, 2, context.getString(R.string.fr_process_found));
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        try {
            List<String> fridaLibs = a_2.e0(new String[]{context.getString(R.string.fr_lib), context.getString(R.string.fr_agent)});
            // The whole file named by R.string.proc_dir is read into memory at once; if it cannot
            // be read, the exception ends only this probe.
            String mapsFile = kotlin.io.FilesKt.readText(new File(context.getString(R.string.proc_dir)), kotlin.text.Charsets.UTF_8);
            if (!(fridaLibs instanceof Collection) || !fridaLibs.isEmpty()) {
                Iterator<String> it2 = fridaLibs.iterator();
                while (it2.hasNext()) {
                    // At most one entry comes from this probe, since the loop stops at the first
                    // library name that matches.
                    if (q_2.f0(mapsFile, it2.next(), false)) {
                        score.add(this, 2, context.getString(R.string.proc_dir_found));
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        try {
            // Class.forName throws when the named class cannot be loaded, so the score line after
            // it runs only when the lookup succeeds.
            Class.forName(context.getString(R.string.fr_manger));
            score.add(this, 2, context.getString(R.string.fr_manger_found));
        } catch (Exception ignored) {
        }
        // Probe the local ports 27000..27050 for a listening Frida server
        int port = 27000;
        while (true) {
            // 27051 is the exclusive bound, so 51 ports are tried, 27000 through 27050, and each
            // port that accepts a connection adds its own entry.
            if (port >= 27051) {
                break;
            }
            try {
                // Constructing the Socket connects at once; a refused connection throws
                // IOException, caught below, and the loop goes on to the next port.
                Socket socket = new Socket(context.getString(R.string.fr_ip), port);
                try {
                    score.add(this, 2, context.getString(R.string.fr_port_found, new Object[]{Integer.valueOf(port)}));
                    AppLogger.instance.log("Frida: Frida uses port " + port + "..");
                } catch (Throwable th) {
                    a_2.i(socket, th);
                    throw th;
                }
                a_2.i(socket, null);
            } catch (IOException ignored) {
            }
            port++;
        }
        try {
            // Unlike the other probes there is no break here, so each of the six paths that exists
            // adds its own entry.
            for (String path : (List<String>) a_2.e0(new String[]{context.getString(R.string.fr_server_tmp), context.getString(R.string.fr_server_tmp2), context.getString(R.string.fr_server_tmp3), context.getString(R.string.fr_server_bin), context.getString(R.string.fr_server_bin2), context.getString(R.string.fr_server_bin3)})) {
                if (new File(path).exists()) {
                    score.add(this, 2, context.getString(R.string.fr_server_found));
                }
            }
        } catch (Exception ignored) {
        }
        try {
            // Repeats the command-line scan of the first probe with three different needles and a
            // CacheFileFilter built with 2 instead of 3, again adding one entry per matching
            // process.
            List<String> pattern = a_2.e0(new String[]{context.getString(R.string.fr), context.getString(R.string.gumjs), context.getString(R.string.gadget)});
            File[] listFiles2 = new File(context.getString(R.string.proc)).listFiles(new CacheFileFilter(2));
            if (listFiles2 != null) {
                for (File file2 : listFiles2) {
                    String text2;
                    try {
                        text2 = kotlin.io.FilesKt.readText(new File(file2, context.getString(R.string.cmdline)), kotlin.text.Charsets.UTF_8);
                    } catch (Exception e) {
                        continue;
                    }
                    if (!(pattern instanceof Collection) || !pattern.isEmpty()) {
                        Iterator<String> it3 = pattern.iterator();
                        while (it3.hasNext()) {
                            if (q_2.f0(text2, it3.next(), false)) {
                                score.add(this, 2, context.getString(R.string.fr_proc_found));
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        try {
            Process process = null;
            try {
                StringBuffer buffer = new StringBuffer();
                // exec throws if the command named by R.string.su cannot be started, which skips
                // to the finally block without scoring.
                process = Runtime.getRuntime().exec(context.getString(R.string.su));
                // waitFor blocks until the process exits, before any of its output is read.
                process.waitFor();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = "";
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        line = readLine;
                    }
                    if (readLine == null) {
                        break;
                    }
                    buffer.append(m_2.D("\n                " + line + "\n\n                "));
                }
                // Reached only when the su command could be run and its output read
                score.add(this, 2, context.getString(R.string.fr_root_found));
            } catch (Exception ignored) {
            } finally {
                // The process is destroyed on every path that started it, whether reading
                // succeeded or threw.
                if (process != null) {
                    process.destroy();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
