// Stand-in for a security warning of Stripe's 3-D Secure 2 SDK (com.stripe:stripe-3ds2-android), which no registry
// here serves: one finding of a device security check, with an id and a message.
package com.stripe.android.stripe3ds2.init;

public final class Warning {
    private final String id;
    private final String message;

    public Warning(String id, String message) {
        this.id = id;
        this.message = message;
    }

}
