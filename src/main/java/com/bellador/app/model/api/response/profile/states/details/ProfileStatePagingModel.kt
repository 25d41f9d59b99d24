/*
 * Non-nullable pairing of a total item count with a list of MelraLixItem.
 */
package com.bellador.app.model.api.response.profile.states.details

data class ProfileStatePagingModel(
    val totalItems: Int,
    val profileStateItems: List<MelraLixItem>,
)
