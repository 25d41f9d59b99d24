/*
 * Sealed set of screenshot analytics events: three screenshot outcomes, an error carrying its
 * code, and an empty event.
 */
package com.instabug.library.screenshot.analytics

internal sealed class AnalyticsEvent {
    sealed class ScreenshotEvent : AnalyticsEvent() {
        object OnConfigurationChanged : ScreenshotEvent()
        object CapturedEvent : ScreenshotEvent()
        object DroppedEvent : ScreenshotEvent()
    }

    class ErrorEvent(val errorCode: String) : AnalyticsEvent()
    object EmptyEvent : AnalyticsEvent()
}
