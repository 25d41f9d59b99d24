package app.network;

import android.util.Log;

import ay.a0_2;
import ay.l0_2;
import ay.q0_2;
import ay.z_2;

/**
 * Debug logger of the API clients: while enabled, writes each call's method, URL and response code
 * to the log. The exchange itself passes through unchanged.
 */
public final class TextBodies implements a0_2
{
    public boolean enabled;

    @Override
    public final q0_2 intercept(z_2 chain)
    {
        fy.f_2 realChain = (fy.f_2) chain;
        l0_2 request = realChain.f;
        q0_2 response = realChain.a(request);
        if (enabled)
        {
            Log.d("TextBodies", request.b + " " + request.a + " -> " + response.d);
        }
        return response;
    }
}
