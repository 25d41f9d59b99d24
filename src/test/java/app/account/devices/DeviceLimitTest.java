package app.account.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.network.StandInSession;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.response.user.RegisteredDevice;
import com.bellador.app.model.api.response.user.RegisteredDevicesPerAccount;
import com.bellador.app.model.api.response.user.UnlinkRegisteredDeviceModel;
import com.bellador.app.model.api.response.user.UserDevice;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J40, devices and device limit: each log-in links a device on the backend stand-in. The limit card
 * (AccountLimitPerDeviceFragment, isDeviceLimitArg) asks for the linked devices; its own request goes through
 * ApiFactory's signing client and stops at the native secrets gate, so the same call is made with the app's
 * ApiService behind that interceptor and handed to the card's DeviceListCallback as Retrofit does. Unlinking a
 * device (the registered-devices list) ends that device's session and uses one of the year's unlinks.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private String logIn() throws Exception {
        return session.api.loginWithEmail(new LoginEmailRequest("devices@example.org", "secret1")).execute().body().getToken();
    }

    @Test
    public void limitCardCountsTheLinkedDevicesAndUnlinkingOneEndsItsSession() throws Exception {
        // Signing up links the first device, each log-in another.
        session.api.signUp(new SignupRequestModel(null, "devices@example.org", null, "secret1", null, null, "reader", null)).execute();
        String otherDevice = logIn();
        logIn();
        session.token = logIn();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountLimitPerDeviceFragment card = new AccountLimitPerDeviceFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDeviceLimitArg", true);
        card.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();

        uy.h_2.Wrapper<ArrayList<UserDevice>> call = uy.h_2.of(session.api.getLinkedDevices());
        new DeviceListCallback(card).onResponse(call, new uy.Response<>(call.execute()));
        assertEquals("\u062a\u0645 \u0627\u0644\u0648\u0635\u0648\u0644 \u0644\u0644\u062d\u062f \u0627\u0644\u0623\u0642\u0635\u0649(4) \n \u0644\u0644\u0623\u062c\u0647\u0632\u0647 \u0644\u0647\u0630\u0627 \u0627\u0644\u062d\u0633\u0627\u0628",
                card.binding.retryText.getText().toString());
        assertEquals(1 + 4, card.binding.imagesList.getAdapter().getItemCount()); // a header row, then the devices
        assertEquals(android.view.View.GONE, card.binding.loader.getVisibility());

        RegisteredDevicesPerAccount listed = session.api.getRegisteredDevices().execute().body();
        assertEquals(4, listed.getRegisteredDevices().size());
        RegisteredDevice current = listed.getRegisteredDevices().get(3);
        assertTrue(current.isCurrentDevice());
        RegisteredDevice other = listed.getRegisteredDevices().get(1);
        assertFalse(other.isCurrentDevice());

        RegisteredDevicesPerAccount after = session.api.unlinkRegisteredDevice(new UnlinkRegisteredDeviceModel(other.getId())).execute().body();
        assertEquals(3, after.getRegisteredDevices().size());
        assertEquals(Integer.valueOf(2), after.getRemainingUnlinkingDevicesCountCurrentYear());
        session.token = otherDevice;
        assertEquals(401, session.api.getRegisteredDevices().execute().code());
    }
}
