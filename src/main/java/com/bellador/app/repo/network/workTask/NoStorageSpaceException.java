package com.bellador.app.repo.network.workTask;

/**
 * Exception to be used when space is exhausted.
 */
public final class NoStorageSpaceException extends Exception {
}
