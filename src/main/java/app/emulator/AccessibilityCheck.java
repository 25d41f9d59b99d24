/*
 * Rates the device by looking through installed accessibility services for one that matches a
 * configured app id or keyword and is also listed in the enabled-services secure setting. The
 * first match ends the whole scan, and its message goes into a single risk entry. isTriggered
 * reports the config's copy-apps flag, and rate does the scan. Each service is tried against the
 * known ids first, then against the keywords, which are checked in the service id and, on API 26
 * and above, in its summary.
 */
package app.emulator;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.bellador.app.model.api.response.block.ShouldDeleteZips;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.blocking.Rater;
import app.callbacks3.RiskScore;
import app.session.StringUtils;
import lx.q_2;

public final class AccessibilityCheck implements Rater {
    /**
     * Dereferenced by isTriggered without a null check, so it must be assigned before the rater is
     * queried.
     */
    public ShouldDeleteZips config;
    /**
     * Read as a list of Strings; each entry is tested against every installed service id and
     * looked for in the enabled-services setting.
     */
    public ArrayList knownAppIds;
    /**
     * Read as a list of Strings and compared with lowercased ids and summaries, so entries are
     * expected in lowercase form.
     */
    public ArrayList keywords;

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        return this.config.getCopyAppsDetector();
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore riskScore) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        // Settings.Secure.getString returns null when the setting is absent, and that null is
        // passed on unchecked to the enabled test.
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        // An empty message means nothing matched yet; every later length check uses it as the
        // found flag.
        String message = "";
        // With no manager or no installed list the loops are skipped, the message stays empty and
        // no risk is added.
        if (accessibilityManager != null && accessibilityManager.getInstalledAccessibilityServiceList() != null) {
            for (AccessibilityServiceInfo accessibilityServiceInfo : accessibilityManager.getInstalledAccessibilityServiceList()) {
                Iterator idIterator = this.knownAppIds.iterator();
                while (idIterator.hasNext()) {
                    String serviceId = accessibilityServiceInfo.getId();
                    String appId = (String) idIterator.next();
                    // Both tests must pass: the id test against the service id, and the enabled
                    // test of the same known id against the setting.
                    if (q_2.f0(serviceId, appId, false) && com.google.gson.internal.e_2.h(enabledServices, appId)) {
                        message = StringUtils.concat("COPY APP FOUND : User has copy app with id : ", accessibilityServiceInfo.getId());
                        break;
                    }
                }
                // Stops the outer loop as well, so only the first matching service's message is
                // kept.
                if (message.length() > 0) {
                    break;
                }
                Iterator keywordIterator = this.keywords.iterator();
                while (keywordIterator.hasNext()) {
                    String serviceId = accessibilityServiceInfo.getId();
                    // Lowercasing with Locale.ROOT keeps the result independent of the device
                    // language.
                    Locale locale = Locale.ROOT;
                    String lowerCase = serviceId.toLowerCase(locale);
                    String keyword = (String) keywordIterator.next();
                    // The enabled test here uses the service's own id, not the keyword, and a
                    // failed id test falls through to the summary test.
                    if (!q_2.f0(lowerCase, keyword, false) || !com.google.gson.internal.e_2.h(enabledServices, accessibilityServiceInfo.getId())) {
                        if (Build.VERSION.SDK_INT >= 26 && q_2.f0(com.bumptech.glide.f_2.Z0(accessibilityServiceInfo.loadSummary(context.getPackageManager())).toLowerCase(locale), keyword, false) && com.google.gson.internal.e_2.h(enabledServices, accessibilityServiceInfo.getId())) {
                            message = "COPY APP FOUND : User has (" + accessibilityServiceInfo + " keyword in summary) app with id : " + accessibilityServiceInfo.getId();
                            break;
                        }
                    } else {
                        message = "COPY APP FOUND : User has (" + accessibilityServiceInfo + " keyword in id) app with id : " + accessibilityServiceInfo.getId();
                        break;
                    }
                }
                if (message.length() > 0) {
                    break;
                }
            }
        }
        if (message.length() > 0) {
            // Severity 2, and added at most once per call because every match breaks out of both
            // loops.
            riskScore.addRisk(this, 2, message);
        }
    }
}
