package outcomes

/** The success side of a call's result: the value goes back to the caller. */
interface OutcomeListener {
    fun success(result: Any?)
}
