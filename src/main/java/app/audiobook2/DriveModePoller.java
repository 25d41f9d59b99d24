/*
 * Runs one of two self-rescheduling polling loops for a DriveModeManager, chosen by kind. Kind 0
 * checks car audio every 2000 ms on the host's main handler. When the detected state differs from
 * the stored one, it stores the new state and recomputes auto mode. Any other kind reads the
 * host's sample buffer every 1000 ms on its delayed handler and reduces it to a mean and a
 * standard deviation. It then counts consecutive detected polls in the host's history list, and
 * each loop keeps going until its runnable is removed from its handler.
 */
package app.audiobook2;

import java.util.ArrayList;

public final class DriveModePoller implements Runnable {
    public final int kind;
    public final DriveModeManager host;

    public DriveModePoller(DriveModeManager host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // poll the car audio connection state
                boolean carAudioDetected = this.host.detectCarAudio().getFirst();
                // Comparing with the stored flag means updateAutoMode runs only on a change, not
                // on every poll.
                if (carAudioDetected != this.host.getCarAudioConnected()) {
                    DriveModeManager host = this.host;
                    host.setCarAudioConnected(carAudioDetected);
                    host.updateAutoMode();
                }

                // Reposting at the end keeps the 2000 ms cadence going whether or not the state
                // changed.
                this.host.getMainHandler().postDelayed(this, 2000L);
                break;
            }
            default: {
                boolean motionLocked = this.host.getPaused();
                ArrayList samples = (ArrayList) this.host.getSamples();
                if (!samples.isEmpty()) {
                    // mean and standard deviation of the buffered sensor samples
                    double sum = 0.0D;
                    int count = 0;
                    for (Number sample : (ArrayList<Number>) samples) {
                        sum += sample.doubleValue();
                        // Kotlin's throwIndexOverflow throws once the counter wraps past
                        // Integer.MAX_VALUE, so the throw null after it is not reached.
                        if (++count < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }

                    double mean;
                    if (count == 0) {
                        mean = Double.NaN;
                    } else {
                        mean = sum / (double) count;
                    }

                    double variance = 0.0D;
                    for (Number sample : (ArrayList<Number>) samples) {
                        double delta = sample.doubleValue() - mean;
                        variance += delta * delta;
                    }

                    // This is the population deviation over all samples. For 1.0, 1.0 and 2.0 the
                    // mean is about 1.33 and the squared deltas sum to about 0.67, so std is
                    // sqrt(0.67 / 3), about 0.47, and only the mean test can flag this buffer.
                    double std = Math.sqrt(variance / (double) samples.size());
                    // Motion counts as detected when readings vary by more than 0.5, or when their
                    // mean exceeds the host's 0.8 threshold (its one double field, smoothingFactor).
                    boolean above = std > 0.5D || mean > this.host.getSmoothingFactor();
                    xy.c_2.a.a("DriveMode: magMean=%.2f std=%.2f detected=%s", new Object[]{mean, std, above});
                    ArrayList history = (ArrayList) this.host.getHistory();
                    if (above) {
                        history.add(Boolean.TRUE);
                        // History grows only on detected polls and any miss clears it, so with a
                        // window of 3 the mode switches after three detected polls in a row.
                        if (history.size() >= this.host.getSampleWindow()) {
                            history.clear();
                            this.host.setListening(true);
                            this.host.stopMonitoring();
                            this.host.applyDriveMode("motion_sensors", "", true, true);
                        }
                    } else {
                        history.clear();
                        this.host.setPaused(false);
                    }
                }

                // updateAutoMode and the 1000 ms repost run on every poll, including polls with an
                // empty buffer and the poll that switched drive mode.
                this.host.updateAutoMode();
                this.host.getDelayedHandler().postDelayed(this, 1000L);
            }
        }
    }
}
