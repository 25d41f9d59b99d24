/*
 * Contract for types that can present themselves as a DownloadableBook through one conversion
 * method.
 */
package com.bellador.app.model.common;

public interface DownloadableBookEnforcer {
    DownloadableBook toDownloadableBook();
}
