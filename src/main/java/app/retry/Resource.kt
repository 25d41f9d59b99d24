package app.retry

/**
 * State of a request sent through the retry list (utils.enqueueLogRequest): Success, PartialFailure
 * (failed, will be tried again), CompleteFailure or Offline (held until the device is online).
 */
abstract class Resource
