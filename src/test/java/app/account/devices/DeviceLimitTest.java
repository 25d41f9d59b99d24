package app.account.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSessionManager;
import app.basefragment.BelladorAlertDialog;
import app.library.adapter2.RegisteredDeviceViewHolder;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.response.user.RegisteredDevice;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.activities.setting.NotificationsSettingTest;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Devices and device limit: each log-in links a device at the stand-in. The settings' unlink devices row opens
 * the limit card, which counts the member's linked devices; its shown "unlink devices" label opens the registered
 * devices card, whose rows each unlink their device after a confirmation in the card's deviceLimitContainer, which
 * ends that device's session; the card counts the unlinks left. Unlinking the device in hand, its confirmation saying
 * so, signs the member out to the sign-in screen. Tapping beside the limit card closes it and keeps
 * the member signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private String otherDevice;

    private NewSettingsActivity signInOnFourDevices() throws Exception {
        session.logIn("devices@example.org"); // signing up links the first device, each log-in another
        otherDevice = session.token;
        session.api.loginWithEmail(new LoginEmailRequest("devices@example.org", "secret1")).execute();
        session.signIn("devices@example.org");
        return Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSettingsActivity.class)).setup().get();
    }

    /** The fragment once shown, its slide-in let run as a person waits for it. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private AccountLimitPerDeviceFragment limitCard(NewSettingsActivity screen) {
        Person.tap(NotificationsSettingTest.row(screen, 11).getRoot());
        AccountLimitPerDeviceFragment card = shown(screen, AccountLimitPerDeviceFragment.class);
        StandInSession.until(() -> card.binding.imagesList.getAdapter() != null && card.binding.imagesList.getAdapter().getItemCount() == 1 + 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card slides in as its list fills
        return card;
    }

    /** The limit card's "unlink devices" label, tapped: the registered devices card with the member's devices listed. */
    private RegisteredDevicesFragment registeredDevices(NewSettingsActivity screen) {
        AccountLimitPerDeviceFragment card = limitCard(screen);
        assertTrue(Person.read(card.binding.messageText).contains("(4)"));
        assertEquals(screen.getString(R.string.unlink_devices), Person.read(card.binding.deviceLimitExtraManualDeactivation));
        Person.tap(card.binding.deviceLimitExtraManualDeactivation);
        RegisteredDevicesFragment devices = shown(screen, RegisteredDevicesFragment.class);
        StandInSession.until(() -> devices.getViewModel().devices.getValue() instanceof OnRegisteredListLoaded);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return devices;
    }

    /** Taps the unlink button of the row at that position and returns the confirmation it opens. */
    private static BelladorAlertDialog unlink(NewSettingsActivity screen, RegisteredDevicesFragment devices, int position, String name) {
        RecyclerView list = devices.binding.recyclerView;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RegisteredDeviceViewHolder row = (RegisteredDeviceViewHolder) list.findViewHolderForAdapterPosition(position);
        assertEquals(name, Person.read(row.binding.deviceLimitName));
        Person.tap(row.binding.unlinkDeviceButton);
        BelladorAlertDialog confirm = shown(screen, BelladorAlertDialog.class);
        assertEquals(R.id.deviceLimitContainer, ((View) confirm.requireView().getParent()).getId());
        return confirm;
    }

    @Test
    public void unlinkDevicesOpensTheDevicesAndUnlinksAnother() throws Exception {
        NewSettingsActivity screen = signInOnFourDevices();
        RegisteredDevicesFragment devices = registeredDevices(screen);
        assertNotNull(UserSessionManager.instance.loadUser()); // the label unlinks, it does not log out
        List<RegisteredDevice> listed = ((OnRegisteredListLoaded) devices.getViewModel().devices.getValue()).registeredDevices.getRegisteredDevices();
        assertEquals(4, listed.size());
        assertFalse(listed.get(1).isCurrentDevice());
        String left = Person.read(devices.binding.actionText);
        assertEquals(screen.getString(R.string.remaining_unlinks_this_year), Person.read(devices.requireView().findViewById(R.id.remainingDevicesLimitContainer)));
        assertFalse(Person.sees(devices.binding.counter)); // the no-devices text

        BelladorAlertDialog confirm = unlink(screen, devices, 1, listed.get(1).getDeviceName());
        Person.tap(confirm.getBinding().labelText);
        StandInSession.until(() -> devices.getViewModel().devices.getValue() instanceof OnRegisteredListLoaded
                && ((OnRegisteredListLoaded) devices.getViewModel().devices.getValue()).registeredDevices.getRegisteredDevices().size() == 3);
        session.token = otherDevice;
        assertEquals(401, session.api.getRegisteredDevices().execute().code());
        StandInSession.until(() -> !left.equals(devices.binding.actionText.getText().toString()));
    }

    @Test
    public void unlinkingTheDeviceInHandSignsTheMemberOut() throws Exception {
        NewSettingsActivity screen = signInOnFourDevices();
        RegisteredDevicesFragment devices = registeredDevices(screen);
        RegisteredDevice mine = ((OnRegisteredListLoaded) devices.getViewModel().devices.getValue()).registeredDevices.getRegisteredDevices().get(3);
        assertTrue(mine.isCurrentDevice());
        BelladorAlertDialog confirm = unlink(screen, devices, 3, mine.getDeviceName());
        assertEquals(screen.getString(R.string.check_unlink_current_device_message, mine.getDeviceName()), Person.read(confirm.getBinding().captionText));
        Person.tap(confirm.getBinding().labelText);
        StandInSession.until(() -> UserSessionManager.instance.currentUser == null);
        assertNull(UserSessionManager.instance.loadUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(401, session.api.getRegisteredDevices().execute().code()); // the device's session ended at the server
    }

    @Test
    public void tappingBesideTheLimitCardClosesItAndKeepsTheMember() throws Exception {
        NewSettingsActivity screen = signInOnFourDevices();
        AccountLimitPerDeviceFragment card = limitCard(screen);
        Person.tap(card.binding.overlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandInSession.until(() -> !card.isAdded());
        assertNotNull(UserSessionManager.instance.loadUser());
        assertEquals(4, session.api.getRegisteredDevices().execute().body().getRegisteredDevices().size());
    }
}
