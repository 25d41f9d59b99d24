package results

/** The failure side of a call's result: the error goes back to the caller. */
interface ReplyResult {
    fun replyError(error: Exception)
}
