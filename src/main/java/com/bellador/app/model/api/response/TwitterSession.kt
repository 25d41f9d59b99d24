/*
 * Plain holder for three token strings, each defaulting to empty rather than null.
 */
package com.bellador.app.model.api.response

data class TwitterSession(var authToken: String? = "", var authSecret: String? = "", var firebaseAuthToken: String? = "")
