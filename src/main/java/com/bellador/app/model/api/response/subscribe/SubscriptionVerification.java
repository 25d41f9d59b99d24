package com.bellador.app.model.api.response.subscribe;

import xr.c_2;

/**
 * isFreeTrial is public and read directly; it defaults to false.
 */
public class SubscriptionVerification {

    @c_2("isFreeTrial")
    public boolean isFreeTrial;

}
