package com.bellador.app.model.api.response.contest

/** A contest's state, by the status code the server sends in ContestDetails. */
enum class ContestStatus(val status: Int) {
    pending(0),
    active(1),
    inactive(2),
}
