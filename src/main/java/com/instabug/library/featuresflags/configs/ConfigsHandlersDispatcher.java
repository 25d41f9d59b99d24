/*
 * Sends one features response to a list of configuration handlers, in list order. Each handler is
 * fetched from its provider only at dispatch time. The list is kept as it was passed to the
 * constructor.
 */
package com.instabug.library.featuresflags.configs;

import androidx.annotation.NonNull;

import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.instabug.library.internal.servicelocator.Provider;

import java.util.List;

import org.json.JSONObject;

public final class ConfigsHandlersDispatcher implements FeatureFlagsConfigsHandler {

    private final List<Provider<FeatureFlagsConfigsHandler>> handlerProviders;

    public ConfigsHandlersDispatcher(List<Provider<FeatureFlagsConfigsHandler>> configurationHandlerProviders) {
        handlerProviders = configurationHandlerProviders;
    }

    // Each handler runs on its own; a failure is logged and the remaining handlers still run.
    @Override
    public void handleFeatures(@NonNull JSONObject featuresResponse) {
        for (Provider<FeatureFlagsConfigsHandler> handlerProvider : handlerProviders) {
            Throwable t = null;
            try {
                // A provider that returns null is skipped without logging. A throw from the
                // provider itself is caught just like a throw from the handler.
                FeatureFlagsConfigsHandler handler = handlerProvider.invoked();
                if(handler != null) {
                    handler.handleFeatures(featuresResponse);
                }
            } catch (Throwable e) {
                t = e;
            }

            if (t != null) {
                // The same throwable is passed in several argument positions of the reporting
                // call, with the "IBG-Core" tag.
                BookResponseUtils.reportAndLogError(null, t, t, "IBG-Core", t);
            }
        }

    }

}
