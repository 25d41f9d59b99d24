/*
 * Lists the two channel names a backend event can target.
 */
package com.bellador.app.model.api.response.user;

public enum BackendChannelName {
    Firebase,
    Adjust
}
