package com.bellador.app.model.api.response.subscribe;

import xr.c_2;

/**
 * There are no accessors, so ChangeSubscriptionType can only be read within this package.
 */
public class ChangeStripeSubResponse {
    @c_2("ChangeSubscriptionType")
    int ChangeSubscriptionType;
}
