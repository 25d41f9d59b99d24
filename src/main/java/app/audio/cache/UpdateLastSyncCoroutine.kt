package app.audio.cache

suspend fun updateLastSync(sessionId: Long) {
    // Later saves use this new startedAt, so they form a new session; it is set before the delete
    // suspends, so a session started right after is saved under it.
    AudioSessionCache.startedAt = System.currentTimeMillis()
    AudioSessionCache.getSessionCache()?.deleteSliderJumps(sessionId)
}
