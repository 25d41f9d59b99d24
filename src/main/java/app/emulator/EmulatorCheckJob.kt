/*
 * Runs one EmulatorCheck's property tests through checkProperty, either over the items of a single
 * oneCheck or over each entry of listOfBlocks, with one shared details builder. When
 * shouldMeetOnlyOne is false and every block test returned true, it sets foundEmulator and passes
 * reduceBy and the collected details to score.reduce.
 */
package app.emulator

import com.bellador.app.model.api.response.block.EmulatorCheck

internal suspend fun EmulatorBuildChecker.runChecks(check: EmulatorCheck) {
    var matchedAll = true
    val details = StringBuilder()
    if (check.listOfBlocks.isNullOrEmpty() && check.oneCheck != null) {

        // Results are ignored in this branch, so matchedAll stays true.
        for (it in check.oneCheck!!.blockItems) {
            val oneCheck = check.oneCheck!!
            checkProperty(
                it,
                oneCheck.nameOfCheckAgainst,
                oneCheck.detectionBy,
                check.shouldMeetOnlyOne,
                check.reduceBy,
                details
            )
        }
    } else {
        for (block in check.listOfBlocks ?: mutableListOf()) {
            checkProperty(
                block.blockItem,
                block.nameOfCheckAgainst,
                block.detectionBy,
                check.shouldMeetOnlyOne,
                check.reduceBy,
                details
            )
                .also { if (!it) matchedAll = false }
        }
    }


    if (!check.shouldMeetOnlyOne && matchedAll) {
        foundEmulator = true
        score.reduce(this, check.reduceBy, "$details")
    }
}
