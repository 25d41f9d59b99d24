/*
 * Mutable record of one social account link: resource ids for each connection state, a nullable
 * profile URL, and sharing flags that default to off.
 */
package com.bellador.app.model.common

import androidx.annotation.Keep

@Keep
data class SocialConnection(
    var id: Int,
    var unConnectedRes: Int,
    var connectedRes: Int,
    val resImage: Int,
    var isConnected: Boolean,
    var profileUrl: String?,
    var hasPostAutomaticSharing: Boolean = false,
    var isAllowedToShareOnBehaveOfUser: Boolean = false,
)
