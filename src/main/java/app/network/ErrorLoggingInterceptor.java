/*
 * Gets the chain's response for each request and settles on one of three outcomes. A request
 * carrying a RequestTag gets back a response whose body is wrapped with that tag in a
 * DownloadSource. Otherwise a 401 for which e() is false is reported to ErrorReporter, and any
 * reporting failure is swallowed. Before MainApplication.appInitialized is set, the original
 * response is returned; after it, a newly built response replaces it and the original body is
 * closed.
 */
package app.network;

import ay.a0_2;
import ay.c0_2;
import ay.l0_2;
import ay.p0_2;
import ay.q0_2;
import okhttp3.ResponseBody;
import ay.t0_2;
import ay.z_2;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.AppUser;

import java.nio.charset.Charset;

import app.download.DownloadSource;
import app.download.RequestTag;

import app.errors.ErrorReporter;

import app.account.UserSessionManager;

public final class ErrorLoggingInterceptor implements a0_2
{
    @Override
    public final q0_2 intercept(z_2 chain)
    {
        fy.f_2 realChain = (fy.f_2) chain;
        l0_2 request = realChain.f;
        q0_2 response = realChain.a(request);
        // The cast yields null when no tag is stored, so this only tests whether a tag is present.
        if (RequestTag.class.cast(request.e.get(RequestTag.class)) != null)
        {
            p0_2 builder = response.f();
            RequestTag requestTag = RequestTag.class.cast(request.e.get(RequestTag.class));
            t0_2 body = response.h;
            builder.g = new DownloadSource(body, requestTag);
            q0_2 result = builder.a();
            return result;
        }

        try
        {
            if (!response.e() && response.d == 401)
            {
                AppUser user = UserSessionManager.instance.loadUser();
                String token = user != null ? user.getToken() : null;
                // The token never enters the message: it shows "[redacted]" when present and
                // "null" when absent.
                String message = "401 " + response.b.a.p().getPath() + "   with token : " + (token == null ? null : "[redacted]");
                ErrorReporter.reportException(new Exception(message));
            }
        }
        catch (Exception ignored)
        {
        }

        if (!MainApplication.appInitialized)
        {
            return response;
        }

        // Replace the response with an empty body and code 40000
        p0_2 builderr = new p0_2();
        builderr.d = "";
        builderr.a = response.b;
        builderr.b = response.c;
        c0_2 mediaType = null;
        try {
            mediaType = c0_2.b("");
        } catch (IllegalArgumentException ignored) {
        }
        Charset charset = cy.b_2.i;
        if (mediaType != null) {
            Charset resolved = mediaType.a(null);
            // A media type that yields no charset is reparsed with "; charset=utf-8"; a failed
            // parse drops it.
            if (resolved == null) {
                try {
                    mediaType = c0_2.b(mediaType + "; charset=utf-8");
                } catch (IllegalArgumentException ignored2) {
                    mediaType = null;
                }
            } else {
                charset = resolved;
            }
        }
        ly.e_2 buffer = new ly.e_2();
        buffer.c0("", 0, 0, charset);
        t0_2 wrapped = new t0_2(ResponseBody.create(buffer.buffer, mediaType == null ? null : mediaType.type, buffer.c));
        builderr.g = wrapped;
        builderr.c = 40000;
        q0_2 result = builderr.a();
        // Closed only after result is built, as the caller never sees the original body.
        response.h.close();
        return result;
    }
}
