/*
 * Keeps a single shared helper that picks a notch (display cutout) detector for the device once
 * and then asks it whether a given window has a cutout. On the first checkCutout call the detector
 * is chosen from the SDK level, the manufacturer name and system properties, and stored in impl.
 * Later calls reuse it. The unsupported flag, when set, makes checkCutout return the cached
 * cutoutFound without asking any detector.
 */
package app.display.cutout;

import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import com.bumptech.glide.f_2;

import rom.BookNavigator;

public final class CutoutHelper {
    public static CutoutHelper instance;

    public notch.Cutout impl;
    public boolean unsupported;
    public boolean cutoutFound;
    public static final int sdkVersion = android.os.Build.VERSION.SDK_INT;

    /**
     * Double-checked creation under the class lock builds the helper at most once. impl starts
     * null, so the first checkCutout call chooses the detector.
     */
    public static CutoutHelper getInstance() {
        if (instance == null) {
            synchronized (CutoutHelper.class) {
                if (instance == null) {
                    CutoutHelper result = new CutoutHelper();
                    result.impl = null;
                    instance = result;
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached answer when unsupported is set. Otherwise the detector is chosen on the
     * first call only, and hasCutout is asked again on every call, so the result follows the
     * window passed in.
     */
    public final boolean checkCutout(Window window) {
        if (unsupported) {
            return cutoutFound;
        }
        notch.Cutout impl = this.impl;
        if (impl == null && impl == null) {
            // Below API 26 no vendor check is made and GenericCutout(0) is always used.
            if (sdkVersion < Build.VERSION_CODES.O) {
                this.impl = new notch.GenericCutout(0);
            } else {
                // Makes sure the BookNavigator singleton exists, under its own class lock. Only
                // getClass is called on it below.
                if (BookNavigator.instance == null) {
                    synchronized (BookNavigator.class) {
                        if (BookNavigator.instance == null) {
                            BookNavigator.instance = new BookNavigator();
                        }
                    }
                }
                BookNavigator navigator = BookNavigator.instance;
                // On API 26 and 27 vendors are tried in this order: Huawei by manufacturer
                // substring, then a MIUI property, then a vivo property, then exact Oppo or
                // Samsung names, then GenericCutout(0). For example, MANUFACTURER "Samsung" with
                // neither property set gives GenericCutout(3).
                if (sdkVersion < Build.VERSION_CODES.P) {
                    navigator.getClass();
                    String deviceName = Build.MANUFACTURER;
                    // contains is case-sensitive, so only an upper-case "HUAWEI" in the
                    // manufacturer name matches. An empty or null name never matches.
                    boolean isHuaWei = !TextUtils.isEmpty(deviceName) && deviceName.contains("HUAWEI");
                    if (isHuaWei) {
                        this.impl = new notch.HuaweiCutout();
                    } else {
						rom.SystemProps.getInstance().getClass();
                        String mui = rom.SystemProps.get("ro.miui.ui.version.name");
                        if (!TextUtils.isEmpty(mui)) {
                            this.impl = new notch.XiaomiCutout();
                        } else {
                            rom.SystemProps.getInstance().getClass();
                            String vivo = rom.SystemProps.get("ro.vivo.os.name");

                            if (!TextUtils.isEmpty(vivo)) {
                                this.impl = new notch.VivoCutout();
                            } else if ("oppo".equalsIgnoreCase(deviceName)) {
                                this.impl = new notch.OppoCutout();
                            } else if ("samsung".equalsIgnoreCase(deviceName)) {
                                this.impl = new notch.GenericCutout(3);
                            } else {
                                this.impl = new notch.GenericCutout(0);
                            }
                        }
                    }
                } else {
                    // On API 28 and above only Huawei is told apart: it gets GenericCutout(1), and
                    // every other device gets GenericCutout(2).
                    navigator.getClass();
                    String str = Build.MANUFACTURER;
                    boolean z = !TextUtils.isEmpty(str) && str.contains("HUAWEI");
                    if (z) {
                        this.impl = new notch.GenericCutout(1);
                    } else {
                        this.impl = new notch.GenericCutout(2);
                    }
                }
            }
        }
        // The local variable still holds the value read before selection, so the field is read
        // again.
        impl = this.impl;
        if (impl == null) {
            this.unsupported = true;
            this.cutoutFound = false;
        } else {
            // The chosen detector decides for this window, and its answer is cached for the
            // unsupported path.
            boolean cutoutFound = impl.hasCutout(window);
            this.cutoutFound = cutoutFound;
        }
        return this.cutoutFound;
    }
}
