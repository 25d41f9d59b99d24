package app.audio.cache

suspend fun updateLastSync(sessionId: Long) {
    AudioSessionCache.getSessionCache()?.deleteSliderJumps(sessionId)
    // Later saves use this new startedAt, so they form a new session.
    AudioSessionCache.startedAt = System.currentTimeMillis()
}
