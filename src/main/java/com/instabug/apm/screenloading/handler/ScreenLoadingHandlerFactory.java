/*
 * Builds a new ScreenLoadingTypeHandler for a given ScreenLoadingType and hands each one the same
 * executor, main-thread handler provider, configuration provider and logger that were supplied at
 * construction. create is the untyped ParameterizedFactory entry point; it casts its argument and
 * forwards it to createScreenLoadingHandler.
 */
package com.instabug.apm.screenloading.handler;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.di.MainThreadHandlerProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.screenloading.repo.ScreenLoadingType;
import com.instabug.library.factory.ParameterizedFactory;

import java.util.concurrent.Executor;

public final class ScreenLoadingHandlerFactory implements ParameterizedFactory {

    private final Executor executor;
    private final MainThreadHandlerProvider mainThreadHandlerProvider;
    private final ApmConfigurationProvider configurationProvider;
    private final InternalLogger logger;

    public ScreenLoadingHandlerFactory(Executor executor, MainThreadHandlerProvider mainThreadHandlerProvider,
            ApmConfigurationProvider configurationProvider, InternalLogger logger) {
        this.executor = executor;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.configurationProvider = configurationProvider;
        this.logger = logger;
    }

    public ScreenLoadingTypeHandler createScreenLoadingHandler(ScreenLoadingType type) {
        // A fresh instance is made on every call; nothing is cached per type.
        return new ScreenLoadingTypeHandler(
                executor,
                mainThreadHandlerProvider,
                configurationProvider,
                type,
                logger
        );
    }

    @Override
    public Object create(Object o) {
        // An argument of any other type throws ClassCastException here; null passes the cast and
        // is forwarded.
        return createScreenLoadingHandler((ScreenLoadingType) o);
    }

}
