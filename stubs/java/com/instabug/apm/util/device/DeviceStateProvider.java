// Stand-in for the Instabug APM SDK's device-state reader (com.instabug.library:instabug-apm), which no registry here
// serves. Reads the real battery level, power-save mode, orientation and display refresh rate.
package com.instabug.apm.util.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.view.Display;

public class DeviceStateProvider {
    /** Battery level in percent, or -1 when unknown. */
    public int getBatteryLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    public Boolean isPowerSaveModeEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager == null ? null : powerManager.isPowerSaveMode();
    }

    public String getScreenOrientation(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
    }

    /** The display's refresh rate in frames per second, 60 when unknown. */
    public int getRefreshRate(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        return display == null ? 60 : Math.round(display.getRefreshRate());
    }
}
