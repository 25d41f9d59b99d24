/*
 * Names the int codes for subscription states, matching the int type of SampleProfile's
 * subscriptionStatus field. 0 is NotSubscribed, which is also that field's default.
 */
package com.bellador.app.model.api.response.profile;

public class SubscriptionStatus {
    public static final int Subscribed = 2;
    public static final int NoticePeriiod = 3;
    public static final int Expired = 4;
    public static final int Canceled = 6;
    public static final int NotSubscribed = 0;
    public static final int FreeTrialExpired = 5;
    public static final int Paused = 7;
}
