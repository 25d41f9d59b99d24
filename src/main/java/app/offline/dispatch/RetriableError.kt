package app.offline.dispatch

/**
 * HTTP codes whose request is not sent again in the same pass: the backend refused it, so a
 * retry would get the same answer.
 */
enum class RetriableError(val httpCode: Int) {
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    CONFLICT(409),
}
