package app.audiobook2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

/**
 * Drive mode: DriveModeManager looks at the connected audio outputs and switches the big-button player on
 * when one of them is a car head unit (a bus output); a phone speaker or headphones do not. (Robolectric's
 * device builder sets no product name, so the name rules are not reached here.)
 */
@RunWith(RobolectricTestRunner.class)
public class DriveModeDetectionTest {

    private static AudioDeviceInfo device(int type) {
        return AudioDeviceInfoBuilder.newBuilder().setType(type).build();
    }

    @Test
    public void busOutputCountsAsCarAudioAndHeadphonesDoNot() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = context.getSystemService(AudioManager.class);
        DriveModeManager manager = new DriveModeManager();

        shadowOf(audio).setOutputDevices(Arrays.asList(
                device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER),
                device(AudioDeviceInfo.TYPE_WIRED_HEADPHONES)));
        assertFalse(manager.detectCarAudio().getFirst());

        shadowOf(audio).setOutputDevices(Arrays.asList(
                device(AudioDeviceInfo.TYPE_WIRED_HEADPHONES), device(AudioDeviceInfo.TYPE_BUS)));
        assertTrue(manager.detectCarAudio().getFirst());
    }
}
