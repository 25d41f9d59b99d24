package app.inappanalytics;

import java.util.HashMap;

import app.events.EventLogger;
import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;

/**
 * Logs what the user did with an in-app popup: 1 main button, 2 secondary button, 3 closed.
 * The parameters are the popup's key, texts and main deep link, as the popup's own click logs.
 */
public final class InAppAnalytics {
    private InAppAnalytics() {
    }

    public static void track(InAppNotificationResponse notification, int action) {
        if (notification == null) {
            return;
        }
        String name;
        switch (action) {
            case 1:
                name = "in_app_popup_main_action_clicked";
                break;
            case 2:
                name = "in_app_popup_secondary_action_clicked";
                break;
            default:
                name = "in_app_popup_closed";
                break;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("popup_key", notification.getNotificationKey());
        params.put("popup_title", notification.getTitle());
        params.put("popup_subtitle", notification.getDescription());
        params.put("popup_deep_link", notification.getButtonDeepLink());
        EventLogger.INSTANCE.logEvent(name, params);
    }
}
