package app.audiobook.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.audio_book.sync.AudioBookPlayerFragment;
import app.basefragment.BelladorAlertDialog;
import app.audio_book.sync.PlayerScreen;
import app.audiobook2.DriveModeManager;
import app.audiobook3.AudioBookManager;
import app.databinding2.AudioPlayerBinding;
import app.drivemode.DriveModeSelectionFragment;
import app.network.Person;
import app.network.StandInSession;
import app.prefs.AppPreferences;
import audiobook.AudioBookDataModel;

import com.bellador.app.R;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/**
 * My library and listening from tab 1: the stand-in's general configuration offers audiobooks, so
 * tab 1 is the library selector; its audio card opens the audiobook library, where the member's audiobook (fetched in
 * full once on another device) arrives through its first sync (GetMyAudioBooks); a tap on its row loads its chapters
 * (a member without a subscription gets the sample: chapter 1, the later ones locked) and opens the player. The
 * player's drive-mode button opens the drive mode selection, whose options do what they say; in auto mode a car's
 * audio output brings the big-button player over it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenFromLibraryTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void releasePlayer() {
        DriveModeManager.Companion.setManualMode(false);
    }

    @Test
    public void tappedAudioBookOpensThePlayerWithItsChapters() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        assertEquals("The Salt Road (audio)", Person.read(screen.bi.titleText));
        assertEquals(Long.valueOf(105L), AudioBookManager.state.bookId);
        assertEquals(3, AudioBookManager.state.bookChapters.size());
        assertTrue(AudioBookManager.state.bookChapters.get(0).url.endsWith("/files/chapter-1.mp3"));
        assertFalse(AudioBookManager.state.bookChapters.get(0).isLocked);
        assertTrue(AudioBookManager.state.bookChapters.get(2).isLocked);
        assertNotNull(AudioBookManager.player);
    }

    /**
     * The player opened over the main screen hides it: its background is opaque and it covers the window, the bottom
     * tabs and the floating button's container included; its speed, sleep timer and settings controls are reached.
     */
    @Test
    public void playerIsOpaqueOverTheMainScreenAndItsBottomControlsAreReached() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        View player = screen.requireView();
        assertEquals(PixelFormat.OPAQUE, player.getBackground().getOpacity());
        Rect covered = new Rect();
        player.getGlobalVisibleRect(covered);
        for (int id : new int[]{R.id.indicator, R.id.container}) {
            Rect under = new Rect();
            assertTrue(screen.requireActivity().findViewById(id).getGlobalVisibleRect(under));
            assertTrue(covered.contains(under));
        }
        Person.reach(screen.bi.narratorText);
        Person.reach(screen.bi.controlsLayout);
        Person.reach(screen.bi.bookmarkImage);
    }

    @Test
    public void driveModeOptionsDoWhatTheySayAndThePickerMarksTheStoredMode() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        FragmentActivity activity = screen.requireActivity();

        DriveModeSelectionFragment picker = openPicker(screen);
        assertEquals(activity.getString(R.string.drive_mode_off), Person.read((TextView) picker.binding.driveModeOff));
        Person.tap((View) picker.binding.driveModeOff);
        StandInSession.until(() -> PlayerScreen.find(activity, DriveModeSelectionFragment.class) == null);
        assertEquals(2, AppPreferences.getInt(RuntimeEnvironment.getApplication(), "drive_mode_enabled_type", 0));
        assertFalse(DriveModeManager.Companion.getManualMode());

        // Opened again, the picker marks Off; closed without a choice, the stored mode stays.
        picker = openPicker(screen);
        assertEquals(marked(activity), ((View) picker.binding.driveModeOff).getBackgroundTintList().getDefaultColor());
        Person.tap(picker.binding.imageView);
        StandInSession.until(() -> PlayerScreen.find(activity, DriveModeSelectionFragment.class) == null);
        assertEquals(2, AppPreferences.getInt(RuntimeEnvironment.getApplication(), "drive_mode_enabled_type", 0));

        // Auto is stored as the manager's auto mode; the big-button view waits for driving to be detected.
        Person.tap(openPicker(screen).binding.driveModeAuto);
        StandInSession.until(() -> PlayerScreen.find(activity, DriveModeSelectionFragment.class) == null);
        assertEquals(0, AppPreferences.getInt(RuntimeEnvironment.getApplication(), "drive_mode_enabled_type", 2));
        assertFalse(DriveModeManager.Companion.getManualMode());
        assertFalse(Person.sees(screen.bi.driveModeView));
    }

    /** In auto mode a car head unit's audio output (a bus) turns the big-button player on over the player. */
    @Test
    public void carAudioShowsTheBigButtonPlayer() throws Exception {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        shadowOf(audio).setOutputDevices(List.of(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUS).build()));
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        StandInSession.until(() -> AudioBookManager.player.isPlaying() && Person.sees(screen.bi.driveModeView));

        AudioPlayerBinding big = screen.bi.driveModeView.binding;
        assertEquals(screen.getString(R.string.audio_chapters), Person.read(big.authorView));
        // It names the book and the chapter, with the chapter's length and the place in it.
        assertEquals("The Salt Road (audio)", Person.read(big.titleView));
        assertEquals("Chapter 1: The well", Person.read(big.durationView));
        StandInSession.until(() -> "00:00:05".equals(Person.read(big.elapsedView)));
        assertTrue(Person.read(big.subtitleView).matches("00:00:0[0-5]"));
        // Its middle button pauses; its exit button asks whether to leave drive mode.
        Person.tap(big.previousButton);
        StandInSession.until(() -> !AudioBookManager.player.isPlaying());
        Person.tap(big.nextButton);
        StandInSession.until(() -> PlayerScreen.find(screen.requireActivity(), BelladorAlertDialog.class) != null);
        BelladorAlertDialog ask = PlayerScreen.find(screen.requireActivity(), BelladorAlertDialog.class);
        assertEquals(screen.getString(R.string.exit_drive_mode), Person.read(ask.getBinding().actionText));
    }

    /** The car's audio on, and then the phone put in car mode too: the big-button player stays on. */
    @Test
    public void carModeAfterCarAudioKeepsTheBigButtonPlayer() throws Exception {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        shadowOf(audio).setOutputDevices(List.of(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUS).build()));
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        StandInSession.until(() -> Person.sees(screen.bi.driveModeView));

        RuntimeEnvironment.getApplication().getSystemService(android.app.UiModeManager.class).enableCarMode(0);
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.app.UiModeManager.ACTION_ENTER_CAR_MODE));
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(Person.sees(screen.bi.driveModeView));
    }

    /**
     * In auto mode a car only paired earlier, with no audio link now, leaves the player as it is; once the car's audio
     * link is up, the big-button player comes.
     */
    @Test
    public void pairedCarWithoutItsAudioLinkLeavesThePlayerAsItIs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice car = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(car).setName("My Car");
        shadowOf(car).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(car).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Set.of(car));
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        StandInSession.until(() -> AudioBookManager.player.isPlaying());
        StandInSession.settle();
        assertFalse(Person.sees(screen.bi.driveModeView));

        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED);
        StandInSession.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return Person.sees(screen.bi.driveModeView);
        });
    }

    /** An e-book edition handed over as an audiobook: no player opens, and the library says the load failed. */
    @Test
    public void eBookEditionGivenAsAudioBookShowsTheFailureMessage() throws Exception {
        session.signIn("listener@example.org");
        FragmentActivity activity = PlayerScreen.openLibraryTab();
        AudioBookLibraryFragment library = PlayerScreen.openAudioLibrary(activity);
        library.getSortState().startAudioBookLoad(new AudioBookDataModel(101L, 1001L, "The Salt Road", "", false, false, "", null,
                null, null, null, null, null, null, null, null, null, null), () -> kotlin.Unit.INSTANCE);
        StandInSession.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.something_wrong_occured), ShadowToast.getTextOfLatestToast());
        assertNull(PlayerScreen.player(activity));
    }

    /** The player's drive-mode button tapped: the drive mode selection, once shown. */
    private static DriveModeSelectionFragment openPicker(AudioBookPlayerFragment screen) {
        FragmentActivity activity = screen.requireActivity();
        Person.tap(screen.bi.driveMode);
        StandInSession.until(() -> PlayerScreen.find(activity, DriveModeSelectionFragment.class) != null);
        return PlayerScreen.find(activity, DriveModeSelectionFragment.class);
    }

    private static int marked(FragmentActivity activity) {
        return ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)).getDefaultColor();
    }
}
