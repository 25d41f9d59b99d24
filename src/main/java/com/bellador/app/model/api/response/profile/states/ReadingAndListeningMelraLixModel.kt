/*
 * Pairs the reading and listening state responses; either may be null.
 */
package com.bellador.app.model.api.response.profile.states

data class ReadingAndListeningMelraLixModel(
    val readingState: MelraLixResponseModel?,
    val listeningState: ProfileListeningStatesResponse?,
) {

}
