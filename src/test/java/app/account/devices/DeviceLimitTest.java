package app.account.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.basefragment.BelladorAlertDialog;
import app.book.navigation.AppNavigator;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.response.user.RegisteredDevice;
import com.bellador.app.model.api.response.user.RegisteredDevicesPerAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J40, devices and device limit: each log-in links a device at the stand-in. The limit card (the settings' unlink
 * devices row opens it through AppNavigator.showDeviceLimit) counts the member's linked devices; the registered
 * devices card (AppNavigator.showRegisteredDevices) loads them into its view model, and a device row's handler
 * (DeviceUnlinkHandler) asks for confirmation in the card's deviceLimitContainer, then unlinks that device, which ends
 * its session.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private String otherDevice;

    private void signInOnFourDevices() throws Exception {
        session.logIn("devices@example.org"); // signing up links the first device, each log-in another
        otherDevice = session.token;
        session.api.loginWithEmail(new LoginEmailRequest("devices@example.org", "secret1")).execute();
        session.signIn("devices@example.org");
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void limitCardCountsTheLinkedDevices() throws Exception {
        signInOnFourDevices();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppNavigator.showDeviceLimit$default(0, true, 1);
        AccountLimitPerDeviceFragment card = shown(activity, AccountLimitPerDeviceFragment.class);
        StandInSession.until(() -> card.binding.imagesList.getAdapter() != null && card.binding.imagesList.getAdapter().getItemCount() == 1 + 4);
        assertTrue(card.binding.retryText.getText().toString().contains("(4)"));
        assertEquals(View.GONE, card.binding.loader.getVisibility());
    }

    @Test
    public void unlinkingAnotherDeviceEndsItsSession() throws Exception {
        signInOnFourDevices();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppNavigator.showRegisteredDevices();
        RegisteredDevicesFragment devices = shown(activity, RegisteredDevicesFragment.class);
        StandInSession.until(() -> devices.getViewModel().devices.getValue() instanceof OnRegisteredListLoaded);
        RegisteredDevicesPerAccount listed = ((OnRegisteredListLoaded) devices.getViewModel().devices.getValue()).registeredDevices;
        assertEquals(4, listed.getRegisteredDevices().size());
        RegisteredDevice other = listed.getRegisteredDevices().get(1);
        assertFalse(other.isCurrentDevice());

        new DeviceUnlinkHandler(false, devices).invoke(other);
        BelladorAlertDialog confirm = shown(activity, BelladorAlertDialog.class);
        assertEquals(R.id.deviceLimitContainer, ((View) confirm.requireView().getParent()).getId());
        confirm.getBinding().labelText.performClick();
        StandInSession.until(() -> devices.getViewModel().devices.getValue() instanceof OnRegisteredListLoaded
                && ((OnRegisteredListLoaded) devices.getViewModel().devices.getValue()).registeredDevices.getRegisteredDevices().size() == 3);
        session.token = otherDevice;
        assertEquals(401, session.api.getRegisteredDevices().execute().code());
    }
}
