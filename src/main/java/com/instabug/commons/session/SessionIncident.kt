package com.instabug.commons.session

import com.instabug.commons.models.Incident

/**
 * A common data class that holds session-related incident information.
 */
data class SessionIncident(
    val sessionId: String,
    val incidentId: String?,
    val incidentType: Incident.Type,
    val validationStatus: Int = 0,
    val id: Long = System.currentTimeMillis()
) {
    fun isValidated(): Boolean {
        // Only a positive status counts as validated; 0 (the default) and negatives do not.
        return validationStatus > 0
    }
}
