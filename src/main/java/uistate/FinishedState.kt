package uistate

import app.text2.UiResult

/** Posted after a load's result (success or error): the load is over. */
object FinishedState : UiResult()
