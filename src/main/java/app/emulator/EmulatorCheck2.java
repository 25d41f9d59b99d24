/*
 * Looks for emulator signs in two stages and stops the whole call as soon as addRisk returns true.
 * First, the first 1024 bytes of two proc files are searched for the goldfish marker. Then every
 * path in every configured file group is checked for existence, using that group's reason as the
 * message. isTriggered reads the config's file-detector flag.
 */
package app.emulator;

import android.content.Context;

import com.bellador.app.model.api.response.block.EmaulatorFiles;
import com.bellador.app.model.api.response.block.ShouldDeleteZips;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import app.blocking.Rater;
import app.callbacks3.RiskScore;
import lx.q_2;

public final class EmulatorCheck2 implements Rater {
    public static final String[] qemuMarkers = {"goldfish"};
    public ArrayList fileGroups;
    public ShouldDeleteZips config;

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        return this.config.getFileDetector();
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore score) {
        // The loop below bounds itself to exactly these two files.
        File[] files = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
        for (int i = 0; i < 2; i++) {
            File file = files[i];
            if (file.exists() && file.canRead()) {
                // One read fills at most 1024 bytes; unfilled bytes stay zero and are decoded into
                // the string as well.
                byte[] buffer = new byte[1024];
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    fileInputStream.read(buffer);
                    fileInputStream.close();
                } catch (Exception e) {
                    // After a failed read the zeroed buffer is still decoded and tested, so an
                    // error just gives no match.
                    e.printStackTrace();
                }
                Charset charset = lx.a_2.a;
                String content = new String(buffer, charset);
                String qemu = qemuMarkers[0];
                if (q_2.f0(content, qemu, false)) {
                    if (score.addRisk(this, 2, "Emulator : Has QEmuDrivers drivers")) {
                        return;
                    }
                    // When addRisk returns false, the second proc file is skipped and the
                    // file-group stage runs.
                    break;
                }
            }
        }
        Iterator groupIterator = this.fileGroups.iterator();
        while (groupIterator.hasNext()) {
            EmaulatorFiles emaulatorFiles = (EmaulatorFiles) groupIterator.next();
            Iterator<String> pathIterator = emaulatorFiles.getPaths().iterator();
            while (pathIterator.hasNext()) {
                String path = pathIterator.next();
                // Every existing path adds a risk with its group's reason, so one group can add
                // several entries until addRisk returns true.
                if (new File(path).exists()) {
                    if (score.addRisk(this, 2, emaulatorFiles.getReason())) {
                        return;
                    }
                }
            }
        }
    }
}
