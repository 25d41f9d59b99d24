package app.offline.dispatch

/** Retry policy held by each RetryRequest; the backoff itself (2^retryCount seconds) is worked out by its callback. */
class RetrialStrategy
