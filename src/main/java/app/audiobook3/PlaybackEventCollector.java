/*
 * Flow collector with three shared instances, chosen by type. Type 0 forwards playback-speed
 * events to AudioBookManager.events, and type 1 forwards sleep-timer changes and ends there. Type
 * 2 takes a speed value, looks up its id in PlaybackSpeedSync.speedMap and publishes the new
 * speed. It starts a session record when the speed has really changed and applies the speed to the
 * player. PlaybackSpeedSync.speedSynced lets one update skip that record and is cleared after
 * every type 2 emission.
 */
package app.audiobook3;

import audiobook.OnPlaybackSpeedChanged;
import audiobook.OnSleepTimeEnded;
import audiobook.OnSleepTimeChanged;
import audiobook.PlayerEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlaybackEventCollector implements FlowCollector {

    public static final app.audiobook3.PlaybackEventCollector playbackSpeedCollector =
            new app.audiobook3.PlaybackEventCollector(0);

    public static final app.audiobook3.PlaybackEventCollector sleepTimerCollector =
            new app.audiobook3.PlaybackEventCollector(1);

    public static final app.audiobook3.PlaybackEventCollector speedSyncCollector =
            new app.audiobook3.PlaybackEventCollector(2);

    public final int type;

    public PlaybackEventCollector(int type) {
        this.type = type;
    }

    public final Object handleEvent(PlayerEvent event) {
        switch (this.type) {
            case 0:
                if (event instanceof OnPlaybackSpeedChanged) {
                    app.audiobook3.AudioBookManager.events.setValue(event);
                }
                return Unit.INSTANCE;
            // Every type other than 0 is treated as the sleep-timer case here; events of any other
            // kind are dropped, and Unit is still returned.
            default:
                if (event instanceof OnSleepTimeChanged
                        || event instanceof OnSleepTimeEnded) {
                    app.audiobook3.AudioBookManager.events.setValue(event);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0: {
                return this.handleEvent((PlayerEvent) obj);
            }
            case 1: {
                return this.handleEvent((PlayerEvent) obj);
            }
            default: {
                Double speedValue = (Double) obj;
                double speed = speedValue != null ? speedValue : 1.0;
                // Look up the id of the selected speed
                Object bestId = null;
                // The loop takes the first key whose value equals speed exactly, and the id falls
                // back to 1 if none matches. For example, 1.5 with an entry 3 → 1.5 gives id 3,
                // while 1.3 with no entry gives id 1 but still stores 1.3 as speedValue. A null
                // speed is treated as 1.0.
                for (Object key : PlaybackSpeedSync.speedMap.keySet()) {
                    int id = ((Number) key).intValue();
                    Double mapped = PlaybackSpeedSync.speedMap.get(id);
                    if (mapped != null && speed == mapped.doubleValue()) {
                        bestId = key;
                        break;
                    }
                }
                Integer foundId = (Integer) bestId;
                int startingSpeedId = foundId != null ? foundId : 1;
                PlaybackSpeedSync.speedIndex = startingSpeedId;
                PlaybackSpeedSync.speedValue = speed;
                // The label is the double's string form plus "x", so 1.5 becomes "1.5x" and 1.0
                // becomes "1.0x".
                PlaybackSpeedSync.ioDispatcher.setValue(
                        new OnPlaybackSpeedChanged(
                                startingSpeedId,
                                speed + "x"));
                boolean speedSynced = PlaybackSpeedSync.speedSynced;
                float currentPlayingSpeed =
                        app.audiobook3.AudioBookManager.state.lastAudioPlaybackSpeed;
                float selectedSpeed = (float) speed;

                // A record starts only when the new speed differs from lastAudioPlaybackSpeed and
                // speedSynced is false; its start and end are both the current position.
                if (currentPlayingSpeed != selectedSpeed
                        && !speedSynced) {

                    androidx.media3.exoplayer.ExoPlayer player = app.audiobook3.AudioBookManager.player;
                    if (player != null) {
                        long startPosition = player.getCurrentPosition();
                        xy.c_2.a.a("AudioSessionManager, changeSpeed");
                        AudioSessionManager.startNewRecord("changeSpeed", startPosition, startPosition, speed);
                    }

                }
                // This update comes after the comparison above, so that comparison sees the
                // previous speed.
                app.audiobook3.AudioBookManager.state.lastAudioPlaybackSpeed = selectedSpeed;

                androidx.media3.exoplayer.ExoPlayer player = app.audiobook3.AudioBookManager.player;
                if (player != null) {
                    player.setPlaybackParameters(
                            new androidx.media3.common.PlaybackParameters(app.audiobook3.AudioBookManager.state.lastAudioPlaybackSpeed, 1.0f));
                }

                PlaybackSpeedSync.speedSynced = false;
                return Unit.INSTANCE;
            }
        }
    }
}
