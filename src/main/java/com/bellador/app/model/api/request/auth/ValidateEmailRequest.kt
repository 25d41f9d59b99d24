/*
 * Wraps one email address for a validation request under the JSON key email.
 */
package com.bellador.app.model.api.request.auth

import com.google.gson.annotations.SerializedName

data class ValidateEmailRequest(@SerializedName("email") var email: String?)
